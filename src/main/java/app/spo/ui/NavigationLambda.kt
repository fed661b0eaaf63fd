/*
 * Restartable composable lambda that renders one of five composables picked by kind and casts
 * payload and extra to the types that composable takes. Kind 0 shows a record detail, 1 a company
 * row, 2 a closable header, 3 the NorraVex content and any other kind the navigation menu. Each
 * branch forwards the stored changed flags with bit 0 set, so the callee recomposes instead of
 * skipping. The incoming p2 is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spo.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.company.CompanyRow
import app.components.NavigationMenu
import app.spo.content.ContentBoxHelper
import spo.model.SpoRecord
import app.spo.views.norraVexContent
import app.ui.common2.SharedUtils
import cz.melterel.etd.common.Company
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel

class NavigationLambda(
    private val flags: Int,
    private val kind: Int,
    private val payload: Any?,
    private val extra: Any?
) : Function2<Composer, Int, Unit> {
    /**
     * This constructor always yields kind 3, which passes only the view model to norraVexContent.
     */
    constructor(mainViewModel: NorraVexActivityViewModel, flags: Int) :
        this(flags, 3, mainViewModel, emptyList<Any>())

    /**
     * Stores navigation as payload and modifier as extra, the layout that kinds 2 and above
     * expect. Kinds 0 and 1 need a SpoRecord or Company as payload and do not suit this
     * constructor.
     */
    constructor(modifier: Modifier, navigation: Function<*>, flags: Int, kind: Int) :
        this(flags, kind, navigation, modifier)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                val spoRecord = payload as SpoRecord

                // Kind 0 needs payload to be a SpoRecord and extra a Modifier.
                ContentBoxHelper.spoRecordDetail(rec = spoRecord,
                    modifier = extra as Modifier,
                    composer = p1,
                    `$changed` = updateChangedFlags(flags or 1))
            }
            1 -> {
                val displayDialogChoose = extra as () -> Unit

                // Kind 1 reads payload as the Company to show and extra as the callback that opens
                // the choose dialog.
                CompanyRow(payload as Company,
                    displayDialogChoose,
                    p1,
                    updateChangedFlags(flags or 1))
            }
            2 -> {
                val onClose = payload as () -> Unit

                SharedUtils.closableHeader(`$changed` = updateChangedFlags(flags or 1),
                    composer = p1,
                    onClose = onClose,
                    modifier = extra as Modifier
                )
            }
            3 -> {
                val mainViewModel = payload as NorraVexActivityViewModel

                norraVexContent(mainViewModel,
                    p1,
                    updateChangedFlags(flags or 1))
            }
            else -> {
                val modifier = extra as Modifier
                // Casts to function types are unchecked at run time, so a function of the wrong
                // shape only fails when the menu calls it.
                val navigation = payload as (String) -> Unit

                NavigationMenu(modifier = modifier,
                    onNavigate = navigation,
                    composer = p1,
                    `$changed` = updateChangedFlags(flags or 1))
            }
        }
    }
}
