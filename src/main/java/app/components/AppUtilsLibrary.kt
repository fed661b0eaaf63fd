/*
 * Holds static helpers and three abstract hooks over files and events. The navigation helpers form
 * a chain: navHostWithState and navHostWithRoute fill each argument's flag bits into the caller's
 * masks, choose the given or fixed transitions, rebuild the destination graph only when its inputs
 * test as changed, and hand a re-packed mask to navGraphContent. navGraphContent ties the
 * controller to that graph, replays a saved back stack or follows a deep link once, and runs the
 * entry transitions. setSurroundingText trims a text to a 2048-character window around its
 * selection and writes it into an EditorInfo through putSurroundingTextExtras; getExistingFiles
 * filters getFilePaths down to readable files.
 */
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
import forms.DialogDismissButton
import forms.ModelCallback
import forms.RecordEdit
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
import records.DefaultRecordCallback
import retrofit2.HttpException
import settings.StateExpand
import settings.StateReset
import sorting.ItemComparator
import spo.DialogConfirmButton
import spo.DialogDismiss
import spo.RecordChange
import spo.RecordDialogText
import spo.RecordUpdate
import spo.SpoComposables
import spo.SpoRecordType
import spo.StateToggle
import spodata.SpoAlert
import spo.model.SpoRecord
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
 * Library code that the shrinker merged into AppUtils and that nothing in the app calls: Compose
 * navigation's NavHost internals, EditorInfoCompat's surrounding-text extras, pointer-input
 * helpers, a saver, a bundle read, the ZoomOutMap icon and a resolvable future's atomic helper.
 * Moved here from AppUtils as it stood in the first commit and left out of the build (README): the
 * real libraries do this work.
 */
abstract class AppUtilsLibrary : a7.b_2 {

