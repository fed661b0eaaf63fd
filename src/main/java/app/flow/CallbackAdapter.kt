package app.flow

import com.google.android.gms.tasks.OnSuccessListener as c_2

/**
 * Hands a task's result to the wrapped function.
 */
class CallbackAdapter(private val wrapped: Any) : c_2<Any?> {
    override fun onSuccess(o: Any?,) {
        @Suppress("UNCHECKED_CAST")
        (wrapped as (Any?) -> Unit)(o,)
    }
}
