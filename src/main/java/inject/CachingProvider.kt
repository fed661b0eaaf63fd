package inject

import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Scoped bindings: the provider is asked once, then its object is kept (Dagger's DoubleCheck).
 */
object CachingProvider {
    @JvmStatic
    fun <T> of(provider: Provider<T>): Factory<T> {
        val cached = DoubleCheck.provider(provider)
        return object : Factory<T> {
            override fun get(): T = cached.get()
        }
    }
}
