/*
 * When the dialog is cancelled, sets the XML fragment view model's resultLiveData to null so its
 * observers receive an empty result.
 */
package app.main3

import android.content.DialogInterface
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel

class XmlCancelListener(
    val viewModel: XmlFragmentViewModel
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        val registration = viewModel.resultLiveData
        registration.setValue(null)
    }
}
