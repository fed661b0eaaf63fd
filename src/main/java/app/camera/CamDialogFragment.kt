/*
 * Shows a camera's live picture in a dialog. newInstance packs the camera's url, user and password
 * into the arguments. onStart rebuilds the CameraData from those arguments and feeds the
 * CameraStream frames into the ImageView, and onStop cancels that collection.
 */
package app.camera

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import cz.melterel.etd.xmlttp.entity.RowXmlItemStation.CameraData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Shows the live picture of a station's camera (tag "CamDialogFragment"), from the camera data of
 * the station row; the stream runs while the dialog is started.
 */
class CamDialogFragment : DialogFragment() {
    lateinit var imageView: ImageView
        private set
    private var streamJob: Job? = null

    /**
     * Built anew from the arguments on each access; a missing key becomes an empty string.
     */
    private val camera: CameraData
        get() = requireArguments().let {
            CameraData(it.getString("url").orEmpty(), it.getString("user").orEmpty(), it.getString("password").orEmpty())
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        imageView = ImageView(requireContext()).apply {
            adjustViewBounds = true
            contentDescription = "camera"
        }
        return imageView
    }

    override fun onStart() {
        super.onStart()
        // Each onStart opens a new stream connection in the view's lifecycle scope, so the job
        // also ends if the view is destroyed.
        streamJob = viewLifecycleOwner.lifecycleScope.launch {
            // A stream failure is only logged and ends the collection; the last frame stays on
            // screen and nothing retries.
            CameraStream(camera).frames()
                .catch { Log.w("CamDialogFragment", "camera stream ended: ${it.message}") }
                .collect { imageView.setImageBitmap(it) }
        }
    }

    override fun onStop() {
        streamJob?.cancel()
        super.onStop()
    }

    companion object {
        fun newInstance(camera: CameraData): CamDialogFragment = CamDialogFragment().apply {
            arguments = bundleOf("url" to camera.url, "user" to camera.user, "password" to camera.password)
        }
    }
}
