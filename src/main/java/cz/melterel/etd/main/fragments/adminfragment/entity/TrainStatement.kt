/*
 * Wraps a train statement and its items, taking the train number from the first item and
 * formatting the update time through BindingHelper.
 */
package cz.melterel.etd.main.fragments.adminfragment.entity

import helper.BindingHelper

data class TrainStatement (
    val created: String,
    val idTrainStatement: Int,
    val trainStatementItems: List<TrainStatementItem>,
    val trainTransportID: String,
    val updated: String,
    val valid: Boolean
) {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it; starts false.
     */
    var isExpandable: Boolean = false
    val trainNumber
        get() = if(trainStatementItems.isNotEmpty()) {
            trainStatementItems[0].trainNumber
        } else {
            ""
        }
    val updatedFormatText get() = BindingHelper.formatUpdated(updated)
}
