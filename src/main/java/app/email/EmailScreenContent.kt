package app.email

import cz.melterel.etd.model.network.NetworkResult
import app.devices.DeferredAction
import navigation.HostController
import runtime.ChangedFlags
import runtime.Composer
import snapshots.StateList

/** Restart lambda that calls the email screen content again with the captured arguments. */
class EmailScreenContent(
    @JvmField val controller: EmailScreen,
    @JvmField val navController: HostController,
    @JvmField val email: String,
    @JvmField val onImageAdded: List<*>,
    @JvmField val selectedImages: StateList,
    @JvmField val onPictureTaken: NetworkResult?,
    deletedSelectedImages: DeferredAction,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Stored as Function0 and cast back on invoke; the constructor only takes a DeferredAction, so
     * the cast cannot fail.
     */
    @JvmField val deletedSelectedImages: Function0<*> = deletedSelectedImages

    override fun invoke(composer: Composer, flags: Int) {
        // The low bit of the captured flags is forced on before update, and the incoming flags are
        // not used.
        val updatedFlags = ChangedFlags.update(changed or 1)
        this.controller.content(
            this.navController,
            this.email,
            this.onImageAdded,
            this.selectedImages,
            this.onPictureTaken,
            this.deletedSelectedImages as DeferredAction,
            composer,
            updatedFlags,
        )
    }
}
