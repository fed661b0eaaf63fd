package app.evmerio

/**
 * The host of the found-trains list (app.pa.ui.TrainFoundAdapter): the train search screen, which the
 * list's rows hand the chosen train to.
 */
interface TrainListener
