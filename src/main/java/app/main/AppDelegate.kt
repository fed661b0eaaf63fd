/*
 * Adapts one untyped `source` object to many unrelated callback interfaces, with `kind` set by the
 * constructor that chose that source. Each method casts `source` to the type it needs, so it works
 * only on an instance built with a matching source. The analytics methods `endSession`,
 * `checkSessionStart` and `startSession` share the same prefs: the expiry check, the
 * `sessionPending` flag, `lastActive` and `sessionId`. The navigation handler runs a fragment
 * transaction on the main activity, resets the admin controllers and closes the drawer. Other
 * methods read a cached settings JSON file, unpack a unit value from a Base64-encoded parcel or
 * pick a cipher provider.
 */
package app.main

import app.about.AboutFragment
import app.admin.AdminFragment
import app.help.HelpFragment
import app.references.ReferencesFragment
import app.settings3.SettingsFragment
import app.ui.callbacks2.SearchFragment
import app.ui.util.packFloatBits
import assets.AssetEntry
import assets.AssetReader
import codec.Digest
import codecs.Defaults
import crypto.AliasResolver
import crypto.EngineLookup
import di.ValueFactory
import inject.ValueProvider
import measurement.AnalyticsComponent
import measurement.AnalyticsHost
import measurement.RequestListener
import measurement.RequestTask
import measurement.Status
import measurement.StatusCodes
import menu.ActionMenu
import menu.MenuCallback
import menu.PresenterCallback
import app.sort.TrainItemBinding
import unit.UnitType
import unit.Units
import util.StreamUtils
import androidx.appcompat.app.K_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.h0_2
import androidx.recyclerview.widget.D0_2
import androidx.recyclerview.widget.c0_2
import androidx.recyclerview.widget.d0_2
import com.google.android.material.navigation.NavigationView
import cz.melterel.etd.evmerio.R.id as IdRes
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.model.logger.Logger
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.NoSuchPaddingException
import android.app.ActivityManager
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import org.json.JSONObject

/**
 * Kinds set by the constructors below are 1 (parcel), 2 (empty list), 3 (settings file), 12 (byte
 * array), 13 (status) and 15 (request task); other kinds, such as 6 for a Toolbar, come from the
 * general constructors.
 */
