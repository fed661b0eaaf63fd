package app.ui.callbacks2

import android.view.View
import android.view.View.OnClickListener
import app.crossing.EtcsContentAdapter
import app.databinding.DetailScreenBaseBinding
import cz.melterel.etd.model.database.tables.EtcsContentEntity
import cz.melterel.etd.model.logger.Logger

/**
 * The else action of SearchOrOpenClickListener (the ETCS list's open button, EtcsContentAdapter),
 * moved out of it until that list is in the build; it then goes back into the when. Out of the build.
 */
internal fun searchOrOpenClickListenerPending(owner: Any, action: Int, data: Any?) {
        when (action) {
            else  -> {
                val owner = owner as EtcsContentAdapter
                val data = data as EtcsContentEntity

                // The chosen entry's file name goes to the listener, which opens that ETCS PDF.
                owner.callback.onItemClick(data.fileName)
            }
        }
}
