/*
 * Re-registers through the registration controller: it unregisters first, then sends the last
 * registration again.
 */
package app.map4

import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

internal class RefreshCoroutine(private val viewModel: MainXMLTTPViewModel) {
    suspend fun run() {
        with(viewModel.registrationController) {
            unregister()
            sendLastRegistration()
        }
    }
}
