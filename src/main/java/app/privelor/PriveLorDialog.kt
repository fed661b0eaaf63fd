/*
 * Dialog that takes a weight and a tilt, computes the force fPark in kN and shows it. It also
 * writes the inputs and the formatted result into the host ZobActivity's view model. onAttach
 * takes the host as the listener. onCreateView reads the "weight" and "tilt" arguments, fills the
 * fields and computes once. onViewCreated then attaches WeightWatcher and TiltWatcher, which
 * update weight or tilt on each edit and call updateResult again. updateResult casts the listener
 * to ZobActivity, so the host must be both.
 */
package app.privelor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.callbacks2.DialogClickListener
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.zob.ui.ZobActivity
import kotlin.math.max
import privelor.PriveLorListener
import kotlin.math.roundToInt

class PriveLorDialog : DialogFragment() {
    lateinit var etWeight: EditText
    lateinit var etTilt: EditText
    lateinit var tvResult: TextView
    lateinit var button: Button

    var listener: PriveLorListener? = null

    /**
     * These are the current inputs, kept in step with the fields by the watchers; 0 stands for
     * empty or unparsable text.
     */
    var weight: Int = 0
    var tilt: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement PriveLorListener. A host that does not fails here, at attach
            // time.
            listener = context as PriveLorListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MyDialogListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val dialogView = inflater.inflate(R.layout.dialog_zob_calculate_f_park, container, false)

        // Without arguments, or without the key, both values become 0.
        weight = arguments?.getInt("weight") ?: 0
        tilt = arguments?.getInt("tilt") ?: 0

        etWeight = dialogView.findViewById<EditText>(R.id.et_weight)!!
        etTilt = dialogView.findViewById<EditText>(R.id.et_tilt)!!
        tvResult = dialogView.findViewById<TextView>(R.id.tv_result)!!
        button = dialogView.findViewById<Button>(R.id.btn_dismiss_dialog)!!

        // A 0 is shown only as a hint, so the field starts empty rather than holding a literal 0.
        if (weight == 0) etWeight.hint = "0" else etWeight.setText(weight.toString())
        if (tilt == 0) etTilt.hint = "0" else etTilt.setText(tilt.toString())

        updateResult(weight, tilt)

        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The watchers are added after the setText calls in onCreateView, so filling the fields
        // does not trigger them.
        etWeight.addTextChangedListener(WeightWatcher(this))
        etTilt.addTextChangedListener(TiltWatcher(this))
        button.setOnClickListener(DialogClickListener(7, this))
    }

    fun updateResult(weight: Int, tilt: Int) {

        // Before computing, the inputs are stored as the view model's progress. With no listener,
        // both view model writes are skipped.
        listener?.also {
            (it as ZobActivity).viewModel.progress = Pair(weight, tilt)
        }

        Logger.i("PriveLor", "calculating brake - weight: $weight tilt: $tilt")

        val mass = weight.toDouble()

        val gforce = 9.81
        var cerp = mass * gforce

        // cerp is mass times g, scaled by tilt per thousand. For weight 1000 and tilt 20: 9810 *
        // 20 / 1000 = 196.2.
        cerp = cerp * tilt / 1000.0
        // kil is 25 per thousand of the mass, so a weight of 1000 gives 25.
        val kil = 25 * mass / 1000.0

        var fPark = cerp + kil
        // The result is at least 1.4 times cerp. In the example, 196.2 + 25 = 221.2 is below
        // 274.68, so 274.68 is used. With tilt 0, cerp is 0 and only kil remains.
        fPark = max(fPark, (cerp * 1.4))

        // display result
        val res = "${(fPark * 100).roundToInt() / 100.0} kN"
        // The value is rounded to two decimals by scaling by 100, rounding and dividing, giving
        // "274.68 kN".
        tvResult.text = res

        (listener as ZobActivity?)?.also {
            // The same text is also published through the view model's liveData.locations.
            it.viewModel.liveData.locations.value = res
        }
    }
}
