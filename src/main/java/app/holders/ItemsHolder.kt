package app.holders

import android.view.View

/** The views of one train-documentation row (layout item_train_documentation), found once. */
class ItemsHolder(
    val root: View,
    val btnVvItemTrainDocumentation: View,
    val btnZobItemTrainDocumentation: View,
    val tvStationItemTrainDocuemntation: View,
    val tvTimeItemTrainDocumentation: View,
)