class AppDelegate : ValueFactory, PresenterCallback, MenuCallback, D0_2, ValueProvider, RequestListener,
 EngineLookup {
    /**
     * Fixed at construction; only `onNavigationItemSelected` and `onMenuClosed` branch on it.
     */
    @JvmField
    val kind: Int
    @JvmField
    var source: Any? = null

    override fun closeMenu(menu: ActionMenu?, allMenus: Boolean) {
        val compat = source as K_2
        compat.s(menu)
    }

    override fun provideAppUpdate(): Any {
        val provider = source as ValueProvider
        // A null from the wrapped provider becomes a NullPointerException here, so callers never
        // receive null.
        return provider.provideAppUpdate() as com.google.android.play.core.appupdate.d_2? ?: throw NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * The expiry check runs before `lastActive` is overwritten with `timestamp`. A pending flag
     * set by an earlier call, not only by this one, also starts a session here.
     */
    fun endSession(timestamp: Long, enable: Boolean) {
        val service = source as AnalyticsComponent
        service.ensureReady()
        service.ensureInitialized()
        if (service.prefs().isExpired(timestamp)) {
            service.prefs().sessionPending.set(true)
            (service.host as AnalyticsHost).sessionHandler().onSessionExpired()
        }
        service.prefs().lastActive.set(timestamp)

        if (service.prefs().sessionPending.get()) {
            startSession(timestamp)
        }
    }

    // Reads a packed unit value (a type byte followed by a float) from the parcel.
    fun readTimestamp(): Long {
        val parcel = source as Parcel

        // Type byte 1 gives 1 shl 32 (4294967296) and 2 gives 2 shl 32; any other byte leaves 0,
        // which returns `Units.UNSPECIFIED` without reading the float that would follow.
        var type = 0L
        val readByte = parcel.readByte()
        if (readByte == 1.toByte()) {
            type = 4294967296L
        } else if (readByte == 2.toByte()) {
            type = 8589934592L
        }

        if (UnitType.matches(type, 0L)) {
            return Units.UNSPECIFIED
        }

        return packFloatBits(parcel.readFloat(), type)
    }

    override fun o(): Int {
        return (source as c0_2).G()
    }

    override fun m(index: Int): View? {
        return (source as c0_2).u(index)
    }

    /**
     * Adds `b.bottom` and the bottom margin to the child's bottom edge; for example, bottom 200,
     * `b.bottom` 8 and margin 4 give 212. Both layout-params lookups return the same object.
     */
    override fun p(child: View): Int {
        val layoutParams = child.getLayoutParams() as d0_2
        return child.getBottom() + (child.getLayoutParams() as d0_2).b.bottom + layoutParams.bottomMargin
    }

    override fun e(): Int {
        val layoutManager = source as c0_2
        // The difference between the layout manager's `o` field and its `D()` result.
        return layoutManager.o - layoutManager.D()
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipher(str: String): Any? {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val digestMethod = ArrayList<Provider>()
        for (i in 0 until 2) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) digestMethod.add(provider)
        }
        val iterator = digestMethod.iterator()
        var firstError: Exception? = null
        while (iterator.hasNext()) {
            val provider = iterator.next()
            val resolver = source as AliasResolver
            try {
                return resolver.resolve(str, provider)
            } catch (e: java.lang.Exception) {
                if (firstError == null) firstError = e
            }
        }

        val resolver = source as AliasResolver
        return resolver.resolve(str, null)
    }

    /**
     * Only the status code, exception and body are passed on, with `true` as the first argument;
     * the string and the header map are not used.
     */
    override fun onRequestFailed(str: String?, i: Int, iOException: IOException?, bArr: ByteArray?,
                                 map: MutableMap<String,String>?) {
        val bulder = source as RequestTask
        bulder.complete(true, i, iOException, bArr)
    }

    /**
     * With kind 6 the Toolbar's `J0` listener decides, and a missing listener or a false answer
     * returns false. Any other kind treats `source` as a NavigationView.
     */
    override fun onNavigationItemSelected(menu: ActionMenu?,
                                          item: MenuItem): Boolean {
        when (this.kind) {
            6 -> {
                val compat = (source as Toolbar).J0
                if (!(compat?.onNavigationItemSelected(menu, item) == true)) {
                    return false
                }
            }
            else -> {
                val listener = (source as NavigationView).y
                var handled = false
                if (listener != null) {
                    val main = listener as MainActivity
                    val trans = androidx.fragment.app.a_2(main.supportFragmentManager)
                    // Each screen branch passes the content container id, a new fragment and a tag
                    // to `trans.i`, then calls `trans.d(false)` and sets the title. Only home
                    // ("MAIN") and admin ("ZOB") pass a tag. Unknown ids match no branch.
                    when (item.itemId) {
                        IdRes.nav_home -> {
                            Logger.userInput("User clicked on search fragment")
                            trans.i(IdRes.frag_content, SearchFragment(), "MAIN")
                            trans.d(false)
                            main.getMainViewModel().title = "J\u00edzdn\u00ed \u0159\u00e1dy"
                        }
                        IdRes.nav_settings -> {
                            Logger.userInput("User clicked on settings fragment")
                            trans.i(IdRes.frag_content, SettingsFragment(), null)
                            trans.d(false)
                            main.getMainViewModel().title = "Nastaven\u00ed"
                        }
                        IdRes.nav_help -> {
                            Logger.userInput("User clicked on help fragment")
                            // If `trans.h` is false this throws before any other change to the
                            // transaction; otherwise `g` is set to true and `i` is cleared before
                            // the fragment call.
                            if (!trans.h) {
                                throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
                            }
                            trans.g = true
                            trans.i = null
                            trans.i(IdRes.frag_content, HelpFragment(), null)
                            trans.d(false)
                            main.getMainViewModel().title = "N\u00e1pov\u011bda"
                        }
                        IdRes.nav_about -> {
                            Logger.userInput("User clicked on about fragment")
                            trans.i(IdRes.frag_content, AboutFragment(), null)
                            trans.d(false)
                            main.getMainViewModel().title = ("O Aplikaci")
                        }
                        IdRes.nav_references -> {
                            Logger.userInput("User clicked on reference fragment")
                            trans.i(IdRes.frag_content, ReferencesFragment(), null)
                            trans.d(false)
                            main.getMainViewModel().title = ("Odkazy")
                        }
                        // Logout skips the transaction but still falls through to the controller
                        // reset and the drawer call below.
                        IdRes.nav_logout -> {
                            Logger.userInput("User logout")
                            main.logOut()
                        }
                        IdRes.nav_admin -> {
                            Logger.userInput("User clicked on admin fragment")
                            trans.i(IdRes.frag_content, AdminFragment(), "ZOB")
                            trans.d(false)
                            main.getMainViewModel().title = ("Sezn\u00e1men\u00ed se ZOB")
                        }
                    }

                    // Runs for every item, including logout and unmatched ids. All three
                    // controllers reset, but only user and role get `updateSearchDate`. The cast
                    // throws if the value is null or of another type.
                    val viewModel = main.adminViewModel.value as AdminViewModel
                    viewModel.userController.reset()
                    viewModel.roleController.reset()
                    viewModel.groupController.reset()

                    viewModel.userController.updateSearchDate()
                    viewModel.roleController.updateSearchDate()

                    main.logDebug( "Clicked on : " + main.getMainViewModel().title)
                    (main.findViewById<View>(IdRes.drawer_layout) as DrawerLayout)
                        .d()
                    handled = true
                }
                // True only when a listener exists; without one nothing is done and false is
                // returned.
                return handled
            }
        }
        // Kind 6 reaches here only when its listener returned true.
        return true
    }

    override fun i(child: View): Int {
        val layoutParams = child.layoutParams as d0_2
        // Mirrors `p`: the child's top minus `b.top` and the top margin; for example, 100 − 8 − 4
        // = 88.
        return child.top - (child.layoutParams as d0_2).b.top -
                layoutParams.topMargin
    }

    override fun onMenuOpened(menu: ActionMenu?): Boolean {
        val windowCallback = (source as K_2).Y.callback
        windowCallback?.onMenuOpened(108, menu)
        // Returns true even when the window has no callback.
        return true
    }

    override fun onMenuClosed(menu: ActionMenu) {
        // Only kind 6 does anything. Any other kind returns at once.
        when (this.kind) {
            6 -> {
                val toolbar = source as Toolbar
                val menuPopupHelper = toolbar.d.o0
                val ifPopupOpened = menuPopupHelper?.g() == true

                // The listeners are notified only when the popup helper is absent or its `g()` is
                // not true. The copy-on-write iterator walks a snapshot, so listeners added during
                // the loop are skipped.
                if (!ifPopupOpened) {
                    val list = toolbar.B0.b
                    val it = (list as CopyOnWriteArrayList<h0_2>).iterator()
                    while (it.hasNext()) {
                        val listener = it.next()
                        listener.a.t(menu)
                    }
                }
                val listener = toolbar.J0
                if (listener != null) {
                    listener.onMenuClosed(menu)
                    return
                }
            }
            else -> return
        }
    }

    @Throws(EOFException::class)
    override fun readAsset(str: String): AssetEntry {
        val const = source as AssetReader
        return const.read(0)
    }

    // Loads the cached JSON data for the previously fetched settings, if any.
    fun loadCachedSettings(): JSONObject? {
        // Levels 3 and 2 are `Log.DEBUG` and `Log.VERBOSE`.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        // Returns null when the file is missing or when reading or JSON parsing throws; the stream
        // is closed in `finally` on every path, including when it was never opened.
        var inputStream: FileInputStream? = null
        var settingsJson: JSONObject? = null
        try {
            val settingsFile = source as File
            if (settingsFile.exists()) {
                inputStream = FileInputStream(settingsFile)
                val bytes = StreamUtils.readFully(inputStream)
                settingsJson = JSONObject(bytes)
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            StreamUtils.closeQuietly(inputStream, "Error while closing settings cache file.")
        }
        return settingsJson
    }

    /**
     * Uses wall-clock time. A session starts here only when the stored state is expired and the
     * process importance is 100 (foreground); otherwise the pending flag stays set for a later
     * `endSession`.
     */
    fun checkSessionStart() {
        val service = source as AnalyticsComponent
        service.ensureReady()
        val info = service.prefs()
        if (info.isExpired(System.currentTimeMillis())) {
            service.prefs().sessionPending.set(true)
            val info2 = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info2)
            if (info2.importance == 100) {
                service.logger().debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * When the host is disabled this returns before any pref changes, so a pending flag stays
     * pending.
     */
    fun startSession(timestamp: Long) {
        val service = source as AnalyticsComponent
        service.ensureReady()
        val host = service.host as AnalyticsHost
        val flag = host.isEnabled()

        if (!flag) return

        service.prefs().lastActive.set(timestamp)
        val elapsedRealtime = SystemClock.elapsedRealtime()

        val debugLog = service.logger().debug
        val elapsed = elapsedRealtime
        debugLog.log(elapsed, "Session started, time")

        // Session id is whole seconds from the millisecond timestamp; for example, 5500 becomes 5.
        val seconds = timestamp / 1000

        service.events().setProperty(timestamp, seconds, "auto", "_sid")
        val info = service.prefs()
        info.sessionId.set(seconds)

        // Cleared only after the id is stored and the property is set, so an early exception
        // leaves the session pending.
        service.prefs().sessionPending.set(false)

        val bundle = Bundle()
        bundle.putLong("_sid", seconds)
        service.events().logEvent(timestamp, bundle,
                "auto", "_s")
        val prefs = service.prefs()
        // This local shadows the `source` property for the rest of the method. The `_ssr` event is
        // logged only when the stored value is non-empty.
        val source = prefs.ffr.get()

        if (!TextUtils.isEmpty(source)) {
            val rolloutBundle = Bundle()
            rolloutBundle.putString("_ffr", source)
            service.events().logEvent(timestamp, rolloutBundle,
                    "auto", "_ssr")
        }
    }

    private fun ignoreMenu(menu: ActionMenu?) {
        // Ignore menu
    }

    companion object {
        @JvmStatic
        fun parseStatus(rawStatus: String?): AppDelegate {
            // Null, empty or longer-than-one-character input gives `UNINITIALIZED`; for example,
            // "ab" gives `UNINITIALIZED`, while a single character goes through
            // `StatusCodes.fromChar`.
            val status = if (TextUtils.isEmpty(rawStatus) || rawStatus!!.length > 1) {
                Status.UNINITIALIZED
            } else StatusCodes.fromChar(rawStatus[0])
            return AppDelegate(13, status)
        }
    }

    /**
     * Kind 2 with an empty list as source.
     */
    constructor() : this(2) { source = ArrayList<Any>() }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        source = value
    }

    /**
     * Kind 15 with the request task as source, which is what `onRequestFailed` casts to.
     */
    constructor(binding: RequestTask, s: String) : this(15)
    {source = binding }

    /**
     * Kind 3 points at the settings JSON file in the binding's base directory, which
     * `loadCachedSettings` reads.
     */
    constructor(binding: TrainItemBinding) : this(3) {
        val dir = binding.baseDir as File
        source = File(dir, "com.crashlytics.settings.json")
    }

    /**
     * Kind 1 decodes with default Base64 flags, which throws IllegalArgumentException on malformed
     * input. It fills a freshly obtained Parcel and rewinds it to position 0 so `readTimestamp`
     * starts at the type byte.
     */
    constructor(encoded: String) : this(1) {
        val parcel = Parcel.obtain()
        source = parcel

        val base64decoded = Base64.decode(encoded, 0)
        parcel.unmarshall(base64decoded, 0, base64decoded.size)
        parcel.setDataPosition(0)
    }

    /**
     * Kind 12 keeps the given array itself as source.
     */
    constructor(arr: ByteArray) : this(12) {
        val digest: Digest = Defaults.digest
        source = arr
    }
}
