package app.ui.callbacks2

/**
 * The host activity of SearchFragment (MainActivity): the fragment refuses any other host, and
 * casts this listener to MainActivity to open a train.
 */
interface OnSettingsListener
