package cz.melterel.etd.vv

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.VvActivityBinding
import app.inject.InjectableActivity
import app.map2.CallbackObserver
import app.ui.callbacks2.NavigationClickListener
import app.ui.callbacks2.ResultDispatcher
import app.ui.callbacks2.TrainDetailHolder
import app.vv.ui.VVOpenClickListener
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.response2.TrainStatementItem
import cz.melterel.etd.model.network.response2.getHeaderDataTitle

/**
 * The vehicle list (VV) of a train's documents. Opened with the extras that its openers put
 * (ZobActivity.openVV, the search and the VD chooser): vv_id, zob_id, invalidated,
 * open_from_zob, start_station, end_station, tr_ident. Loads the train statement through
 * VVActivityViewModel (which confirms the opening to the backend) and shows its vehicles, in the
 * normal or the detailed list (btnDetail toggles them through the view model).
 */
class VVActivity : InjectableActivity(4) {

    lateinit var binding: VvActivityBinding
    lateinit var uiController: TrainDetailHolder
    val viewModel: VVActivityViewModel by viewModels()

    var routeText: String = ""
    var stationText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vv)
        uiController = TrainDetailHolder(binding)

        val vvId = intent.getLongExtra("vv_id", 0L)
        val invalidated = intent.getBooleanExtra("invalidated", false)
        routeText = intent.getStringExtra("start_station").orEmpty()
        stationText = intent.getStringExtra("end_station").orEmpty()

        binding.tvInvalidated.visibility = if (invalidated) View.VISIBLE else View.GONE
        // Opened from the ZOB report, the button leads back to it (VVOpenClickListener's back).
        val fromZob = intent.getBooleanExtra("open_from_zob", false)
        binding.btnOpenZob.setOnClickListener(
            VVOpenClickListener(fromZob, this, intent.getLongExtra("zob_id", 0L), vvId, invalidated, false))
        binding.btnOpenZob.visibility = if (fromZob) View.VISIBLE else View.GONE

        binding.btnDetail.setOnClickListener(NavigationClickListener(1, this))
        viewModel.state.enabled.observe(this, CallbackObserver(ResultDispatcher(2, this)))
        viewModel.statementState.result.observe(this) { showResult(it) }
        binding.loadingBinding?.btnRepeat?.setOnClickListener { viewModel.fetchTrainStatement(vvId) }
        viewModel.fetchTrainStatement(vvId)
    }

    private fun showResult(result: NetworkResult<*>) {
        uiController.setLoadingVisible(result !is NetworkResult.Success)
        if (result is NetworkResult.Success) {
            uiController.variableTrainStatementItem = result.data
            // The header include shows the train, its departure date and route (VvActivityBinding).
            binding.mViewModel = (result.data as TrainStatementItem).getHeaderDataTitle(routeText, stationText)
            binding.invalidateAll()
            uiController.setDetailExpanded(viewModel.state.enabled.value == true)
        }
        binding.loadingBinding?.pbLoading?.visibility =
            if (result is NetworkResult.Loading) View.VISIBLE else View.GONE
        if (result is NetworkResult.Failure) {
            binding.tvErrorMsg.text = result.errorMessage
            binding.tvErrorMsg.visibility = View.VISIBLE
        } else {
            binding.tvErrorMsg.visibility = View.GONE
        }
    }
}
