package images

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.caverock.androidsvg.SVG

/**
 * Loads a stored SVG file (its text, as the SVG files of the timetable's pictograms are kept) into an
 * ImageView. A file that is no SVG throws, which the callers show as a crossed-out image.
 */
class ImageLoader(private val file: String) {
    fun loadInto(view: ImageView) {
        val picture = SVG.getFromString(file).renderToPicture()
        // a Picture draws only in software
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.setImageDrawable(PictureDrawable(picture))
    }
}
