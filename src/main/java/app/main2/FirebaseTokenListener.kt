package app.main2

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.tasks.ComposeFabStateImpl
import app.tasks.TokenTask
import components.AppComponent
import components.ComponentContainer
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.launch
import app.viewmodel.tasks.SaveFirebaseTokenCoroutine

/**
 * first and second mean different things per use. onComplete needs a MainActivity and a (Boolean)
 * -> Unit, and createComponent needs a String and a BaseDrawerBinding; any other pairing throws
 * ClassCastException.
 */
internal class FirebaseTokenListener : AppComponent, ComposeFabStateImpl {
    val first: Any?
    val second: Any?

    override fun onComplete(task: TokenTask) {
        val activity = first as MainActivity
        @Suppress("UNCHECKED_CAST")
        val callback = second as (Boolean) -> Unit
        if (task.isSuccessful) {
            // A successful task with a null token invokes no callback.
            val token = task.result as String?
            if (token != null) {
                val model: MainActivityViewModel = activity.viewModel
                Logger.i("FirebaseToken", "Saving token to database")
                // The save runs in viewModelScope, so clearing the view model cancels it.
                // callback(true) fires without waiting for the save to finish.
                model.viewModelScope.launch(block = SaveFirebaseTokenCoroutine(model, token, null))
                Log.d("FIREBASE_ID", "onComplete: Token received")
                callback(true)
            }
        } else {
            Log.d("FIREBASE_ID", "token failed")
            callback(false)
        }
    }

    override fun createComponent(componentRuntime: ComponentContainer): Any {
        val context = componentRuntime.get(Context::class.java) as Context?
        return ClearDataType(first as String?,
            (second as BaseDrawerBinding).getId(context))
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }
}
