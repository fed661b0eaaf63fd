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
 * The settings-screen constructor of SettingsHandler (as it stood in the first commit), which
 * binds the visual-mode radio group of the settings bottom bar. It waits on
 * SettingsFragmentViewModel and the settings binding; it goes back into SettingsHandler when they
 * compile. Left out of the build until then (README).
 */
class SettingsHandlerPending(@JvmField var delegate: Any?) {

  /**
   * Any visual type other than NORMAL checks the PDF button.
   */
  constructor(binding: BottomBarBaseBinding, viewModel: SettingsFragmentViewModel) :
      this(viewModel) {
    val firstItem = binding.firstItem
    firstItem.visualSettingsGroup.setOnCheckedChangeListener(VisualModeListener(1, this))
    if ((viewModel.settings.visualSettings.value as VisualSettings).visualType == VisualType.NORMAL) {
      firstItem.normalVisualButton?.isChecked = true
    } else {
      firstItem.pdfVisualButton?.isChecked = true
    }
  }
}
