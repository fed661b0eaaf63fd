/*
 * Adapts a Compose restart callback, which takes a Composer and changed flags, into a call to one
 * of three screen functions. The target is picked by kind, and the three stored Any? slots are
 * cast to the types that target expects. The secondary constructor fixes kind to 1, the PDF file
 * list, and moves its onDelete and onSearch arguments into the matching primary slots.
 */
package app.search.screen

import androidx.compose.runtime.Composer
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.database.tables.FavoriteTrain
import android.content.Context
import app.pdf.showPdfFiles
import app.profile.DateUtils
import app.settings.SettingsCallbacks

// Restarts one of three screen contents, chosen by kind, with the captured arguments
class ActionLambda(
    val items: Any?,
    val onSearch: Any?,
    val onDelete: Any?,
    val changedFlags: Int,
    val kind: Int
) : (Composer?, Int) -> Unit {

    constructor(
        items: ArrayList<*>,
        onDelete: () -> Unit,
        onSearch: Function1<*, *>,
        changedFlags: Int
    ) : this(items, onSearch, onDelete, changedFlags, 1)

    /**
     * The incoming changed value is not passed on; each branch instead sends changedFlags with its
     * lowest bit set through V.s_2.a0.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            0 -> {
                com.google.android.play.core.appupdate.b_2.o(
                    V.s_2.a0(changedFlags or 1),
                    composer,
                    onDelete as () -> Unit,
                    onSearch as (FavoriteTrain) -> Unit,
                    items as ArrayList<*>
                )
            }
            1 -> {
                showPdfFiles(
                    V.s_2.a0(changedFlags or 1),
                    composer,
                    onDelete as () -> Unit,
                    onSearch as Function1<*, *>,
                    items as ArrayList<*>
                )
            }
            else -> {
                // In this branch the slots hold other types: items carries the settings view
                // model, onSearch the callbacks and onDelete the Context, and a mismatch throws
                // ClassCastException.
                val viewModel = items as SettingsFragmentViewModel
                val settingsCallbacks = onSearch as SettingsCallbacks
                val context = onDelete as Context
                DateUtils.settingsScreen(viewModel, settingsCallbacks, context, composer, V.s_2.a0(changedFlags or 1))
            }
        }
    }
}
