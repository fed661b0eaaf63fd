package app.components

import A.E0
import A.o0_2
import B0.S_2
import O0.F_2
import T.A0_2
import T.L1_2
import T.x0_2
import V.c1_2
import V.f0_2
import V.g0_2
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.navigation.NavBackStackEntryState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.identity.client.exception.MsalArgumentException
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.RegistrationResponse
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.model.SymbolNote
import cz.melterel.etd.xmlttp.model.TimetableEntry
import cz.melterel.etd.xmlttp.model.Train
import fileitems.XmlItemComparator
import forms.ClickForwarder
import forms.DialogDismissButton
import forms.RecordEdit
import labels.SelectedText
import location.GeoPoint
import menuitems.OptionMenuItems
import menus.MenuDismiss
import p0.O_2
import p0.W_2
import panels.PanelType
import q2.G_2
import q2.N_2
import r2.E_2
import r2.I_2
import records.DefaultRecordCallback
import retrofit2.HttpException
import settings.StateExpand
import sorting.ItemComparator
import spo.DialogConfirmButton
import spo.DialogDismiss
import spo.RecordChange
import spo.RecordDialogText
import spo.RecordUpdate
import spo.SpoComposables
import spo.SpoRecordType
import spodata.SpoAlert
import spo.model.SpoRecord
import timetable.FileFormat
import timetable.TrainFileItem
import timetable.TrainKey
import vehicle.NavGraphSetup
import x.F0_2
import app.imagepicker.x_2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * The composables and timetable/file helpers of AppUtils (as they stood in the first commit) that
 * still wait on classes of other parts (xmlttp model, NorraVex, SPO, vehicle screens) and on
 * mending their inlined Compose code. Left out of the build (README) until they compile; each
 * goes back into AppUtils' companion then, where its callers look for it.
 */
abstract class AppUtilsPending {

    companion object {

        @JvmStatic
        fun spoRecordView(
            spoRecord: SpoRecord,
            editable: Boolean,
            spoRecordType: SpoRecordType,
            isNew: Boolean,
            alert: SpoAlert,
            onChange: (Any?) -> Unit,
            composer: V.r_2,
            changed: Int,
            defaults: Int
        ) {
            // Bits of defaults pick fallbacks: 2 sets editable to true, 8 sets isNew to false,
            // 0x10 sets alert to SpoAlert.NONE, and 0x20 swaps in a DefaultRecordCallback created
            // once and cached.
            composer.d0(867373618)
            var usedEditable = editable
            if ((defaults and 2) != 0) {
                usedEditable = true
            }
            var usedIsNew = isNew
            if ((defaults and 8) != 0) {
                usedIsNew = false
            }
            val usedAlert = if ((defaults and 0x10) != 0) SpoAlert.NONE else alert
            val empty = V.n_2.a
            val usedOnChange: (Any?) -> Unit
            if ((defaults and 0x20) != 0) {
                composer.b0(1652638267)
                var defaultCallback = composer.Q()
                if (defaultCallback === empty) {
                    defaultCallback = DefaultRecordCallback(7)
                    composer.l0(defaultCallback)
                }
                usedOnChange = defaultCallback as (Any?) -> Unit
                composer.r(false)
            } else {
                usedOnChange = onChange
            }
            composer.b0(1652639227)
            var showDialog = composer.Q()
            if (showDialog === empty) {
                showDialog = V.s_2.P(false, g0_2.c)
                composer.l0(showDialog)
            }
            val showDialogState = showDialog as f0_2<Boolean>
            composer.r(false)
            // Ordinals 0 to 3 each pick their own view. Any other ordinal throws
            // NoWhenBranchMatchedException, so a new SpoRecordType entry needs a branch here.
            when (spoRecordType.ordinal) {
                0 -> {
                    composer.b0(-307355095)
                    composer.b0(1652655740)
                    // The callback is rebuilt when the onChange slot (0x70000) reads 0x20000, or
                    // is open and composer.g reports a change. Otherwise the cached instance
                    // stays.
                    val invalid = !(((((changed and 0x70000) xor 0x30000) <= 131072 || !composer.g(usedOnChange)) &&
                            (changed and 0x30000) != 131072))
                    var callback = composer.Q()
                    if (invalid || callback === empty) {
                        callback = RecordUpdate(usedOnChange, 0, showDialogState)
                        composer.l0(callback)
                    }
                    composer.r(false)
                    z0.d_2.r(spoRecord, usedEditable, callback as (Any?) -> Any?, composer, (changed and 0x70) or 8)
                    composer.r(false)
                }
                1 -> {
                    composer.b0(-307677495)
                    composer.b0(1652645340)
                    val invalid = !(((((changed and 0x70000) xor 0x30000) <= 131072 || !composer.g(usedOnChange)) &&
                            (changed and 0x30000) != 131072))
                    var callback = composer.Q()
                    if (invalid || callback === empty) {
                        callback = RecordEdit(usedOnChange, 2, showDialogState)
                        composer.l0(callback)
                    }
                    composer.r(false)
                    Ib.l_2.f(spoRecord, usedEditable, callback as (Any?) -> Any?, composer, (changed and 0x70) or 8)
                    composer.r(false)
                }
                2 -> {
                    composer.b0(-307034059)
                    android.support.v4.media.session.a_2.g(
                        spoRecord, usedAlert, composer, ((changed shr 9) and 0x70) or 8
                    )
                    composer.r(false)
                }
                3 -> {
                    composer.b0(-306832652)
                    composer.b0(1652673244)
                    val invalid = !(((((changed and 0x70000) xor 0x30000) <= 131072 || !composer.g(usedOnChange)) &&
                            (changed and 0x30000) != 131072))
                    var callback = composer.Q()
                    if (invalid || callback === empty) {
                        callback = RecordChange(usedOnChange, showDialogState, 0)
                        composer.l0(callback)
                    }
                    composer.r(false)
                    Hd.b_2.k(
                        spoRecord, usedEditable, usedIsNew, callback as (Any?) -> Any?, composer,
                        (changed and 0x70) or 8 or ((changed shr 3) and 0x380)
                    )
                    composer.r(false)
                }
                else -> {
                    composer.b0(1652641834)
                    composer.r(false)
                    throw NoWhenBranchMatchedException()
                }
            }
            // The dialog shows while showDialogState is true. The callbacks above and both dialog
            // buttons share that same state.
            if (showDialogState.value) {
                composer.b0(1652683003)
                var onDismiss = composer.Q()
                if (onDismiss === empty) {
                    onDismiss = DialogDismiss(0, showDialogState)
                    composer.l0(onDismiss)
                }
                composer.r(false)
                T.J_2.a(
                    onDismiss as () -> Unit,
                    d0.d_2.c(109651135, DialogConfirmButton(usedOnChange, 0, showDialogState), composer),
                    null,
                    d0.d_2.c(1708800193, DialogDismissButton(1, showDialogState), composer),
                    null,
                    SpoComposables.dialogTitle,
                    d0.d_2.c(-187443516, RecordDialogText(spoRecord, 0), composer),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276
                )
            }
            val scope = composer.v()
            if (scope != null) {
                // The lambda passes the resolved values together with the original defaults, so
                // the flagged fallbacks apply again on that call.
                scope.d = { nextComposer: Any?, _: Int ->
                    spoRecordView(
                        spoRecord, usedEditable, spoRecordType, usedIsNew, usedAlert, usedOnChange,
                        nextComposer as V.r_2, changed or 1, defaults
                    )
                }
            }
        }
    }
}
