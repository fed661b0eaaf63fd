/*
 * Wraps one value, set at construction and then read through whichever interface a caller uses.
 * Bundle getters answer optional session settings, and list members walk and prune ComponentEntry
 * lists. The remaining members forward to sign-in transport, security providers, toolbar menus,
 * Compose snapshot state and window insets. Apart from value, an instance keeps no state, so
 * replacing value between calls changes what every member works on.
 */
package app.main2

import timetable.DataAdapter
import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.core.view.MenuProvider
import app.tasks.TaskCallback
import app.tasks.TrainDriverRegistry
import callbacks.ProcessCallback
import calls.Acceptor
import collection.DelegateList
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import common.Preconditions
import app.session2.ConfigSource
import dispatch.Dispatcher
import entries.ComponentEntry
import entries.StopManager
import holders.SavedStateHolder
import input.EventArgs
import insets.FragmentGpsDelayTestBinding
import insets.SwapState
import java.io.File
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import layout.VvHeaderData2Binding
import measurement.LevelLogger
import measurement.LogLevelMapping
import measurement.MeasurementClient
import menu.MenuBuilder
import menu.MenuPresenterCallback
import providers.Holder
import retrofit2.Call
import retrofit2.CallAdapter
import runtime.ComposerUtils
import runtime.CompositionKey
import runtime.DelegateState
import security.AliasResolver
import security.StringProvider
import signin.SignInCallbackStub
import signin.SignInClient
import signin.SignInCodec
import signin.SignInService
import ralriren.ConstantState
import ralriren.ToggleStateHandler
import util.IntHashUtils
import views.InsetsHolder

/**
 * Library code that the shrinker merged into ObjectWrapper and that nothing in the app calls
 * (Firebase Sessions settings, Tink's provider lookup, One Tap sign-in, a Retrofit call adapter,
 * ActionMenuView and Compose internals, window insets). Moved here from ObjectWrapper as it stood
 * in the first commit and left out of the build (README): the real libraries do this work.
 * One wrapper serves many interfaces, and each member casts value to the type it needs. Calling a
 * member on a wrapper holding another type throws ClassCastException.
 */
internal open class ObjectWrapperLibrary : SwapState, MenuPresenterCallback, Acceptor, ConfigSource, CallAdapter<Any?, Any>, StringProvider, Holder {
    var value: Any? = null

    internal constructor(obj: Any?) {
        value = obj
    }

    /**
     * Kind 1 gives a DelegateList over a 16-slot ComponentEntry array, the shape that removeDone,
     * dispatch and cleanUp cast to; any other number gives an empty HashSet.
     */
    internal constructor(i: Int) {
        when (i) {
            1 -> value = DelegateList(arrayOfNulls<ComponentEntry>(16))
            else -> value = HashSet<Any?>()
        }
    }

    /**
     * With value left null, responseType and getString return null, and members casting to a
     * non-null type throw.
     */
    internal constructor()

    override val isEnabled: Boolean?
        get() {
            val bundle = value as Bundle
            // An absent key gives null rather than false, so a caller can tell an unset flag from
            // a disabled one; the sampling rate and timeout getters follow the same rule.
            return if (bundle.containsKey("firebase_sessions_enabled")) {
                bundle.getBoolean("firebase_sessions_enabled")
            } else null
        }

    /**
     * The precondition rejects a null request before any parcel is obtained. The stub's binder is
     * written before the request, and the request is sent as transaction 1.
     */
    override fun accept(app: Any?, taskCompletionSource: Any?) {
        val vsSignInClient = app as SignInClient
        val taskCompletionSource1 = taskCompletionSource as TaskCallback?
        val signInCallbackStub = SignInCallbackStub(taskCompletionSource1)
        val signInService = vsSignInClient.service() as SignInService
        val beginSignInRequest = value as BeginSignInRequest?
        Preconditions.checkNotNull(beginSignInRequest)
        val parcel: Parcel = signInService.obtainParcel()
        parcel.writeStrongBinder(signInCallbackStub)
        SignInCodec.writeParcelable(parcel, beginSignInRequest)
        signInService.transact(1, parcel)
    }

