package app.ui.callbacks2

import android.content.Context
import androidx.cardview.widget.CardView

/**
 * Two views and their context: the search screen's results and favourites cards, or its two
 * lists (UIDisplayManager).
 */
class TrainDetailHolder {
    val cardViewContent: Any?
    var cardViewFavTrains: Any? = null
    var variableTrainStatementItem: Any? = null

    constructor(cardViewContent: Any?, cardViewFavTrains: Any?, variableTrainStatementItem: Any?) {
        this.cardViewContent = cardViewContent
        this.cardViewFavTrains = cardViewFavTrains
        this.variableTrainStatementItem = variableTrainStatementItem
    }

    constructor(cardViewContent: CardView, cardViewFavTrains: CardView) {
        this.cardViewContent = cardViewContent
        this.cardViewFavTrains = cardViewFavTrains
        variableTrainStatementItem = cardViewContent.context
    }
}
