package app.settings3

import android.content.DialogInterface
import cz.melterel.etd.model.logger.Logger

/** The "Odstranit" button of the settings screen's delete question: deletes the stored timetables. */
class ClearDataClickListener(val fragment: SettingsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Logger.userInput("User confirmed deleting the stored timetables")
        fragment.viewModel.deleteStoredRecords()
    }
}
