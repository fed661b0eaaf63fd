/*
 * Composable lambda that shows the error screen with the stored message, optional detail and
 * button callback, drawn through the Composer passed as p1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.screen

import androidx.compose.runtime.Composer
import app.compose.compose
import errors.ErrorComposables

class ErrorDialogContent(
    val error: String,
    val errorDetail: String?,
    val onButtonClick: () -> Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // p1 must be a Composer, or the cast throws ClassCastException.
        val composer = p1 as Composer
        p2 as Int
        // p2 must be an Int but is unused.
        composer.compose { ErrorComposables.ErrorScreen(error, errorDetail, onButtonClick) }
        return Unit
    }
}
