package app.search

/**
 * The admin tabs name their common base (BaseSearchFragment: the admin view model, keyboard,
 * date picker, result list) under the shrinker's other names.
 */
typealias FabMenuStateImpl<B> = BaseSearchFragment<B>
