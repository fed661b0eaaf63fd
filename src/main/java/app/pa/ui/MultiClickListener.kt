/*
 * Handles clicks for several screens in one class, choosing a branch by the integer actionId and
 * casting target to the class that branch expects. In the favourite-train branch a first tap
 * highlights a row, and a second tap on the same row submits that train's number as a search. This
 * selection state is kept per listener instance. The other branches confirm clearing the search
 * history, pass registration data from a dialog's arguments to MainActivity, toggle map
 * visibility, close a PDF message panel, reject a station item, open the system sound settings, or
 * reset a search form. Codes not listed fall to the form reset.
 */
package app.pa.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.Log
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.xmlttp.model.RegistrationData2
import cz.melterel.etd.pdfactivity.PDFActivity
import app.crossing.SpeedometerChooserDialog
import app.main3.SoundVolumeDialogFragment
import app.search.SearchTabBFragment
import android.view.View
import app.main.ComponentHolder
import app.map2.MapFragment
import android.widget.Toast
import cz.melterel.etd.model.database.tables.FavoriteTrain
import cz.melterel.etd.model.logger.Logger
import app.ui.callbacks2.DismissListener as AppResources
import app.ui.callbacks2.SearchDialogClickListener
import app.ui.callbacks2.SearchFragment
import app.dialogs2.AgreementDialogFragment
import app.obligation.ButtonEvent as StationItemEvent
import app.model.rows.StationItem

class MultiClickListener(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * Fixes the action at 6 for an agreement dialog; the Int argument is not stored.
     */
    constructor(dialog: AgreementDialogFragment, ignored: Int) : this(6, dialog)

    // Train number shown by the selected row when it was selected.
    private var selectedTrainNumber: Any? = null


    override fun onClick(v: View) {
        when (actionId) {
            // favourite train row
            0 -> {
                val adapter = target as FavoriteTrainAdapter
                val trainInfo = v.tag as FavoriteTrain
                val currentSelect = adapter.selectedView
                if (currentSelect != null) {
                    // A search is submitted only when the same view is tapped again and still
                    // carries the stored train number; e.g. tap row A with train 123 and it is
                    // highlighted and 123 is stored; tap A again and the search for "123" is sent
                    // and A stays highlighted; tap row B instead and A is unhighlighted and B
                    // highlighted, with no search.
                    if (currentSelect == v && selectedTrainNumber == trainInfo.trainNumber) {
                        Logger.userInput("user choose train from history list - ${trainInfo.trainNumber}")
                        val trainNumber = trainInfo.trainNumber
                        (adapter.listener as SearchFragment).onSearchSubmit(trainNumber.toString())
                    }
                    adapter.selectedView!!.isSelected = false
                    adapter.selectedView = v

                } else {
                    // The first tap since the adapter was created only records the view.
                    adapter.selectedView = v
                }
                adapter.selectedView!!.isSelected = true
                selectedTrainNumber = trainInfo.trainNumber
            }

            // from SearchFragment
            1 -> {
                val fragment = target as SearchFragment
                Logger.userInput("User clicked on button remove history")
                // historyLive may hold null; a null list and an empty one both lead to the toast
                // instead of the dialog.
                val history = fragment.searchViewModel.uiState
                    .historyLive.value as List<*>?

                if (!history.isNullOrEmpty()) {
                    // The confirming button is tied to a SearchDialogClickListener built on the
                    // view model, and this branch itself deletes nothing.
                    val listener = SearchDialogClickListener(fragment.searchViewModel)
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setMessage("Smazat přehled vlaků")
                        .setPositiveButton("Ano", listener)
                        .setNegativeButton("Ne", AppResources(0))
                    builder.show()
                } else {
                    Toast.makeText(fragment.requireContext(), "Historie je prázdná", Toast.LENGTH_LONG).show()
                }
            }
            3 -> {
                val dialog = target as SpeedometerChooserDialog
                // From API 33 the typed getParcelable overload is used; earlier versions use the
                // untyped call with a safe cast, which gives null for an object of another type.
                val data = dialog.arguments?.let { arguments ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("registrationData", RegistrationData2::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>("registrationData") as? RegistrationData2
                    }
                }
                val dataCol2 = dialog.arguments?.let { arguments ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("registrationData", RegistrationData2::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>("registrationData") as? RegistrationData2
                    }
                }

                val dataEte = dialog.arguments?.let { arguments ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("registrationData", RegistrationData2::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>("registrationData") as? RegistrationData2
                    }
                }

                val isEte = dataEte is RegistrationData2
                // With no registration data the login dialog is skipped, but the dialog is still
                // dismissed below.
                if (data != null) {
                    // Any exception, including a failed cast when the hosting activity is not
                    // MainActivity, is only logged, and dismiss still runs.
                    try {
                        val mainActivity = dialog.activity as MainActivity

                        mainActivity.showTrainLoginDialog(data)
                    } catch (e: Exception) {
                        Log.d("Dialog", "onCreateView: ")
                    }
                }
                dialog.dismiss()
            }

            //mapFragment
            4 -> {
                val holder = target as ComponentHolder
                val mapFragment = holder.payload as MapFragment
                val model = mapFragment.mapViewModel
                // Flips the view model's flag and publishes the new value with setValue, which
                // must run on the main thread; e.g. false becomes true and observers of
                // errorLiveData receive true.
                model.isVisible = !mapFragment.mapViewModel.isVisible
                model.errorLiveData.value = model.isVisible
            }

            5 -> {
                val dialog = target as PDFActivity
                // The message panel's close button: a null message hides the panel.
                dialog.pdfViewModel.actions.postValue(null)
            }

            6 -> { // from AgreementDialogFragment
                val dialog = target as AgreementDialogFragment
                Logger.i("DialConfDeparture", "User clicked on button to reject")
                val controller = dialog.controller
                if (controller != null) {
                    // With no controller or no current item only dismiss runs; otherwise the item
                    // is wrapped in an event and passed to the controller before the dialog
                    // closes.
                    val item = controller.currentItem as StationItem?
                    if (item != null) {
                        controller.handleEvent(StationItemEvent(item))
                    }
                }
                dialog.dismiss()
            }
            7 -> {
                val fragment = target as SoundVolumeDialogFragment
                val intent = Intent(android.provider.Settings.ACTION_SOUND_SETTINGS)
                // FLAG_ACTIVITY_NEW_TASK opens the system sound settings as a separate task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                fragment.startActivity(intent)
            }
            else -> { // default
                val fragment = target as SearchTabBFragment
                // Every actionId not matched above, including 2, lands here and needs a
                // SearchTabBFragment target.
                fragment.resetForm()
            }
        }
    }
}
