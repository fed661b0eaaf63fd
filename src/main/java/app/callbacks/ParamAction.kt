/*
 * Re-invokes one of three list composables with stored arguments when Compose calls it back with a
 * composer, choosing the composable by kind. Kind 0 goes to SpoFileList, kind 1 to
 * VehicleSuggestionList, and any other kind to PdfFilesList. The primary constructor takes untyped
 * arguments, and invoke casts them to the types that kind's composable expects. The secondary
 * constructor fixes kind to 2, so its instances always reach the PDF branch.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import documents.AcknowledgeAction
import pdfdetail.PdfType
import pdffiles.PdfFilesList
import spofiles.SpoFileList
import spoitems.SpoItemsActions
import vehicle.Vehicle
import vehicle.VehicleFieldType
import vehiclesuggestions.VehicleSuggestionList

/**
 * Two-argument recomposition callback; [kind] selects the composable that is called again
 * with the stored arguments.
 */
class ParamAction(
    private val value: Any?,
    private val items: List<Any?>,
    private val callback: Any?,
    private val action: Any?,
    private val flags: Int,
    private val kind: Int
) : (Any?, Any?) -> Unit {

    /**
     * Fixes value to PdfType.IN_ACTIVITY and kind to 2, so invoke takes its else branch and passes
     * items, onClose and acq on to PdfFilesList.
     */
    constructor(items: List<Any?>, onClose: () -> Unit, acq: AcknowledgeAction, flags: Int) :
        this(PdfType.IN_ACTIVITY, items, onClose, acq, flags, 2)

    /**
     * Only p1 is used, as the composer, and p2 is ignored; if an argument does not match the type
     * its kind expects, the cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Every branch sets the lowest bit of the stored flags and passes the result through
            // updateChangedFlags before handing it on.
            0 -> SpoFileList(
                value as String,
                items,
                callback as Set<Any?>,
                action as SpoItemsActions,
                p1 as Composer,
                updateChangedFlags(flags or 1)
            )
            1 -> VehicleSuggestionList(
                value as VehicleFieldType,
                items,
                callback as Vehicle,
                action as (Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(flags or 1)
            )
            else -> {
                val composer = p1 as Composer
                value as PdfType
                val acq = action as (Any?) -> Unit
                val changed = updateChangedFlags(flags or 1)
                PdfFilesList(items, callback as () -> Unit, acq as AcknowledgeAction, composer, changed)
            }
        }
    }
}
