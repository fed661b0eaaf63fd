/*
 * Starts a ZobAcqSendJob in the given scope when send is called, and uses the isSending flag so
 * that a call made while a job is running is skipped instead of starting a parallel send.
 */
package app.rensator

import app.registration2.Sender
import app.scope.ContextScope
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.ZobAcqRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import kotlinx.coroutines.launch

/**
 * Odesílá potvrzení (acquaintance) ZOB na server.
 */
class ZobAcqSender(
    private val scope: ContextScope,
    val zobAcqRepository: ZobAcqRepository,
    val etdRepository: IETDRepository
) : Sender {

    private var isSending = false

    override fun send() {
        if (isSending) {
            log("Send process already in progress, skipping this call.")
            return
        }
        isSending = true
        scope.launch {
            ZobAcqSendJob(this@ZobAcqSender).run()
        }.invokeOnCompletion {
            isSending = false
        }

    }

    fun log(msg: String) {
        Logger.i("ZobAcqSender", msg)
    }
}
