package app.di

import android.content.Context
import app.callbacks.ActionDispatcher2
import app.callbacks.ActionDispatcher22
import app.callbacks.DeferredAction
import app.callbacks.MultiActionLambda
import app.callbacks.MultiActionSupplier
import app.callbacks.NavigationActionCallback
import app.storage2.StorageCleaner
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import helpers.TrainDecoderHelpers.createLazy

/**
 * A support class that provides lazy access to app settings, preferences
 * and related helpers.
 *
 * Each value is created through `createLazy` with one of the internal
 * factories, which decide which object to initialize.
 *
 * @param application The application's [Context].
 * @param etdRepository Repository passed to [StorageCleaner].
 */
class SettingsModule(application: Context, etdRepository: IETDRepository) {

    /**
     * Properties and init blocks run top to bottom. The unnamed createLazy calls run between these
     * fields, and repository is built last.
     */
    val prefsHolder: Lazy<Any> = createLazy(PrefsHolderFactory(application, 0))
    val sortSettings: Lazy<Any> = createLazy(SortFactory(application, 1))
    val sidePanelSettings: Lazy<Any> = createLazy(SidePanelFactory(application, 0))
    val pointsPrefsHolder: Lazy<Any> = createLazy(PointsFactory(application, 0))
    val gpsSettings: Lazy<Any> = createLazy(GpsFactory(application, 0))
    /**
     * SortFactory kind 0 yields SettingsPreferences, while kind 1 above yields SortSettings.
     */
    val sortSettingsAlt: Lazy<Any> = createLazy(SortFactory(application, 0))

    /**
     * The result is discarded, so no code can read this value; only what createLazy does on the
     * call remains.
     */
    init {
        // Created without keeping a reference
        createLazy(NavigationActionCallback(1, application))
    }

    val visualSettings: Lazy<Any> = createLazy(MultiActionSupplier(3, application))
    val textSizeSettings: Lazy<Any> = createLazy(ActionDispatcher2(1, application))
    val startModeSettings: Lazy<Any> = createLazy(DeferredAction(1, application))
    val storeLinkSettings: Lazy<Any> = createLazy(ActionDispatcher22(1, application))
    /**
     * PlayStoreLinkFactory with kind 0 supplies StartModeSettings. Kind 1 would open the store
     * page instead.
     */
    val callbackSettings: Lazy<Any> = createLazy(PlayStoreLinkFactory(application, 0))

    init {
        // Created without keeping a reference
        createLazy(CallbackFactory(0, application))
    }

    val diagnosticsSettings: Lazy<Any> = createLazy(MultiActionLambda(1, application))

    val prefsHolderAlt: Lazy<Any> = createLazy(PrefsHolderFactory(application, 1))
    val sidePanelAlt: Lazy<Any> = createLazy(SidePanelFactory(application, 1))
    val pointsAlt: Lazy<Any> = createLazy(PointsFactory(application, 1))
    val gpsAlt: Lazy<Any> = createLazy(GpsFactory(application, 1))

    /**
     * Unlike the Lazy fields, StorageCleaner is created eagerly when the module is constructed.
     */
    val repository: StorageCleaner = StorageCleaner(application, etdRepository)

    /**
     * Helper accessor for the points settings preference.
     */
    fun getPointsSettings() = pointsAlt.value as PointsSettings
}
