/*
 * Builds the warning dialog's view. It inflates the layout, puts the station name from the
 * arguments into the text view, and gives the single button a listener with code 2 and this
 * fragment. As in the agreement dialog, the window loses its title and background dimming and
 * takes the gravity from position.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import app.settings3.ViewClickListener

import cz.melterel.etd.evmerio.R

class WarningDialogFragment : DialogFragment() {

    lateinit var btnConfirm: Button
    lateinit var textStation: TextView
    lateinit var controller: ReportObligationController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val parameterView = inflater.inflate(R.layout.dialog_warning, null)
        btnConfirm = parameterView.findViewById<Button>(R.id.btnWarningDialog)!!
        textStation = parameterView.findViewById<TextView>(R.id.tvWarningDialogText)!!
        textStation = parameterView.findViewById<TextView>(R.id.tvStationDialogWar)!!
        // When the bundle itself is null, the name falls back to "Error" and the position to 1.
        val name = arguments?.getString("name") ?: "Error"
        val idRow = arguments?.getInt("idRow") ?: -1
        val position = arguments?.getInt("position") ?: 1

        textStation.text = name
        btnConfirm.setOnClickListener(ViewClickListener(2, this))


        // Nastavení gravity dialogu
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setGravity(position)
        }
        // The dialog cannot be cancelled, so it closes only through what the button's listener
        // does.
        isCancelable = false
        return parameterView
    }

}
