/*
 * Routes each emitted value by kind. Kind 0 moves the activity's guideline to the emitted ratio,
 * and kind 1 publishes a company list and reselects the saved company. Kind 2 scrolls the reverse
 * fragment's side panel to a non-null ride. Any other kind forwards non-blank strings.
 */
package app.ui

import dialogsection.DialogRatio as GuidelineRatio
import app.flow.CompanyViewModel
import cz.melterel.etd.common.Company
import cz.melterel.etd.xmlttp.activities.XmlTTPActivityA16
import kotlinx.coroutines.flow.FlowCollector
import dradera.JalvoTroReverseFragment
import ride.RideData

class ValueCollector(val kind : Int, val outer : Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val ratio : GuidelineRatio = value as GuidelineRatio
                (outer as XmlTTPActivityA16).binding.guideline?.setGuidelinePercent(ratio.percent)
            }
            1 -> {
                val companyList : List<Company> = value as List<Company>
                // Selection runs before the list is published. If no name matches, the current
                // selection is left as it was.
                with (outer as CompanyViewModel) {
                    // Selects the company whose name is stored in the preferences
                    companyList.find { it.name == (this.preferences.preferences.getString("company_name", "") ?: "") }?.let { savedCompany ->
                        selectCompany(savedCompany)
                    }
                    // The list is published even when it is empty or no saved company matched.
                    companies.value = companyList
                }
            }
            2 -> {
                // A null ride returns early and leaves the panel where it is.
                val ride : RideData = value as RideData? ?: return
                (outer as JalvoTroReverseFragment).trainSidePanelController?.scrollToClosestItem(ride)
            }
            // Passes on only strings that are not blank
            else -> if (!(value as String).isBlank()) {
                (outer as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
