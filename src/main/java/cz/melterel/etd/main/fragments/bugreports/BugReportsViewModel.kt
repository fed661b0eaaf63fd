/*
 * Keeps the state of a bug-report email flow. The flow moves through four steps: choosing
 * screenshots, reviewing them, an email overview, and sending. It also holds the selected
 * screenshots, the sender's email credential with a flag saying whether one is set, and a
 * BugReportsController that does the sending. navigate(FORWARD) advances one step and stops at the
 * send step. Any other direction goes to stepBack, which moves back one step. saveEmail stores a
 * new address and republishes both the credential and the availability flag.
 */
package cz.melterel.etd.main.fragments.bugreports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.email.ChooseScreenshotsAction
import app.email.EmailFlowAction
import app.email.EmailOverviewAction
import app.email.ScreenshotsReviewAction
import app.email.SearchAction
import app.email.SendEmailAction

import credentials.EmailCredential
import credentials.EmailCredentialController

import cz.melterel.etd.main.fragments.bugreports.model.Attachment
import cz.melterel.etd.main.fragments.bugreports.model.BugReportsController
import cz.melterel.etd.model.database.daos.BugReportDao
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

import androidx.compose.runtime.mutableStateListOf
import app.email.ScreenshotData

import kotlinx.coroutines.flow.MutableStateFlow

import java.util.ArrayList

class BugReportsViewModel(
    etdRepository: IETDRepository,
    private val emailCredentialController: EmailCredentialController,
    bugReportDao: BugReportDao
) : ViewModel() {
    val bugReportsController = BugReportsController(viewModelScope, etdRepository, bugReportDao)
    val selectedImages = mutableStateListOf<ScreenshotData>()
    var attachments: ArrayList<Attachment>? = null
    var initialized: Boolean = true

    private val _attachmentsFlow = MutableStateFlow<ArrayList<Attachment>>(arrayListOf())
    val attachmentsState = _attachmentsFlow

    /**
     * Seeded once from the controller when the view model is built; after that, saveEmail replaces
     * it.
     */
    private val _emailFlow = MutableStateFlow<EmailCredential>(emailCredentialController.credentials())
    val emailState = _emailFlow

    private val _emailAvailableFlow = MutableStateFlow<Boolean>(false)
    val emailAvailableState = _emailAvailableFlow

    /**
     * The flow always starts at the screenshot-choice step.
     */
    private val _stepFlow = MutableStateFlow<EmailFlowAction>(ChooseScreenshotsAction.CHOOSE_SCREENSHOTS)
    val stepState = _stepFlow

    init {
        refreshEmailAvailability()
    }

    /**
     * True only when the stored email is non-empty. It is re-read from the controller's
     * credentials, not from any argument.
     */
    private fun refreshEmailAvailability() {
        _emailAvailableFlow.value = emailCredentialController.credentials().email.isNotEmpty()
    }

    /**
     * At the send step, FORWARD changes nothing, so the flow cannot go past it.
     */
    fun navigate(direction: SearchAction) {
        when(direction) {
            SearchAction.FORWARD -> {
                when(_stepFlow.value) {
                    is ChooseScreenshotsAction -> _stepFlow.value = ScreenshotsReviewAction
                    is ScreenshotsReviewAction -> _stepFlow.value = EmailOverviewAction.EMAIL_OVERVIEW
                    is EmailOverviewAction -> _stepFlow.value = SendEmailAction.SEND_EMAIL
                    is SendEmailAction -> {}
                }
            }

            else -> {
                stepBack()
            }
        }
    }

    /**
     * Returns false only at the first step, where the state stays unchanged. Every other step
     * moves back one and returns true.
     */
    fun stepBack(): Boolean {
        val back = when(_stepFlow.value) {
            is ChooseScreenshotsAction -> { false }
            is ScreenshotsReviewAction -> {
                _stepFlow.value = ChooseScreenshotsAction.CHOOSE_SCREENSHOTS
                true
            }
            is EmailOverviewAction -> {
                _stepFlow.value = ScreenshotsReviewAction
                true
            }
            else -> {
                // Covers the send step, which returns to the email overview.
                _stepFlow.value = EmailOverviewAction.EMAIL_OVERVIEW
                true
            }
        }
        return back
    }


    /**
     * Writes under "user_email" with apply(), emits the new credential, then recomputes
     * availability from the controller rather than from the argument.
     */
    fun saveEmail(email: String) {
        Logger.i("TokenBackup", "Saving credentials: $email")
        val editor = emailCredentialController.preferences.edit()
        editor.putString("user_email", email)
        editor.apply()
        _emailFlow.value = EmailCredential(email)
        refreshEmailAvailability()
    }

}
