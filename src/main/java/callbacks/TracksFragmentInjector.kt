package callbacks

/**
 * Injector of SPOTracksFragment: the fragment component (cz.melterel.etd.ActivityComponentImpl)
 * implements it. The fragment has no injected members; it checks that its component is this one.
 */
interface TracksFragmentInjector
