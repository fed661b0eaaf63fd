package actions

import spo.model.SpoTrackline

/**
 * What a row of the SPO list does with its trackline: [toggleValue] sets its star (favourite) to
 * the value handed to it; the first commit reads it as [toggleFavorite] too.
 */
class ItemsAction(val toggleValue: (Boolean, SpoTrackline) -> Unit) {
    val toggleFavorite get() = toggleValue
}
