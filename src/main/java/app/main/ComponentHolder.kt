/*
 * Pairs a `kind` with two untyped slots, `payload` and `extra`, which each constructor fills for
 * its own use: a button-bar binding with its context, a map host with the lock-map button, or two
 * header text views. The map constructor also attaches three click listeners, each given this
 * holder and a different number, so the handlers can read both slots back later.
 */
package app.main

import app.camera.MapHost
import app.databinding.ButtonBarBinding
import app.databinding.MapFragmentBaseBinding
import app.pa.ui.MultiClickListener
import app.ui.callbacks2.DateActionClickListener
import app.ui.callbacks2.OnClickDispatcher
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.spo.ui2.SpoUiUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cz.melterel.etd.evmerio.R.id as IdRes

/**
 * A multi-purpose holder of two objects whose behaviour is selected by [kind].
 */
class ComponentHolder {
    @JvmField
    val kind: Int
    @JvmField
    var payload: Any? = null
    @JvmField
    var extra: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(lastSearchView: ButtonBarBinding) : this(1) {
        payload = lastSearchView
        val context = lastSearchView.root.context
        extra = context
    }

    /**
     * Both slots are set before the listeners are attached, so a handler never sees them unset.
     */
    constructor(binding: MapFragmentBaseBinding, callback: MapHost) : this(4) {
        payload = callback
        val controls = binding.mapControls
        val fragmentMapBinding = controls.fabLockMap as FloatingActionButton
        extra = fragmentMapBinding
        val fragmentSoundBinding = controls.fabMapToggle as FloatingActionButton
        val detailBinding = controls.fabSoundStop as FloatingActionButton
        fragmentMapBinding.setOnClickListener(DateActionClickListener(2, this))
        fragmentSoundBinding.setOnClickListener(MultiClickListener(4, this))
        detailBinding.setOnClickListener(OnClickDispatcher(3, this))
    }

    constructor(payload: Any?, kind: Int, extra: Any?) : this(kind) {
        this.payload = payload
        this.extra = extra
    }

    companion object {
        @JvmStatic
        fun bindSpeedHeader(view: View): ComponentHolder {
            var viewId = IdRes.text_speed_fragment_header
            val header = SpoUiUtils.findDescendantView(view, viewId) as TextView?
            if (header != null) {
                viewId = IdRes.text_speed_fragment_header_r
                val headerRight = SpoUiUtils.findDescendantView(view, viewId) as TextView?
                if (headerRight != null) {
                    view as ConstraintLayout
                    // Kind 6 with the left header as payload and the right header as extra.
                    return ComponentHolder(
                     header, 6, headerRight)
                }
            }
            val missingId = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
}
