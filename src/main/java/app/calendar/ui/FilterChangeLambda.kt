/*
 * Adapter that passes a record list and its end flag straight to the screen actions' acq callback.
 */
package app.calendar.ui

class FilterChangeLambda(private val actions: WELLAVIKScreenActions) :
    Function2<List<FileXML>, Boolean, Unit> {
    override operator fun invoke(records: List<FileXML>, isAtEnd: Boolean) {
        actions.run {
            acq.invoke(records, isAtEnd)
        }

    }
}
