package actions

import spo.model.SpoTrackline

/**
 * What a row of the SPO list does with its trackline: [toggleValue] sets its star (favourite) to
 * the value handed to it.
 */
class ItemsAction(val toggleValue: (Boolean, SpoTrackline) -> Unit)
