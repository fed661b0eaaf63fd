/*
 * Holds one delegate object chosen by its constructor. The methods cast that delegate to the type
 * each needs: a key-to-command mapping, a sign-in intent request sent over a service parcel, an
 * error event logger, a WebView provider factory, a config list, a type cache for resolving type
 * variables, a measurement log's context, a Callable or a toolbar action bar. An instance works
 * only for the methods that match the object its constructor stored; the others fail on their
 * cast. The binding constructor instead wires the settings' text-size radio group.
 */
package app.settings.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.WebView
import androidx.appcompat.app.S_2
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.databinding.BottomBarBaseBinding
import app.databinding.SettingsBinding2
import app.di.TextSizeSettings
import app.numeric.BitNumber
import app.registration2.RegistrationMode
import callbacks.TaskCallback
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.internal.measurement.O_2
import common.BaseClient
import common.Objects
import configs.Config
import configs.ConfigItem
import configs.ConfigList
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import events.EventListener
import functions.UnaryFunction
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.concurrent.Callable
import keyinput.Key
import keyinput.KeyEventWrapper
import keyinput.KeyEvents
import keyinput.NativeKeys
import keymapping.KeyMapping
import keymapping.KeyMappings
import keymapping.MappedKeys
import measurement.EventLogger
import measurement.MeasurementInterface
import measurement.MeasurementLog
import measurement.MeasurementService
import menu.MenuBuilder
import menu.MenuCallback
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import remote.RemoteCall
import signin.ParcelWriter
import signin.SignInClient
import signin.SignInService
import tasks.Continuation
import tasks.TaskRequest
import tasks.TaskSource
import typecache.TypeCache
import typeresolve.TypeContext
import typeresolve.TypeFactory
import typeresolve.TypeFeatures
import typeresolve.TypeSubstitutor
import typeresolve.TypeVariableKey
import viewutil.Views

/**
 * Library code that the shrinker merged into ToolbarBinding and that nothing in the app calls
 * (key mappings, a sign-in client call, measurement logging, a WebView provider, type resolution).
 * Moved here from ToolbarBinding as it stood in the first commit and left out of the build
 * (README): the real libraries do this work. The (BottomBarBaseBinding, SettingsFragmentViewModel)
 * constructor is the settings screen's text-size choice: it belongs with SettingsFragment and
 * waits here for SettingsBinding2 and the settings repository's text size.
 */
open class ToolbarBindingLibrary : KeyMapping, Continuation, EventListener, MenuCallback, RemoteCall, MeasurementInterface, ConfigList {
    /**
     * Null after the no-argument constructor. Each other constructor sets it, to a SparseArray, a
     * TypeCache, a key mapping, a Context or the settings view model.
     */
    var delegate: Any? = null

    constructor()

    /**
     * Picks the delegate by code: 5 gives an empty SparseArray sized for 10, 10 gives
     * TypeCache.EMPTY, and any other value, 0 or 3 for example, gives the default key mapping.
     */
    constructor(i: Int) {
        if (i != 5) {
            if (i != 10) {
                this.delegate = KeyMappings.defaultMapping
            } else {
                this.delegate = TypeCache.EMPTY
            }
        } else {
            this.delegate = SparseArray<Any?>(10)
        }
    }

    /**
     * Rejects a null context before storing it; logStartup and getLog read it back.
     */
    constructor(context: Context) {
        Objects.requireNonNull(context)
        this.delegate = context
    }

    /**
     * Unlike SettingsModeBinder, it binds the second item's mode group, through
     * IndexedCheckedListener with kind 1, and keeps the view model as the delegate. NORMAL,
     * compared by identity, checks the normal button; anything else checks the alternative one.
     */
    constructor(binding: BottomBarBaseBinding, viewModel: SettingsFragmentViewModel) {
        this.delegate = viewModel
        val modeBinding: SettingsBinding2 = binding.secondItem
        modeBinding.modeGroup.setOnCheckedChangeListener(IndexedCheckedListener(1, this))
        if ((viewModel.settingsRepository.textSizeSettings.value as TextSizeSettings).getTextSize() === RegistrationMode.NORMAL) {
            modeBinding.normalModeButton.setChecked(true)
        } else {
            modeBinding.alternativeModeButton.setChecked(true)
        }
    }

