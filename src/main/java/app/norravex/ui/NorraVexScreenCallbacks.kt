package app.norravex.ui

/** The NorraVex screen's callbacks that its list content hands on (ResultDispatcher kind 11). */
class NorraVexScreenCallbacks(val onTextChange: (String) -> Unit)
