/*
 * Builds a request to open the chosen train and then either passes the driver's data straight to
 * the view model's registration or shows a sound-volume dialog instead. The request is stored on
 * the view model as pendingRequest before that choice is made. The volume is judged by a
 * SoundController built over the same context.
 */
package app.controller

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import app.db.RawQuery
import app.evmerio.Connectivity
import app.evmerio.TrainInfo
import app.main3.SoundVolumeDialogFragment
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.model.RegistrationData2

/**
 * Opens a chosen train's timetable: it registers the driver first, after the volume check.
 */
class OpenXmlController {

    // The UI objects: context, view model, sound controller.
    val context: Any
    val dataSource: Any
    val soundController: Any

    constructor(mainActivity3: Context,
                data: MainActivityViewModel) {
        this.context = mainActivity3
        this.dataSource = data
        // Mode 0 keeps the given context itself, not its application context.
        this.soundController = SoundController(mainActivity3, 0)
    }

    fun openXml(trainChosen: TrainInfo, cinemaMode : Boolean, driverData : RegistrationData2) {

        val online = Connectivity.ONLINE


        Logger.i("OpenXmlController", "open Xml invoked with param: trainChoosen: $trainChosen cinemaMode: $cinemaMode")

        val default = Connectivity.ONLINE
        val rawQuery = RawQuery()
        rawQuery.trainInfo = trainChosen
        rawQuery.connectivity = default
        val viewModel = dataSource as MainActivityViewModel
        // Stored before branching, so it is in place whether registration runs now or the volume
        // dialog is shown instead.
        viewModel.pendingRequest = rawQuery

        // Cinema mode skips the volume test. Otherwise the media volume must be above 10 percent:
        // 2 of 15 steps gives 13 percent and registers.
        if (cinemaMode || (soundController as SoundController).isVolumeAboveThreshold()) {
            viewModel.registerDriver(driverData, cinemaMode)
        } else {
            val context = this.context as Context

            val orientation = context.resources.configuration.orientation

            // Locks the requested orientation to the current one. Any value other than landscape
            // is treated as portrait.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                (context as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                (context as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            val dialog = SoundVolumeDialogFragment()

            // Here the context must be an AppCompatActivity, and the tag names the dialog in its
            // fragment manager.
            dialog.show((context as AppCompatActivity).supportFragmentManager, "DIALOG_SOUND")
        }
    }
}
