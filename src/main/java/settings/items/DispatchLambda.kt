/*
 * Composable body that picks one of three row renderers by kind and casts arg to the type that
 * renderer needs, forwarding changed with its lowest bit set through V.s_2.a0.
 */
package settings.items

import androidx.compose.runtime.Composer
import app.profile.DateUtils
import vehicle.ui.VehicleUiUtils
import ui.trains.TrainActionLambda
import java.io.File
import kotlin.jvm.functions.Function2
import cz.melterel.etd.main.fragments.search.TrainInfoData

class DispatchLambda(
    val changed: Int,
    val kind: Int,
    val arg: Any,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // kind 0 expects a File, kind 1 a TrainInfoData, any other value a TrainActionLambda; an
        // arg of the wrong type throws ClassCastException at the cast.
        when (kind) {
            // changed or 1 sets bit 0, so changed 4 becomes 5 and 5 stays 5.
            0 -> { val file = arg as File; DateUtils.LogFileRow(file, p1, V.s_2.a0(changed or 1)) }
            1 -> { val info = arg as TrainInfoData; com.google.android.play.core.appupdate.b_2.d(info, p1, V.s_2.a0(changed or 1)) }
            else -> { val deleteHv = arg as TrainActionLambda; VehicleUiUtils.DialogButtonHost(deleteHv, p1, V.s_2.a0(changed or 1)) }
        }
    }
}
