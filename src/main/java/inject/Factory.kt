package inject

/**
 * A provider of one binding of the app's DI graph (Dagger's Factory).
 */
interface Factory<T> : dagger.internal.Factory<T>
