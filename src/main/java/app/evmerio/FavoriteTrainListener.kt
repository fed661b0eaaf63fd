package app.evmerio

/**
 * The host of the last-searched trains list (app.pa.ui.FavoriteTrainAdapter): the train search screen,
 * which a tapped row searches again.
 */
interface FavoriteTrainListener
