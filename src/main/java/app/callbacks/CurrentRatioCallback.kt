package app.callbacks

/**
 * What the layout dialog (ZstRatioFragment.binding) is handed by the timetable menu's "Změna layoutu"
 * (XmlFragmentActions, kind 10): the screen whose layout ratio a choice stores and applies
 * (CallbackDispatcher kind 2 reads [host] as the XMLFragment).
 */
class CurrentRatioCallback(@JvmField val kind: Int, @JvmField val host: Any)
