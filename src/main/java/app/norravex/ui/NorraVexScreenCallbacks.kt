package app.norravex.ui

/**
 * The NorraVex screen's callbacks that its list content hands on: the typed text (ResultDispatcher
 * kind 11), a picked suggestion (UiCallback kind 15) and the lookup (ZobZbTableBinding kind 1).
 */
class NorraVexScreenCallbacks(val onTextChange: (String) -> Unit, val add: (String) -> Unit, val search: () -> Unit)
