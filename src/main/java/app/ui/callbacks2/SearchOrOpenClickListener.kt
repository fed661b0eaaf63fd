/*
 * Routes a click by action code either to submitting the search field's text or to opening an ETCS
 * entry. Owner and data are typed loosely and cast per code, and their roles differ between the
 * codes: for code 0 the binding is the owner and the fragment is the data.
 */
package app.ui.callbacks2

import android.view.View
import android.view.View.OnClickListener
import app.crossing.EtcsContentAdapter
import app.databinding.DetailScreenBaseBinding
import cz.melterel.etd.model.database.tables.EtcsContentEntity
import cz.melterel.etd.model.logger.Logger

class SearchOrOpenClickListener(private val owner: Any, private val action: Int,private val data: Any?) :
    OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val owner = owner as DetailScreenBaseBinding
                val data = data as SearchFragment

                data.apply {
                    // The field text is logged and then submitted as a string; an empty field is
                    // submitted too, as an empty string.
                    Logger.userInput("User clicked on search button in edit text: ${owner.etSearchTrain.text}")
                    onSearchSubmit(owner.etSearchTrain.text.toString())
                }
            }
            else  -> {
                val owner = owner as EtcsContentAdapter
                val data = data as EtcsContentEntity

                // The chosen entry's file name goes to the listener, which opens that ETCS PDF.
                owner.callback.onItemClick(data.fileName)
            }

        }
    }

}
