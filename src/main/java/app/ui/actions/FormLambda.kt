/*
 * Captures the arguments of either the route details or the report screen and redraws that screen
 * when Compose invokes it with a composer. The primary constructor is private, so kind is fixed by
 * whichever public constructor ran, and each branch's casts match the values that constructor
 * stored.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.callbacks.MultiActionCallback2
import app.images.SelectedImages
import app.imagepicker.SpoReportScreens
import app.settings3.UiCallback
import app.trains.TrainDecoderHelpers
import cz.melterel.etd.model.database.daos.CallbackAdapter

/**
 * Restart lambda shared by the route details and the report screen; [kind] selects which one is drawn.
 * For the route details the fields hold from, to, departure, arrival and the last text in that order.
 */
class FormLambda private constructor(
    private val kind: Int,
    private val email: String,
    private val flags: Int,
    private val selectedImages: Any?,
    private val onEmailChanged: Any?,
    private val sendMail: Any?,
    private val navigation: Any?
) : (Composer, Int) -> Unit {

    /**
     * Stores from in email, to in selectedImages, departure in onEmailChanged, arrival in sendMail
     * and the nullable note in navigation, with kind 0.
     */
    constructor(flags: Int, from: String, to: String, departure: String, arrival: String, note: String?) :
        this(0, from, flags, to, departure, arrival, note)

    constructor(
        selectedImages: SelectedImages,
        email: String,
        onEmailChanged: MultiActionCallback2,
        sendMail: CallbackAdapter,
        navigation: UiCallback,
        flags: Int
    ) : this(1, email, flags, selectedImages, onEmailChanged, sendMail, navigation)

    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                val updatedFlags = updateChangedFlags(flags or 1)
                // Casts the untyped fields back to String; only navigation may be null, because
                // the note parameter was nullable.
                TrainDecoderHelpers.TrainRouteDetails(
                    email,
                    selectedImages as String,
                    onEmailChanged as String,
                    sendMail as String,
                    navigation as String?,
                    composer,
                    updatedFlags
                )
            }
            else -> {
                val updatedFlags = updateChangedFlags(flags or 1)
                // Reached for kind 1; the fields hold the objects of the six-argument constructor
                // and are passed in the report screen's own order.
                SpoReportScreens.showReportScreen(
                    selectedImages as SelectedImages,
                    email,
                    onEmailChanged as MultiActionCallback2,
                    sendMail as CallbackAdapter,
                    navigation as UiCallback,
                    composer,
                    updatedFlags
                )
            }
        }
    }
}
