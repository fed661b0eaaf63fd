package app.settings.callbacks

import androidx.compose.runtime.MutableState
import app.fab.DefaultFab
import app.fab.FabType
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.database.daos.BugReportDao_Impl
import kotlin.coroutines.Continuation

/**
 * Callbacks of the settings screen, the bug report DAO and the floating action button.
 *
 * Discriminator [variant]:
 *   0 = first = SettingsFragmentViewModel (nullable), second = MutableState (isHlavniNavesidlaSet)
 *   1 = first = BugReportDao_Impl, second = BugReportDTO; the argument is the continuation
 *   2 = first = onFabClick, second = the button type passed to it
 */
class SettingsFlagCallback(
    private val first: Any?,
    private val variant: Int,
    private val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the FAB case, variant 2, with DefaultFab as the type passed on click.
     */
    constructor(onFabClick: (FabType) -> Unit) : this(onFabClick, 2, DefaultFab)

    override fun invoke(p1: Any?): Any? {
        // Any variant other than 0 and 1 is treated as the FAB click.
        when (variant) {
            0 -> {
                val b = p1 as Boolean
                @Suppress("UNCHECKED_CAST") val isHlavniNavesidlaSet = second as MutableState<Any?>
                isHlavniNavesidlaSet.value = b
                val vm = first as SettingsFragmentViewModel?
                vm?.setStgTrafficControl(b)
                // Unit is returned explicitly because the result type Any? is shared with the DAO
                // variant.
                return kotlin.Unit
            }
            1 -> {
                val report = second as BugReportDTO
                @Suppress("UNCHECKED_CAST") val cont = p1 as Continuation<Any?>
                // The DAO result is returned unchanged, so a coroutine suspension marker reaches
                // the caller as is.
                return BugReportDao_Impl.insertReport(first as BugReportDao_Impl, report, cont)
            }
            else -> {
                @Suppress("UNCHECKED_CAST") val onFabClick = first as (FabType) -> Unit
                val type = second as FabType
                onFabClick.invoke(type)
                return kotlin.Unit
            }
        }
    }
}
