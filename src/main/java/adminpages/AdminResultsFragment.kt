package adminpages

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.spo.ui2.SpoUiUtils
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import java.util.Calendar
import java.util.Date

/**
 * The admin screen's second tab: the ZOB acquaintances of one user on one day, found by surname,
 * personal (log-server) id or SAP id through AdminViewModel.secondTabSearch (GET LOG/ValidatorUser).
 * One criterion is enough; an empty form searches nothing ("Nevyplněno").
 */
class AdminResultsFragment : Fragment() {
    val viewModel: AdminViewModel by activityViewModels()
    private var views: List<TextView> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_admin_results, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val search = viewModel.secondTabSearch
        val name = view.findViewById<EditText>(R.id.adminUserName)!!
        val id = view.findViewById<EditText>(R.id.adminUserId)!!
        val sapId = view.findViewById<EditText>(R.id.adminUserSapId)!!
        val date = view.findViewById<TextView>(R.id.adminUserDate)!!
        val progress = view.findViewById<ProgressBar>(R.id.adminUserProgress)!!
        val result = view.findViewById<TextView>(R.id.adminUserResult)!!
        views = listOf(name, id, sapId)
        search.input.observe(viewLifecycleOwner) { input ->
            date.text = SpoUiUtils.formatDate(input?.dateStart ?: Date())
        }
        if (search.input.value == null) search.updateSearchDate()
        date.setOnClickListener { pickDate() }
        view.findViewById<Button>(R.id.adminUserSearch)!!.setOnClickListener {
            val texts = views.map { it.text.toString().trim() }
            if (texts.all { it.isEmpty() }) {
                Toast.makeText(requireContext(), "Nevyplněno", Toast.LENGTH_LONG).show()
            } else {
                search.query = texts[1].ifEmpty { texts[2] }
                search.search(texts[0], texts[1], texts[2], search.input.value?.dateStart ?: Date())
            }
        }
        search.result.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state == SearchResult.Loading) View.VISIBLE else View.GONE
            result.text = when (state) {
                is SearchResult.Error -> state.msg
                is SearchResult.Success -> describe(state.data as ZobAcquaintanceData)
                else -> ""
            }
        }
    }

    /** The day to search, up to today. */
    private fun pickDate() {
        val search = viewModel.secondTabSearch
        val calendar = Calendar.getInstance().apply { time = search.input.value?.dateStart ?: Date() }
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }.time
            search.input.value?.let { search.input.value = it.copy(dateStart = picked) }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.maxDate = Date().time
        dialog.show()
    }

    /** Each brake report of the train with the acquaintances written at each of its stations. */
    private fun describe(data: ZobAcquaintanceData): String = buildString {
        append("Nalezeno: ${data.trainBrakes.size}")
        for (brake in data.trainBrakes) {
            append("\n\nVlak ${brake.getTrainNumber()}")
            for (item in brake.trainBrakeItems) {
                append("\n${item.locationName} ${item.writeFormatTextWithoutYear}")
                for (rensator in item.rensator) {
                    append("\n   ${rensator.driverIc} – ${rensator.getParsedType().czText}")
                }
            }
        }
    }

    /** Back on this tab (MainActivity) cleared the search; the form is emptied to match. */
    fun resetView() {
        views.forEach { it.text = "" }
    }
}
