package app.ui.callbacks2

import android.app.Activity
import android.content.Intent
import android.view.View
import spo.model.FilterType
import app.ui.XmlBaseActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.PDFActivity

/**
 * Index 0 of ClickHandler (the search results' ZOB button, TrainDocumentationAdapter), moved out of
 * it until the search screen is in the build; it then goes back into ClickHandler's when. Out of the build.
 */
internal fun clickHandlerPending(owner: Any, index: Int, data: Any) {
        when (index) {
            0 -> {
                val adapter = owner as TrainDocumentationAdapter
                val item = data as TrainItemData
                // zob must be non-null here; the adapter attaches this listener only when zob
                // exists. A missing vv is sent as 0.
                adapter.callback.openZobIntentData(
                    item.zob!!.id, item.vv?.id ?: 0L, item.invalidated, item.replaced, item.trainTransportId
                )
            }

        }
}
