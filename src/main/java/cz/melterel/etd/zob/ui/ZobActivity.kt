/*
 * Shows one brake report whose ids, station names and flags arrive as intent extras, and asks the
 * user to confirm acquaintance with it before closing. onCreate copies the extras into the
 * ViewModel's zobInfo, wires buttons and LiveData observers, and starts fetchZobData when zob_id
 * is nonzero; otherwise it shows an error text and hides the content. Observers route ViewModel
 * data to the station texts, setRootVisible and bindZob. Closing goes through onBackPressed, which
 * shows the dialog unless the report is invalidated, was acknowledged, or a button set
 * skipConfirm. finish then returns result code 2 with isBack to the caller.
 */
package cz.melterel.etd.zob.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import app.privelor.PriveLorDialog
import privelor.PriveLorListener
import app.privelor.ButtonTouchListener
import app.privelor.DismissClickListener
import app.privelor.VizVvClickListener
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.vv.VVActivity
import cz.melterel.etd.zob.ZobActivityViewModel
import app.databinding.ZobActivityBinding as ActivityZobBinding
import app.ui.callbacks2.DisplaySize
import app.settings3.LambdaDispatcher
import app.evmerio.OpenVVIntentData
import settings.Settings
import zob.data.ZobActivityUIData
import app.pa.ui.PaClickListener

