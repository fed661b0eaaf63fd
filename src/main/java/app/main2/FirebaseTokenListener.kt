/*
 * One class serves two Firebase roles, and the meaning of its two untyped values depends on which
 * interface method is called. As a task listener, it takes the token result. For a non-null token,
 * it starts a coroutine in the activity's view model to store the token, then reports true to the
 * callback. A failed task reports false. As a component factory, it reads a Context from the
 * container and turns it into a version string with the given extractor. It then delegates to the
 * factory of a library-version component built under the given name.
 */
package app.main2

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.LibraryVersionComponent
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.launch
import app.viewmodel.tasks.saveFirebaseToken

/**
 * first and second mean different things per use. onComplete needs a MainActivity and a (Boolean)
 * -> Unit, and create needs a String and a VersionExtractor; any other pairing throws
 * ClassCastException.
 */
internal class FirebaseTokenListener : OnCompleteListener<String>, ComponentFactory<Any> {
    val first: Any?
    val second: Any?

    override fun onComplete(task: Task<String>) {
        val activity = first as MainActivity
        @Suppress("UNCHECKED_CAST")
        val callback = second as (Boolean) -> Unit
        if (task.isSuccessful) {
            val token = task.result as String?
            if (token != null) {
                val model: MainActivityViewModel = activity.viewModel
                Logger.i("FirebaseToken", "Saving token to database")
                // The save runs asynchronously, so callback(true) below fires before the token is
                // stored.
                model.viewModelScope.launch { saveFirebaseToken(model, token) }
                Log.d("FIREBASE_ID", "onComplete: Token received")
                callback(true)
            }
        } else {
            Log.d("FIREBASE_ID", "token failed")
            callback(false)
        }
    }

    override fun create(componentRuntime: ComponentContainer): Any {
        val context = componentRuntime.get(Context::class.java) as Context?
        // Firebase's LibraryVersion is package-private: its public factory builds it.
        @Suppress("UNCHECKED_CAST")
        return LibraryVersionComponent.create(first as String?,
            (second as LibraryVersionComponent.VersionExtractor<Context?>).extract(context))
            .factory.create(componentRuntime) as Any
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }
}
