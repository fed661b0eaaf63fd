package app.ui.util

import android.widget.ImageView
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.response2.ToHvStringNumbers
import cz.melterel.etd.model.network.response2.ToNotHVStringNumbers

/** The close (cross) icon that the GPS delay test cards show in their two image slots. */
fun setCloseIcon(view: ImageView) {
    view.setImageResource(R.drawable.ic_cancel)
}

/**
 * The vehicle's number grouped as the vehicle list shows it (VvNormalAdapter): the HV grouping for a
 * high-voltage vehicle, the other grouping for the rest; numbers under 12 characters stay as given.
 */
internal fun formatGroupedCode(item: app.vv.ui.VvDetailItem): String {
    val number = item.vehicleInfo.vehicle
    return if (item.vehicleInfo.highVoltage) number.ToHvStringNumbers() else number.ToNotHVStringNumbers()
}
