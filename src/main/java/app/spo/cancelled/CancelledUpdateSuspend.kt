/*
 * Writes one ID change to the controller's repository without touching its state flow, which the
 * caller has already updated.
 */
package app.spo.cancelled

/**
 * Coroutine body launched from [CancelledSpoController.setCancelled].
 */
internal suspend fun cancelledUpdateSuspend(cancelledState: Boolean, controller: CancelledSpoController, spoRecordId: String) {
    val repository = controller.repository

    if (cancelledState) {
        repository.removeInstructionId(spoRecordId)
    } else {
        repository.add(spoRecordId)
    }
}