    /**
     * The delegate is cast to EventLogger before the origin is checked, so a wrong delegate fails
     * even for a nonempty origin. An empty or null origin logs an "_err" event under "auto", with
     * the bundle and the current time; any other origin throws IllegalStateException.
     */
    override fun onEvent(origin: String?, name: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val logger = this.delegate as EventLogger
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * The first argument must be a SignInClient and the second a TaskSource, which is wrapped in a
     * TaskCallback. The parcel gets the callback's binder first and then the request, and goes out
     * through the service with code 3. A null request stops the call before the parcel is taken.
     */
    override fun accept(t: Any?, u: Any?) {
        val client: BaseClient = t as SignInClient
        val source = u as TaskSource<*>
        val callback = TaskCallback(source)
        val service: O_2 = client.getService() as SignInService
        val request = this.delegate as GetSignInIntentRequest?
        Objects.requireNonNull(request)
        val parcel = service.c()
        val flags = ParcelWriter.FLAGS
        parcel.writeStrongBinder(callback)
        ParcelWriter.writeTypedObject(parcel, request)
        service.e(3, parcel)
    }

    /**
     * Passed straight to the provider factory held as the delegate.
     */
    override fun getSupportedFeatures(): Array<String> {
        return (this.delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * The factory's provider for the view is wrapped in a proxy of
     * WebViewProviderBoundaryInterface through BitNumber.createProxy, as getStatics does for the
     * statics.
     */
    override fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface {
        return BitNumber.createProxy(WebViewProviderBoundaryInterface::class.java,
            (this.delegate as WebViewProviderFactoryBoundaryInterface).createWebView(
                webView
            )) as WebViewProviderBoundaryInterface
    }

    /**
     * A cached type for the variable is substituted in the given context. Without one, a variable
     * with no bounds comes back as it is. Otherwise its bounds are substituted: when
     * TypeFeatures.reuseUnchangedVariables is on and no bound changed, the original variable is
     * returned; if not, a new variable is built with the same declaration, the same name and the
     * new bounds.
     */
    open fun resolveTypeVariable(typeVariable: TypeVariable<*>, context: TypeContext?): Type {
        val typeVariableKey = TypeVariableKey(typeVariable)
        val type = (this.delegate as TypeCache).get(typeVariableKey) as Type?
        if (type == null) {
            val bounds: Array<Type> = typeVariable.bounds
            if (bounds.size == 0) {
                return typeVariable
            }
            val bounds2: Array<Type> = TypeSubstitutor(context).substituteAll(bounds)
            return if (TypeFeatures.reuseUnchangedVariables && bounds.contentEquals(bounds2)) {
                typeVariable
            } else TypeFactory.newTypeVariable(typeVariable.genericDeclaration,
                typeVariable.name,
                bounds2
            )
        }
        return TypeSubstitutor(context).substitute(type)
    }

    /**
     * Gets the measurement log for the stored context, checks that it is initialized, then writes
     * a verbose startup line.
     */
    open fun logStartup() {
        val log: MeasurementLog = MeasurementService.getInstance(this.delegate as Context?, null, null).measurementLog
        MeasurementService.checkInitialized(log)
        log.verbose.log("Local AppMeasurementService is starting up")
    }

    /**
     * Same lookup and check as logStartup, but it returns the log instead of writing to it.
     */
    open fun getLog(): MeasurementLog {
        val log: MeasurementLog = MeasurementService.getInstance(this.delegate as Context?, null, null).measurementLog
        MeasurementService.checkInitialized(log)
        return log
    }

    /**
     * The delegate must be an ArrayList. Element i is cast to ConfigItem, and an index outside the
     * list throws from the list.
     */
    override fun get(i: Int): Config {
        return (this.delegate as ArrayList<*>)[i] as ConfigItem
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BitNumber.createProxy(StaticsBoundaryInterface::class.java,
            (this.delegate as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface
    }

    /**
     * Always false: the selection is reported as not handled.
     */
    override fun onMenuItemSelected(menu: MenuBuilder?, menuItem: MenuItem?): Boolean {
        return false
    }

    /**
     * Ignores the task and returns whatever the Callable delegate returns; its exceptions pass
     * through.
     */
    override fun then(task: TaskRequest<*>?): Any? {
        return (this.delegate as Callable<*>).call()
    }

    /**
     * When showing is true, the window callback gets onPanelClosed with 108 and the menu.
     * Otherwise the callback must accept onPreparePanel(0, null, menu) before onMenuOpened is
     * called, and a refusal does nothing.
     */
    override fun onMenuModeChange(menu: MenuBuilder?) {
        val toolbarActionBar = this.delegate as S_2
        val showing = toolbarActionBar.e.a.p()
        val callback: Window.Callback = toolbarActionBar.k
        if (showing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    // Returns the command code for the key event, or 0 when no command applies.
    override fun map(event: KeyEvent): Int {
        // The delegate decides whether the shortcut modifier is held. With Shift also held, only Z
        // maps, to 47. Otherwise the modifier is asked again with a fresh wrapper, and if it is
        // held, C or Insert give 17, V 18, X 19, A 26, Y 47 and Z 46.
        val wrappedEvent = KeyEventWrapper(event)
        val shortcutModifier = this.delegate as UnaryFunction
        val shortcutPressed = shortcutModifier.invoke(wrappedEvent) as Boolean
        var command = 0
        if (!shortcutPressed || !event.isShiftPressed) {
            val shortcutPressedAgain = shortcutModifier.invoke(KeyEventWrapper(event)) as Boolean
            if (shortcutPressedAgain) {
                val key = KeyEvents.getKey(event)
                if (Key.isSame(key, MappedKeys.C) || Key.isSame(key, MappedKeys.Insert)) {
                    return 17
                }
                if (!Key.isSame(key, MappedKeys.V)) {
                    if (Key.isSame(key, MappedKeys.X)) {
                        return 19
                    }
                    if (Key.isSame(key, MappedKeys.A)) {
                        return 26
                    }
                    if (Key.isSame(key, MappedKeys.Y)) {
                        return 47
                    }
                    if (Key.isSame(key, MappedKeys.Z)) {
                        command = 46
                    }
                    return command
                }
            } else {
                // No shortcut: Ctrl maps nothing, so Ctrl with any key gives 0.
                if (event.isCtrlPressed) {
                    return command
                }
                // Shift+Left gives 27, Right 28, Up 29, Down 30, PageUp 31, PageDown 32, Home 39
                // and End 40, while Shift+Insert falls through to 18.
                if (event.isShiftPressed) {
                    val key = NativeKeys.fromKeyCode(event.keyCode)
                    if (Key.isSame(key, MappedKeys.DirectionLeft)) {
                        return 27
                    }
                    if (Key.isSame(key, MappedKeys.DirectionRight)) {
                        return 28
                    }
                    if (Key.isSame(key, MappedKeys.DirectionUp)) {
                        return 29
                    }
                    if (Key.isSame(key, MappedKeys.DirectionDown)) {
                        return 30
                    }
                    if (Key.isSame(key, MappedKeys.PageUp)) {
                        return 31
                    }
                    if (Key.isSame(key, MappedKeys.PageDown)) {
                        return 32
                    }
                    if (Key.isSame(key, MappedKeys.MoveHome)) {
                        return 39
                    }
                    if (Key.isSame(key, MappedKeys.MoveEnd)) {
                        return 40
                    }
                    if (!Key.isSame(key, MappedKeys.Insert)) {
                        return command
                    }
                } else {
                    // No modifier: Left gives 1, Right 2, Up 11, Down 12, Enter 44 and Backspace
                    // 20, while a Paste key falls through to 18.
                    val key = NativeKeys.fromKeyCode(event.keyCode)
                    if (Key.isSame(key, MappedKeys.DirectionLeft)) {
                        return 1
                    }
                    if (Key.isSame(key, MappedKeys.DirectionRight)) {
                        return 2
                    }
                    if (Key.isSame(key, MappedKeys.DirectionUp)) {
                        return 11
                    }
                    if (Key.isSame(key, MappedKeys.DirectionDown)) {
                        return 12
                    }
                    if (Key.isSame(key, MappedKeys.PageUp)) {
                        return 13
                    }
                    if (Key.isSame(key, MappedKeys.PageDown)) {
                        return 14
                    }
                    if (Key.isSame(key, MappedKeys.MoveHome)) {
                        return 7
                    }
                    if (Key.isSame(key, MappedKeys.MoveEnd)) {
                        return 8
                    }
                    if (Key.isSame(key, MappedKeys.Enter)) {
                        return 44
                    }
                    if (Key.isSame(key, MappedKeys.Backspace)) {
                        return 20
                    }
                    if (Key.isSame(key, MappedKeys.Delete)) {
                        return 21
                    }
                    if (!Key.isSame(key, MappedKeys.Paste)) {
                        if (Key.isSame(key, MappedKeys.Cut)) {
                            return 19
                        }
                        if (Key.isSame(key, MappedKeys.Copy)) {
                            return 17
                        }
                        if (Key.isSame(key, MappedKeys.Tab)) {
                            command = 45
                        }
                        return command
                    }
                }
            }
            // Reached by shortcut+V, Shift+Insert or a Paste key: all three give 18.
            return 18
        }
        // Shortcut and Shift together: only Z maps, giving 47 like shortcut+Y.
        if (!Key.isSame(NativeKeys.fromKeyCode(event.keyCode), MappedKeys.Z)) {
            return command
        }
        return 47
    }

    companion object {
        // Any element fails: a non-null one with a cast error, a null one with a null error.
        @JvmStatic
        fun assertEmpty(list: List<*>) {
            // Only the first element is examined; an empty list returns normally.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }
        }
    }
}
