/*
 * Renders one of three Compose screens chosen by caseIndex, reading value and extra as that case's
 * inputs and ignoring both invoke arguments. Case 0 shows a RailCrossItem detail inside AppTheme.
 * Case 1 shows WellaVikScreen on a full-size white background. Any other index shows an attachment
 * list under a header. If value or extra has the wrong runtime type for the chosen case, the first
 * cast throws ClassCastException.
 */
package app.stations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import app.calendar.ui.WELLAVIKScreenActions
import app.calendar.ui.WELLAVIKScreenState
import app.callbacks.CallbackHandler
import app.imagepicker.sectionHeader
import app.model.rows.RailCrossItem
import app.spo.ui2.WellaVikScreen
import app.ui.theme.AppTheme
import cz.melterel.etd.evmerio.R

class XmlComposeLambda(
    @JvmField val value: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val extra: Any?,
) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseIndex) {
            0 -> {
                val item = value as RailCrossItem
                val nextStationBinding = extra as XmlItemsAdapter
                AppTheme {
                    TtpDetailContentAlt(item, nextStationBinding)
                }
            }

            // Case 1 expects value to be a WELLAVIKScreenState and extra its
            // WELLAVIKScreenActions, and the Box fills all available space with the white colour
            // resource.
            1 -> {
                val modifier = Modifier.fillMaxSize().background(
                    color = colorResource(R.color.colorWhite),
                    shape = RectangleShape
                )
                Box(modifier) {
                    WellaVikScreen(
                        screenState = (value as WELLAVIKScreenState),
                        screenActions = (extra as WELLAVIKScreenActions)
                    )
                }
            }
            else -> {
                Column(Modifier) {
                    val attachments = value as List<*>
                    val str = extra as String
                    // The header embeds the list size and the extra string, so three attachments
                    // with extra "A" put 3 and A into the header text.
                    sectionHeader("Přílohy(${attachments.size}) - $str ")
                    val modifier = Modifier.fillMaxWidth()
                    LazyColumn(
                        modifier = modifier,
                        content = CallbackHandler(15, attachments),
                    )
                }
            }
        }
        return Unit
    }
}
