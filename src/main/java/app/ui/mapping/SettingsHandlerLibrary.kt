/*
 * Implements several unrelated callback interfaces on one class whose single delegate field holds
 * the collaborator each callback needs. Each method starts by casting delegate to its own type, so
 * an instance works only for the methods whose type matches what it was built with. The primary
 * constructor takes delegate as given. The secondary one fills it from a variant number. No other
 * state is shared between the methods.
 */
package app.ui.mapping

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.View
import androidx.appcompat.app.u_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import app.accessibility.NodeInfo
import app.accessibility.NodeProviderBridge
import app.accessibility.ViewCommand
import app.common.PieVariant
import app.common.Variant
import app.crash.common.IoUtils
import app.crash.net.GetRequest
import app.crash.settings.SettingsCache
import app.crash.settings.SettingsParser
import app.crash.settings.SettingsQuery
import app.crash.settings.SettingsRequester
import app.crash.settings.SettingsStore
import app.databinding.BottomBarBaseBinding
import app.di.VisualSettings
import app.fido.FidoClient
import app.fido.FidoService
import app.fido.TaskResultBinder
import app.gms.api.ConnectionHandler
import app.gms.api.RemoteOperation
import app.gms.common.Checks
import app.gms.common.ConnectionListener
import app.items.Item
import app.items.ItemLookup
import app.model.rows.VisualType
import app.network.DeferredCallback
import app.pager.PagerAccessibilityProvider
import app.settings.ui.VisualModeListener
import app.stations.ViewReference
import app.ui.StateListener
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.AppBarLayout
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Library code that the shrinker merged into SettingsHandler (as it stood in the first commit) and
 * that nothing in the app calls: Crashlytics' settings fetch, a FIDO2 sign call, a Play services
 * connection callback, a protobuf schema factory lookup, a Retrofit coroutine call adapter,
 * ViewPager2's accessibility action, AppBarLayout's window insets and an accessibility node
 * provider. Left out of the build (README): the real libraries do this work.
 */
