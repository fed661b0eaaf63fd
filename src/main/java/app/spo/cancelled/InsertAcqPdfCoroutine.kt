/*
 * Passes the given strings unchanged to the acquainted controller's insertAcq, with no filtering
 * and no error handling.
 */
package app.spo.cancelled

import cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel

    suspend fun WELLAVIKViewmodel.insertAcqPdfCoroutine(list: List<String>) {
        val controller = acquaintedController
        controller.insertAcq(list)
    }