    companion object {

        @JvmField
        var locationFormatter: p0.g_2? = null

        @JvmField
        var colorScheme: p0.s_2? = null

        @JvmField
        var navCache: r0.b_2? = null

        /**
         * Filled by getZoomOutMapIcon on its first call; while it is non-null, that method returns
         * it instead of building another icon.
         */
        @JvmField
        var zoomOutMapIcon: v0.f_2? = null

        @JvmStatic
        fun getStoredValue(observerManager: O0.j, key: F_2<*>): Any? {
            return observerManager.d[key]
        }

        /**
         * On API 34 (UPSIDE_DOWN_CAKE) and above, the read goes through B1.d_2.a with
         * ActivityResult's class. Below that, the untyped getParcelable result is kept only when
         * it is an ActivityResult, so a missing key and a value of another type both give null.
         */
        @JvmStatic
        fun getActivityResultParcelable(bundle: Bundle, key: String): Any? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                B1.d_2.a(bundle, key, ActivityResult::class.java)
            } else {
                val parcelable = bundle.getParcelable<Parcelable>(key)
                if (!ActivityResult::class.java.isInstance(parcelable)) null else parcelable
            }
        }

        @JvmStatic
        fun getZoomOutMapIcon(): v0.f_2 {
            if (zoomOutMapIcon != null) {
                return zoomOutMapIcon!!
            }
            // The builder gets the name "Filled.ZoomOutMap", four size values of 24 and fixed
            // remaining arguments, and the path after it is built in four parts, each ending with
            // path.a().
            val builder = v0.e_2(
                "Filled.ZoomOutMap",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                96
            )
            val fill = W_2(v_2.b)
            val path = G4.c_2(17)
            path.K(15.0f, 3.0f)
            path.J(2.3f, 2.3f)
            path.J(-2.89f, 2.87f)
            path.J(1.42f, 1.42f)
            path.I(18.7f, 6.7f)
            path.I(21.0f, 9.0f)
            path.V(3.0f)
            path.E(15.0f)
            path.a()
            path.K(3.0f, 9.0f)
            path.J(2.3f, -2.3f)
            path.J(2.87f, 2.89f)
            path.J(1.42f, -1.42f)
            path.I(6.7f, 5.3f)
            path.I(9.0f, 3.0f)
            path.E(3.0f)
            path.V(9.0f)
            path.a()
            path.K(9.0f, 21.0f)
            path.J(-2.3f, -2.3f)
            path.J(2.89f, -2.87f)
            path.J(-1.42f, -1.42f)
            path.I(5.3f, 17.3f)
            path.I(3.0f, 15.0f)
            path.W(6.0f)
            path.E(9.0f)
            path.a()
            path.K(21.0f, 15.0f)
            path.J(-2.3f, 2.3f)
            path.J(-2.87f, -2.89f)
            path.J(-1.42f, 1.42f)
            path.J(2.89f, 2.87f)
            path.I(15.0f, 21.0f)
            path.F(6.0f)
            path.V(15.0f)
            path.a()
            // The path's command list and the fill go to the builder, and the result of
            // builder.b() is stored in the field before being returned, so later calls get that
            // same object.
            v0.e_2.a(builder, path.d as ArrayList<*>, fill)
            this.zoomOutMapIcon = builder.b()
            return this.zoomOutMapIcon!!
        }

        @JvmStatic
        fun createStateHolder(
            save: (Any?, Any?) -> Any?,
            restore: (Any?) -> Any?
        ): L.v_2 {
            return L.v_2(L1_2(save, 2), restore)
        }

        /**
         * Writes the text around the selection and the selection's offsets within that text into
         * the EditorInfo extras. A reversed selection is swapped first. A selection outside the
         * text or a password input type writes null text with offsets 0 and 0.
         */
        @JvmStatic
        fun setSurroundingText(editorInfo: EditorInfo, text: CharSequence) {
            val sdkInt = Build.VERSION.SDK_INT
            // From API 30, the whole job goes to K1.a_2.a, and nothing below runs.
            if (sdkInt >= 30) {
                K1.a_2.a(editorInfo, text)
                return
            }
            if (sdkInt >= 30) {
                K1.a_2.a(editorInfo, text)
                return
            }

            // initialSelStart and initialSelEnd may come in either order, and the swap below makes
            // selStart the smaller one; for example, 40 and 10 become 10 and 40.
            var selStart = editorInfo.initialSelStart
            var selEnd = editorInfo.initialSelEnd

            // class and variation bits of the input type
            val variation = editorInfo.inputType and 0xfff

            if (selStart > selEnd) {
                val tmp = selStart
                selStart = selEnd
                selEnd = tmp
            }
            val length = text.length
            // A negative start, such as the -1 EditorInfo holds when no selection is known, or an
            // end past the text writes null text instead of taking an out-of-range subSequence.
            if (selStart < 0 || selEnd > length) {
                putSurroundingTextExtras(editorInfo, null, 0, 0)
                return
            }
            // password inputs never expose their text
            if (variation == 129 || variation == 225 || variation == 18) {
                // The three values compared above are android.text.InputType sums: 129 is
                // TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), 225 is 1 plus
                // TYPE_TEXT_VARIATION_WEB_PASSWORD (224), and 18 is TYPE_CLASS_NUMBER (2) plus
                // TYPE_NUMBER_VARIATION_PASSWORD (16).
                putSurroundingTextExtras(editorInfo, null, 0, 0)
                return
            }
            // Up to 2048 characters, the whole text goes in with the selection offsets unchanged.
            if (length <= 2048) {
                putSurroundingTextExtras(editorInfo, text, selStart, selEnd)
            } else {
                // Example with the selection kept: a 5000-character text with a selection from
                // 3000 to 3010. The capacity is 10, the budget for both sides is 2038, and the
                // before-side cap is (2038 * 0.8).toInt() = 1630. So after = min(1990, 2038 -
                // 1630) = 408 and before = min(3000, 2038 - 408) = 1630. The window starts at 3000
                // - 1630 = 1370, the selection sits at 1630 to 1640 in it, and its length is 1640
                // + 408 = 2048.
                val selectionLength = selEnd - selStart

                // If too many characters are selected (more than 1024), the selected text is left out.
                val selectionCapacity = if (selectionLength > 1024) 0 else selectionLength

                // Example with the selection left out: length 5000, selection from 1000 to 3000.
                // The capacity is 0 and the budget 2048, so the cap term is min(1000, 1638) =
                // 1000, after = min(2000, 1048) = 1048 and before = min(1000, 1000) = 1000. The
                // text becomes text[0, 1000) joined to text[3000, 4048), and head and end are both
                // 1000.
                val expectedTotalBeforeAfter = 2048 - selectionCapacity

                // Calculate the length of the text to put in EditorInfo, the length may be shorter than
                // is allowed.
                var expectedSurroundingAfter = Math.min(
                    text.length - selEnd,
                    expectedTotalBeforeAfter - Math.min(selStart, (expectedTotalBeforeAfter * 0.8).toInt())
                )
                // The before side takes what the after side left of the budget, limited by the
                // characters before the selection, so a short tail lets it exceed 80 percent. For
                // example, a selection at 4990 to 5000 in 5000 characters gives after 0 and before
                // min(4990, 2038) = 2038.
                var expectedSurroundingBefore = Math.min(
                    selStart,
                    expectedTotalBeforeAfter - expectedSurroundingAfter
                )
                // If the window would start on the low half of a surrogate pair, it starts one
                // character later and the before side shrinks by one, so no half character is
                // copied.
                var charsDiscardedAtStartOfText: Int = selStart - expectedSurroundingBefore
                if (Character.isLowSurrogate(text[charsDiscardedAtStartOfText])) {
                    charsDiscardedAtStartOfText += 1
                    expectedSurroundingBefore -= 1
                }
                // The window's last character sits at selEnd + after - 1; a high surrogate there
                // is dropped by shortening the after side.
                if (Character.isHighSurrogate(text[selEnd + expectedSurroundingAfter - 1])) {
                    expectedSurroundingAfter -= 1
                }

                // This is the selection's end inside the window: the before length plus the kept
                // selection, which is 0 when the selection was left out.
                val newSelectionEnd: Int = expectedSurroundingBefore + selectionCapacity
                val totalLength = newSelectionEnd + expectedSurroundingAfter

                // If the selection was left out, the text before and after it is joined.
                val surroundingText = if (selectionCapacity != selectionLength) {
                    TextUtils.concat(
                        text.subSequence(
                            charsDiscardedAtStartOfText,
                            charsDiscardedAtStartOfText + expectedSurroundingBefore
                        ),
                        text.subSequence(selEnd, expectedSurroundingAfter + selEnd)
                    )
                } else {
                    // totalLength is before + selection + after, so this piece runs from the first
                    // kept character to selEnd + after.
                    text.subSequence(charsDiscardedAtStartOfText, totalLength + charsDiscardedAtStartOfText)
                }
                // Head and end are offsets into the window, not into the original text.
                putSurroundingTextExtras(editorInfo, surroundingText, expectedSurroundingBefore, newSelectionEnd)
            }
        }

        /**
         * Creates the extras Bundle when it is null, then writes three keys under
         * EditorInfoCompat's names. Null text is stored as a null CharSequence; other text is
         * copied into a new SpannableStringBuilder, so later edits to the caller's text do not
         * reach the extras.
         */
        @JvmStatic
        fun putSurroundingTextExtras(
            editorInfo: EditorInfo,
            surroundingText: CharSequence?,
            selectionHead: Int,
            selectionEnd: Int
        ) {
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            editorInfo.extras
                .putCharSequence(
                    "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                    if (surroundingText == null) null else SpannableStringBuilder(surroundingText)
                )
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        /**
         * Draws a navigation host for a start destination given as an object, with an optional
         * KClass route and a type map. The method tests navController at bits 0x6 and
         * startDestination at 0x30 of changed, and builder at 0x30 of changed1. It fills those
         * slots when the caller left them zero, may skip, and otherwise builds or reuses the graph
         * and calls navGraphContent.
         */
        @JvmStatic
        fun navHostWithState(
            navController: q2.J_2,
            startDestination: Any,
            modifier: i0.q_2,
            contentAlignment: i0.d_2,
            route: KClass<*>?,
            typeMap: Map<*, *>,
            enterTransition: (Any?) -> Any?,
            exitTransition: (Any?) -> Any?,
            popEnterTransition: (Any?) -> Any?,
            popExitTransition: (Any?) -> Any?,
            sizeTransform: ((Any?) -> Any?)?,
            builder: NavGraphSetup,
            composer: V.r_2,
            changed: Int,
            changed1: Int
        ) {
            composer.d0(-1476019057)
            // When the caller left bits 0x6 at zero, 4 or 2 is added, depending on
            // composer.i(navController); a caller-set value stays. For example, changed 0 with
            // composer.i true gives dirty 4.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.i(navController)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(startDestination)) 32 else 16)
            }
            // Fixed bits are added: 0x2db6d80, which is 0xdb6d80 plus 0x2000000, replaces the
            // first value when the 0x6000000 bits of changed are zero, and 0x10000000 is added
            // when its 0x30000000 bits are zero.
            var dirtyAll = 0xdb6d80 or dirty
            if ((changed and 0x6000000) == 0) {
                dirtyAll = 0x2db6d80 or dirty
            }
            if ((changed and 0x30000000) == 0) {
                dirtyAll = dirtyAll or 0x10000000
            }
            var dirty1 = changed1 or 6
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.i(builder)) 32 else 16)
            }
            // The test below needs dirtyAll masked by 0x12492493 to equal 0x12492492 (306783378),
            // dirty1 masked by 0x13 to equal 18, and composer.G() to be true. For example, changed
            // and changed1 of 0, with composer.i false for navController, startDestination and
            // builder, give dirtyAll 0x12db6d92, masked to 0x12492492, and dirty1 0x16, masked to
            // 18, so both pass. With composer.i(navController) true, dirty is 0x14, the masked low
            // digit becomes 0 instead of 2, and the test fails.
            val usedModifier: i0.q_2
            val usedAlignment: i0.d_2
            val usedRoute: KClass<*>?
            val usedTypeMap: Map<*, *>
            val usedEnter: (Any?) -> Any?
            val usedExit: (Any?) -> Any?
            val usedPopEnter: (Any?) -> Any?
            val usedPopExit: (Any?) -> Any?
            val usedSizeTransform: ((Any?) -> Any?)?
            if ((0x12492493 and dirtyAll) == 306783378 && (dirty1 and 0x13) == 18 && composer.G()) {
                // In the passing case every optional argument is kept as given, and
                // navGraphContent is not called.
                composer.V()
                usedModifier = modifier
                usedAlignment = contentAlignment
                usedRoute = route
                usedTypeMap = typeMap
                usedEnter = enterTransition
                usedExit = exitTransition
                usedPopEnter = popEnterTransition
                usedPopExit = popExitTransition
                usedSizeTransform = sizeTransform
            } else {
                composer.X()
                val flags: Int
                // When bit 0 of changed is set and composer.E() is false, the caller's values are
                // kept. In every other case, all nine optional values are replaced by fixed ones,
                // whatever the caller passed, with enter shared by pop-enter and exit by pop-exit.
                // Both paths clear bits 25 to 30 of the mask (0x81ffffff).
                if ((changed and 1) != 0 && !composer.E()) {
                    composer.V()
                    flags = dirtyAll and 0x81ffffff.toInt()
                    usedModifier = modifier
                    usedAlignment = contentAlignment
                    usedRoute = route
                    usedTypeMap = typeMap
                    usedEnter = enterTransition
                    usedExit = exitTransition
                    usedPopEnter = popEnterTransition
                    usedPopExit = popExitTransition
                    usedSizeTransform = sizeTransform
                } else {
                    flags = dirtyAll and 0x81ffffff.toInt()
                    usedModifier = i0.n_2.b
                    usedRoute = null
                    usedSizeTransform = null
                    usedAlignment = i0.b_2.a
                    usedTypeMap = emptyMap<Any?, Any?>()
                    usedEnter = r2.u_2.d
                    usedPopEnter = usedEnter
                    usedExit = r2.v_2.e
                    usedPopExit = usedExit
                }
                composer.s()
                // The graph is rebuilt when composer.g returns true for the route or start
                // destination, when builder's bits in dirty1 are exactly 32 (composer.i(builder)
                // was true, or the caller passed that), or when composer.Q() returns the V.n_2.a
                // marker; otherwise the value composer.Q() returned is reused.
                val invalid = composer.g(usedRoute) or composer.g(startDestination) or ((dirty1 and 0x70) == 32)
                var graph = composer.Q()
                if (invalid || graph === V.n_2.a) {
                    val provider = navController.v
                    // The builder runs on a fresh q2.H_2 over the controller's provider, the start
                    // destination, the route and the type map; graphBuilder.c()'s result goes to
                    // composer.l0 before use.
                    val graphBuilder = q2.H_2(provider, startDestination, usedRoute, usedTypeMap)
                    builder.invoke(graphBuilder)
                    graph = graphBuilder.c()
                    composer.l0(graph)
                }
                // The mask for navGraphContent keeps the 0x1f8e bits in place and moves the
                // transition bits down six places. For example, 0x380000 becomes 0xe000, the slot
                // navGraphContent tests for enterTransition, and 0x1c00000 becomes 0x70000, its
                // exitTransition slot. dirty1's bits 1 to 3 move up 24 places to 0xe000000, the
                // sizeTransform slot. The graph slot 0x70 stays 0, so navGraphContent tests the
                // graph itself.
                val shifted = flags shr 6
                navGraphContent(
                    navController, graph as G_2, usedModifier, usedAlignment, usedEnter, usedExit, usedPopEnter,
                    usedPopExit, usedSizeTransform, composer,
                    (shifted and 0x70000) or ((flags and 0x1f8e) or (0xe000 and shifted)) or
                            ((dirty1 shl 24) and 0xe000000)
                )
            }
            // When composer.v() returns a scope, its d field gets an r2.w_2 holding every original
            // argument, with the caller's changed and changed1 rather than the derived masks.
            val scope = composer.v()
            if (scope != null) {
                scope.d = r2.w_2(
                    navController, startDestination, usedModifier, usedAlignment, usedRoute, usedTypeMap, usedEnter,
                    usedExit, usedPopEnter, usedPopExit, usedSizeTransform, builder, changed, changed1
                )
            }
        }

        /**
         * Follows navHostWithState for a string start destination and string route, without a type
         * map: startDestination's slot is filled through composer.g, builder's slot is 0x6 of
         * changed1, and the fixed transitions are other objects.
         */
        @JvmStatic
        fun navHostWithRoute(
            navController: q2.J_2,
            startDestination: String,
            modifier: i0.q_2,
            contentAlignment: i0.d_2,
            route: String?,
            enterTransition: (Any?) -> Any?,
            exitTransition: (Any?) -> Any?,
            popEnterTransition: (Any?) -> Any?,
            popExitTransition: (Any?) -> Any?,
            sizeTransform: ((Any?) -> Any?)?,
            builder: (q2.H_2) -> Unit,
            composer: V.r_2,
            changed: Int,
            changed1: Int
        ) {
            composer.d0(1840250294)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.i(navController)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(startDestination)) 32 else 16)
            }
            // Fixed bits are added: 0x400000 when the 0xc00000 bits of changed are zero, 0x2000000
            // when its 0x6000000 bits are zero, and 0x30000000 always. For example, changed 0 with
            // composer.i and composer.g both false gives dirty 0x12 and dirtyAll 0x325b6d92;
            // masked by 0x12492493, that is 0x12492492, so the first skip condition holds.
            var partialDirty = 0x1b6d80 or dirty
            if ((changed and 0xc00000) == 0) {
                partialDirty = 0x5b6d80 or dirty
            }
            val dirtyAll = 0x30000000 or
                    (if ((changed and 0x6000000) == 0) partialDirty or 0x2000000 else partialDirty)
            // With the caller's bits at zero, composer.i(builder) true makes the low bits 4, which
            // fails the (dirty1 and 3) == 2 part of the skip test.
            val dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composer.i(builder)) 4 else 2)
            } else {
                changed1
            }
            val usedModifier: i0.q_2
            val usedAlignment: i0.d_2
            val usedRoute: String?
            val usedEnter: (Any?) -> Any?
            val usedExit: (Any?) -> Any?
            val usedPopEnter: (Any?) -> Any?
            val usedPopExit: (Any?) -> Any?
            val usedSizeTransform: ((Any?) -> Any?)?
            if ((0x12492493 and dirtyAll) == 306783378 && (dirty1 and 3) == 2 && composer.G()) {
                composer.V()
                usedModifier = modifier
                usedAlignment = contentAlignment
                usedRoute = route
                usedEnter = enterTransition
                usedExit = exitTransition
                usedPopEnter = popEnterTransition
                usedPopExit = popExitTransition
                usedSizeTransform = sizeTransform
            } else {
                composer.X()
                val flags: Int
                if ((changed and 1) != 0 && !composer.E()) {
                    composer.V()
                    // Both paths clear bits 22 to 27 of the mask (0xf03fffff).
                    flags = dirtyAll and 0xf03fffff.toInt()
                    usedModifier = modifier
                    usedAlignment = contentAlignment
                    usedRoute = route
                    usedEnter = enterTransition
                    usedExit = exitTransition
                    usedPopEnter = popEnterTransition
                    usedPopExit = popExitTransition
                    usedSizeTransform = sizeTransform
                } else {
                    flags = dirtyAll and 0xf03fffff.toInt()
                    // The fixed values here are i0.n_2.b and i0.b_2.a for modifier and alignment,
                    // r2.v_2.k for both enter transitions, r2.H_2.d for both exits, and no route
                    // or size transform.
                    usedModifier = i0.n_2.b
                    usedRoute = null
                    usedSizeTransform = null
                    usedAlignment = i0.b_2.a
                    usedEnter = r2.v_2.k
                    usedPopEnter = usedEnter
                    usedExit = r2.H_2.d
                    usedPopExit = usedExit
                }
                composer.s()
                // The graph is rebuilt when startDestination's slot is 32 (composer.g was true for
                // it), when builder's slot in dirty1 is 4, or when composer.Q() gives the V.n_2.a
                // marker.
                val invalid = ((flags and 0x70) == 32) or ((flags and 0xe000) == 16384) or ((dirty1 and 0xe) == 4)
                var graph = composer.Q()
                if (invalid || graph === V.n_2.a) {
                    val provider = navController.v
                    val graphBuilder = q2.H_2(provider, startDestination, usedRoute)
                    builder.invoke(graphBuilder)
                    graph = graphBuilder.c()
                    composer.l0(graph)
                }
                // Here the transition bits sit three places above navGraphContent's: 0x70000 lands
                // in 0xe000 (its enterTransition slot), 0x380000 lands in 0x70000
                // (exitTransition), and 0x70000000 lands in 0xe000000 (sizeTransform), while
                // 0x1f8e stays in place.
                val shifted = flags shr 3
                navGraphContent(
                    navController, graph as G_2, usedModifier, usedAlignment, usedEnter, usedExit, usedPopEnter,
                    usedPopExit, usedSizeTransform, composer,
                    (0xe000 and shifted) or (flags and 0x1f8e) or (0x70000 and shifted) or (shifted and 0xe000000)
                )
            }
            // When composer.v() returns a scope, its d field gets an r2.t_2 built from the
            // original arguments and masks.
            val scope = composer.v()
            if (scope != null) {
                scope.d = r2.t_2(
                    navController, startDestination, usedModifier, usedAlignment, usedRoute, usedEnter, usedExit,
                    usedPopEnter, usedPopExit, usedSizeTransform, builder, changed, changed1
                )
            }
        }

        /**
         * Ties navController to graph and draws the last visible back stack entry through
         * remembered transitions. The method fills the slot of each of its nine value parameters
         * that the caller left zero and may skip. Otherwise it checks the view-model store,
         * replaces or updates the graph, replays a saved back stack or follows a deep link once,
         * then runs the transition. It returns early when the provider lacks a "composable" or a
         * "dialog" navigator, storing a different object in the scope for each exit.
         */
        @JvmStatic
        fun navGraphContent(
            navController: q2.J_2,
            graph: G_2,
            modifier: i0.q_2,
            contentAlignment: i0.d_2,
            enterTransition: (Any?) -> Any?,
            exitTransition: (Any?) -> Any?,
            popEnterTransition: (Any?) -> Any?,
            popExitTransition: (Any?) -> Any?,
            sizeTransform: ((Any?) -> Any?)?,
            composer: V.r_2,
            changed: Int
        ) {
            composer.d0(-1964664536)
            // Each slot gets its upper bit when composer.i or composer.g returns true for that
            // argument and its lower bit otherwise, unless the caller set it; for example,
            // modifier adds 256 or 128, and sizeTransform adds 67108864 or 33554432.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.i(navController)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(graph)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(enterTransition)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.i(exitTransition)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.i(popEnterTransition)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.i(popExitTransition)) 8388608 else 4194304)
            }
            val dirtyAll = if ((changed and 0x6000000) == 0) {
                dirty or (if (composer.i(sizeTransform)) 67108864 else 33554432)
            } else {
                dirty
            }
            // Example: changed 0 with every check false gives 2 + 16 + 128 + 1024 + 8192 + 65536 +
            // 524288 + 4194304 + 33554432 = 38347922, so the mask test passes and composer.G()
            // alone decides.
            if ((0x2492493 and dirtyAll) == 38347922 && composer.G()) {
                composer.V()
            } else {
                composer.X()
                if ((changed and 1) != 0 && !composer.E()) {
                    composer.V()
                }
                composer.s()
                // This owner is both the key and the input of the lifecycle effect remembered
                // further down.
                val lifecycleOwner = composer.l(j2.e_2.a) as androidx.lifecycle.B
                val viewModelStoreOwner = l2.b_2.a(composer)
                    ?: throw IllegalStateException(
                        "NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner"
                    )
                val viewModelStore = viewModelStoreOwner.viewModelStore
                val factory = q2.w_2.b
                // navController.p is compared with the q2.w_2 that the store gives for factory
                // q2.w_2.b; a different one may replace it only while navController.g is empty,
                // otherwise the exception below is thrown.
                val sameViewModel = navController.p ==
                        (Da.k_2(viewModelStore, factory, 0).m(q2.w_2::class) as q2.w_2)
                val backQueue = navController.g
                if (!sameViewModel) {
                    if (!backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    navController.p = Da.k_2(viewModelStore, factory, 0).m(q2.w_2::class) as q2.w_2
                }
                // A graph not equal to navController.c, including the first one when c is null, is
                // set up from scratch; an equal one only has its nodes swapped in the branch
                // further down.
                val sameGraph = navController.c == graph
                val navigatorProvider = navController.v
                if (!sameGraph) {
                    val oldGraph: q2.B? = navController.c
                    val navigatorStates = navController.w
                    if (oldGraph != null) {
                        // The loop walks a copy of navController.m's keys, so changes the calls in
                        // its body make to that map do not affect the iteration. Every navigator
                        // state's d is true during the navController.v call and false after it;
                        // when that call returns true, navController.q(destinationId, true, false)
                        // follows.
                        for (id in ArrayList(navController.m.keys)) {
                            val destinationId = id as Int
                            for (state in navigatorStates.values) {
                                (state as q2.n_2).d = true
                            }
                            val optionsBuilder = N_2()
                            optionsBuilder.c = true
                            val launchSingleTop = optionsBuilder.b
                            val options = optionsBuilder.a
                            options.a = launchSingleTop
                            options.b = optionsBuilder.c
                            val popUpToId = optionsBuilder.d
                            val popUpToInclusive = optionsBuilder.e
                            options.c = popUpToId
                            options.d = null
                            options.e = false
                            options.f = popUpToInclusive
                            val restored = navController.v(destinationId, null, options.a())
                            for (state in navigatorStates.values) {
                                (state as q2.n_2).d = false
                            }
                            if (restored) {
                                navController.q(destinationId, true, false)
                            }
                        }
                        // After the keyed entries, navController.q runs for the old graph's id r,
                        // still before c is switched to the new graph.
                        navController.q(oldGraph.r, true, false)
                    }
                    navController.c = graph
                    val savedState = navController.d
                    if (savedState != null) {
                        val navigatorNames =
                            savedState.getStringArrayList("android-support-nav:controller:navigatorState:names")
                        if (navigatorNames != null) {
                            for (name in navigatorNames) {
                                navigatorProvider.b(name)
                                savedState.getBundle(name)
                            }
                        }
                    }
                    // The saved back stack in navController.e is replayed once. Each entry's
                    // destination must be found by navController.d, or an IllegalStateException
                    // names it. The entry is appended to backQueue and handed to its navigator's
                    // state, created on first use. e is then set to null, so a later graph change
                    // does not replay it again.
                    val backStackStates = navController.e
                    val context = navController.a_3
                    if (backStackStates != null) {
                        for (parcelable in backStackStates) {
                            val state = parcelable as NavBackStackEntryState
                            val destinationId = state.e
                            val node = navController.d(destinationId)
                            if (node == null) {
                                val displayName = v0_2.G(context, destinationId)
                                throw IllegalStateException(
                                    d3.a_2.l(
                                        "Restoring the Navigation back stack failed: destination ",
                                        displayName,
                                        " cannot be found from the current destination "
                                    ).append(navController.h()).toString()
                                )
                            }
                            val entry = state.a(context, node, navController.j(), navController.p)
                            val navigator = navigatorProvider.b(node.d)
                            var navigatorState = navigatorStates[navigator]
                            if (navigatorState == null) {
                                navigatorState = q2.n_2(navController, navigator)
                                navigatorStates[navigator] = navigatorState
                            }
                            backQueue.addLast(entry)
                            (navigatorState as q2.n_2).a(entry)
                            // An entry whose destination has a parent is linked through
                            // navController.l to the entry navController.g returns for the
                            // parent's id r.
                            val parent = entry.e.e
                            if (parent != null) {
                                navController.l(entry, navController.g(parent.r))
                            }
                        }
                        navController.y()
                        navController.e = null
                    }
                    val navigators = navigatorProvider.a.toMap().values
                    val unattachedNavigators = ArrayList<q2.i0_2>()
                    // Each navigator whose b flag is false gets its state from navigatorStates
                    // (created if absent) and b set to true.
                    for (navigator in navigators) {
                        if (!(navigator as q2.i0_2).b) {
                            unattachedNavigators.add(navigator)
                        }
                    }
                    for (navigator in unattachedNavigators) {
                        var navigatorState = navigatorStates[navigator]
                        if (navigatorState == null) {
                            navigatorState = q2.n_2(navController, navigator)
                            navigatorStates[navigator] = navigatorState
                        }
                        navigator.a = navigatorState as q2.n_2
                        navigator.b = true
                    }
                    // The start or deep-link navigation below runs only when a graph is set and
                    // backQueue is still empty after the replay; otherwise navController.b() is
                    // called.
                    if (navController.c != null && backQueue.isEmpty()) {
                        val activity = navController.b
                        val intent = activity?.intent
                        // navController.f becomes true after a deep link is followed, so later
                        // passes go straight to the root graph with no arguments.
                        if (!navController.f && activity != null && intent != null) {
                            val extras = intent.extras
                            var deepLinkIds: IntArray?
                            if (extras != null) {
                                // A failure reading the id array is logged and treated as no ids,
                                // which leads to matching the intent's data, action and type
                                // instead.
                                deepLinkIds = try {
                                    extras.getIntArray("android-support-nav:controller:deepLinkIds")
                                } catch (e: Exception) {
                                    Log.e("NavController", "handleDeepLink() could not extract deepLink from $intent", e)
                                    null
                                }
                            } else {
                                deepLinkIds = null
                            }
                            var deepLinkArgs: ArrayList<Parcelable>? =
                                extras?.getParcelableArrayList("android-support-nav:controller:deepLinkArgs")
                            val globalArgs = Bundle()
                            val deepLinkExtras = extras?.getBundle("android-support-nav:controller:deepLinkExtras")
                            if (deepLinkExtras != null) {
                                globalArgs.putAll(deepLinkExtras)
                            }
                            // Without ids, the intent's data, action and type are matched against
                            // the graph navController.k(backQueue) returns. A match gives the id
                            // chain and its arguments and clears deepLinkArgs; no match leaves the
                            // ids null, so the root graph is navigated to.
                            if (deepLinkIds == null || deepLinkIds.isEmpty()) {
                                val currentGraph = navController.k(backQueue)
                                val match = currentGraph.n(
                                    D2.c_2(intent.data, intent.action, intent.type, 5),
                                    true,
                                    true,
                                    currentGraph
                                )
                                if (match != null) {
                                    val destination = match.d
                                    val hierarchy = ArrayDeque<q2.B>()
                                    var current: q2.B = destination
                                    // Walks up from the matched destination, adding each node to
                                    // the front unless its parent's X equals the node's id r. For
                                    // example, with destination D under G under root R, where R.X
                                    // equals G.r and G.X does not equal D.r, D is added, G is
                                    // passed over, and R is added, giving [R.r, D.r].
                                    while (true) {
                                        val parent = current.e
                                        if (parent == null || parent.X != current.r) {
                                            hierarchy.addFirst(current)
                                        }
                                        if (parent == null) {
                                            deepLinkIds = hierarchy.toList().map { it.r }.toIntArray()
                                            val matchingArgs = destination.e(match.e)
                                            if (matchingArgs != null) {
                                                globalArgs.putAll(matchingArgs)
                                            }
                                            deepLinkArgs = null
                                            break
                                        }
                                        current = parent
                                    }
                                }
                            }
                            // The first id must equal the root graph's id r. Each later id is
                            // looked up with m in the current graph node, and a non-last G_2 node
                            // becomes that node after descending through X children that are G_2
                            // as well.
                            if (deepLinkIds != null && deepLinkIds.isNotEmpty()) {
                                var graphNode = navController.c
                                var invalidDestination: String? = null
                                for (index in deepLinkIds.indices) {
                                    val destinationId = deepLinkIds[index]
                                    val node: q2.B? = if (index == 0) {
                                        if (navController.c!!.r == destinationId) navController.c else null
                                    } else {
                                        graphNode!!.m(destinationId, graphNode, false)
                                    }
                                    if (node == null) {
                                        invalidDestination = v0_2.G(context, destinationId)
                                        break
                                    }
                                    if (index != deepLinkIds.size - 1 && node is G_2) {
                                        graphNode = node
                                        while (graphNode!!.m(graphNode.X, graphNode, false) is G_2) {
                                            graphNode = graphNode.m(graphNode.X, graphNode, false) as G_2
                                        }
                                    }
                                }
                                // Each destination's Bundle holds the shared arguments (the
                                // "deepLinkExtras" bundle, any matched arguments and the intent
                                // under "deepLinkIntent"), plus its own deepLinkArgs entry when
                                // there is one.
                                if (invalidDestination == null) {
                                    globalArgs.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
                                    val count = deepLinkIds.size
                                    val argsPerDestination = arrayOfNulls<Bundle>(count)
                                    for (index in 0 until count) {
                                        val arguments = Bundle()
                                        arguments.putAll(globalArgs)
                                        if (deepLinkArgs != null) {
                                            val deepLinkArguments = deepLinkArgs[index] as Bundle?
                                            if (deepLinkArguments != null) {
                                                arguments.putAll(deepLinkArguments)
                                            }
                                        }
                                        argsPerDestination[index] = arguments
                                    }
                                    // 0x10000000 and 0x8000 are Intent.FLAG_ACTIVITY_NEW_TASK and
                                    // FLAG_ACTIVITY_CLEAR_TASK. With the first set and not the
                                    // second, the second is added, and the intent (its component
                                    // resolved when missing) is added to s1.F_2's list before that
                                    // object's d() runs. The activity then finishes with
                                    // overridePendingTransition(0, 0), and nothing is navigated
                                    // here.
                                    val flags = intent.flags
                                    val newTask = 0x10000000 and flags
                                    if (newTask != 0 && (flags and 0x8000) == 0) {
                                        intent.addFlags(32768)
                                        val taskStackBuilder = s1.F_2(context)
                                        var component = intent.component
                                        if (component == null) {
                                            component = intent.resolveActivity(taskStackBuilder.e.packageManager)
                                        }
                                        if (component != null) {
                                            taskStackBuilder.c(component)
                                        }
                                        taskStackBuilder.d.add(intent)
                                        taskStackBuilder.d()
                                        activity.finish()
                                        activity.overridePendingTransition(0, 0)
                                    } else if (newTask != 0) {
                                        if (!backQueue.isEmpty()) {
                                            navController.q(navController.c!!.r, true, false)
                                        }
                                        var index = 0
                                        while (index < deepLinkIds.size) {
                                            val destinationId = deepLinkIds[index]
                                            val next = index + 1
                                            val arguments = argsPerDestination[index]
                                            val node = navController.d(destinationId)
                                            if (node == null) {
                                                val displayName = v0_2.G(context, destinationId)
                                                throw IllegalStateException(
                                                    d3.a_2.l(
                                                        "Deep Linking failed: destination ",
                                                        displayName,
                                                        " cannot be found from the current destination "
                                                    ).append(navController.h()).toString()
                                                )
                                            }
                                            val optionsSetup: (N_2) -> Any? = F.t_2(node, 3, navController)
                                            val optionsBuilder = N_2()
                                            optionsSetup.invoke(optionsBuilder)
                                            val launchSingleTop = optionsBuilder.b
                                            val options = optionsBuilder.a
                                            options.a = launchSingleTop
                                            options.b = optionsBuilder.c
                                            val popUpToId = optionsBuilder.d
                                            val popUpToInclusive = optionsBuilder.e
                                            options.c = popUpToId
                                            options.d = null
                                            options.e = false
                                            options.f = popUpToInclusive
                                            navController.n(node, arguments, options.a())
                                            index = next
                                        }
                                        navController.f = true
                                    } else {
                                        // Without the new-task flag, only the last id is
                                        // navigated, with q2.M_2 options that name the root id;
                                        // the earlier ids only move the lookup down through nested
                                        // G_2 nodes.
                                        var currentGraphNode = navController.c
                                        for (index in deepLinkIds.indices) {
                                            val destinationId = deepLinkIds[index]
                                            val arguments = argsPerDestination[index]
                                            val node: q2.B? = if (index == 0) {
                                                navController.c
                                            } else {
                                                currentGraphNode!!.m(destinationId, currentGraphNode, false)
                                            }
                                            if (node == null) {
                                                val displayName = v0_2.G(context, destinationId)
                                                throw IllegalStateException(
                                                    "Deep Linking failed: destination " + displayName +
                                                            " cannot be found in graph " + currentGraphNode
                                                )
                                            }
                                            if (index != deepLinkIds.size - 1) {
                                                if (node is G_2) {
                                                    currentGraphNode = node
                                                    while (currentGraphNode!!.m(
                                                            currentGraphNode.X, currentGraphNode, false
                                                        ) is G_2
                                                    ) {
                                                        currentGraphNode = currentGraphNode.m(
                                                            currentGraphNode.X, currentGraphNode, false
                                                        ) as G_2
                                                    }
                                                }
                                            } else {
                                                val rootId = navController.c!!.r
                                                navController.n(
                                                    node, arguments,
                                                    q2.M_2(false, false, rootId, true, false, 0, 0, -1, -1)
                                                )
                                            }
                                        }
                                        navController.f = true
                                    }
                                } else {
                                    // An id missing from the graph is logged, and the root graph
                                    // is navigated to with no arguments.
                                    Log.i(
                                        "NavController",
                                        "Could not find destination " + invalidDestination +
                                                " in the navigation graph, ignoring the deep link from " + intent
                                    )
                                    navController.n(navController.c!!, null, null)
                                }
                            } else {
                                navController.n(navController.c!!, null, null)
                            }
                        } else {
                            navController.n(navController.c!!, null, null)
                        }
                    } else {
                        navController.b()
                    }
                } else {
                    // For an equal graph, each node of the new graph replaces the node stored
                    // under the same key in the current graph's collection, and a key that
                    // collection lacks (position below 0) is left out.
                    val newNodes = graph.y
                    val nodeCount = newNodes.g()
                    for (index in 0 until nodeCount) {
                        val newDestination = newNodes.h(index) as q2.B
                        val key = navController.c!!.y.e(index)
                        val currentNodes = navController.c!!.y
                        if (currentNodes.d) {
                            u.q_2.a(currentNodes)
                        }
                        val keys = currentNodes.e
                        val position = v.a_2.a(currentNodes.n, key, keys)
                        if (position >= 0) {
                            val values = currentNodes.k
                            val previous = values[position]
                            values[position] = newDestination
                        }
                    }
                    // Each back stack entry then has its destination looked up again from the root
                    // along its hierarchy, so it points at the replaced nodes.
                    for (entry in backQueue) {
                        val hierarchy = v0_2.I((entry as q2.l_2).e).toList()
                        var node: q2.B = navController.c!!
                        for (destination in hierarchy.asReversed()) {
                            val hierarchyDestination = destination as q2.B
                            if (hierarchyDestination == navController.c && node == graph || node !is G_2) {
                                continue
                            }
                            node = node.m(hierarchyDestination.r, node, false)!!
                        }
                        entry.e = node
                    }
                }
                // Without a "composable" navigator nothing is drawn: the scope gets an I_2 with
                // the original arguments, and the method returns before the dialog part.
                val composeNavigator = navigatorProvider.b("composable") as? r2.i_2
                if (composeNavigator == null) {
                    val scope = composer.v()
                    if (scope != null) {
                        scope.d = I_2(
                            navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                            popEnterTransition, popExitTransition, sizeTransform, changed
                        )
                    }
                    return
                }
                // The remembered values below share one pattern: composer.Q() gives the stored
                // value, and when it is the V.n_2.a marker, or the composer.g or composer.i tests
                // just before it return true, a new value is made and passed to composer.l0. The
                // progress starts at 0.0 and the predictive-back flag at false.
                val visibleEntries = V.s_2.w(composeNavigator.b().e, composer, 0)
                var progress = composer.Q()
                val empty = V.n_2.a
                if (progress === empty) {
                    progress = V.s_2.N(0.0f)
                    composer.l0(progress)
                }
                val progressState = progress as ParcelableSnapshotMutableFloatState
                var inPredictiveBack = composer.Q()
                if (inPredictiveBack === empty) {
                    inPredictiveBack = V.s_2.P(false, g0_2.c)
                    composer.l0(inPredictiveBack)
                }
                val inPredictiveBackState = inPredictiveBack as f0_2<Boolean>
                // True from two visible entries on; it goes to a4.a_2.m together with the
                // remembered back handler.
                val hasMultipleEntries = (visibleEntries.value as List<*>).size > 1
                val backInvalid = composer.g(visibleEntries) or composer.g(composeNavigator)
                var backHandler = composer.Q()
                if (backInvalid || backHandler === empty) {
                    val handler = r2.x_2(composeNavigator, progressState, visibleEntries, inPredictiveBackState, null)
                    composer.l0(handler)
                    backHandler = handler
                }
                a4.a_2.m(hasMultipleEntries, backHandler as (Any?, Any?) -> Any?, composer, 0)
                val lifecycleInvalid = composer.i(navController) or composer.i(lifecycleOwner)
                var lifecycleEffect = composer.Q()
                if (lifecycleInvalid || lifecycleEffect === empty) {
                    lifecycleEffect = J.p_2(navController, 1, lifecycleOwner)
                    composer.l0(lifecycleEffect)
                }
                V.s_2.c(lifecycleOwner, lifecycleEffect as (Any?) -> Any?, composer)
                val saveableStateHolder = Ib.d_2.J(composer)
                val allVisibleEntries = V.s_2.w(navController.j, composer, 0)
                var visibleEntriesState = composer.Q()
                if (visibleEntriesState === empty) {
                    visibleEntriesState = V.s_2.G(androidx.compose.foundation.lazy.layout.C_2(1, allVisibleEntries))
                    composer.l0(visibleEntriesState)
                }
                val visibleEntryList = visibleEntriesState as c1_2<*>
                // The entry drawn is the last in the remembered visible list, and with an empty
                // list the whole transition block is passed over.
                val backStackEntry = (visibleEntryList.value as List<*>).lastOrNull() as q2.l_2?
                var zIndices = composer.Q()
                if (zIndices === empty) {
                    zIndices = LinkedHashMap<Any?, Any?>()
                    composer.l0(zIndices)
                }
                val zIndexMap = zIndices as MutableMap<*, *>
                // Each composer.b0 in this part is matched by one composer.r(false) on every path:
                // the outer one after the transition block, and each inner one at the end of its
                // branch.
                composer.b0(653353748)
                if (backStackEntry != null) {
                    val enterNavigatorChanged = composer.g(composeNavigator)
                    // enterChanged is true when the navigator test is true, when enterTransition's
                    // slot is exactly 16384, when popEnterTransition's bits under 0x180000 are
                    // exactly 1048576, or when the 0x380000 bits xor 0x180000 exceed 1048576 and
                    // composer.g(popEnterTransition) is true. For example, a slot of 524288 gives
                    // 0x80000 xor 0x180000 = 1048576, which is not greater, so composer.g is not
                    // asked.
                    val enterChanged =
                        ((((dirtyAll and 0x380000) xor 0x180000) > 1048576 && composer.g(popEnterTransition)) ||
                                ((dirtyAll and 0x180000) == 1048576)) or enterNavigatorChanged or
                                ((dirtyAll and 0xe000) == 16384)
                    var finalEnter = composer.Q()
                    if (enterChanged || finalEnter === empty) {
                        finalEnter = r2.K_2(composeNavigator, popEnterTransition, enterTransition, inPredictiveBackState)
                        composer.l0(finalEnter)
                    }
                    val finalEnterTransition = finalEnter as (Any?) -> Any?
                    val exitNavigatorChanged = composer.g(composeNavigator)
                    val exitChanged =
                        ((((dirtyAll and 0x1c00000) xor 0xc00000) > 8388608 && composer.g(popExitTransition)) ||
                                ((dirtyAll and 0xc00000) == 8388608)) or exitNavigatorChanged or
                                ((dirtyAll and 0x70000) == 131072)
                    var finalExit = composer.Q()
                    if (exitChanged || finalExit === empty) {
                        finalExit = androidx.compose.foundation.lazy.layout.B(
                            composeNavigator, popExitTransition, exitTransition, inPredictiveBackState, 2
                        )
                        composer.l0(finalExit)
                    }
                    val finalExitTransition = finalExit as (Any?) -> Any?
                    val sizeChanged = (dirtyAll and 0xe000000) == 67108864
                    var finalSize = composer.Q()
                    if (sizeChanged || finalSize === empty) {
                        // The size function E0(9, sizeTransform) is remade when sizeTransform's
                        // slot is exactly 67108864 or nothing is stored yet.
                        finalSize = E0(9, sizeTransform)
                        composer.l0(finalSize)
                    }
                    val finalSizeTransform = finalSize as (Any?) -> Any?
                    val disposeNavigatorChanged = composer.g(composeNavigator)
                    var disposeEffect = composer.Q()
                    if (disposeNavigatorChanged || disposeEffect === empty) {
                        disposeEffect = D.v0_2(visibleEntryList, 7, composeNavigator)
                        composer.l0(disposeEffect)
                    }
                    V.s_2.c(true, disposeEffect as (Any?) -> Any?, composer)
                    var seekableState = composer.Q()
                    if (seekableState === empty) {
                        seekableState = x.f0_2(backStackEntry)
                        composer.l0(seekableState)
                    }
                    val transitionState = seekableState as x.f0_2<q2.l_2>
                    val transition = F0_2.c(transitionState, "entry", composer, 56)
                    // While the predictive-back flag is true, the remembered r2.z_2 effect runs
                    // keyed on the progress value; otherwise the r2.B effect runs keyed on the
                    // back stack entry.
                    if (readBooleanState(inPredictiveBackState)) {
                        composer.b0(-1218592968)
                        val progressValue: Float? = progressState.f()
                        val progressInvalid = composer.g(visibleEntries) or composer.i(transitionState)
                        var progressEffect = composer.Q()
                        if (progressInvalid || progressEffect === empty) {
                            progressEffect = r2.z_2(transitionState, visibleEntries, progressState, null)
                            composer.l0(progressEffect)
                        }
                        V.s_2.f(composer, progressEffect as (Any?, Any?) -> Any?, progressValue)
                        composer.r(false)
                    } else {
                        composer.b0(-1218337931)
                        val entryInvalid =
                            composer.i(transitionState) or composer.i(backStackEntry) or composer.g(transition)
                        var entryEffect = composer.Q()
                        if (entryInvalid || entryEffect === empty) {
                            entryEffect = r2.B(transitionState, backStackEntry, transition, null)
                            composer.l0(entryEffect)
                        }
                        V.s_2.f(composer, entryEffect as (Any?, Any?) -> Any?, backStackEntry)
                        composer.r(false)
                    }
                    val specInvalid = composer.i(zIndexMap) or composer.g(composeNavigator) or
                            composer.g(finalEnterTransition) or composer.g(finalExitTransition) or
                            composer.g(finalSizeTransform)
                    var transitionSpec = composer.Q()
                    if (specInvalid || transitionSpec === empty) {
                        val spec = r2.C_2(
                            zIndexMap, composeNavigator, finalEnterTransition, finalExitTransition,
                            finalSizeTransform, visibleEntryList, inPredictiveBackState
                        )
                        composer.l0(spec)
                        transitionSpec = spec
                    }
                    // The mask passed here moves modifier's bits from 0x380 down to 0x70, keeps
                    // contentAlignment's 0x1c00 bits in place, and adds the fixed 0x36000.
                    c4.h_2.a(
                        transition, modifier, transitionSpec as (Any?) -> Any?, contentAlignment, r2.D_2.d,
                        d0.d_2.c(820763100, E_2(saveableStateHolder, inPredictiveBackState, visibleEntryList), composer),
                        composer, ((dirtyAll shr 3) and 0x70) or 0x36000 or (dirtyAll and 0x1c00)
                    )
                    // The completion effect below is keyed on the transition's current and target
                    // states read here.
                    val currentState = transition.a.g()
                    val targetState = transition.d.value
                    val completeInvalid =
                        composer.g(transition) or composer.g(composeNavigator) or composer.i(zIndexMap)
                    var completeEffect = composer.Q()
                    if (completeInvalid || completeEffect === empty) {
                        val effect = r2.F_2(transition, zIndexMap, visibleEntryList, composeNavigator, null)
                        composer.l0(effect)
                        completeEffect = effect
                    }
                    V.s_2.g(currentState, targetState, completeEffect as (Any?, Any?) -> Any?, composer)
                }
                composer.r(false)
                // Without a "dialog" navigator, the scope gets an r2.J_2 and the method returns
                // before the closing assignment; otherwise the dialog navigator goes to one final
                // call.
                val dialogNavigator = navigatorProvider.b("dialog") as? r2.q_2
                if (dialogNavigator == null) {
                    val scope = composer.v()
                    if (scope != null) {
                        scope.d = r2.J_2(
                            navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                            popEnterTransition, popExitTransition, sizeTransform, changed
                        )
                    }
                    return
                }
                com.google.android.play.core.appupdate.b_2.i(dialogNavigator, composer, 0)
            }
            // Every path that reaches this point, the skip included, leaves an r2.G_2 with the
            // original arguments in the scope.
            val scope = composer.v()
            if (scope != null) {
                scope.d = r2.G_2(
                    navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                    popEnterTransition, popExitTransition, sizeTransform, changed
                )
            }
        }

        /**
         * Returns false when the node's layout node or the S0() node of the coordinates has Z
         * false. Otherwise the box runs from coordinates.N(0L) over its size: the high 32 bits are
         * added to the first coordinate, the low 32 bits to the second, and both edges count as
         * inside. For example, with 10 and 20 read from that point and size (100 shl 32) or 50,
         * the box spans 10..110 and 20..70, so (110, 70) is inside and (111, 70) is not.
         */
        @JvmStatic
        fun isPointInBounds(node: l0.d_2, pointerPosition: Long): Boolean {
            val layoutNode = (node as i0.p_2).d
            if (!layoutNode.Z) return false

            val coordinates = H0.f_2.t(node).o0.b

            if (!coordinates.S0().Z) return false

            val size = coordinates.k
            val topLeft = coordinates.N(0L)
            val topLeftX = o0.c_2.d(topLeft)
            val topLeftY = o0.c_2.e(topLeft)

            val bottomRightX = topLeftX + (size shr 32).toInt()
            val bottomRightY = topLeftY + (size and 0xFFFFFFFFL).toInt()

            val pointerX = o0.c_2.d(pointerPosition)
            val pointerY = o0.c_2.e(pointerPosition)

            return pointerX in topLeftX..bottomRightX &&
                    pointerY in topLeftY..bottomRightY
        }

        // Suspends until no pointer of the current event is pressed anymore.
        @JvmStatic
        suspend fun awaitPointersReleased(pointerScope: B0.O_2) {
            // The first check uses the event the scope already holds, without waiting, and returns
            // at once when no change has d set; afterwards each event awaited with B0.k_2.Final is
            // checked the same way until one has no change with d set.
            val changes = pointerScope.p.k0.a
            var anyPressed = false
            for (index in 0 until changes.size) {
                if ((changes[index] as B0.v_2).d) {
                    anyPressed = true
                    break
                }
            }
            if (!anyPressed) {
                return
            }
            var event = pointerScope.d(B0.k_2.Final)
            while (true) {
                val eventChanges = (event as B0.j).a
                var pressed = false
                for (index in 0 until eventChanges.size) {
                    if ((eventChanges[index] as B0.v_2).d) {
                        pressed = true
                        break
                    }
                }
                if (!pressed) {
                    return
                }
                event = pointerScope.d(B0.k_2.Final)
            }
        }

        /**
         * The caller's coroutine context is read when this function runs and is wrapped with the
         * block in o0_2 before being passed to pointerNode.J0.
         */
        @JvmStatic
        suspend fun runInPointerScope(pointerNode: S_2, block: (Any?, Any?) -> Any?) {
            val context = coroutineContext
            pointerNode.J0(o0_2(null, context, block))
        }
    }

    /**
     * Supplies the candidate paths that getExistingFiles checks.
     */
    abstract fun getFilePaths(): Array<String>
    abstract fun setNodeNext(node: i1.g_2, next: i1.g_2)
    abstract fun setNodeThread(node: i1.g_2, thread: Thread)

    /**
     * Keeps each path whose File exists and can be read, in the order getFilePaths gives them,
     * duplicates included. A path whose check throws SecurityException is left out and the loop
     * continues, and no paths give an empty list.
     */
    override fun getExistingFiles(): ArrayList<File?> {
        val existingFiles = ArrayList<File?>()
        for (path in getFilePaths()) {
            val file = File(path)
            try {
                if (file.exists() && file.canRead()) {
                    existingFiles.add(file)
                }
            } catch (e: SecurityException) {
            }
        }
        return existingFiles
    }

    abstract fun handleEvent(eventName: i1.h_2, oldData: i1.d_2, newData: i1.d_2): Boolean
    abstract fun handleValue(sessionId: i1.h_2, key: Any?, data: Any?): Boolean
    abstract fun handleRange(sessionId: i1.h_2, timeRange: i1.g_2, timeRange1: i1.g_2): Boolean
}
