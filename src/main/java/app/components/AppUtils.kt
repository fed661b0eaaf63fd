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

abstract class AppUtils : a7.b_2 {

    companion object {

        @JvmField
        var locationFormatter: p0.g_2? = null

        @JvmField
        var colorScheme: p0.s_2? = null

        @JvmField
        var navCache: r0.b_2? = null

        /**
         * Set on the first getDeleteIcon call and returned from then on. Setting it back to null
         * makes the next call build the icon again.
         */
        @JvmField
        var deleteIcon: v0.f_2? = null

        @JvmField
        var zoomOutMapIcon: v0.f_2? = null

        /**
         * null sorts before any value. Two nulls are the same reference and compare as 0.
         */
        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        /**
         * Adds the default zone's offset to date, then formats in UTC, which yields the local
         * wall-clock time as HH:mm:ss. Example: an offset of +1 h and a date at 12:00:00 UTC give
         * "13:00:00". The offset used is the one in force now, not at date's instant. Any
         * exception returns its toString in place of a time.
         */
        @JvmStatic
        fun formatUtcTime(date: Date): String {
            return try {
                val tz = TimeZone.getDefault()

                val now = Date()

                // Calculate offset
                val offsetMs = tz.getOffset(now.time)
                SimpleDateFormat("HH:mm:ss").format(now)
                val utcTz = TimeZone.getTimeZone("UTC")

                // Create Calendar with UTC
                val utcCalendar = Calendar.getInstance(utcTz).apply {
                    timeInMillis = date.time + offsetMs
                }

                val utcSdf = SimpleDateFormat("HH:mm:ss", Locale.US).apply {
                    timeZone = utcTz
                }

                println("UTC:     ${utcSdf.format(utcCalendar.time)}")
                utcSdf.format(utcCalendar.time)
            } catch (e: Exception) {
                e.toString()
            }
        }

        /**
         * Turns ddmm.mmmm (latitude) or dddmm.mmmm (longitude) into signed decimal degrees, so
         * leading zeros are required. Example: "4916.45" with "N" gives 49 + 16.45 / 60 =
         * 49.27416…, and "12311.12" with "W" gives -(123 + 11.12 / 60) = -123.18533…. The
         * direction match is case-sensitive. Anything other than N, S, E or W gives null, as does
         * a value too short or not numeric.
         */
        @JvmStatic
        fun parseNmeaCoordinate(
            value: String,
            direction: String,
            isLatitude: Boolean
        ): Double? {
            return try {
                val degreesLength = if (isLatitude) 2 else 3
                val degrees = value.substring(0, degreesLength).toInt()
                val minutes = value.substring(degreesLength).toDouble() / 60.0
                val result = degrees + minutes
                when (direction) {
                    "N", "E" -> result
                    "S", "W" -> -result
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * The timestamp is milliseconds since the epoch, shown as dd.MM.yyyy in the default time
         * zone.
         */
        @JvmStatic
        fun formatDateGerman(timestamp: Long): String {
            val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
            return simpleDateFormat.format(Date(timestamp))
        }

        /**
         * The icon is built on the first call only and cached in deleteIcon. Later calls return
         * that same instance.
         */
        @JvmStatic
        fun getDeleteIcon(): v0.f_2 {
            if (deleteIcon != null) {
                return deleteIcon!!
            }
            val builder = v0.e_2(
                "Filled.Delete",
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
            path.K(6.0f, 19.0f)
            path.r(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.F(8.0f)
            path.r(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.V(7.0f)
            path.E(6.0f)
            path.W(12.0f)
            path.a()
            path.K(19.0f, 4.0f)
            path.F(-3.5f)
            path.J(-1.0f, -1.0f)
            path.F(-5.0f)
            path.J(-1.0f, 1.0f)
            path.E(5.0f)
            path.W(2.0f)
            path.F(14.0f)
            path.V(4.0f)
            path.a()
            v0.e_2.a(builder, path.d as ArrayList<*>, fill)
            this.deleteIcon = builder.b()
            return this.deleteIcon!!
        }

        /**
         * Returns 0 unless the line is left-to-right (direction 1), ellipsized, and starts left of
         * 0. Otherwise the result is |lineLeft| plus the free width after the kept text and the
         * "…" glyph, halved for centered lines. Example: width 200, lineLeft -30, ellipsis at x
         * 150, "…" 10 wide. The extra is 150 + 30 + 10 = 190, so the result is 30 + (200 - 190) =
         * 40, or 30 + 5 = 35 when centered.
         */
        @JvmStatic
        fun getLeftEllipsisOffset(
            layout: Layout,
            line: Int,
            paint: Paint
        ): Float {
            val lineLeft = layout.getLineLeft(line)
            val ellipsized = layout.getEllipsisCount(line) > 0
            val paragraphDirection = layout.getParagraphDirection(line)

            if (!ellipsized || paragraphDirection != 1) {
                return 0f
            }
            val hasFadeOut = lineLeft < 0
            if (!hasFadeOut) {
                return 0f
            }

            val lineStart = layout.getLineStart(line)
            val ellipsisStart = layout.getEllipsisStart(line)
            // getEllipsisStart is relative to the line, so lineStart is added before asking for
            // the x position.
            val ltrEllipsisOffset = layout.getPrimaryHorizontal(lineStart + ellipsisStart)
            val ltrEllipsizedWidth: Float
            var ltrTextOffset: Float
            // paint must be the paint the layout draws with, or the "…" width will not match what
            // is on screen.
            val additionalLeftOffset =
                ltrEllipsisOffset - lineLeft + paint.measureText("\u2026")
            val alignment = layout.getParagraphAlignment(line)
            // Both branches set the same ellipsized width, and only the text offset is halved for
            // ALIGN_CENTER. ALIGN_NORMAL and ALIGN_OPPOSITE both take the else branch.
            if (alignment == Layout.Alignment.ALIGN_CENTER) {
                ltrEllipsizedWidth = abs(lineLeft)
                ltrTextOffset = (layout.width - additionalLeftOffset) / 2
            } else {
                ltrEllipsizedWidth = abs(lineLeft)
                ltrTextOffset = layout.width - additionalLeftOffset
            }

            val totalOffset = ltrEllipsizedWidth + ltrTextOffset
            return totalOffset
        }

        /**
         * Mirror of getLeftEllipsisOffset for right-to-left lines (direction -1) whose right edge
         * passes layout.width. The result is then negative. Example: width 200, lineRight 230,
         * ellipsis at x 50, "…" 10 wide. The extra is 230 - 50 + 10 = 190, the ellipsized width is
         * 200 - 230 = -30, and the result is -30 - 10 = -40, or -30 - 5 = -35 when centered.
         */
        @JvmStatic
        fun getRightEllipsisOffset(
            layout: Layout,
            line: Int,
            paint: Paint
        ): Float {
            val ellipsized = layout.getEllipsisCount(line) > 0
            val paragraphDirection = layout.getParagraphDirection(line)

            if (!ellipsized || paragraphDirection != -1) {
                return 0f
            }
            val lineRight = layout.getLineRight(line)
            val hasFadeOut = layout.width < lineRight
            if (!hasFadeOut) {
                return 0f
            }

            val lineStart = layout.getLineStart(line)
            val ellipsisStart = layout.getEllipsisStart(line)
            val rtlEllipsisOffset = layout.getPrimaryHorizontal(lineStart + ellipsisStart)
            val rtlEllipsizedWidth: Float
            var rtlTextOffset: Float
            val additionalLeftOffset =
                lineRight - rtlEllipsisOffset + paint.measureText("\u2026")
            val alignment = layout.getParagraphAlignment(line)
            if (alignment == Layout.Alignment.ALIGN_CENTER) {
                rtlEllipsizedWidth = layout.width - layout.getLineRight(line)
                rtlTextOffset = (layout.width - additionalLeftOffset) / 2
            } else {
                rtlEllipsizedWidth = layout.width - layout.getLineRight(line)
                rtlTextOffset = layout.width - additionalLeftOffset
            }

            val totalOffset = rtlEllipsizedWidth - rtlTextOffset
            return totalOffset
        }

        /**
         * Only a 400 response is parsed. Any other code, or an empty or unparsable body, gives
         * null. Several messages are joined with ", ", the joinToString default.
         */
        @JvmStatic
        fun getMessageFromRegistrationResponseError(e: HttpException): String? {
            var errorMsg: String? = null
            Log.d("parseError", "retrofit2 HTTP exception: ${e.code()}")

            // Handle specific error codes (e.g., 400 Bad Request)
            if (e.code() == 400) {
                try {
                    // string() consumes the error body, so it cannot be read from e a second time.
                    val errorBody = e.response()?.errorBody()?.string()
                    Log.d("parseError", "Error Body: $errorBody")

                    // Convert using GSON into RegistrationResponse
                    val gson = Gson()
                    val type = object : TypeToken<RegistrationResponse>() {}.type
                    val errorResponse: RegistrationResponse = gson.fromJson(errorBody, type)

                    Log.d("parseError", "Parsed Response: $errorResponse")

                    // Now we log or handle the error response data
                    val errorCode = errorResponse.code
                    if (errorCode != null) {
                        Log.d("parseError", "Error Code: $errorCode")
                    }

                    val errorMessage = errorResponse.message
                    if (errorMessage != null) {
                        Log.d("parseError", "Error Message: $errorMessage")
                    }

                    errorMsg = errorResponse.message?.joinToString { it }

                } catch (ex: Exception) {
                    Log.e("parseError", "Error while parsing the error body$ex")
                }
            }
            return errorMsg
        }

        /**
         * Milliseconds since local midnight, ignoring the current millisecond. Example: 13:45:30
         * gives (13 × 60 + 45) × 60 × 1000 + 30 × 1000 = 49,530,000. The maximum, 86,399,000, fits
         * in an Int.
         */
        @JvmStatic
        fun currentTimeOfDayMillis(): Int {
            val cal = Calendar.getInstance()

            val msM = cal.get(Calendar.MINUTE)
            val msH = cal.get(Calendar.HOUR_OF_DAY)
            val msD = cal.get(Calendar.SECOND)
            Log.d("Main_activity", "Aktualni cas min: $msM  vteriny: $msD")

            var ms = msH
            ms *= 60
            ms += msM
            ms *= 60
            ms *= 1000
            ms += msD * 1000
            return ms
        }

        @JvmStatic
        fun getStoredValue(observerManager: O0.j, key: F_2<*>): Any? {
            return observerManager.d[key]
        }

        /**
         * Returns the value under key only if it is an ActivityResult. A missing key or another
         * type gives null. From API 34 (UPSIDE_DOWN_CAKE) the read goes through B1.d_2.a with
         * ActivityResult's class.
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

        /**
         * Notes made from trains come first, in train order, and only for trains with a noteId; a
         * missing trainNumber becomes "". The station's own notes are appended after them. Nothing
         * is deduplicated, so one noteId can appear twice. A null station gives an empty list.
         */
        @JvmStatic
        fun collectSymbolNotes(timetableEntry: TimetableEntry): ArrayList<SymbolNote> {
            val updatedTrains: List<Train>? =
                timetableEntry.station?.trains?.trainsList
            val updatedSymbolNotes = timetableEntry.station?.symbolNotes?.symbolNotesList

            return ArrayList<SymbolNote>().apply {
                updatedTrains?.forEach { train ->
                    val noteIdFromTrain = train.noteId

                    if (noteIdFromTrain != null) {
                        add(SymbolNote().apply {
                            trainNumber = train.trainNumber ?: ""
                            noteId = noteIdFromTrain
                        })
                    }
                }

                updatedSymbolNotes?.let { addAll(it) }
            }
        }

        /**
         * null input returns null, while toXmlFileItems returns an empty list instead. Every
         * element must be a FileEntity, or the first other one throws ClassCastException in the
         * loop. Missing validFrom and validTo become 0, and a missing paident becomes "" for both
         * paident and TrainKey.
         */
        @JvmStatic
        fun toPdfFileItems(entities: List<*>?): List<TrainFileItem>? {
            if (entities == null) {
                return null
            }
            val namedIdents = ArrayList<Pair<String?, TrainIdent>>()
            for (entity in entities as List<FileEntity>) {
                val trainIdent = entity.trainIdent
                val name = entity.name
                namedIdents.add(Pair(name, trainIdent))
            }
            val items = ArrayList<TrainFileItem>()
            var index = 0
            // index is the input position before sorting, so each item keeps the order in which
            // entities arrived.
            for (namedIdent in namedIdents) {
                val name = namedIdent.first
                val ident = namedIdent.second
                val kindOfTrain = ident.kindOfTrain
                val validFrom = ident.validFrom
                val validTo = ident.validTo
                val from = ident.fullDesc?.from
                val to = ident.fullDesc?.to
                val arrival = ident.fullDesc?.arrival
                val departure = ident.fullDesc?.departure
                val railwayCompany = ident.fullDesc?.railwayCompany
                val paident = ident.paident ?: ""
                val trainNumber = ident.trainNumber
                val validFromMs = validFrom ?: 0L
                val validToMs = validTo ?: 0L
                val trainKey = TrainKey(paident)
                val validForDate = ident.validForDate
                items.add(
                    TrainFileItem(
                        trainNumber, kindOfTrain, validFromMs, validToMs, from, to, departure, arrival,
                        railwayCompany, validForDate, trainKey, index, paident,
                        fileFormat = FileFormat.PDF,
                        fileName = name
                    )
                )
                index++
            }
            // Returns a sorted copy. The unsorted positions survive only in each item's index.
            return items.sortedWith(ItemComparator(1))
        }

        /**
         * null input returns an empty list. Every element must be a FileXMLEntity, otherwise
         * ClassCastException. Defaults and index work as in toPdfFileItems.
         */
        @JvmStatic
        fun toXmlFileItems(entities: List<*>?): List<TrainFileItem> {
            if (entities == null) {
                return emptyList()
            }
            val namedIdents = ArrayList<Pair<String?, TrainIdent>>()
            for (entity in entities as List<FileXMLEntity>) {
                val trainIdent = entity.trainIdent
                val name = entity.name
                namedIdents.add(Pair(name, trainIdent))
            }
            val items = ArrayList<TrainFileItem>()
            var index = 0
            for (namedIdent in namedIdents) {
                val name = namedIdent.first
                val ident = namedIdent.second
                val kindOfTrain = ident.kindOfTrain
                val validFrom = ident.validFrom
                val validTo = ident.validTo
                val from = ident.fullDesc?.from
                val to = ident.fullDesc?.to
                val arrival = ident.fullDesc?.arrival
                val departure = ident.fullDesc?.departure
                val railwayCompany = ident.fullDesc?.railwayCompany
                val paident = ident.paident ?: ""
                val trainNumber = ident.trainNumber
                val validFromMs = validFrom ?: 0L
                val validToMs = validTo ?: 0L
                val trainKey = TrainKey(paident)
                val validForDate = ident.validForDate
                items.add(
                    TrainFileItem(
                        trainNumber, kindOfTrain, validFromMs, validToMs, from, to, departure, arrival,
                        railwayCompany, validForDate, trainKey, index, paident,
                        fileFormat = FileFormat.XML,
                        fileName = name
                    )
                )
                index++
            }
            return items.sortedWith(XmlItemComparator())
        }

        /**
         * Example: ("files", "INSERT") gives `room_table_modification_trigger_files_INSERT`,
         * backticks included, so the name can be placed straight into SQL.
         */
        @JvmStatic
        fun triggerTableName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        /**
         * The icon is built on the first call only and cached in zoomOutMapIcon. Later calls
         * return that same instance.
         */
        @JvmStatic
        fun getZoomOutMapIcon(): v0.f_2 {
            if (zoomOutMapIcon != null) {
                return zoomOutMapIcon!!
            }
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
            v0.e_2.a(builder, path.d as ArrayList<*>, fill)
            this.zoomOutMapIcon = builder.b()
            return this.zoomOutMapIcon!!
        }

        /**
         * Arguments that are not a View, including null, are ignored. GONE also removes the view
         * from layout, unlike INVISIBLE.
         */
        @JvmStatic
        fun hideViews(vararg views: Any?) {
            for (view in views) {
                if (view is View) {
                    view.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun isSidePanelOrCargo(panelType: PanelType): Boolean {
            return panelType === PanelType.SIDE_PANEL || panelType === PanelType.CARGO
        }

        @JvmStatic
        fun createStateHolder(
            save: (Any?, Any?) -> Any?,
            restore: (Any?) -> Any?
        ): L.v_2 {
            return L.v_2(L1_2(save, 2), restore)
        }

        /**
         * Fields used: 2 latitude, 3 N/S, 4 longitude, 5 E/W, 6 fix quality. Only a line with more
         * than 6 fields and both coordinates present can give a point.
         */
        @JvmStatic
        fun parseLocationGga(nmeaLine: String): GeoPoint? {
            val parts = nmeaLine.split(",")

            // This read feeds the log only. The check below reads field 6 again.
            val quality = parts.getOrNull(6)?.toIntOrNull()
            android.util.Log.d("LocationTT", "qualityIndicator: " + (quality ?: 0))


            if (parts.size > 6 && parts[2].isNotEmpty() && parts[4].isNotEmpty()) {
                // quality indicator: 0 = no fix, 1 = GPS fix, 2 = DGPS fix
                val quality = parts[6].toIntOrNull() ?: 0
                // Quality 1 to 5 counts as a fix. Quality 0, values above 5 and a non-numeric
                // field (read as 0) go to the else branch, which only logs, and the method returns
                // null.
                if (quality in 1..5) {
                    val latDir = parts[3]
                    val lonDir = parts[5]
                    val lat =
                        parseNmeaCoordinate(parts[2], latDir, true)
                    val lon =
                        parseNmeaCoordinate(parts[4], lonDir, false)
                    android.util.Log.d("LocationTT", "parseGPGGA: " + lat + "," + lon)
                    return if (lat != null && lon != null) {
                        GeoPoint(lat, lon)
                    } else null
                } else {
                    android.util.Log.d("LocationTT", "BAD QUALITY ")
                    val latDir = parts[3]
                    val lonDir = parts[5]
                    val lat =
                        parseNmeaCoordinate(parts[2], latDir, true)
                    val lon =
                        parseNmeaCoordinate(parts[4], lonDir, false)
                    android.util.Log.d("LocationTT", "parseGPGGA: " + lat + "," + lon)
                }
            }
            return null
        }

        /**
         * Fields used: 2 status, 3 latitude, 4 N/S, 5 longitude, 6 E/W. Only status "A", after
         * trim and uppercasing, gives a point, so "a" is accepted and "V" gives null.
         */
        @JvmStatic
        fun parseLocationValid(nmeaLine: String): GeoPoint? {
            val parts = nmeaLine.split(",")


            // At least 7 fields are needed because index 6 is read.
            if (parts.size >= 7 && parts[3].isNotEmpty() && parts[5].isNotEmpty()) {

                // status: "A" = OK, "V" = not valid
                val status = parts[2].trim().uppercase(Locale.getDefault())
                if (status == "A") {
                    val latDir = parts[4]
                    val lonDir = parts[6]
                    val lat =
                        parseNmeaCoordinate(parts[3], latDir, true)
                    val lon =
                        parseNmeaCoordinate(parts[5], lonDir, false)
                    return if (lat != null && lon != null) {
                        GeoPoint(lat, lon)
                    } else null
                }
            }
            return null
        }

        /**
         * Stores the text around the cursor in editorInfo so an input method can read it. From API
         * 30 the work goes to K1.a_2.a. Below that the extras are filled here with at most 2048
         * chars in all. A selection outside the text, or a password field, leaves nothing exposed.
         */
        @JvmStatic
        fun setSurroundingText(editorInfo: EditorInfo, text: CharSequence) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                K1.a_2.a(editorInfo, text)
                return
            }
            if (sdkInt >= 30) {
                K1.a_2.a(editorInfo, text)
                return
            }

            // A reversed selection is swapped before any range check, so selStart <= selEnd holds
            // from here on.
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
            // A selection outside 0..length, such as the -1 an unset initialSelStart carries,
            // clears the extras instead of failing later on an index.
            if (selStart < 0 || selEnd > length) {
                putSurroundingTextExtras(editorInfo, null, 0, 0)
                return
            }
            // password inputs never expose their text
            if (variation == 129 || variation == 225 || variation == 18) {
                putSurroundingTextExtras(editorInfo, null, 0, 0)
                return
            }
            // Text of 2048 chars or less is passed whole, with the selection offsets unchanged.
            // The branch below fills the same 2048-char budget.
            if (length <= 2048) {
                putSurroundingTextExtras(editorInfo, text, selStart, selEnd)
            } else {
                val selectionLength = selEnd - selStart

                // If too many characters are selected (more than 1024), the selected text is left out.
                val selectionCapacity = if (selectionLength > 1024) 0 else selectionLength

                // Example: length 5000, selection 3000..3100. Capacity is 100, so 1948 chars
                // remain for both sides, and about 80% (1558) of that is offered to the part
                // before the selection. After = min(5000 - 3100, 1948 - min(3000, 1558)) = 390.
                // Before = min(3000, 1948 - 390) = 1558. The kept text is 1558 + 100 + 390 = 2048
                // chars, starting at 1442.
                val expectedTotalBeforeAfter = 2048 - selectionCapacity

                // Calculate the length of the text to put in EditorInfo, the length may be shorter than
                // is allowed.
                var expectedSurroundingAfter = Math.min(
                    text.length - selEnd,
                    expectedTotalBeforeAfter - Math.min(selStart, (expectedTotalBeforeAfter * 0.8).toInt())
                )
                // The before side is sized after the after side. Budget the after side cannot use,
                // because the text ends soon after the selection, goes to the before side, up to
                // selStart.
                var expectedSurroundingBefore = Math.min(
                    selStart,
                    expectedTotalBeforeAfter - expectedSurroundingAfter
                )
                var charsDiscardedAtStartOfText: Int = selStart - expectedSurroundingBefore
                // If the first kept char is the low half of a surrogate pair, one more char is
                // dropped from the front so the text never starts with half a character. The
                // before count shrinks to match.
                if (Character.isLowSurrogate(text[charsDiscardedAtStartOfText])) {
                    charsDiscardedAtStartOfText += 1
                    expectedSurroundingBefore -= 1
                }
                // If the last kept char is a high surrogate, it is dropped so the text never ends
                // inside a pair. Only the after side shrinks, so newSelectionEnd stays right.
                if (Character.isHighSurrogate(text[selEnd + expectedSurroundingAfter - 1])) {
                    expectedSurroundingAfter -= 1
                }

                // When the selection is left out, capacity is 0, so head and end are both the
                // before length. That leaves a caret at the point where the two sides are joined.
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
                    // The kept range starts at charsDiscardedAtStartOfText and runs for
                    // totalLength chars: 1442 until 3490 in the example above.
                    text.subSequence(charsDiscardedAtStartOfText, totalLength + charsDiscardedAtStartOfText)
                }
                // These offsets are relative to the kept text, not to the original: 1558 and 1658
                // in the example.
                putSurroundingTextExtras(editorInfo, surroundingText, expectedSurroundingBefore, newSelectionEnd)
            }
        }

        /**
         * Writes text, head and end under the EditorInfoCompat key names, so readers using those
         * androidx keys find them. A null text with 0 and 0 marks that nothing is exposed.
         */
        @JvmStatic
        fun putSurroundingTextExtras(
            editorInfo: EditorInfo,
            surroundingText: CharSequence?,
            selectionHead: Int,
            selectionEnd: Int
        ) {
            // extras is created only when missing. Entries already in an existing bundle are kept,
            // and only these three keys are overwritten.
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

        @JvmStatic
        fun dataSourceSection(changed: Int, composer: V.r_2) {
            composer.d0(-912868264)
            // The skip needs changed to be 0. The stored lambda passes changed or 1, so the
            // re-invoked call always draws.
            if (changed == 0 && composer.G()) {
                composer.V()
            } else {
                val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
                val modifier = androidx.compose.foundation.layout.a_2.k(i0.n_2.b, 16f)
                    .j(androidx.compose.foundation.layout.c_2.c)
                val measurePolicy = D.z_2.a(D.k_2(8f), i0.b_2.m, composer, 6)
                val keyHash = composer.P
                val localMap = composer.n()
                val materialized = i0.a_2.d(composer, modifier)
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
                x_2.h(a.a_2.K0(R.string.about_data_source, composer), composer, 0)
                b5_2.b(
                    a.a_2.K0(R.string.about_data_source_text_a, composer), null, 0L, Id.a_2.H(18), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                )
                b5_2.b(
                    a.a_2.K0(R.string.about_data_source_text_b, composer), null, 0L, Id.a_2.H(18), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                )
                composer.r(true)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    dataSourceSection(changed or 1, nextComposer as V.r_2)
                }
            }
        }

        /**
         * Unlike hideViews, every argument must be a non-null View.
         */
        @JvmStatic
        fun showViews(vararg views: View) {
            views.forEach { it.visibility = View.VISIBLE }
        }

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
        fun throwIllegalArgument(msg: String?) {
            throw IllegalArgumentException(msg)
        }

        /**
         * Bit 0 of changed forces a full run, and bits 1 to 3 belong to onLogoutClick: 4 means
         * composer.i reported a change, 2 means it did not.
         */
        @JvmStatic
        fun logoutSection(onLogoutClick: () -> Unit, composer: V.r_2, changed: Int) {
            composer.d0(-628909407)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.i(onLogoutClick)) 4 else 2) or changed
            } else {
                changed
            }
            // The body is skipped only when bit 0 and bit 3 are clear, the slot reads 2, and
            // composer.G() is true.
            if ((dirty and 0xb) == 2 && composer.G()) {
                composer.V()
            } else {
                x_2.h("Odhlášení", composer, 6)
                composer.b0(-1254550054)
                val invalid = (dirty and 0xe) == 4
                var onClick = composer.Q()
                // The click forwarder is rebuilt only when onLogoutClick changed or nothing is
                // stored yet (V.n_2.a), so an unchanged callback keeps the same instance.
                if (invalid || onClick === V.n_2.a) {
                    onClick = ClickForwarder(onLogoutClick, 4)
                    composer.l0(onClick)
                }
                composer.r(false)
                Ib.l_2.h(
                    "Odhlášení z aplikace EVMERIO",
                    "Provést",
                    false,
                    onClick as () -> Unit,
                    composer,
                    54,
                    4
                )
            }
            // The stored lambda calls this function again with the same arguments and changed or
            // 1. With bit 0 set, that call never takes the skip path.
            val scope = composer.v()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    logoutSection(onLogoutClick, nextComposer as V.r_2, changed or 1)
                }
            }
        }

        /**
         * Replaces each "%s" in turn with the next argument, and never throws on a bad argument. A
         * null becomes "null". An argument whose toString throws becomes "<class@hash threw
         * ExceptionClass>" and is logged at WARNING. Example: ("a=%s b=%s", 1) gives "a=1 b=%s",
         * and ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // Each entry of args is overwritten with its string form before substitution starts.
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + "@" +
                                Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                // Only the exact "%s" is recognized. Other sequences such as "%d" are copied
                // unchanged.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                i++
                while (i < values.size) {
                    builder.append(", ")
                    builder.append(values[i])
                    i++
                }
                builder.append(']')
            }
            return builder.toString()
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
        fun selectionDropdown(
            changed: Int,
            composer: V.r_2,
            onValueChange: (String) -> Unit,
            selectedItem: String,
            items: List<String>
        ) {
            composer.d0(1379984526)
            if ((changed and 0xe) == 0) {
                composer.g(selectedItem)
            }
            if ((changed and 0x380) == 0) {
                composer.i(onValueChange)
            }
            composer.b0(1816693398)
            // expandedState starts false and is created once. The click and dismiss lambdas below
            // are also created once and all hold this same state.
            var expanded = composer.Q()
            val empty = V.n_2.a
            if (expanded === empty) {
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
            composer.b0(-221757114)
            var onClick = composer.Q()
            if (onClick === empty) {
                onClick = StateExpand(2, expandedState)
                composer.l0(onClick)
            }
            composer.r(false)
            H1_2.j(
                onClick as () -> Unit, shapedModifier, false, null, null, null, null, null, null,
                d0.d_2.c(775508011, SelectedText(2, selectedItem), composer), composer, 805306374, 508
            )
            val isExpanded = expandedState.value
            composer.b0(-221732185)
            var onDismiss = composer.Q()
            if (onDismiss === empty) {
                onDismiss = MenuDismiss(2, expandedState)
                composer.l0(onDismiss)
            }
            composer.r(false)
            H1_2.c(
                isExpanded, onDismiss as () -> Unit, null, 0L, null, null,
                d0.d_2.c(1930095029, OptionMenuItems(items, onValueChange, expandedState, 1), composer),
                composer, 1572912, 60
            )
            composer.r(true)
            val scope = composer.v()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    selectionDropdown(changed or 1, nextComposer as V.r_2, onValueChange, selectedItem, items)
                }
            }
        }

        /**
         * Builds a graph through builder and hands it to navGraphContent. changed holds three bits
         * per argument in call order, from navController to popExitTransition. changed1 continues
         * with sizeTransform, then builder.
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
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.i(navController)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(startDestination)) 32 else 16)
            }
            // Slots 2 to 7 (modifier through exitTransition) are filled with fixed values without
            // asking composer. Slots 8 and 9 get their low bit only when the caller left them
            // open.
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
                    // Unless bit 0 of changed is set and composer.E() is false, the passed
                    // modifier, alignment, route, type map and transitions are replaced by these
                    // fixed values. popEnter reuses enter, and popExit reuses exit.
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
                // The graph is rebuilt when route or startDestination differs according to
                // composer.g, or when the builder slot of changed1 reads 32. builder then runs on
                // a new q2.H_2, so it must add the whole graph every time.
                val invalid = composer.g(usedRoute) or composer.g(startDestination) or ((dirty1 and 0x70) == 32)
                var graph = composer.Q()
                if (invalid || graph === V.n_2.a) {
                    val provider = navController.v
                    val graphBuilder = q2.H_2(provider, startDestination, usedRoute, usedTypeMap)
                    builder.invoke(graphBuilder)
                    graph = graphBuilder.c()
                    composer.l0(graph)
                }
                // Shifting by 6 moves the enter and exit slots (6 and 7) to slots 4 and 5 of
                // navGraphContent. 0x1f8e passes slots 0, 2 and 3 through unchanged. The
                // sizeTransform slot of changed1, moved up by 24, lands in slot 8.
                val shifted = flags shr 6
                navGraphContent(
                    navController, graph as G_2, usedModifier, usedAlignment, usedEnter, usedExit, usedPopEnter,
                    usedPopExit, usedSizeTransform, composer,
                    (shifted and 0x70000) or ((flags and 0x1f8e) or (0xe000 and shifted)) or
                            ((dirty1 shl 24) and 0xe000000)
                )
            }
            val scope = composer.v()
            if (scope != null) {
                // The stored lambda receives the values actually used, not necessarily the
                // caller's.
                scope.d = r2.w_2(
                    navController, startDestination, usedModifier, usedAlignment, usedRoute, usedTypeMap, usedEnter,
                    usedExit, usedPopEnter, usedPopExit, usedSizeTransform, builder, changed, changed1
                )
            }
        }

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
            // Slots 2 to 6 (modifier through exit) are preset. popEnter, popExit and sizeTransform
            // get their bits only when the caller left those slots open.
            var partialDirty = 0x1b6d80 or dirty
            if ((changed and 0xc00000) == 0) {
                partialDirty = 0x5b6d80 or dirty
            }
            val dirtyAll = 0x30000000 or
                    (if ((changed and 0x6000000) == 0) partialDirty or 0x2000000 else partialDirty)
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
                // Rebuilt when the startDestination slot reads 32, the route slot reads 16384, or
                // the builder slot reads 4.
                val invalid = ((flags and 0x70) == 32) or ((flags and 0xe000) == 16384) or ((dirty1 and 0xe) == 4)
                var graph = composer.Q()
                if (invalid || graph === V.n_2.a) {
                    val provider = navController.v
                    val graphBuilder = q2.H_2(provider, startDestination, usedRoute)
                    builder.invoke(graphBuilder)
                    graph = graphBuilder.c()
                    composer.l0(graph)
                }
                // Shifting by 3 moves enter, exit and sizeTransform (slots 5, 6 and 9) to slots 4,
                // 5 and 8 of navGraphContent.
                val shifted = flags shr 3
                navGraphContent(
                    navController, graph as G_2, usedModifier, usedAlignment, usedEnter, usedExit, usedPopEnter,
                    usedPopExit, usedSizeTransform, composer,
                    (0xe000 and shifted) or (flags and 0x1f8e) or (0x70000 and shifted) or (shifted and 0xe000000)
                )
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = r2.t_2(
                    navController, startDestination, usedModifier, usedAlignment, usedRoute, usedEnter, usedExit,
                    usedPopEnter, usedPopExit, usedSizeTransform, builder, changed, changed1
                )
            }
        }

        /**
         * Applies graph to navController and draws the last visible back stack entry. Throws when
         * no ViewModelStoreOwner is available, or when the controller's view model must change
         * while its back queue is not empty. Stops early, after storing the re-invoke lambda, when
         * the "composable" or the "dialog" navigator is missing.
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
            // Each argument owns three bits of changed, starting at bit 1. A slot gets 4 when
            // composer.i or composer.g returned true for it, and 2 otherwise. 0x2492493 keeps bit
            // 0 plus the 2-bit of each of the nine slots. Matching 0x2492492 (38347922) means bit
            // 0 is clear and no argument reported a change.
            if ((0x2492493 and dirtyAll) == 38347922 && composer.G()) {
                composer.V()
            } else {
                composer.X()
                if ((changed and 1) != 0 && !composer.E()) {
                    composer.V()
                }
                composer.s()
                val lifecycleOwner = composer.l(j2.e_2.a) as androidx.lifecycle.B
                val viewModelStoreOwner = l2.b_2.a(composer)
                    ?: throw IllegalStateException(
                        "NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner"
                    )
                val viewModelStore = viewModelStoreOwner.viewModelStore
                val factory = q2.w_2.b
                // The view model fetched for this store is compared with navController.p. A
                // different one is installed only while the back queue is empty; otherwise the
                // exception below is thrown.
                val sameViewModel = navController.p ==
                        (Da.k_2(viewModelStore, factory, 0).m(q2.w_2::class) as q2.w_2)
                val backQueue = navController.g
                if (!sameViewModel) {
                    if (!backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    navController.p = Da.k_2(viewModelStore, factory, 0).m(q2.w_2::class) as q2.w_2
                }
                val sameGraph = navController.c == graph
                val navigatorProvider = navController.v
                // Everything up to the final else runs only when graph is not equal to
                // navController.c. An equal graph takes the else branch, which swaps nodes in
                // place.
                if (!sameGraph) {
                    val oldGraph: q2.B? = navController.c
                    val navigatorStates = navController.w
                    if (oldGraph != null) {
                        // The keys are copied first, so the loop does not walk navController.m
                        // directly while calling into navController.
                        for (id in ArrayList(navController.m.keys)) {
                            val destinationId = id as Int
                            // The d flag of every navigator state is true only around the
                            // navController.v call below, and is reset as soon as that call
                            // returns.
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
                            // navController.q runs for an id only when navController.v returned
                            // true for it.
                            if (restored) {
                                navController.q(destinationId, true, false)
                            }
                        }
                        // After the per-id loop, navController.q is called once more with the old
                        // graph's r.
                        navController.q(oldGraph.r, true, false)
                    }
                    // The new graph is set before the saved back stack below is resolved through
                    // navController.d.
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
                    val backStackStates = navController.e
                    val context = navController.a_3
                    // Saved entries come back in their saved order. An id that no longer resolves
                    // throws with its display name instead of being skipped. navController.e is
                    // set to null afterwards, so this restore runs only once.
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
                            // A navigator state is created on first use and stored, so all entries
                            // of one navigator share the same state.
                            if (navigatorState == null) {
                                navigatorState = q2.n_2(navController, navigator)
                                navigatorStates[navigator] = navigatorState
                            }
                            backQueue.addLast(entry)
                            (navigatorState as q2.n_2).a(entry)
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
                    // Navigators are collected first and attached in a second loop. Setting b to
                    // true means a navigator gets its state only once across calls.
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
                    // Deep link handling runs only when a graph is set and the back queue is
                    // empty. Otherwise navController.b() is called.
                    if (navController.c != null && backQueue.isEmpty()) {
                        val activity = navController.b
                        val intent = activity?.intent
                        // navController.f is set to true once a deep link has been acted on, so
                        // the same intent is not handled again on a later call.
                        if (!navController.f && activity != null && intent != null) {
                            val extras = intent.extras
                            var deepLinkIds: IntArray?
                            if (extras != null) {
                                // A failure to read the id array is logged and treated like having
                                // no ids.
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
                            // Without explicit ids, the intent's data, action and type are matched
                            // against the graph. The matched destination's chain of parents
                            // becomes the id list, root first.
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
                                    while (true) {
                                        val parent = current.e
                                        // A node is left out of the list when its id equals its
                                        // parent's X.
                                        if (parent == null || parent.X != current.r) {
                                            hierarchy.addFirst(current)
                                        }
                                        if (parent == null) {
                                            // Arguments from the matched link go into globalArgs.
                                            // deepLinkArgs is dropped, so no destination gets
                                            // arguments of its own.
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
                            if (deepLinkIds != null && deepLinkIds.isNotEmpty()) {
                                var graphNode = navController.c
                                var invalidDestination: String? = null
                                // The first id must equal the root graph's r. Each later id is
                                // looked up under the graph node reached so far. The first id that
                                // does not resolve stops the loop and is logged further down, not
                                // thrown.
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
                                        // A nested G_2 is followed through its X for as long as
                                        // that also resolves to a G_2. The next id is then looked
                                        // up in the innermost such graph.
                                        while (graphNode!!.m(graphNode.X, graphNode, false) is G_2) {
                                            graphNode = graphNode.m(graphNode.X, graphNode, false) as G_2
                                        }
                                    }
                                }
                                if (invalidDestination == null) {
                                    // Every destination gets all of globalArgs, including the
                                    // intent under the deepLinkIntent key, with its own
                                    // deepLinkArgs entry laid on top. When deepLinkArgs is
                                    // present, it must have at least as many entries as there are
                                    // ids.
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
                                    val flags = intent.flags
                                    // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, and 0x8000
                                    // (32768) is Intent.FLAG_ACTIVITY_CLEAR_TASK.
                                    val newTask = 0x10000000 and flags
                                    // NEW_TASK without CLEAR_TASK: the intent gains CLEAR_TASK and
                                    // is handed to taskStackBuilder. The current activity then
                                    // finishes with no transition animation.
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
                                    // An id that does not resolve is logged at info level, and the
                                    // root graph is shown with no arguments instead.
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
                    // Same graph: each node of the new graph is written into the current graph at
                    // the key found at the same index. Keys the current graph lacks are skipped,
                    // so this relies on both graphs listing nodes in the same order.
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
                    // Each back stack entry's destination is looked up again from the root along
                    // its hierarchy, so entries point at the swapped-in nodes. A step that does
                    // not resolve throws at the !!.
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
                // Without a "composable" navigator nothing is drawn, but the re-invoke lambda is
                // still stored.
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
                val visibleEntries = V.s_2.w(composeNavigator.b().e, composer, 0)
                var progress = composer.Q()
                val empty = V.n_2.a
                // progress starts at 0 and inPredictiveBack at false. Both are created once and
                // kept across calls.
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
                val hasMultipleEntries = (visibleEntries.value as List<*>).size > 1
                val backInvalid = composer.g(visibleEntries) or composer.g(composeNavigator)
                var backHandler = composer.Q()
                if (backInvalid || backHandler === empty) {
                    val handler = r2.x_2(composeNavigator, progressState, visibleEntries, inPredictiveBackState, null)
                    composer.l0(handler)
                    backHandler = handler
                }
                // hasMultipleEntries is passed along with the handler, so it reflects whether more
                // than one entry is visible right now.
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
                // The entry drawn is the last one in the visible list. With an empty list, the
                // whole block below is skipped.
                val backStackEntry = (visibleEntryList.value as List<*>).lastOrNull() as q2.l_2?
                var zIndices = composer.Q()
                // zIndexMap is created once and shared by the transition spec and the completion
                // effect below.
                if (zIndices === empty) {
                    zIndices = LinkedHashMap<Any?, Any?>()
                    composer.l0(zIndices)
                }
                val zIndexMap = zIndices as MutableMap<*, *>
                composer.b0(653353748)
                if (backStackEntry != null) {
                    val enterNavigatorChanged = composer.g(composeNavigator)
                    // finalEnter is rebuilt when the popEnter slot reads 0x100000, or is open and
                    // composer.g reports a change. It is also rebuilt when the enter slot reads
                    // 0x4000 or the navigator changed. The exit rule below is the same with
                    // 0x800000 and 0x20000.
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
                    // seekableState is made once from the first backStackEntry and is then moved
                    // by the effects below. A later entry does not recreate it.
                    if (seekableState === empty) {
                        seekableState = x.f0_2(backStackEntry)
                        composer.l0(seekableState)
                    }
                    val transitionState = seekableState as x.f0_2<q2.l_2>
                    val transition = F0_2.c(transitionState, "entry", composer, 56)
                    // While inPredictiveBack is true, the transition is driven by the progress
                    // value. Otherwise it is keyed by backStackEntry.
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
                    c4.h_2.a(
                        transition, modifier, transitionSpec as (Any?) -> Any?, contentAlignment, r2.D_2.d,
                        d0.d_2.c(820763100, E_2(saveableStateHolder, inPredictiveBackState, visibleEntryList), composer),
                        composer, ((dirtyAll shr 3) and 0x70) or 0x36000 or (dirtyAll and 0x1c00)
                    )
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
                    // The completion effect is keyed by the transition's current and target state,
                    // so it runs again whenever either one changes.
                    V.s_2.g(currentState, targetState, completeEffect as (Any?, Any?) -> Any?, composer)
                }
                composer.r(false)
                val dialogNavigator = navigatorProvider.b("dialog") as? r2.q_2
                // Without a "dialog" navigator the call ends here after storing the re-invoke
                // lambda. The entry content above has already been drawn.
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
            val scope = composer.v()
            if (scope != null) {
                scope.d = r2.G_2(
                    navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                    popEnterTransition, popExitTransition, sizeTransform, changed
                )
            }
        }

        @JvmStatic
        fun readBooleanState(state: f0_2<Boolean>): Boolean {
            return state.value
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

        @JvmStatic
        fun headerText(text: String, modifier: i0.q_2?, composer: V.r_2, changed: Int) {
            composer.d0(723601929)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.g(text)) 4 else 2) or changed
            } else {
                changed
            }
            val usedModifier: i0.q_2?
            if ((dirty and 0xb) == 2 && composer.G()) {
                composer.V()
                usedModifier = modifier
            } else {
                val baseModifier = i0.n_2.b
                // Text is 14 when x_2.o(composer) is true, otherwise 18.
                val fontSz = if (x_2.o(composer)) Id.a_2.H(14) else Id.a_2.H(18)
                val colorSp = L7.f_2.s(R.color.color_cdt_blue, composer)

                b5_2.b(
                    text, androidx.compose.foundation.layout.a_2.n(baseModifier, 8f, 0.0f, 0.0f, 0.0f, 14), colorSp,
                    fontSz, null, V0.k_2.r, null, 0L, null, b1.i_2(3), 0L, 2, false, 2, 0, null, null, composer,
                    (dirty and 0xe) or 0x30030, 3120, 120272
                )
                // After a full run, the stored lambda gets i0.n_2.b in place of the caller's
                // modifier.
                usedModifier = baseModifier
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    headerText(text, usedModifier, nextComposer as V.r_2, changed or 1)
                }
            }
        }

        @JvmStatic
        fun captionText(text: String, composer: V.r_2, changed: Int) {
            composer.d0(-1483319092)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.g(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composer.G()) {
                composer.V()
            } else {
                val fontSz = if (x_2.o(composer)) Id.a_2.H(14) else Id.a_2.H(18)
                val colorSp = L7.f_2.s(R.color.color_cdt_blue, composer)
                val background = androidx.compose.foundation.a_2.b(
                    i0.n_2.b, (composer.l(A0_2.a) as x0_2).n, O_2.a
                )
                // The same 8 is used on the left and right, with no vertical padding.
                val horizontalPadding = 8f

                b5_2.b(
                    text,
                    androidx.compose.foundation.layout.a_2.n(background, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10),
                    colorSp, fontSz, null, V0.k_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    (dirty and 0xe) or 0x30000, 0, 131024
                )
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Int ->
                    captionText(text, nextComposer as V.r_2, changed or 1)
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

        /**
         * Returns false when either Z flag is unset. Example: top left (10, 20) and size 100 × 50
         * accept x from 10 to 110 and y from 20 to 70.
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

            // size packs the width in the high 32 bits and the height in the low 32 bits.
            val bottomRightX = topLeftX + (size shr 32).toInt()
            val bottomRightY = topLeftY + (size and 0xFFFFFFFFL).toInt()

            val pointerX = o0.c_2.d(pointerPosition)
            val pointerY = o0.c_2.e(pointerPosition)

            // Both ranges are inclusive, so a pointer exactly on the right or bottom edge counts
            // as inside.
            return pointerX in topLeftX..bottomRightX &&
                    pointerY in topLeftY..bottomRightY
        }

        /**
         * The identity check also covers two nulls. A null against a non-null value is always
         * false.
         */
        @JvmStatic
        fun equalsNullable(o1: Any?, o2: Any?): Boolean {
            if (o1 === o2) return true
            if (o1 == null) return false
            if (o2 == null) return false

            return o1 == o2
        }

        // Suspends until no pointer of the current event is pressed anymore.
        @JvmStatic
        suspend fun awaitPointersReleased(pointerScope: B0.O_2) {
            val changes = pointerScope.p.k0.a
            var anyPressed = false
            for (index in 0 until changes.size) {
                if ((changes[index] as B0.v_2).d) {
                    anyPressed = true
                    break
                }
            }
            // Returns at once when nothing in the current event is pressed, without waiting for
            // another event.
            if (!anyPressed) {
                return
            }
            // Each following event is taken with B0.k_2.Final, and the loop ends with the first
            // event in which no change is pressed.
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
         * Rejects null, empty text, an empty List and an empty Map. Other types, such as an empty
         * Set or array, pass. argName must not be null: on a failure, a null argName throws
         * NullPointerException at the !! instead of MsalArgumentException.
         */
        @JvmStatic
        @Throws(MsalArgumentException::class)
        fun validateNonNullArg(obj: Any?, argName: String?) {
            val isInvalid =
                obj == null || (obj is CharSequence && TextUtils.isEmpty(obj as CharSequence)) || (obj is List<*> && obj.isEmpty()) || (obj is Map<*, *> && obj.isEmpty())

            if (isInvalid) {
                throw MsalArgumentException(
                    "illegal_argument_exception", argName!! + " cannot be null or empty", null
                )
            }
        }

        /**
         * Only null and empty text are rejected, and the error is IllegalArgumentException.
         * argName must not be null when the check fails.
         */
        @JvmStatic
        fun validateNonNullArgument(obj: Any?, argName: String?) {
            val isInvalid =
                obj == null || (obj is CharSequence && TextUtils.isEmpty(obj as CharSequence))

            if (isInvalid) {
                throw IllegalArgumentException(argName!! + " cannot be null or empty")
            }
        }

        @JvmStatic
        suspend fun runInPointerScope(pointerNode: S_2, block: (Any?, Any?) -> Any?) {
            val context = coroutineContext
            pointerNode.J0(o0_2(null, context, block))
        }
    }


    abstract fun getFilePaths(): Array<String>
    abstract fun setNodeNext(node: i1.g_2, next: i1.g_2)
    abstract fun setNodeThread(node: i1.g_2, thread: Thread)

    /**
     * Keeps only paths that exist and can be read, in getFilePaths order. A SecurityException on
     * one path skips that file without stopping the scan.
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