class ZobActivity : BaseActivity(3), PriveLorListener{
    companion object {
        /**
         * Fallback for a missing zob_id; onCreate treats 0 as no report.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set by the two bottom buttons right before onBackPressed so that call closes without the
     * dialog.
     */
    var skipConfirm = false

    lateinit var binding: ActivityZobBinding
    /**
     * Kept across configuration changes, so a loaded report and the download guard survive
     * rotation.
     */
    val viewModel: ZobActivityViewModel by viewModels()

    var callback: PriveLorDialog? = null
    /**
     * Copy of the invalidated extra; when true, back closes without asking, while replaced alone
     * still shows the dialog.
     */
    var invalidated = false

    /**
     * Example: a loaded, unacknowledged report that is not invalidated has canClose true,
     * invalidated false and skipConfirm false, so the dialog is shown.
     */
    override fun onBackPressed() {
        if (!viewModel.canClose || invalidated || skipConfirm) {
            super.onBackPressed()
            skipConfirm = false;
            return
        }

        // "Ano" records the rensator and acknowledgement before closing. "NE" only closes.
        val onDecline = { super.onBackPressed() }
        // The ViewModel calls only launch coroutines and return, so the activity closes at once
        // without waiting for the save or the send.
        val onConfirm = {
            viewModel.saveRensator()
            viewModel.acknowledge()
            super.onBackPressed()
        }

        // Create the alert dialog
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage("Potvrzuji seznámení se zprávou o brzdění")
        alertDialogBuilder.setPositiveButton("Ano") { _, _ -> onConfirm() }
        alertDialogBuilder.setNegativeButton("NE") { _, _ -> onDecline() }
        // The dialog keeps the default cancelable behaviour: dismissing it with back or a tap
        // outside leaves the activity open and saves nothing.
        alertDialogBuilder.create().show()
    }

    /**
     * Every close path, dialog or button, ends here, so the caller always gets code 2 with isBack
     * true.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("isBack", true)
        setResult(2, intent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("ZobActivity", "onCreate: ")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zob)

        // Keep the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Unlike the dialog's confirm, this path acknowledges without calling saveRensator.
        binding.btnAcq.setOnClickListener {
            viewModel.acknowledge()
            skipConfirm = true
            onBackPressed()
        }
        binding.btnCloseWithouAcq.setOnClickListener {
            skipConfirm = true
            onBackPressed()
        }

        val isOpenedFromVv = intent.getBooleanExtra("open_from_vv", false)

        val vvId = intent.getLongExtra("vv_id", 0L)
        // The VV button is shown only when a vv_id was passed.
        binding.btnOpenVV.visibility = if (vvId != 0L) View.VISIBLE else View.GONE

        binding.btnOpenVV.setOnClickListener(DismissClickListener(this, isOpenedFromVv))

        binding.btnShowVv.setOnClickListener(VizVvClickListener(this, isOpenedFromVv))

        binding.btnAcq.visibility = View.GONE
        binding.btnCloseWithouAcq.visibility = View.GONE
        // The safe call skips the touch listener when the layout has no buttonLayout view.
        binding.root.findViewById<View>(R.id.buttonLayout)?.setOnTouchListener(ButtonTouchListener(this))

        viewModel.liveData.startLocation.observe(this) { binding.tvStartStation.text = it.toString() }
        viewModel.liveData.currentStation.observe(this) { binding.tvEndStation.text = it.toString() }
        viewModel.liveData.boundaries.observe(this) { setRootVisible(it) }
        viewModel.liveData.inLocations.observe(this) { bindZob(it) }
        viewModel.liveData.endKm.observe(this) { binding.btnOpenVV.isEnabled = it }
        // The loaded report goes through its converter to the screen (loading panel, error text, bindZob).
        viewModel.inLocations.observe(this, LambdaDispatcher(13, this)::invoke)



        //načítání dat z intentu
        val vvId2 = intent.getLongExtra("vv_id", 0L)
        val zobId: Long = intent.getLongExtra("zob_id", DEFAULT_VALUE.toLong())
        val startDestination = intent.getStringExtra("start_station")
        val endDestination = intent.getStringExtra("end_station")
        // This local shadows the field; it is copied there below so onBackPressed can read it.
        val invalidated = intent.getBooleanExtra("invalidated", false)
        val replaced = intent.getBooleanExtra("replaced", false)
        val trIdent = intent.getStringExtra("tr_ident")
        Log.d("replaced", "replaced - $replaced")
        val isInvalidatedOrReplaced = invalidated || replaced
        binding.tvInvalidated.visibility = if(isInvalidatedOrReplaced) View.VISIBLE else View.GONE
        // Null station names and tr_ident become empty strings, and openVV passes these values on
        // to VVActivity.
        viewModel.zobInfo = OpenVVIntentData(zobId, vvId2, invalidated, replaced, startDestination ?: "", endDestination ?: "", trIdent ?: "")
        this.invalidated = invalidated


        // Shows the intent's stations at once; the startLocation and currentStation observers
        // overwrite them once they emit.
        binding.tvStartStation.text = startDestination
        binding.tvEndStation.text = endDestination

        // A missing or zero zob_id shows the error and never starts a load.
        if(zobId == 0L){
            binding.tvErrorMsg.text  = "Nepodařilo se načíst zprávu o brzděnce"
            binding.tvErrorMsg.visibility  = View.VISIBLE
            binding.layoutContent.root.visibility  = View.GONE
        }else{
            //načtení dat o mnoha brzdkách které jsou součástí zprávy
            viewModel.fetchZobData(zobId)
        }

        // landscape orientation in the normal display mode
        if (Settings.getDisplayMode(this) == DisplaySize.NORMAL) {
            // Only the NORMAL display mode forces landscape; other modes keep the default
            // orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        binding.layoutDetail.btnAction.setOnClickListener(PaClickListener(5, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("onDestroy", "Zob activity destroyed")
    }

    /**
     * Returns silently while zobInfo is still null; open_from_zob tells VVActivity it was opened
     * from here.
     */
    fun openVV() {
        val vvInfo = viewModel.zobInfo ?: return

        val intent = Intent(this, VVActivity::class.java).apply {
            putExtra("zob_id", vvInfo.zobId)
            putExtra("vv_id", vvInfo.vvId)
            putExtra("invalidated", vvInfo.invalidated)
            putExtra("open_from_zob", true)
            putExtra("start_station", vvInfo.startDestination)
            putExtra("end_station", vvInfo.endDestination)
            putExtra("tr_ident", vvInfo.trIdent)
        }
        startActivity(intent)
    }

    /**
     * A null anywhere in the activeG chain counts as empty through orEmpty, so null or "" selects
     * the no-brake-regime layout and a value such as "3" selects the regime layout.
     */
    fun bindZob(zob: ZobActivityUIData) {
        // An empty G count (no vehicle braking in regime G) switches to the no-brake-regime layout.
        if (zob.numOfBrakesOnBrakeRegime?.activeG?.text.orEmpty().isEmpty()) {
            binding.layoutDetail.layoutBrakeRegime.root.visibility = View.GONE
            binding.layoutDetail.layoutNoBrakeRegime.root.visibility = View.VISIBLE
        } else {
            binding.layoutDetail.layoutBrakeRegime.root.visibility = View.VISIBLE
            binding.layoutDetail.layoutNoBrakeRegime.root.visibility = View.GONE
        }
        // Setting the binding variable lets data binding fill the detail views from zob.
        binding.detailItem = zob
    }

    /**
     * Driven by the boundaries LiveData, so it can show content that the zob_id error path hid.
     */
    fun setRootVisible(visible: Boolean) {
        binding.layoutContent.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