open class SettingsHandlerLibrary(@JvmField var delegate: Any?) :
    OnApplyWindowInsetsListener,
    ConnectionListener,
    SuccessContinuation<Void?, Void?>,
    ViewCommand,
    B3_2,
    RemoteOperation,
    CallAdapter<Any?, Any?>,
    ItemLookup {

  /**
   * Variant 3 wraps this instance in a NodeProviderBridge, and 8 gives PieVariant(4) from API 28
   * on and Variant(10) below it. Variant 13 starts an empty ArrayList, and any other number an
   * empty LinkedHashSet.
   */
  constructor(variant: Int) : this(null) {
    delegate = when (variant) {
      3 -> NodeProviderBridge(this)
      8 -> if (Build.VERSION.SDK_INT >= 28) PieVariant(4) else Variant(10)
      13 -> ArrayList<ViewReference>()
      else -> LinkedHashSet<Any?>()
    }
  }


  /**
   * Returns a(c) of the first element in the delegate array whose d(c) is true, so array order
   * decides between several matches. An empty array, or no match, ends in the exception.
   */
  override fun a(c: Class<*>): K3_2 {
    for (factory in delegate as Array<B3_2>) {
      if (factory.d(c)) {
        return factory.a(c)
      }
    }
    throw UnsupportedOperationException("No factory is available for message type: " + c.name)
  }

  /**
   * The parcel gets the interface token, the TaskResultBinder built on completion, an int and then
   * the options, in the order the receiving side reads them. delegate must hold the
   * PublicKeyCredentialRequestOptions.
   */
  override fun accept(client: Any?, completion: Any?) {
    val fidoClient = client as FidoClient
    val resultBinder = TaskResultBinder(completion as TaskCompletionSource<*>)
    val service = fidoClient.getService() as FidoService
    val parcel = Parcel.obtain()
    parcel.writeInterfaceToken(service.descriptor)
    parcel.writeStrongBinder(resultBinder)
    parcel.writeInt(1)
    (delegate as PublicKeyCredentialRequestOptions).writeToParcel(parcel, 0)
    service.transact(2, parcel)
  }

  override fun adapt(call: Call<Any?>): Any? {
    val deferred = CompletableDeferred<Any?>()
    // Cancelling the returned deferred cancels the underlying call.
    deferred.invokeOnCompletion {
      if (deferred.isCancelled) {
        call.cancel()
      }
    }
    call.enqueue(DeferredCallback(20, deferred))
    return deferred
  }

  /**
   * Both connection callbacks forward unchanged to the ConnectionHandler in delegate.
   */
  override fun onConnectionSuspended(cause: Int) {
    (delegate as ConnectionHandler).onConnectionSuspended(cause)
  }

  override fun onConnected() {
    (delegate as ConnectionHandler).onConnected()
  }

  /**
   * True as soon as any element's d(c) is true, and false for an empty array. It uses the same
   * test that a(c) above uses to pick its element.
   */
  override fun d(c: Class<*>): Boolean {
    val factories = delegate as Array<B3_2>
    for (factory in factories) {
      if (factory.d(c)) {
        return true
      }
    }
    return false
  }

  /**
   * The returned task always succeeds with null. A failed fetch therefore shows only in the log,
   * and this call leaves the settings unpublished.
   */
  override fun then(result: Void?): Task<Void?> {
    val store = delegate as SettingsStore
    val requester = store.requester as SettingsRequester
    val query = store.query as SettingsQuery
    val url = requester.url as String
    var writer: FileWriter? = null
    val json: JSONObject? = try {
      val queryParams = SettingsRequester.queryParamsFor(query)
      requester.requestFactory as Variant
      val request = GetRequest()
      request.url = url
      request.queryParams = queryParams
      request.headers = HashMap<String, String>()
      val headers = request.headers as HashMap<String, String>
      headers["User-Agent"] = "Crashlytics Android SDK/19.0.3"
      headers["X-CRASHLYTICS-DEVELOPER-TOKEN"] = "YOUR_DEVELOPER_TOKEN"
      SettingsRequester.applyHeaders(request, query)
      val requestMessage = "Requesting settings from $url"
      // Both messages are built every time but written only when that log level is enabled.
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
        Log.d("FirebaseCrashlytics", requestMessage, null)
      }
      val paramsMessage = "Settings query params were: $queryParams"
      if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
        Log.v("FirebaseCrashlytics", paramsMessage, null)
      }
      // Only an IOException reaches the catch below; any other exception leaves this method.
      requester.handleResponse(request.execute())
    } catch (e: IOException) {
      Log.e("FirebaseCrashlytics", "Settings request failed.", e)
      null
    }
    if (json != null) {
      val settings = (store.parser as SettingsParser).parse(json)
      val expiresAt = settings.expiresAtMillis
      val cache = store.cache as SettingsCache
      if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
        Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
      }
      try {
        // Added before the write, so the cache file and the later log both carry the expiry.
        json.put("expires_at", expiresAt)
        writer = FileWriter(cache.file as File)
        writer.write(json.toString())
        writer.flush()
      } catch (e: Exception) {
        Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
      } finally {
        // Runs whether the write succeeded or not; writer is still null if FileWriter itself
        // threw.
        IoUtils.closeOrLog(writer, "Failed to close settings writer.")
      }
      // A failed cache write is only logged; the settings are still recorded and published.
      SettingsStore.logSettings(json, "Loaded settings: ")
      // currentSettings is set before the pending source's trySetResult, so code waiting on that
      // task already finds it. trySetResult leaves an already completed source as it is.
      val instanceId = query.instanceId
      val editor = (store.appContext as Context)
          .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
      editor.putString("existing_instance_identifier", instanceId)
      editor.apply()
      (store.currentSettings as AtomicReference<Any?>).set(settings)
      ((store.pendingSettings as AtomicReference<*>).get() as TaskCompletionSource<Any?>)
          .trySetResult(settings)
    }
    return Tasks.forResult<Void?>(null)
  }

  /**
   * The index comes from view, but b(nextItem) goes to the delegate's pager, and only while its m0
   * is true. It reports handled either way.
   */
  override fun perform(view: View): Boolean {
    val nextItem = (view as ViewPager2).currentItem + 1
    val pager = (delegate as PagerAccessibilityProvider).viewPager as ViewPager2
    if (pager.m0) {
      pager.b(nextItem)
    }
    return true
  }

  /**
   * These node hooks are open defaults giving null, false or nothing.
   */
  open fun createNodeInfo(virtualViewId: Int): NodeInfo? = null

  open fun findFocus(focus: Int): NodeInfo? = null

  /**
   * The view is hidden only while it has a parent, but onState(0) is sent either way.
   */
  fun hideView(view: View) {
    if (view.parent != null) {
      view.visibility = View.GONE
    }
    (delegate as StateListener).onState(0)
  }

  open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

  /**
   * Keeps the insets only when the bar fits system windows. On a change it stores them in r, turns
   * drawing on only when p0 is set and topInset is positive, and relayouts. The insets are
   * returned unconsumed.
   */
  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val appBar = delegate as AppBarLayout
    val newInsets: WindowInsetsCompat? = if (appBar.fitsSystemWindows) insets else null
    if (appBar.r != newInsets) {
      appBar.r = newInsets
      appBar.setWillNotDraw(!(appBar.p0 != null && appBar.topInset > 0))
      appBar.requestLayout()
    }
    return insets
  }

  override fun responseType(): Type =
      delegate as Type

  open fun addExtraDataToNodeInfo(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {}

  /**
   * Ignores index: every position yields the delegate.
   */
  override fun get(index: Int): Item =
      delegate as Item
}
