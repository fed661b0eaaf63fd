package app.ui.callbacks2

/**
 * The host of a train-documentation list (TrainDocumentationAdapter): opens the brake report (ZOB)
 * or the vehicle list (VV) of the row the driver taps.
 */
interface FileNameFormatter {
    fun openZobIntentData(zobId: Long, vvId: Long, invalidated: Boolean, somethingBelongToTheVv: Boolean, trainName: String?)

    fun openVvDirectly(zobId: Long, trainName: String?, vvId: Long, invalidated: Boolean)
}
