package app.settings3

/**
 * Injector of SettingsFragment: the fragment component (cz.melterel.etd.ActivityComponentImpl)
 * implements it. The fragment has no injected members; it checks that its component is this one.
 */
interface FragmentInjector
