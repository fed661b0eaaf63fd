package header

/**
 * Injector of HeaderFragment: the fragment component (cz.melterel.etd.ActivityComponentImpl)
 * implements it. The fragment has no injected members; it checks that its component is this one.
 */
interface HeaderFragmentInjector
