package app.components

import A.E0
import A.o0_2
import B0.S_2
import D.l0_2
import N5.v0_2
import O0.F_2
import T.A0_2
import T.H1_2
import T.L1_2
import T.b5_2
import T.e5
import T.g5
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
import callbacks.ViewModelCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.identity.client.exception.MsalArgumentException
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.RegistrationResponse
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
import cz.melterel.etd.xmlttp.model.SymbolNote
import cz.melterel.etd.xmlttp.model.TimetableEntry
import cz.melterel.etd.xmlttp.model.Train
import dropdowns.NavigatorClick
import fileitems.XmlItemComparator
import forms.ClickForwarder
import forms.ModelCallback
import forms.StepNavigator
import labels.SelectedText
import location.GeoPoint
import menuitems.OptionMenuItems
import menus.MenuDismiss
import p0.O_2
import p0.W_2
import p0.v_2
import panels.PanelType
import q2.G_2
import q2.N_2
import r2.E_2
import r2.I_2
import retrofit2.HttpException
import settings.StateExpand
import settings.StateReset
import sorting.ItemComparator
import spo.StateToggle
import timetable.FileFormat
import timetable.TrainFileItem
import timetable.TrainKey
import vehicle.NavGraphSetup
import vehicle.VehicleData
import vehicle.VehicleField
import vehiclefields.FieldValueText
import vehicleform.SuggestionMenuItems
import vehicleform.VehicleHeader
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
        fun brakingRegimeSection(
            viewModel: NorraVexActivityViewModel,
            composer: V.r_2,
            changed: Int
        ) {
            // suggestions is always empty, so neither dropdown offers any item to pick.
            val suggestions = listOf<Nothing>()
            composer.d0(1030953681)
            val isScreenLarge = a.a_2.r0(composer)
            val currentRegime = viewModel.brakingMode

            // When isScreenLarge is true, the dropdown and the table follow each other directly.
            // Otherwise each goes into its own child of a row, built with l0_2.a at 0.3f and 1.0f.
            if (isScreenLarge) {
                composer.b0(1987211037)
                // viewModel.brakingMode.value must hold a String, otherwise this cast throws
                // ClassCastException.
                labeledDropdown(
                    "Aktualní režim brzdění",
                    currentRegime.value as String,
                    ArrayList(suggestions.map { it.toString() }),
                    ModelCallback(14, viewModel),
                    composer,
                    518
                )
                brakingTable(0, composer)
                composer.r(false)
            } else {
                composer.b0(1987490533)
                val baseModifier = i0.n_2.b
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 8f, 0.0f, 2
                )
                val rowPolicy = D.i0_2.a(D.n_2.g, i0.b_2.k, composer, 54)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.n()
                val rowMaterialized = i0.a_2.d(composer, rowModifier)
                val factory = H0.l_2.b
                val validApplier = composer.a is V.e_2
                if (!validApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = H0.l_2.e
                V.s_2.W(composer, setMeasurePolicy, rowPolicy)
                val setLocalMap = H0.l_2.d
                V.s_2.W(composer, setLocalMap, rowLocalMap)
                val setKeyHash = H0.l_2.f
                if (composer.O || composer.Q() != rowKeyHash) {
                    q3.c_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = H0.l_2.c
                V.s_2.W(composer, setModifier, rowMaterialized)

                val leftModifier = l0_2.a(baseModifier, 0.3f)
                val leftPolicy = D.z_2.a(D.n_2.e, i0.b_2.m, composer, 6)
                val leftKeyHash = composer.P
                val leftLocalMap = composer.n()
                val leftMaterialized = i0.a_2.d(composer, leftModifier)
                if (!validApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setMeasurePolicy, leftPolicy)
                V.s_2.W(composer, setLocalMap, leftLocalMap)
                if (composer.O || composer.Q() != leftKeyHash) {
                    q3.c_2.o(leftKeyHash, composer, leftKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, leftMaterialized)
                labeledDropdown(
                    "Aktualní režim brzdění",
                    currentRegime.value as String,
                    ArrayList(suggestions.map { it.toString() }),
                    ViewModelCallback(9, viewModel),
                    composer,
                    518
                )
                composer.r(true)

                val rightModifier = l0_2.a(baseModifier, 1.0f)
                val rightPolicy = D.z_2.a(D.n_2.c, i0.b_2.m, composer, 0)
                val rightKeyHash = composer.P
                val rightLocalMap = composer.n()
                val rightMaterialized = i0.a_2.d(composer, rightModifier)
                if (!validApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setMeasurePolicy, rightPolicy)
                V.s_2.W(composer, setLocalMap, rightLocalMap)
                if (composer.O || composer.Q() != rightKeyHash) {
                    q3.c_2.o(rightKeyHash, composer, rightKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, rightMaterialized)
                brakingTable(0, composer)
                composer.r(true)
                // The left child was closed above. These calls close the right child, then the
                // row, then the b0 group opened for this branch.
                composer.r(true)
                composer.r(false)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    brakingRegimeSection(viewModel, nextComposer as V.r_2, changed or 1)
                }
            }
        }

        @JvmStatic
        fun regimeRow(
            field: VehicleField,
            suggestions: List<String>,
            vehicle: VehicleData,
            onUpdate: (String) -> Unit,
            composer: V.r_2,
            changed: Int
        ) {
            composer.d0(-1973374535)
            // Unless optionalFieldsFlag is exactly "Ano" (case-sensitive), fields with ordinal 5,
            // 6 or 7 are not drawn. The test follows VehicleField declaration order, so reordering
            // that enum changes which fields hide. The re-invoke lambda is still stored before
            // returning.
            if (vehicle.optionalFieldsFlag != "Ano") {
                val ordinal = field.ordinal
                if (ordinal == 5 || ordinal == 6 || ordinal == 7) {
                    val scope = composer.v()
                    if (scope != null) {
                        scope.d = { nextComposer: Any?, _: Int ->
                            regimeRow(field, suggestions, vehicle, onUpdate, nextComposer as V.r_2, changed or 1)
                        }
                    }
                    return
                }
            }
            val baseModifier = i0.n_2.b
            val columnModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
            val measurePolicy = D.z_2.a(D.n_2.c, i0.b_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = i0.a_2.d(composer, columnModifier)
            val factory = H0.l_2.b
            if (composer.a !is V.e_2) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, H0.l_2.e, measurePolicy)
            V.s_2.W(composer, H0.l_2.d, localMap)
            val setKeyHash = H0.l_2.f
            if (composer.O || composer.Q() != keyHash) {
                q3.c_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            V.s_2.W(composer, H0.l_2.c, materialized)
            val labelModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 8f, 0.0f, 2
            )
            val textStyle = (composer.l(g5.a) as e5).m
            val textColor = L7.f_2.s(R.color.textcolor, composer)
            b5_2.b(
                field.label, labelModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, textStyle, composer, 48, 0, 65528
            )
            // The slots for field, vehicle and onUpdate pass through unchanged, since both
            // functions take them in the same order. The suggestions slot is fixed at 0x40.
            suggestionDropdown(
                field,
                suggestions,
                vehicle,
                onUpdate,
                composer,
                (changed and 0xe) or 0x40 or (changed and 0x380) or (changed and 0x1c00)
            )
            composer.r(true)
            val scope = composer.v()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    regimeRow(field, suggestions, vehicle, onUpdate, nextComposer as V.r_2, changed or 1)
                }
            }
        }

        @JvmStatic
        fun labeledDropdown(
            label: String,
            selectedItem: String,
            items: ArrayList<String>,
            onValueChange: (String) -> Unit,
            composer: V.r_2,
            changed: Int
        ) {
            composer.d0(339133873)
            val baseModifier = i0.n_2.b
            val columnModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
            val measurePolicy = D.z_2.a(D.n_2.c, i0.b_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = i0.a_2.d(composer, columnModifier)
            val factory = H0.l_2.b
            if (composer.a !is V.e_2) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, H0.l_2.e, measurePolicy)
            V.s_2.W(composer, H0.l_2.d, localMap)
            val setKeyHash = H0.l_2.f
            if (composer.O || composer.Q() != keyHash) {
                q3.c_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            V.s_2.W(composer, H0.l_2.c, materialized)
            val labelModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 8f, 0.0f, 2
            )
            val textStyle = (composer.l(g5.a) as e5).m
            b5_2.b(
                label, labelModifier, L7.f_2.s(R.color.textcolor, composer), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, textStyle, composer, (changed and 0xe) or 0x30, 0, 65528
            )
            // Shifting by 3 moves onValueChange (0x1c00) to 0x380 and selectedItem (0x70) to 0xe,
            // the slots selectionDropdown checks. The items slot is fixed at 0x40.
            val shifted = changed shr 3
            selectionDropdown(
                (shifted and 0x380) or ((shifted and 0xe) or 0x40),
                composer,
                onValueChange,
                selectedItem,
                items
            )
            composer.r(true)
            val scope = composer.v()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    labeledDropdown(label, selectedItem, items, onValueChange, nextComposer as V.r_2, changed or 1)
                }
            }
        }

        @JvmStatic
        fun suggestionDropdown(
            type: VehicleField,
            suggestions: List<String>,
            vehicle: VehicleData,
            onValueChange: (String) -> Unit,
            composer: V.r_2,
            changed: Int
        ) {
            composer.d0(851024435)
            composer.b0(-551153759)
            var expanded = composer.Q()
            val empty = V.n_2.a
            if (expanded === empty) {
                // The expanded state and the two lambdas below are created once and keep referring
                // to the same state across calls.
                expanded = V.s_2.P(false, g0_2.c)
                composer.l0(expanded)
            }
            val expandedState = expanded as f0_2<Boolean>
            composer.r(false)
            val baseModifier = i0.n_2.b
            val measurePolicy = D.u_2.e(i0.b_2.a, false)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = i0.a_2.d(composer, baseModifier)
            val factory = H0.l_2.b
            if (composer.a !is V.e_2) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, H0.l_2.e, measurePolicy)
            V.s_2.W(composer, H0.l_2.d, localMap)
            val setKeyHash = H0.l_2.f
            if (composer.O || composer.Q() != keyHash) {
                q3.c_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            V.s_2.W(composer, H0.l_2.c, materialized)
            val fieldModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
            val borderColor = v_2.d
            val cornerRadius = 12f
            val shapedModifier = a4.a_2.z(
                z.l_2.b(fieldModifier, 1f, borderColor, I.e_2.a(cornerRadius)),
                I.e_2.a(cornerRadius)
            )
            composer.b0(1029605585)
            var onClick = composer.Q()
            if (onClick === empty) {
                onClick = StateToggle(3, expandedState)
                composer.l0(onClick)
            }
            composer.r(false)
            H1_2.j(
                onClick as () -> Unit, shapedModifier, false, null, null, null, null, null, null,
                d0.d_2.c(-1918177520, FieldValueText(vehicle, 1, type), composer), composer, 805306374, 508
            )
            val isExpanded = expandedState.value
            composer.b0(1029628562)
            var onDismiss = composer.Q()
            if (onDismiss === empty) {
                onDismiss = StateReset(2, expandedState)
                composer.l0(onDismiss)
            }
            composer.r(false)
            H1_2.c(
                isExpanded, onDismiss as () -> Unit, null, 0L, null, null,
                d0.d_2.c(595857178, SuggestionMenuItems(suggestions, vehicle, type, onValueChange, expandedState), composer),
                composer, 1572912, 60
            )
            composer.r(true)
            val scope = composer.v()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    suggestionDropdown(type, suggestions, vehicle, onValueChange, nextComposer as V.r_2, changed or 1)
                }
            }
        }

        @JvmStatic
        fun regimeList(
            vehicleData: VehicleData,
            onUpdate: (String) -> Unit,
            composer: V.r_2,
            changed: Int,
            defaults: Int
        ) {
            composer.d0(-890020692)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.g(vehicleData)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 2 of defaults sets 0x10 in dirty, and the skip test below requires that bit.
            val defaultUpdate = defaults and 2
            if (defaultUpdate != 0) {
                dirty = dirty or 0x10
            }
            val dirtyAll = if ((changed and 0x380) == 0) {
                dirty or (if (composer.i(onUpdate)) 256 else 128)
            } else {
                dirty
            }
            // 0x2db with 146 (0x92) requires bits 1, 4 and 7 set and bits 0, 3, 6 and 9 clear.
            // That means vehicleData and onUpdate reported no change, and the defaults bit is set.
            if (defaultUpdate == 2 && (dirtyAll and 0x2db) == 146 && composer.G()) {
                composer.V()
            } else {
                // Eight fields in chunks of 4 give two full rows. A shorter last row would get no
                // spacer here, unlike regimeListCompact.
                val rows = listOf(
                    VehicleField.NBU, VehicleField.EP_BRAKE, VehicleField.DOOR_SYSTEM, VehicleField.ZKV_REGIME,
                    VehicleField.ZKV_HV, VehicleField.ACTIVE, VehicleField.TAKEN, VehicleField.HV_REGIME
                ).chunked(4)
                for (rowRegimes in rows) {
                    val baseModifier = i0.n_2.b
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    val spacing = 8f
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(fullWidth, spacing, 0.0f, 2)
                    val rowPolicy = D.i0_2.a(D.k_2(spacing), i0.b_2.j, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.n()
                    val rowMaterialized = i0.a_2.d(composer, rowModifier)
                    val rowFactory = H0.l_2.b
                    val validApplier = composer.a is V.e_2
                    if (!validApplier) {
                        V.s_2.K()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(rowFactory)
                    } else {
                        composer.o0()
                    }
                    V.s_2.W(composer, H0.l_2.e, rowPolicy)
                    V.s_2.W(composer, H0.l_2.d, rowLocalMap)
                    val rowSetKeyHash = H0.l_2.f
                    if (composer.O || composer.Q() != rowKeyHash) {
                        q3.c_2.o(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                    }
                    V.s_2.W(composer, H0.l_2.c, rowMaterialized)
                    composer.b0(186571250)
                    for (regime in rowRegimes) {
                        val cellModifier = l0_2.a(baseModifier, 1.0f)
                        val cellPolicy = D.z_2.a(D.n_2.c, i0.b_2.m, composer, 0)
                        val cellKeyHash = composer.P
                        val cellLocalMap = composer.n()
                        val cellMaterialized = i0.a_2.d(composer, cellModifier)
                        val cellFactory = H0.l_2.b
                        if (!validApplier) {
                            V.s_2.K()
                        }
                        composer.f0()
                        if (composer.O) {
                            composer.m(cellFactory)
                        } else {
                            composer.o0()
                        }
                        V.s_2.W(composer, H0.l_2.e, cellPolicy)
                        V.s_2.W(composer, H0.l_2.d, cellLocalMap)
                        val cellSetKeyHash = H0.l_2.f
                        if (composer.O || composer.Q() != cellKeyHash) {
                            q3.c_2.o(cellKeyHash, composer, cellKeyHash, cellSetKeyHash)
                        }
                        V.s_2.W(composer, H0.l_2.c, cellMaterialized)
                        // vehicleData's slot (0xe) moves up 6 bits into slot 2, and onUpdate's
                        // slot (0x380) moves up 3 bits into slot 3. 0x40 marks the suggestions
                        // slot, and the field slot stays 0.
                        regimeRow(
                            regime,
                            emptyList(),
                            vehicleData,
                            onUpdate,
                            composer,
                            ((dirtyAll shl 6) and 0x380) or 0x40 or ((dirtyAll shl 3) and 0x1c00)
                        )
                        composer.r(true)
                    }
                    composer.r(false)
                    composer.r(true)
                }
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    regimeList(vehicleData, onUpdate, nextComposer as V.r_2, changed or 1, defaults)
                }
            }
        }

        @JvmStatic
        fun regimeListCompact(
            vehicleData: VehicleData,
            onUpdate: (String) -> Unit,
            composer: V.r_2,
            changed: Int,
            defaults: Int
        ) {
            composer.d0(644367982)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.g(vehicleData)) 4 else 2) or changed
            } else {
                changed
            }
            val defaultUpdate = defaults and 2
            if (defaultUpdate != 0) {
                dirty = dirty or 0x10
            }
            val dirtyAll = if ((changed and 0x380) == 0) {
                dirty or (if (composer.i(onUpdate)) 256 else 128)
            } else {
                dirty
            }
            if (defaultUpdate == 2 && (dirtyAll and 0x2db) == 146 && composer.G()) {
                composer.V()
            } else {
                // Pairs of regimes per row
                val rows = listOf(
                    VehicleField.NBU, VehicleField.EP_BRAKE, VehicleField.DOOR_SYSTEM, VehicleField.ZKV_REGIME,
                    VehicleField.ZKV_HV, VehicleField.ACTIVE, VehicleField.TAKEN, VehicleField.HV_REGIME
                ).chunked(2)
                val baseModifier = i0.n_2.b
                val fullWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                val spacing = 8f
                val columnModifier = androidx.compose.foundation.layout.a_2.m(fullWidth, spacing, 0.0f, 2)
                val columnArrangement = D.k_2(spacing)
                val startAlignment = i0.b_2.m
                val columnPolicy = D.z_2.a(columnArrangement, startAlignment, composer, 6)
                val columnKeyHash = composer.P
                val columnLocalMap = composer.n()
                val columnMaterialized = i0.a_2.d(composer, columnModifier)
                val columnFactory = H0.l_2.b
                val validApplier = composer.a is V.e_2
                if (!validApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(columnFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, H0.l_2.e, columnPolicy)
                V.s_2.W(composer, H0.l_2.d, columnLocalMap)
                val columnSetKeyHash = H0.l_2.f
                if (composer.O || composer.Q() != columnKeyHash) {
                    q3.c_2.o(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                }
                V.s_2.W(composer, H0.l_2.c, columnMaterialized)
                composer.b0(-939958324)
                for (rowRegimes in rows) {
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    val rowPolicy = D.i0_2.a(D.k_2(spacing), i0.b_2.j, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.n()
                    val rowMaterialized = i0.a_2.d(composer, rowModifier)
                    val rowFactory = H0.l_2.b
                    if (!validApplier) {
                        V.s_2.K()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(rowFactory)
                    } else {
                        composer.o0()
                    }
                    V.s_2.W(composer, H0.l_2.e, rowPolicy)
                    V.s_2.W(composer, H0.l_2.d, rowLocalMap)
                    val rowSetKeyHash = H0.l_2.f
                    if (composer.O || composer.Q() != rowKeyHash) {
                        q3.c_2.o(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                    }
                    V.s_2.W(composer, H0.l_2.c, rowMaterialized)
                    composer.b0(-1597551055)
                    for (regime in rowRegimes) {
                        val cellModifier = l0_2.a(baseModifier, 1.0f)
                        val cellPolicy = D.z_2.a(D.n_2.c, startAlignment, composer, 0)
                        val cellKeyHash = composer.P
                        val cellLocalMap = composer.n()
                        val cellMaterialized = i0.a_2.d(composer, cellModifier)
                        val cellFactory = H0.l_2.b
                        if (!validApplier) {
                            V.s_2.K()
                        }
                        composer.f0()
                        if (composer.O) {
                            composer.m(cellFactory)
                        } else {
                            composer.o0()
                        }
                        V.s_2.W(composer, H0.l_2.e, cellPolicy)
                        V.s_2.W(composer, H0.l_2.d, cellLocalMap)
                        val cellSetKeyHash = H0.l_2.f
                        if (composer.O || composer.Q() != cellKeyHash) {
                            q3.c_2.o(cellKeyHash, composer, cellKeyHash, cellSetKeyHash)
                        }
                        V.s_2.W(composer, H0.l_2.c, cellMaterialized)
                        regimeRow(
                            regime,
                            emptyList(),
                            vehicleData,
                            onUpdate,
                            composer,
                            ((dirtyAll shl 6) and 0x380) or 0x40 or ((dirtyAll shl 3) and 0x1c00)
                        )
                        composer.r(true)
                    }
                    composer.r(false)
                    composer.b0(-1597535606)
                    // Eight fields in pairs make four full rows, so this spacer appears only if
                    // the list becomes odd in length. It fills the missing second cell.
                    if (rowRegimes.size < 2) {
                        D.d_2.a(composer, l0_2.a(baseModifier, 1.0f))
                    }
                    composer.r(false)
                    composer.r(true)
                }
                composer.r(false)
                composer.r(true)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    regimeListCompact(vehicleData, onUpdate, nextComposer as V.r_2, changed or 1, defaults)
                }
            }
        }

        @JvmStatic
        fun viewModelFooter(
            viewModel: NorraVexActivityViewModel,
            title: String,
            navigator: StepNavigator,
            composer: V.r_2,
            changed: Int
        ) {
            composer.d0(1500347925)
            val dirty = if ((changed and 0x380) == 0) {
                (if (composer.g(title)) 256 else 128) or changed
            } else {
                changed
            }
            val dirtyAll = if ((changed and 0x1c00) == 0) {
                dirty or (if (composer.i(navigator)) 2048 else 1024)
            } else {
                dirty
            }
            composer.X()
            if ((changed and 1) != 0 && !composer.E()) {
                composer.V()
            }
            composer.s()
            val vehicleState = v0_2.x(viewModel.vehicleDataFlow, composer)
            val baseModifier = i0.n_2.b
            val fillModifier = androidx.compose.foundation.layout.c_2.c
            val columnPolicy = D.z_2.a(D.k_2(16f), i0.b_2.m, composer, 6)
            val columnKeyHash = composer.P
            val columnLocalMap = composer.n()
            val columnMaterialized = i0.a_2.d(composer, fillModifier)
            val factory = H0.l_2.b
            val validApplier = composer.a is V.e_2
            if (!validApplier) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = H0.l_2.e
            V.s_2.W(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = H0.l_2.d
            V.s_2.W(composer, setLocalMap, columnLocalMap)
            val setKeyHash = H0.l_2.f
            if (composer.O || composer.Q() != columnKeyHash) {
                q3.c_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = H0.l_2.c
            V.s_2.W(composer, setModifier, columnMaterialized)
            Ib.d_2.f(
                D.C_2.a(baseModifier, 1.0f), null, null, false, null, null, null, false,
                VehicleHeader(title, vehicleState, viewModel), composer, 0, 254
            )
            val rowModifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 70f
            )
            val centerVertically = i0.b_2.j
            val rowPolicy = D.i0_2.a(D.n_2.g, centerVertically, composer, 6)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.n()
            val rowMaterialized = i0.a_2.d(composer, rowModifier)
            if (!validApplier) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setMeasurePolicy, rowPolicy)
            V.s_2.W(composer, setLocalMap, rowLocalMap)
            if (composer.O || composer.Q() != rowKeyHash) {
                q3.c_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            V.s_2.W(composer, setModifier, rowMaterialized)
            val innerPolicy = D.i0_2.a(D.n_2.a, centerVertically, composer, 0)
            val innerKeyHash = composer.P
            val innerLocalMap = composer.n()
            val innerMaterialized = i0.a_2.d(composer, baseModifier)
            if (!validApplier) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setMeasurePolicy, innerPolicy)
            V.s_2.W(composer, setLocalMap, innerLocalMap)
            if (composer.O || composer.Q() != innerKeyHash) {
                q3.c_2.o(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            V.s_2.W(composer, setModifier, innerMaterialized)
            composer.r(true)
            composer.b0(394653731)
            // onNext is rebuilt when the navigator slot reads 2048 or nothing is cached yet.
            val invalid = (dirtyAll and 0x1c00) == 2048
            var onNext = composer.Q()
            if (invalid || onNext === V.n_2.a) {
                onNext = NavigatorClick(navigator, 4)
                composer.l0(onNext)
            }
            composer.r(false)
            Id.a_2.b("DALŠÍ", false, onNext as () -> Unit, composer, 6, 2)
            val scope = N6.u_2.c(composer, true, true)
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    viewModelFooter(viewModel, title, navigator, nextComposer as V.r_2, changed or 1)
                }
            }
        }

        @JvmStatic
        fun brakingTable(changed: Int, composer: V.r_2) {
            composer.d0(1365984497)
            // The skip needs changed to be 0. The stored lambda passes changed or 1, so the
            // re-invoked call always draws.
            if (changed == 0 && composer.G()) {
                composer.V()
            } else {
                val rows = listOf(
                    Pair("P", "27"),
                    Pair("R", "45"),
                    Pair("G", "---"),
                    Pair("R+Mg", "70"),
                    Pair("<R>", "48"),
                    Pair("r", "5"),
                    Pair("P+E", "35"),
                    Pair("R+E", "55"),
                    Pair("R+E160", "60"),
                    Pair("P+E140", "40"),
                    Pair("R+E140", "57"),
                    Pair("P+E160", "42"),
                    Pair("P+H", "32"),
                    Pair("R+H", "53"),
                    Pair("R160", "52"),
                    Pair("P+Mg", "37"),
                    Pair("R+E+Mg", "85"),
                    Pair("R+H120", "40")
                )

                // With 18 entries, 3 columns give 6 full rows. 4 columns give 5 rows, the last
                // holding 2 entries and 2 spacers from the loop below.
                val columns = if (a.a_2.r0(composer)) 3 else 4
                val rowChunks = rows.chunked(columns)

                val spacing = 8f
                val columnArrangement = D.k_2(spacing)
                val baseModifier = i0.n_2.b
                val columnModifier = androidx.compose.foundation.layout.a_2.k(baseModifier, spacing)
                val columnPolicy = D.z_2.a(columnArrangement, i0.b_2.m, composer, 6)
                val columnKeyHash = composer.P
                val columnLocalMap = composer.n()
                val columnMaterialized = i0.a_2.d(composer, columnModifier)
                val columnFactory = H0.l_2.b
                val validApplier = composer.a is V.e_2
                if (!validApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(columnFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, H0.l_2.e, columnPolicy)
                V.s_2.W(composer, H0.l_2.d, columnLocalMap)
                val columnSetKeyHash = H0.l_2.f
                if (composer.O || composer.Q() != columnKeyHash) {
                    q3.c_2.o(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                }
                V.s_2.W(composer, H0.l_2.c, columnMaterialized)
                composer.b0(-1324288996)
                for (row in rowChunks) {
                    val rowArrangement = D.k_2(16f)
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    val centerVertically = i0.b_2.j
                    val rowPolicy = D.i0_2.a(rowArrangement, centerVertically, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.n()
                    val rowMaterialized = i0.a_2.d(composer, rowModifier)
                    val rowFactory = H0.l_2.b
                    if (!validApplier) {
                        V.s_2.K()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(rowFactory)
                    } else {
                        composer.o0()
                    }
                    V.s_2.W(composer, H0.l_2.e, rowPolicy)
                    V.s_2.W(composer, H0.l_2.d, rowLocalMap)
                    val rowSetKeyHash = H0.l_2.f
                    if (composer.O || composer.Q() != rowKeyHash) {
                        q3.c_2.o(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                    }
                    V.s_2.W(composer, H0.l_2.c, rowMaterialized)
                    composer.b0(-487457045)
                    for (item in row) {
                        val cellArrangement = D.n_2.g
                        val cellModifier = l0_2.a(baseModifier, 1.0f)
                        val cellPolicy = D.i0_2.a(cellArrangement, centerVertically, composer, 6)
                        val cellKeyHash = composer.P
                        val cellLocalMap = composer.n()
                        val cellMaterialized = i0.a_2.d(composer, cellModifier)
                        val cellFactory = H0.l_2.b
                        if (!validApplier) {
                            V.s_2.K()
                        }
                        composer.f0()
                        if (composer.O) {
                            composer.m(cellFactory)
                        } else {
                            composer.o0()
                        }
                        V.s_2.W(composer, H0.l_2.e, cellPolicy)
                        V.s_2.W(composer, H0.l_2.d, cellLocalMap)
                        val cellSetKeyHash = H0.l_2.f
                        if (composer.O || composer.Q() != cellKeyHash) {
                            q3.c_2.o(cellKeyHash, composer, cellKeyHash, cellSetKeyHash)
                        }
                        V.s_2.W(composer, H0.l_2.c, cellMaterialized)
                        b5_2.b(
                            item.first, null, L7.f_2.s(R.color.textcolor, composer), 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                        )
                        b5_2.b(
                            item.second, null, L7.f_2.s(R.color.textcolor, composer), 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                        )
                        composer.r(true)
                    }
                    composer.r(false)
                    composer.b0(-487434890)
                    // Add empty spacers if the row is not full
                    val missing = columns - row.size
                    for (spacerIndex in 0 until missing) {
                        D.d_2.a(composer, l0_2.a(baseModifier, 1.0f))
                    }
                    composer.r(false)
                    composer.r(true)
                }
                composer.r(false)
                composer.r(true)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    brakingTable(changed or 1, nextComposer as V.r_2)
                }
            }
        }
    }
}
