/*
 * Shows a dialog of four radio buttons for the speedometer type stored in SpeedometerSettings. It
 * preselects the saved type and saves each new choice through SpeedometerRadioListener. Dismissing
 * the dialog asks MainActivity's view model to refresh.
 */
package app.crossing

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.DialogFragment

import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity

import app.core3.SpeedometerSettings
import app.model.rows.SpeedometerType
import app.pa.ui.MultiClickListener

class SpeedometerChooserDialog : DialogFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_choose_speedometer, container,false)
        val radioGroup= view.findViewById<RadioGroup>(R.id.radioGroupChooseSpeedometer)!!
        val backButton = view.findViewById<Button>(R.id.btn_back_speedometer_dialog)!!
        val c = view.context
        val speedometerSettings =  SpeedometerSettings(c)
        // Maps the stored type to a button index; for example, SPEEDOMETER_N_UP_18 gives 2, so
        // radioButton3 is checked.
        val position = when (speedometerSettings.speedometerType) {
            SpeedometerType.SPEEDOMETER_N_DOWN-> 0
            SpeedometerType.SPEEDOMETER_N_UP -> 1
            SpeedometerType.SPEEDOMETER_N_UP_18 -> 2
            SpeedometerType.SPEEDOMETER_NS -> 3
        }
        // Checked before the change listener is attached in the next step, so the preselection
        // doesn't write the setting back.
        listOf( view.findViewById<RadioButton>(R.id.radioButton1),
                 view.findViewById<RadioButton>(R.id.radioButton2),
                 view.findViewById<RadioButton>(R.id.radioButton3),
                 view.findViewById<RadioButton>(R.id.radioButton4)).get(position)!!.isChecked = true

        radioGroup.setOnCheckedChangeListener(SpeedometerRadioListener(view, radioGroup, this, speedometerSettings)
        )
        // The back button is handled by MultiClickListener kind 3 with this dialog.
        backButton.setOnClickListener(MultiClickListener(3, this))
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout shows.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))



        return   view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // A host that isn't MainActivity, or any exception from refresh, is only logged, so
        // dismissal doesn't crash here.
        try {
            Log.d("Dialog", "on dismiss call: ")
            (activity as MainActivity).mainViewModel.refresh()
        }catch (e: Exception) {
            Log.d("Dialog", "onCreateView: ")
        }



    }
}
