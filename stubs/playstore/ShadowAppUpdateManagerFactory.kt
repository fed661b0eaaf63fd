package stubs.playstore

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Stand-in for the Play Store's in-app update service (a Robolectric shadow, with
 * @Config(shadows = [ShadowAppUpdateManagerFactory::class])): AppUpdateManagerFactory.create hands
 * the app the Play library's own FakeAppUpdateManager, which answers "no update available" until a
 * test's own call (store(context).setUpdateAvailable(...)) offers one, and then plays the download
 * and install as the test drives it.
 */
@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    companion object {
        private var store: FakeAppUpdateManager? = null

        /** The one store of this test run, for the test to offer an update or drive the flow. */
        @JvmStatic
        fun store(context: Context): FakeAppUpdateManager =
            store ?: FakeAppUpdateManager(context.applicationContext).also { store = it }

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = store(context)

        @JvmStatic
        @Resetter
        fun reset() {
            store = null
        }
    }
}
