package app.settings.ui

import android.widget.CompoundButton
import android.widget.RadioGroup
import app.databinding.BottomBarBaseBinding
import app.databinding.SettingsDisplayBinding
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import app.settings.ui.TrackChoiceListener as IndexedRadioListener

/**
 * The settings' VZ signals (stg_navestidla_vz), one of the point categories that the timetable shows.
 * R8 merged a JSON writer into this class; that half waits in JsonWriterAdapterLibrary.kt (library code).
 */
open class JsonWriterAdapter {
    /**
     * The settings view model.
     */
    val delegate: Any
    var writingFirst: Boolean

    /**
     * The listener is attached before the saved value is checked, so the programmatic check below
     * reaches it. writingFirst is set true just before the check in both branches.
     */
    constructor(binding: BottomBarBaseBinding, viewModel: SettingsFragmentViewModel) {
        this.delegate = viewModel
        val display: SettingsDisplayBinding = binding.thirdItem
        val group: RadioGroup = display.navestidlaVzGroup
        val yesButton: CompoundButton = display.rbDisplayNavestidlaVzYes
        val noButton: CompoundButton = display.rbDisplayNavestidlaVzNo
        group.setOnCheckedChangeListener(IndexedRadioListener(0, this))
        // A missing "stg_navestidla_vz" key reads as true and checks the yes button.
        if (viewModel.settingsRepository.sharedPreferences.getBoolean("stg_navestidla_vz", true)) {
            writingFirst = true
            yesButton.setChecked(true)
        } else {
            writingFirst = true
            noButton.setChecked(true)
        }
    }
}
