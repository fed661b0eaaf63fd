package app.search

/**
 * The admin tabs name their common base (BaseSearchFragment: the admin view model, keyboard,
 * date picker, result list) under the shrinker's other names.
 */
typealias FabMenuStateImpl<B> = BaseSearchFragment<B>
typealias AbstractTabFragment<B> = BaseSearchFragment<B>
typealias ComposeFabState<B> = BaseSearchFragment<B>
typealias ContextElement = EditorActionListener
