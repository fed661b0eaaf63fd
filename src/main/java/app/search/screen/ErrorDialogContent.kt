package app.search.screen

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
        val composer = p1 as V.r_2
        p2 as Int
        // p2 must be an Int but is unused, and changedFlags always gets its lowest bit set.
        ErrorComposables.ErrorScreen(error, errorDetail, onButtonClick, composer, V.s_2.a0(changedFlags or 1), defaultFlags)
        return Unit
    }
}
