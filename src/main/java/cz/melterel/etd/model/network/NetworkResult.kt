/*
 * Wraps a network call's outcome in one of three subclasses and adds chainable handlers; each
 * handler runs its action only for the matching state and returns the same result, so calls like
 * onSuccess{}.onFailure{} can be strung together in any order.
 */
package cz.melterel.etd.model.network

/**
 * The outcome of a network call: its data, an error message, or a loading state.
 */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Failure<out T>(val errorMessage: String) : NetworkResult<T>()
    data class Loading<out T>(val isLoading: Boolean) : NetworkResult<T>()
}

inline fun <T> NetworkResult<T>.onSuccess(action: (T) -> Unit): NetworkResult<T> {
    if (this is NetworkResult.Success) {
        action(data)
    }
    return this
}

inline fun <T> NetworkResult<T>.onFailure(action: (String) -> Unit): NetworkResult<T> {
    if (this is NetworkResult.Failure) {
        action(errorMessage)
    }
    return this
}

inline fun <T> NetworkResult<T>.onLoading(action: (Boolean) -> Unit): NetworkResult<T> {
    if (this is NetworkResult.Loading) {
        action(isLoading)
    }
    return this
}

/**
 * Treats everything but an active load as idle: Success, Failure and Loading(false) run the
 * action, and only Loading(true) skips it.
 */
inline fun <T> NetworkResult<T>.onIdle(action: () -> Unit): NetworkResult<T> {
    when (this) {
        is NetworkResult.Loading ->
            if (!isLoading) {
                action()
            }

        else -> action()
    }
    return this
}
