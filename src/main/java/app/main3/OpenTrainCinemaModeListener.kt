/*
 * Handles the user's choice to open a train in cinema mode. It copies the registration file name
 * onto the view model's selected train, passes that train and the registration data to openXml
 * with the flag true, and dismisses the dialog.
 */
package app.main3

import android.content.DialogInterface
import app.controller.OpenXmlController
import app.evmerio.Connectivity
import app.evmerio.TrainInfo
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.model.RegistrationData2

class OpenTrainCinemaModeListener(
    val viewModel: MainActivityViewModel,
    val registrationData: RegistrationData2,
    val openXmlController: OpenXmlController
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        Logger.i("MainActivity", "user has chosen log into train in cinema mode")
        val dialogController = viewModel.selectedTrain
        if (dialogController != null) {
            val fileName = registrationData.file_name
            dialogController.fileName = fileName
        }
        // With selectedTrain null this throws a NullPointerException, so a train must be selected
        // before this button can be clicked.
        val trainInfo: TrainInfo = dialogController!!
        val connectivity = Connectivity.ONLINE
        openXmlController.openXml(
            trainInfo,
            true,
            registrationData
        )
        dialog.dismiss()
    }
}
