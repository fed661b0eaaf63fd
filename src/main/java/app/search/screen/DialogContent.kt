/*
 * Adapts three composables to a two-argument lambda that takes a composer and a changed mask. Kind
 * 0 draws the search screen content, kind 1 a confirmation dialog, and any other kind passes four
 * strings (from, to, departure, arrival) to another composable. Each branch casts the four
 * captured values to the types its target expects. A wrong pairing of kind and captured values
 * throws ClassCastException. Each call passes `changed or 1` through V.s_2.a0.
 */
package app.search.screen

import dialogs.ConfirmDialogs
import documents.DismissCallback
import search.SearchComposables

class DialogContent(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Builds kind 1 with a fixed title in captured2; that title is only cast to String and is not
     * passed to ConfirmDialog.
     */
    constructor(
        onDismissRequest: DismissCallback,
        dialogText: String,
        icon: v0.f_2,
        changed: Int,
    ) : this(onDismissRequest, "Odstran\u011bn\u00ed souboru", dialogText, icon, changed, 1)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as V.r_2
                p2 as Int
                SearchComposables.SearchScreenContent(
                    captured1 as SearchScreenState,
                    captured2 as SearchScreenActions,
                    captured3 as n0.w_2,
                    captured4 as (Any?) -> Any?,
                    composer,
                    V.s_2.a0(changed or 1),
                )
            }
            1 -> {
                val composer = p1 as V.r_2
                p2 as Int
                // The value must really be a DismissCallback, because the cast in the
                // ConfirmDialog call below throws ClassCastException otherwise.
                val onDismissRequest = captured1 as () -> Any?
                captured2 as String
                val dialogText = captured3 as String
                val icon = captured4 as v0.f_2
                ConfirmDialogs.ConfirmDialog(
                    onDismissRequest as DismissCallback,
                    dialogText,
                    icon,
                    composer,
                    V.s_2.a0(changed or 1),
                )
            }
            else -> {
                val composer = p1 as V.r_2
                p2 as Int
                val from = captured1 as String
                val to = captured2 as String
                val departure = captured3 as String
                val arrival = captured4 as String
                com.google.android.play.core.appupdate.b_2.c(from, to, departure, arrival, composer, V.s_2.a0(changed or 1))
            }
        }
        return Unit
    }
}
