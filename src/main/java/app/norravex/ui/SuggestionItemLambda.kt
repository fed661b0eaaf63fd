/*
 * Renders the vehicle card for entry p2 of params. The card is selected when the entry equals
 * passedUiState's value, takes night mode from onBackClick and receives onFieldClick unchanged. It
 * also gets four callbacks built around onRemove. Each callback is taken from p3.Q() unless
 * p3.g(onRemove) is true or that object is V.n_2.a, and in that case a new one is built and handed
 * to p3.l0.
 */
package app.norravex.ui

import E.d_2
import V.f0_2
import V.g0_2
import V.r_2
import app.vv.ui.VvDetailItem
import vehicle.ui.VehicleUiUtils

// Lazy list item that renders one vehicle card and binds its actions to the shared handler.
class SuggestionItemLambda(
    val params: List<VvDetailItem>,
    val passedUiState: f0_2<Any?>,
    val onBackClick: NorraVexScreenState,
    val onFieldClick: Boolean,
    val onRemove: SearchDependencies
) : Function4<d_2, Int, r_2, Int, Unit> {
    override fun invoke(p1: d_2, p2: Int, p3: r_2, p4: Int) {
        var dirty = p4
        // Bits from p3.g(p1) and p3.e(p2) are filled in only when p4 leaves them clear. For
        // example, p4 = 128 with both calls false gives 130 and then 146.
        if ((p4 and 6) == 0) {
            dirty = (if (p3.g(p1)) 4 else 2) or p4
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.e(p2)) 32 else 16)
        }
        // A dirty value of 146 with p3.G() true takes the short path. Had p3.g(p1) been true,
        // dirty would be 148, whose 0x93 bits are 144, so the card is drawn.
        if ((dirty and 0x93) == 146 && p3.G()) {
            p3.V()
        } else {
            // p2 must be a valid index into params, or this throws IndexOutOfBoundsException.
            val driveItem = params[p2]
            p3.b0(543321833)
            val vehicleInfo = driveItem.vehicleInfo
            // Selection uses ==, so an equal but distinct item also counts as selected.
            val isSelected = passedUiState.value == driveItem
            val onClickLambda = androidx.compose.foundation.a_2.f(
                i0.n_2.b, false, null, SelectItemAction(passedUiState, isSelected, driveItem), 7
            )
            val isNightMode = onBackClick.isNightMode
            val highVoltage = vehicleInfo.highVoltage
            p3.b0(-675191345)
            val upChanged = p3.g(onRemove)
            var onMoveUpLambda = p3.Q()
            val empty: g0_2 = V.n_2.a
            if (upChanged || onMoveUpLambda === empty) {
                onMoveUpLambda = MoveUpHandler(onRemove)
                p3.l0(onMoveUpLambda)
            }
            p3.r(false)
            p3.b0(-675188783)
            val downChanged = p3.g(onRemove)
            var onMoveDownLambda = p3.Q()
            if (downChanged || onMoveDownLambda === empty) {
                onMoveDownLambda = MoveDownHandler(onRemove)
                p3.l0(onMoveDownLambda)
            }
            p3.r(false)
            p3.b0(-675185581)
            val openChanged = p3.g(onRemove)
            var onOpenLambda = p3.Q()
            if (openChanged || onOpenLambda === empty) {
                onOpenLambda = OuterCallbackForwarder(1, onRemove)
                p3.l0(onOpenLambda)
            }
            p3.r(false)
            p3.b0(-675182839)
            val deleteChanged = p3.g(onRemove)
            var onDeleteLambda = p3.Q()
            if (deleteChanged || onDeleteLambda === empty) {
                onDeleteLambda = DeleteCallbackForwarder(1, onRemove)
                p3.l0(onDeleteLambda)
            }
            p3.r(false)
            val vehicleNumber = vehicleInfo.vehicleNumber
            val series = vehicleInfo.series
            VehicleUiUtils.VehicleCard(
                onClickLambda,
                isSelected,
                isNightMode,
                onFieldClick,
                highVoltage,
                vehicleNumber,
                vehicleInfo.vehicle,
                vehicleInfo.vehicleType,
                series,
                vehicleInfo.regime,
                driveItem,
                onMoveUpLambda as Function1<*, *>,
                onMoveDownLambda as Function1<*, *>,
                onOpenLambda as Function1<*, *>,
                onDeleteLambda as Function1<*, *>,
                p3,
                0,
                8
            )
            // This p3.r(false) is the counterpart of the p3.b0(543321833) made after the lookup,
            // since every b0 here has one r(false) after it.
            p3.r(false)
        }
    }
}
