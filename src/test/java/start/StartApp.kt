package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.tables.UserEntity
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend

/**
 * Starts the app the way Android does: the manifest's launcher activity, then each activity that the
 * one on screen starts, and prints what is on the screen (the view tree as text) with a PNG of each
 * screen under target/, against the backend stand-in (stubs/backend). Run it with the README's
 * start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val backend = Backend().start()
        println("(backend stand-in at ${backend.url})")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // -Dstart.signedIn=true: the driver signed in before (a token the stand-in issued is stored)
        if (System.getProperty("start.signedIn").toBoolean()) runBlocking {
            val user = backend.users[0]
            val token = backend.token(user)
            val expiration = System.currentTimeMillis() + backend.tokenLifetimeSeconds * 1000
            val userRepo = ((context as GeneratedComponentManager<*>).generatedComponent() as AppComponent).userRepoProvider.get()
            userRepo.jwtTokenBackupController!!.saveTokenAndExpiration(token, expiration, user.sapId, user.login, user.name)
            userRepo.insertUser(UserEntity(user.sapId, "", "", 0).apply { jwtToken = token; jwtExpiration = expiration })
        }
        // the user grants what the launcher asks for
        shadowOf(context).grantPermissions(*context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty())
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var screen = 0
        while (intent != null && screen < 5) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            // up to 5 s for the screen's calls to the backend and for what it opens next
            var next: Intent? = null
            repeat(250) {
                if (next == null) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    Thread.sleep(20)
                    next = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
                }
            }
            screen++
            println("=== screen $screen: ${activity.javaClass.name}")
            val root = activity.window.decorView
            dump(root, "")
            save(root, File(System.getProperty("start.out", "target"), "start-$screen.png"))
            intent = next
        }
    }

    private fun dump(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }

    private fun save(view: View, file: File) {
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(picture: $file)")
    }
}