    /**
     * Returns the deferred at once. The completion handler, built with the call, is attached
     * before the call is enqueued, so it is in place before any result can arrive.
     */
    override fun adapt(call: Call<Any?>): Any {
        val statefulCancellable = CompletableDeferred<Any?>()
        statefulCancellable.invokeOnCompletion(StopManager(statefulCancellable, 4, call))
        call.enqueue(ProcessCallback(statefulCancellable))
        return statefulCancellable
    }

    override fun responseType(): Type? {
        return value as Type?
    }

    override val doubleValue: Double?
        get() {
            val bundle = value as Bundle
            return if (bundle.containsKey("firebase_sessions_sampling_rate")) {
                bundle.getDouble("firebase_sessions_sampling_rate")
            } else null
        }

    override suspend fun updateSettings() {
    }

    override val configs: kotlin.time.Duration?
        get() {
            val bundle = value as Bundle
            // The timeout is stored as whole seconds, so 1800 becomes a Duration of 30 minutes.
            return if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
                bundle.getInt("firebase_sessions_sessions_restart_timeout")
                    .toDuration(kotlin.time.DurationUnit.SECONDS)
            } else null
        }

    /**
     * Tries the AliasResolver in value under each of the three named providers that is installed,
     * in that order, and returns the first result that does not throw. Only the earliest failure
     * becomes the cause. If none of the providers is installed, the exception has no cause.
     */
    @Throws(GeneralSecurityException::class)
    override fun getInstance(str: String?): Any? {
        val arrayList: ArrayList<Provider> = ArrayList<Provider>()
        for (str2 in arrayOf<String>("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")) {
            val provider: Provider? = Security.getProvider(str2)
            if (provider != null) {
                arrayList.add(provider)
            }
        }
        var exception: java.lang.Exception? = null
        for (next in arrayList) {
            try {
                return (value as AliasResolver).get(str, next)
            } catch (e: java.lang.Exception) {
                if (exception == null) {
                    exception = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", exception)
    }

    /**
     * Walks from the end so that removing index i does not shift the indexes still to visit;
     * entries whose state count is 0 are dropped.
     */
    fun removeDone(loadingState: TrainDriverRegistry?) {
        val delegateList = value as DelegateList
        var i = delegateList.size - 1
        while (i >= 0) {
            if ((delegateList.content[i] as ComponentEntry).state.count == 0) {
                delegateList.remove(i)
            }
            i--
        }
    }

    override fun getString(): String? {
        return value as String?
    }

    /**
     * Every entry gets the event, not just those up to the first that accepts: the entry's
     * dispatch call stands left of ||, so it runs even once dispatched is true. The result is true
     * if any entry returned true, and false for an empty list.
     */
    fun dispatch(navKey: EventArgs?, event: VvHeaderData2Binding?, recorder: TrainDriverRegistry?, z: Boolean): Boolean {
        val delegateList = value as DelegateList
        val size = delegateList.size
        var dispatched = false
        var i = 0
        while (i < size) {
            if ((delegateList.content[i] as ComponentEntry).dispatch(navKey, event, recorder, z) || dispatched) {
                dispatched = true
            }
            i++
        }
        return dispatched
    }

    /**
     * For levels 2 and 3, z wins over z2, and the third logger is used only when both are false.
     * One list item gives log1(item, str), two give log2(a, b, str), three give log3(str, a, b,
     * c); an empty list or more than three items logs str alone.
     */
    fun logEvent(traceMetric: Int, str: String?, list: MutableList<Any?>, z: Boolean, z2: Boolean) {
        val cDLoggedEvent = value as MeasurementClient
        val logger: LevelLogger
        logger = when (LogLevelMapping.mapping[IntHashUtils.ordinal(traceMetric)]) {
            1 -> cDLoggedEvent.log.unknown
            2 -> if (z) cDLoggedEvent.log.foregroundEnabled else if (z2) cDLoggedEvent.log.foregroundDisabled else cDLoggedEvent.log.backgroundEnabled
            3 -> if (z) cDLoggedEvent.log.premiumEnabled else if (z2) cDLoggedEvent.log.premiumDisabled else cDLoggedEvent.log.premiumOther
            4 -> cDLoggedEvent.log.special
            else -> cDLoggedEvent.log.fallback
        }
        val size: Int = list.size
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logger.log(str)
                } else {
                    logger.log3(str, list[0], list[1], list[2])
                }
            } else {
                logger.log2(list[0], list[1], str)
            }
        } else {
            logger.log1(list[0], str)
        }
    }

    /**
     * The toolbar's menu providers get the item in order, and the first that consumes it ends the
     * search. Otherwise the toolbar's click listener forwards it to the action bar's window
     * callback with feature id 0. The result is false when the ActionMenuView has no listener or
     * no one consumes the item.
     */
    override fun onMenuItemSelected(menu: MenuBuilder?, menuItem: MenuItem?): Boolean {
        val onMenuItemClickListener = (value as ActionMenuView).mOnMenuItemClickListener
        if (onMenuItemClickListener != null) {
            val toolbar: Toolbar = (onMenuItemClickListener as SavedStateHolder).target as Toolbar
            var onMenuItemSelected: Boolean
            val it = toolbar.mMenuHostHelper.mMenuProviders.iterator()
            while (true) {
                if (it.hasNext()) {
                    if ((it.next() as MenuProvider).onMenuItemSelected(menuItem!!)) {
                        onMenuItemSelected = true
                        break
                    }
                } else {
                    onMenuItemSelected = false
                    break
                }
            }
            onMenuItemSelected = if (onMenuItemSelected) {
                true
            } else {
                val menuItemClickListener = toolbar.mOnMenuItemClickListener
                if (menuItemClickListener != null) ((menuItemClickListener as ProcessCallback).target as ToolbarActionBar).mWindowCallback
                    .onMenuItemSelected(0, menuItem) else false
            }
            if (onMenuItemSelected) {
                return true
            }
        }
        return false
    }

    override fun onPrepareMenu(menuBuilder: MenuBuilder?) {
        val presenterCallback: MenuPresenterCallback? = (value as ActionMenuView).mMenuBuilderCallback
        presenterCallback?.onPrepareMenu(menuBuilder)
    }

    /**
     * A dispatcher count of exactly 1 gives a constant true. Otherwise each read makes a new false
     * state and registers a ToggleStateHandler over it and this wrapper, so two reads register two
     * handlers.
     */
    val state: DelegateState
        get() {
            val dispatcher: Dispatcher = Dispatcher.getInstance()
            return if (dispatcher.getCount() == 1) {
                ConstantState(true)
            } else {
                val policy = CompositionKey.structuralEqualityPolicy
                val mutableStateOf: ParcelableSnapshotMutableState<Boolean> =
                    ComposerUtils.mutableStateOf(false, policy)
                dispatcher.register(ToggleStateHandler(mutableStateOf, this))
                mutableStateOf
            }
        }

    /**
     * Index i advances only past kept entries, because after remove(i) the next entry slides into
     * i and advancing would skip it. Inactive entries are released before removal; each kept entry
     * is refreshed once.
     */
    fun cleanUp() {
        var i = 0
        while (i < (value as DelegateList).size) {
            val recorderItem = (value as DelegateList).content[i] as ComponentEntry
            if (!recorderItem.config.isActive) {
                recorderItem.release()
                (value as DelegateList).remove(i)
            } else {
                i++
                recorderItem.refresh()
            }
        }
    }

    /**
     * Copies the left, top and right insets into the holder, then calls its update. The insets are
     * returned unchanged, so nothing is consumed here.
     */
    override fun onApplyWindowInsets(view: View?, windowInsets: FragmentGpsDelayTestBinding): FragmentGpsDelayTestBinding {
        val value2 = value as InsetsHolder
        value2.leftInset = windowInsets.left
        value2.topInset = windowInsets.top
        value2.rightInset = windowInsets.right
        value2.update()
        return windowInsets
    }

    companion object {
        @Volatile
        @JvmField
        var instance: ObjectWrapper? = null

        /**
         * The collection info has the given row and column counts and selection mode, with
         * hierarchical set to false.
         */
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): ObjectWrapper {
            return ObjectWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }
    }
}
