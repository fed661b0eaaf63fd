package app.flow

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to the wrapped function.
 */
class CallbackAdapter(private val wrapped: Any) : OnSuccessListener<Any?> {
    override fun onSuccess(o: Any?,) {
        @Suppress("UNCHECKED_CAST")
        (wrapped as (Any?) -> Unit)(o,)
    }
}
