/*
 * Builds the agreement dialog's view. It inflates the layout, shows the station name taken from
 * the arguments, and gives each of the three buttons a listener that receives this fragment.
 * Confirm and reject also receive the row id. The window is then set to have no title bar, no
 * dimming behind it, and the gravity passed in as position, and the dialog cannot be cancelled.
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

import app.ui.callbacks2.DialogClickListener
import app.ui.callbacks2.DateActionClickListener
import app.pa.ui.MultiClickListener

import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger

class AgreementDialogFragment : DialogFragment() {

    lateinit var btnConfirm: Button
    lateinit var btnReject: Button
    lateinit var btnEndRide: Button
    lateinit var controller: ReportObligationController


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.i("DialConfDeparture", "Creating dialog view")

        val parameterView = inflater.inflate(R.layout.dialog_agreement, null)
        btnConfirm = parameterView.findViewById<Button>(R.id.btnConfirmAgreement)!!
        btnReject = parameterView.findViewById<Button>(R.id.btnDeclineAgreement)!!
        btnEndRide = parameterView.findViewById<Button>(R.id.btnEndRide)!!
        // When the arguments bundle itself is null, the name becomes "Error", the row -1 and the
        // position 1.
        val name = arguments?.getString("name") ?: "Error"
        // Missing keys in a present bundle give 0 from getInt, not these fallbacks.
        val idRow = arguments?.getInt("idRow") ?: -1
        val position = arguments?.getInt("position") ?: 1
        val textTv: TextView = parameterView.findViewById<TextView>(R.id.tvStationDialogAgr)!!
        textTv.text = name
        btnEndRide.setOnClickListener(
            DialogClickListener(
                3,
                this
            )
        )
        // Confirm and reject both receive the same idRow, so a null bundle hands both of them -1.
        btnConfirm.setOnClickListener(DateActionClickListener(this, idRow))
        btnReject.setOnClickListener(MultiClickListener(this, idRow))


        // The dialog's window is changed here, while the view is still being built, so it is never
        // shown with a title or a dimmed background.
        position.let {
            dialog?.window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setGravity(position)
            }
        }
        // Back presses and taps outside do not close the dialog, so the user must answer with one
        // of the buttons.
        isCancelable = false

        return parameterView

    }
}
