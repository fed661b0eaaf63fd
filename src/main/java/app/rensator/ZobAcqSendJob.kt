/*
 * Sends stored ZOB acquaintances in the order the repository returns them, deleting each row only
 * after its send succeeds. The first failure ends the whole run, so that row and every later one
 * wait for the next call.
 */
package app.rensator

class ZobAcqSendJob(private val sender: ZobAcqSender) {
    suspend fun run() {
        val allZobAcq = sender.zobAcqRepository.getAllZobAcq()

        if (allZobAcq.isEmpty()) {
            sender.log("No zob acq to send")
            return
        } else {
            sender.log("There are ${allZobAcq.size} to send")
        }

        for (zobAcq in allZobAcq) {
            try {
                sender.etdRepository.sendZobAcquaintance(zobAcq.zobId, zobAcq.rensatorTime)
                sender.log("Zob: ${zobAcq.zobId} successfully sent - removing from database")
                sender.zobAcqRepository.deleteZobAcq(zobAcq)
            } catch (e: Exception) {
                sender.log(e.message.toString())
                sender.log("Error occurred, cancelling further sends")
                return
            }
        }
    }
}
