/*
 * Static helpers for the whole app, in four groups. The first group parses NMEA position
 * sentences: parseLocationGga and parseLocationValid split a line and pass each coordinate field
 * to parseNmeaCoordinate. The second maps stored PDF or XML file rows through the shared
 * mapNamedIdents into sorted train items. The third measures ellipsis offsets on an Android text
 * Layout. The fourth is a set of Compose pieces for settings and the vehicle form: viewModelFooter
 * draws regimeList, which draws regimeRow, which draws suggestionDropdown; brakingRegimeSection
 * draws labeledDropdown, then selectionDropdown, then brakingTable. The only shared mutable state
 * is the deleteIcon cache; the text helpers share the same screen-size rule for font size.
 */
package app.components

import android.graphics.Paint
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.imagepicker.ScreenComponents
import app.map4.ActivityType as PanelType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.identity.client.exception.MsalArgumentException
import components.TextPillButton
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.response.RegistrationResponse
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
import app.evmerio.DataSource as FileFormat
import app.evmerio.TrainInfo as TrainFileItem
import app.evmerio.TrainInfo2 as TrainKey
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.abs
import location.GeoPoint
import retrofit2.HttpException
import norravex.VehicleUI
import vehicle.VehicleField
import cz.melterel.etd.xmlttp.model.SymbolNote
import cz.melterel.etd.xmlttp.model.TimetableEntry
import cz.melterel.etd.xmlttp.model.Train
import androidx.compose.material3.AlertDialog
import app.spo.details.spoRecordContent
import app.spo.details.spoRecordHeader
import app.spo.ui.NoButtonContent
import app.spo.ui.SpoComposables
import app.spo.ui.YesButtonContent
import app.validity2.renderSpoRecord
import spo.SpoRecordType
import spo.model.FilterType as SpoAlert
import spo.model.SpoRecord

abstract class AppUtils {

    companion object {

        /**
         * Builds a fresh list from the entry's station. First comes one note per train that has a
         * noteId, in train order, then the station's own symbol notes appended unchanged. A null
         * station, train list or note list adds nothing, so the result can be empty but is never
         * null. Example: trains A (noteId 3) and B (no noteId), plus station note n1, give [A/3,
         * n1].
         */
        @JvmStatic
        fun collectSymbolNotes(timetableEntry: TimetableEntry): ArrayList<SymbolNote> {
            val updatedTrains: List<Train>? =
                timetableEntry.station?.trains?.trainsList
            val updatedSymbolNotes = timetableEntry.station?.symbolNotes?.symbolNotesList

            return ArrayList<SymbolNote>().apply {
                // Nothing is deduplicated, so a note that appears both on a train and in the
                // station's list comes out twice.
                updatedTrains?.forEach { train ->
                    val noteIdFromTrain = train.noteId

                    if (noteIdFromTrain != null) {
                        add(SymbolNote().apply {
                            // A train without a number still yields a note, with trainNumber set
                            // to "".
                            trainNumber = train.trainNumber ?: ""
                            noteId = noteIdFromTrain
                        })
                    }
                }

                updatedSymbolNotes?.let { addAll(it) }
            }
        }

        /**
         * The cache behind getDeleteIcon, null until that method first runs. It is public and
         * mutable, so code elsewhere can replace it; getDeleteIcon then returns whatever non-null
         * value it finds here.
         */
        @JvmField
        var deleteIcon: ImageVector? = null

        /**
         * Nulls sort before every value, and two nulls are the same reference, so they compare as
         * 0. Example: compareNullable(null, x) is -1 and compareNullable(x, null) is 1. Two
         * non-null values use a's own compareTo.
         */
        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        /**
         * Adds the default time zone's current offset to date and then formats the shifted instant
         * in UTC as HH:mm:ss. The result is therefore the wall-clock time of date under the offset
         * in force now, which is not necessarily the offset at date. A failure returns the
         * exception's text instead of a time.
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
                    // Example: with the default zone at UTC+2 now, a date of 10:00:00 UTC becomes
                    // 12:00:00 UTC inside the calendar, and that formats as "12:00:00".
                    timeInMillis = date.time + offsetMs
                }

                val utcSdf = SimpleDateFormat("HH:mm:ss", Locale.US).apply {
                    timeZone = utcTz
                }

                println("UTC:     ${utcSdf.format(utcCalendar.time)}")
                utcSdf.format(utcCalendar.time)
            } catch (e: Exception) {
                // Callers always get a string, so an error shows up as text where a time was
                // expected.
                e.toString()
            }
        }

        /**
         * Converts an NMEA ddmm.mmmm or dddmm.mmmm field into signed decimal degrees. The first 2
         * characters (latitude) or 3 characters (longitude) are whole degrees, and the rest are
         * minutes, divided by 60. Example: "4807.038" with "N" gives 48 + 7.038/60 ≈ 48.1173, and
         * "01131.000" with "W" gives −11.5167.
         */
        @JvmStatic
        fun parseNmeaCoordinate(
            value: String,
            direction: String,
            isLatitude: Boolean
        ): Double? {
            return try {
                // The split depends only on isLatitude, not on the string's length, so a latitude
                // given with three degree digits is read wrongly rather than rejected.
                val degreesLength = if (isLatitude) 2 else 3
                val degrees = value.substring(0, degreesLength).toInt()
                val minutes = value.substring(degreesLength).toDouble() / 60.0
                val result = degrees + minutes
                // Only upper-case "N", "E", "S" and "W" count; any other direction, including
                // lower case or an empty string, returns null.
                when (direction) {
                    "N", "E" -> result
                    "S", "W" -> -result
                    else -> null
                }
            } catch (e: Exception) {
                // A value shorter than the degree digits, or with non-numeric parts, throws inside
                // the try and ends here as null.
                null
            }
        }

        /**
         * Formats the day of timestamp as dd.MM.yyyy in the device's default time zone, so the
         * same instant can land on different days on devices in different zones. Every pattern
         * field is numeric, so the German locale only fixes the calendar rules.
         */
        @JvmStatic
        fun formatDateGerman(timestamp: Long): String {
            val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
            return simpleDateFormat.format(Date(timestamp))
        }

        /**
         * The icon (material's Filled.Delete) is taken on the first call only and cached in
         * deleteIcon. Later calls return that same instance.
         */
        @JvmStatic
        fun getDeleteIcon(): ImageVector {
            if (deleteIcon != null) {
                return deleteIcon!!
            }
            this.deleteIcon = Icons.Filled.Delete
            return this.deleteIcon!!
        }

        /**
         * Returns an x shift for a left-to-right line that is ellipsized and starts left of the
         * layout box (negative lineLeft); every other line gets 0. The shift is the hidden width
         * |lineLeft| plus the layout width minus the visible run. That run spans from lineLeft to
         * the ellipsis position, plus the width of "…" in paint. For centred paragraphs the second
         * term is halved.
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

            // Paragraph direction 1 is Layout.DIR_LEFT_TO_RIGHT; right-to-left lines are handled
            // by getRightEllipsisOffset.
            if (!ellipsized || paragraphDirection != 1) {
                return 0f
            }
            val hasFadeOut = lineLeft < 0
            if (!hasFadeOut) {
                return 0f
            }

            val lineStart = layout.getLineStart(line)
            val ellipsisStart = layout.getEllipsisStart(line)
            val ltrEllipsisOffset = layout.getPrimaryHorizontal(lineStart + ellipsisStart)
            val ltrEllipsizedWidth: Float
            var ltrTextOffset: Float
            // Example: lineLeft −20, ellipsis at x 80, "…" 10 px wide and layout width 200. The
            // visible run is then 80 + 20 + 10 = 110. Normal alignment gives 20 + (200 − 110) =
            // 110; centred gives 20 + 45 = 65.
            val additionalLeftOffset =
                ltrEllipsisOffset - lineLeft + paint.measureText("\u2026")
            val alignment = layout.getParagraphAlignment(line)
            // Both branches use the same hidden width; only the text offset differs between
            // centred and other alignments.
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
         * The right-to-left mirror of getLeftEllipsisOffset. It acts only on an ellipsized line
         * with direction −1 (Layout.DIR_RIGHT_TO_LEFT) whose right end lies past the layout width,
         * and gives 0 for every other line. The result is usually negative: the overhang (width −
         * lineRight) minus the space left beside the visible run.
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
            // The line reaches beyond the box on the right, which is the RTL counterpart of a
            // negative lineLeft.
            val hasFadeOut = layout.width < lineRight
            if (!hasFadeOut) {
                return 0f
            }

            val lineStart = layout.getLineStart(line)
            val ellipsisStart = layout.getEllipsisStart(line)
            val rtlEllipsisOffset = layout.getPrimaryHorizontal(lineStart + ellipsisStart)
            val rtlEllipsizedWidth: Float
            var rtlTextOffset: Float
            // Example: width 200, lineRight 220, ellipsis at x 120, "…" 10 px wide. The run is 220
            // − 120 + 10 = 110 and the overhang is −20. Normal alignment gives −20 − 90 = −110;
            // centred gives −20 − 45 = −65.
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
         * null input returns null, while mapFileXmlEntities returns an empty list instead. Every
         * element must be a FileEntity, or the first other one throws ClassCastException in the
         * loop. Missing validFrom and validTo become 0, and a missing paident becomes "" for both
         * paident and TrainKey.
         */
        @JvmStatic
        fun mapFileEntities(entities: List<*>?): List<TrainFileItem>? {
            if (entities == null) {
                return null
            }
            val namedIdents = ArrayList<Pair<String?, TrainIdent>>()
            // Each entity contributes its name, which may be null, and its train ident, in list
            // order. That order later becomes each item's index.
            for (entity in entities as List<FileEntity>) {
                val trainIdent = entity.trainIdent
                val name = entity.name
                namedIdents.add(Pair(name, trainIdent))
            }
            // Marks every resulting item as coming from a PDF file; mapFileXmlEntities marks them
            // as XML instead.
            return mapNamedIdents(namedIdents, FileFormat.PDF)
        }

        /**
         * null input returns an empty list. Every element must be a FileXMLEntity, otherwise
         * ClassCastException. Defaults and index work as in mapFileEntities.
         */
        @JvmStatic
        fun mapFileXmlEntities(entities: List<*>?): List<TrainFileItem> {
            if (entities == null) {
                return emptyList()
            }
            val namedIdents = ArrayList<Pair<String?, TrainIdent>>()
            // Unlike mapFileEntities, an empty result here can mean either null input or an empty
            // list.
            for (entity in entities as List<FileXMLEntity>) {
                val trainIdent = entity.trainIdent
                val name = entity.name
                namedIdents.add(Pair(name, trainIdent))
            }
            return mapNamedIdents(namedIdents, FileFormat.XML)
        }

        /** The stored files (name and train ident each) as trains found offline in [format]. */
        private fun mapNamedIdents(namedIdents: List<Pair<String?, TrainIdent>>, format: FileFormat): List<TrainFileItem> {
            val items = ArrayList<TrainFileItem>()
            // Counts positions in namedIdents before sorting, so each item's index points back to
            // its original entry, not to its place in the returned list.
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
                // A missing paident becomes "", and that same value is used both for the item's
                // paident and for its TrainKey, so all such items share an equal key value.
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
                        source = format,
                        fileName = name ?: ""
                    )
                )
                index++
            }
            // The sort is stable, so items with equal numbers keep their input order. Example:
            // numbers [5, 3] come out as [3 (index 1), 5 (index 0)].
            return items.sortedWith(compareBy { it.number })
        }

        /**
         * Returns a user-facing message only for HTTP 400; every other status returns null after
         * logging the code. The 400 body is read as a RegistrationResponse with Gson, and its
         * message entries are joined into one string.
         */
        @JvmStatic
        fun parseRegistrationError(e: HttpException): String? {
            var errorMsg: String? = null
            Log.d("parseError", "retrofit2 HTTP exception: ${e.code()}")

            // Handle specific error codes (e.g., 400 Bad Request)
            if (e.code() == 400) {
                // Anything that fails while reading or parsing the body, including a missing body,
                // is caught below and leaves the result null.
                try {
                    val errorBody = e.response()?.errorBody()?.string()
                    Log.d("parseError", "Error Body: $errorBody")

                    // Convert using GSON into RegistrationResponse
                    val gson = Gson()
                    // The anonymous TypeToken subclass keeps the full generic type for Gson at
                    // runtime.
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

                    // joinToString uses its default ", " separator, so ["a", "b"] becomes "a, b".
                    // A response without a message yields null.
                    errorMsg = errorResponse.message?.joinToString { it }

                } catch (ex: Exception) {
                    // Parse failures are only logged; the caller sees the same null as for a
                    // non-400 status.
                    Log.e("parseError", "Error while parsing the error body$ex")
                }
            }
            return errorMsg
        }

        /**
         * Milliseconds since local midnight at whole-second precision; the current millisecond is
         * dropped. Example: 13:45:30 gives ((13·60 + 45)·60)·1000 + 30·1000 = 49,530,000. The
         * maximum, 86,399,000, fits in an Int.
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

        /**
         * Example: "users" and "INSERT" give `room_table_modification_trigger_users_INSERT`. The
         * backticks are part of the result so that it can be placed straight into SQL as a quoted
         * identifier.
         */
        @JvmStatic
        fun triggerTableName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        /**
         * Sets each argument that is a View to GONE; nulls and arguments of any other type are
         * skipped without error.
         */
        @JvmStatic
        fun hideView(vararg views: Any?) {
            for (view in views) {
                if (view is View) {
                    view.visibility = View.GONE
                }
            }
        }

        /**
         * True only for the SIDE_PANEL and CARGO constants. Identity comparison is enough because
         * enum constants are single instances.
         */
        @JvmStatic
        fun isSidePanelOrCargo(panelType: PanelType): Boolean {
            return panelType === PanelType.SIDE_PANEL || panelType === PanelType.CARGO
        }

        /**
         * Reads a GGA sentence, which has latitude at field 2 with its direction at 3, longitude
         * at 4 with its direction at 5, and fix quality at 6. A point is returned only when the
         * quality is 1 to 5 and both coordinates parse. Example:
         * "$GPGGA,123519,4807.038,N,01131.000,E,1,08,..." gives (48.1173, 11.5167).
         */
        @JvmStatic
        fun parseLocationGga(nmeaLine: String): GeoPoint? {
            val parts = nmeaLine.split(",")

            val quality = parts.getOrNull(6)?.toIntOrNull()
            android.util.Log.d("LocationTT", "qualityIndicator: " + (quality ?: 0))

            // The line needs at least seven fields and non-empty latitude and longitude; otherwise
            // it returns null without a quality log beyond the one above.
            if (parts.size > 6 && parts[2].isNotEmpty() && parts[4].isNotEmpty()) {
                // quality indicator: 0 = no fix, 1 = GPS fix, 2 = DGPS fix
                val quality = parts[6].toIntOrNull() ?: 0
                // A missing or non-numeric quality counts as 0 and falls into the branch below.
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
                    // With a poor or absent fix, the coordinates are still parsed, but only for
                    // the log; this path always returns null.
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
         * Reads an RMC-style sentence: status at field 2, latitude at 3 with its direction at 4,
         * longitude at 5 with its direction at 6. A point is returned only for status "A" when
         * both coordinates parse.
         */
        @JvmStatic
        fun parseLocationValid(nmeaLine: String): GeoPoint? {
            val parts = nmeaLine.split(",")

            if (parts.size >= 7 && parts[3].isNotEmpty() && parts[5].isNotEmpty()) {

                // status: "A" = OK, "V" = not valid
                val status = parts[2].trim().uppercase(Locale.getDefault())
                // The status is trimmed and upper-cased first, so " a" is accepted too; "V" or
                // anything else returns null.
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
         * The "Zdroj dat" section of the About screen: its caption and the two source texts.
         */
        @Composable
        @JvmStatic
        fun dataSourceSection() {
            Column(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The caption follows the responsive size rule through captionText, while both
                // texts stay at 18 sp on every screen.
                captionText(stringResource(R.string.about_data_source))
                Text(stringResource(R.string.about_data_source_text_a), fontSize = 18.sp)
                Text(stringResource(R.string.about_data_source_text_b), fontSize = 18.sp)
            }
        }

        /**
         * The logout section of the settings: the caption "Odhlášení" and a row whose button runs
         * onLogoutClick.
         */
        @Composable
        @JvmStatic
        fun logoutSection(onLogoutClick: () -> Unit) {
            // Emits the caption and the row directly, without a container, so the caller's layout
            // decides how they stack.
            captionText("Odhlášení")
            settingsActionRow("Odhlášení z aplikace EVMERIO", "Provést", onClick = onLogoutClick)
        }

        /**
         * A settings row: the title on the left and a button with buttonText on the right, which
         * runs onClick while enabled.
         */
        @Composable
        @JvmStatic
        fun settingsActionRow(title: String, buttonText: String, enabled: Boolean = true, onClick: () -> Unit) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the title all width the button leaves over, so the button keeps
                // its natural size at the right end. A disabled button ignores clicks.
                Text(title, modifier = Modifier.weight(1f), fontSize = responsiveTextSize())
                Button(onClick = onClick, enabled = enabled) { Text(buttonText) }
            }
        }

        /**
         * Bold blue heading, centred, at most two lines with an ellipsis. The caller's modifier
         * is ignored; the heading always gets an 8 dp start padding.
         */
        @Composable
        @JvmStatic
        fun headerText(text: String, modifier: Modifier? = null) {
            // With softWrap off, the text breaks only at explicit line breaks, so a long
            // single-line title is cut with an ellipsis rather than wrapped onto the second line.
            Text(
                text,
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(R.color.color_cdt_blue),
                // Text is 14 on a tablet, otherwise 18.
                fontSize = responsiveTextSize(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
            )
        }

        /**
         * Bold blue section caption on the theme's background.
         */
        @Composable
        @JvmStatic
        fun captionText(text: String) {
            val horizontalPadding = 8.dp
            // The background comes before the padding in the modifier chain, so it also fills the
            // 8 dp padding on each side.
            Text(
                text,
                modifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape)
                    .padding(horizontal = horizontalPadding),
                color = colorResource(R.color.color_cdt_blue),
                fontSize = responsiveTextSize(),
                fontWeight = FontWeight.Bold,
            )
        }

        /**
         * The braking table: the 18 braking regimes with their values, in cells of equal width,
         * 3 to a row on a phone and 4 otherwise.
         */
        @Composable
        @JvmStatic
        fun brakingTable() {
            // The pairs are drawn in list order, left to right and then row by row, so moving an
            // entry changes its cell.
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

            // 18 entries give 6 full rows of 3 on a phone, or 4 rows of 4 plus a final row of 2
            // otherwise.
            val columns = if (ScreenComponents.isMobile()) 3 else 4
            val rowChunks = rows.chunked(columns)

            val spacing = 8.dp
            Column(Modifier.padding(spacing), verticalArrangement = Arrangement.spacedBy(spacing)) {
                for (row in rowChunks) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        for (item in row) {
                            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.SpaceBetween) {
                                Text(item.first, color = colorResource(R.color.textcolor))
                                Text(item.second, color = colorResource(R.color.textcolor))
                            }
                        }
                        // Add empty spacers if the row is not full
                        val missing = columns - row.size
                        for (spacerIndex in 0 until missing) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
        }

        /** A column title over a divider (ScreenComponents' table headers): the caption text. */
        @Composable
        @JvmStatic
        fun TitleText(text: String) = captionText(text)

        /** A compact column title: 18 sp, medium weight, in the text colour. */
        @Composable
        @JvmStatic
        fun TextBigMedium(text: String) {
            // Unlike headerText and captionText, the size stays at 18 sp on every screen.
            Text(text, modifier = Modifier.padding(start = 8.dp), color = colorResource(R.color.textcolor), fontSize = 18.sp, fontWeight = FontWeight.Medium)
        }

        /** 14 sp on a tablet (the smaller screen side is 600 dp or more), otherwise 18 sp. */
        @Composable
        private fun responsiveTextSize() =
            LocalConfiguration.current.let { if (minOf(it.screenWidthDp, it.screenHeightDp) >= 600) 14.sp else 18.sp }

        /**
         * One field of the vehicle form: its label over a dropdown of suggestions for its value.
         */
        @Composable
        @JvmStatic
        fun regimeRow(
            field: VehicleField,
            suggestions: List<String>,
            vehicle: VehicleUI,
            onUpdate: (VehicleUI) -> Unit
        ) {
            // Unless optionalFieldsFlag is exactly "Ano" (case-sensitive), fields with ordinal 5,
            // 6 or 7 are not drawn. The test follows VehicleField declaration order, so reordering
            // that enum changes which fields hide.
            if (vehicle.optionalFieldsFlag != "Ano") {
                val ordinal = field.ordinal
                if (ordinal == 5 || ordinal == 6 || ordinal == 7) {
                    return
                }
            }
            // Only fields that pass the check above reach here; a hidden field draws nothing at
            // all.
            Column(Modifier.fillMaxWidth()) {
                Text(
                    field.label,
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    colorResource(R.color.textcolor),
                    style = MaterialTheme.typography.labelLarge,
                )
                // The dropdown shows the vehicle's current value for this field and reports a
                // choice as a whole new VehicleUI through onUpdate.
                suggestionDropdown(field, suggestions, vehicle, onUpdate)
            }
        }

        /** The label over a selectionDropdown of items showing selectedItem. */
        @Composable
        @JvmStatic
        fun labeledDropdown(
            label: String,
            selectedItem: String,
            items: ArrayList<String>,
            onValueChange: (String) -> Unit
        ) {
            Column(Modifier.fillMaxWidth()) {
                Text(
                    label,
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    colorResource(R.color.textcolor),
                    style = MaterialTheme.typography.labelLarge,
                )
                // Passes this composable's own composer to selectionDropdown, with 0 as changed.
                selectionDropdown(0, currentComposer, onValueChange, selectedItem, items)
            }
        }

        /**
         * A bordered full-width button showing the vehicle's value of the field type; a click
         * opens or closes a menu of suggestions, and choosing one passes the vehicle with that
         * value to onValueChange and closes the menu.
         */
        @Composable
        @JvmStatic
        fun suggestionDropdown(
            type: VehicleField,
            suggestions: List<String>,
            vehicle: VehicleUI,
            onValueChange: (VehicleUI) -> Unit
        ) {
            // remember keeps the open flag for this call site across recompositions; a button
            // click toggles it.
            val expandedState = remember { mutableStateOf(false) }
            Box {
                val cornerRadius = 12.dp
                TextButton(
                    onClick = { expandedState.value = !expandedState.value },
                    modifier = Modifier.fillMaxWidth()
                        .border(1.dp, Color.Gray, RoundedCornerShape(cornerRadius))
                        .clip(RoundedCornerShape(cornerRadius)),
                ) { Text(vehicle.fields[type].orEmpty()) }
                // The menu is anchored to the surrounding Box, so it opens under the button.
                // Dismissing it only closes it and reports nothing.
                DropdownMenu(expanded = expandedState.value, onDismissRequest = { expandedState.value = false }) {
                    // A choice sends a copy of vehicle whose fields map has this field set to the
                    // suggestion, added if absent; the vehicle passed in is not modified. An empty
                    // suggestion list opens an empty menu.
                    suggestions.forEach { suggestion ->
                        DropdownMenuItem(
                            text = { Text(suggestion) },
                            onClick = {
                                onValueChange(vehicle.copy(fields = vehicle.fields + (type to suggestion)))
                                expandedState.value = false
                            },
                        )
                    }
                }
            }
        }

        /**
         * A bordered full-width button showing selectedItem; a click opens a menu of items, and
         * choosing one passes it to onValueChange and closes the menu. Called from decompiled
         * composable lambdas with their composer (changed is not needed).
         */
        @JvmStatic
        fun selectionDropdown(
            changed: Int,
            composer: Composer,
            onValueChange: (String) -> Unit,
            selectedItem: String,
            items: List<String>
        ) = composer.compose {
            // Unlike suggestionDropdown, a button click only opens the menu; it closes again
            // through dismissal or a choice.
            val expandedState = remember { mutableStateOf(false) }
            Box {
                val cornerRadius = 12.dp
                TextButton(
                    onClick = { expandedState.value = true },
                    modifier = Modifier.fillMaxWidth()
                        .border(1.dp, Color.Gray, RoundedCornerShape(cornerRadius))
                        .clip(RoundedCornerShape(cornerRadius)),
                ) { Text(selectedItem) }
                // Dismissing the menu reports nothing, so selectedItem stays as the caller last
                // passed it.
                DropdownMenu(expanded = expandedState.value, onDismissRequest = { expandedState.value = false }) {
                    items.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item) },
                            onClick = {
                                onValueChange(item)
                                expandedState.value = false
                            },
                        )
                    }
                }
            }
        }

        /**
         * Unlike hideView, every argument must be a non-null View.
         */
        @JvmStatic
        fun showViews(vararg views: View) {
            views.forEach { it.visibility = View.VISIBLE }
        }

        /**
         * The braking regime of the vehicle form: the "Aktualní režim brzdění" dropdown over
         * viewModel.brakingMode and the braking table.
         */
        @Composable
        @JvmStatic
        fun brakingRegimeSection(viewModel: NorraVexActivityViewModel) {
            // The list is empty, so the regime dropdown opens with no items to pick from.
            val suggestions = listOf<Nothing>()
            val isMobile = ScreenComponents.isMobile()
            val currentRegime = viewModel.brakingMode
            // Writing value updates viewModel.brakingMode, which this composable reads back on its
            // next composition as the shown regime.
            val onRegimeChange: (String) -> Unit = { currentRegime.value = it }

            // On a phone, the dropdown and the table follow each other directly. Otherwise each
            // goes into its own child of a row, at weights 0.3f and 1.0f.
            if (isMobile) {
                labeledDropdown(
                    "Aktualní režim brzdění",
                    currentRegime.value,
                    ArrayList(suggestions.map { it.toString() }),
                    onRegimeChange
                )
                brakingTable()
            } else {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(0.3f), verticalArrangement = Arrangement.Center) {
                        labeledDropdown(
                            "Aktualní režim brzdění",
                            currentRegime.value,
                            ArrayList(suggestions.map { it.toString() }),
                            onRegimeChange
                        )
                    }
                    // Weight 1.0 against 0.3 gives the table about three quarters of the row's
                    // width and the dropdown the rest.
                    Column(Modifier.weight(1.0f)) { brakingTable() }
                }
            }
        }

        @JvmStatic
        fun throwIllegalArgument(msg: String?) {
            // Never returns normally; the message may be null.
            throw IllegalArgumentException(msg)
        }

        /**
         * Replaces each "%s" in template with the next argument, in order. Leftover arguments are
         * appended in square brackets, and leftover placeholders stay as literal "%s". Example:
         * ("%s + %s", 1) gives "1 + %s"; ("a %s", 1, 2, 3) gives "a 1 [2, 3]". Only "%s" is
         * recognised, so other % sequences are copied as they are.
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The cast lets the loop write each argument's string form back into the vararg array.
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                // null becomes "null". A toString that throws is logged and replaced by
                // "<ClassName@hash threw ExceptionClass>", so formatting itself never fails on a
                // bad argument.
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
            // templateStart marks the first template character not yet copied, and i the next
            // argument to place.
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                // The search starts after the previous placeholder, so a "%s" produced by an
                // inserted argument is never replaced again.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            // Copies the rest of the template after the last placeholder that was used, including
            // any placeholders left unfilled.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < values.size) {
                // Reached only when the arguments outnumber the placeholders; the first extra
                // argument has no leading comma.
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

        /**
         * Returns the state's current value; called during composition, this read subscribes the
         * caller to later changes.
         */
        @JvmStatic
        fun readBooleanState(state: State<Boolean>): Boolean {
            return state.value
        }

        /** The vehicle form: its fields four to a row (VehicleField's order). */
        @Composable
        @JvmStatic
        fun regimeList(vehicleData: VehicleUI, onUpdate: (VehicleUI) -> Unit) {
            // The eight fields, chunked by 4, make two rows of four cells, each weighted equally.
            val rows = listOf(
                VehicleField.NBU, VehicleField.EP_BRAKE, VehicleField.DOOR_SYSTEM, VehicleField.ZKV_REGIME,
                VehicleField.ZKV_HV, VehicleField.ACTIVE, VehicleField.TAKEN, VehicleField.HV_REGIME
            ).chunked(4)
            for (rowRegimes in rows) {
                val spacing = 8.dp
                Row(Modifier.fillMaxWidth().padding(horizontal = spacing), Arrangement.spacedBy(spacing)) {
                    for (regime in rowRegimes) {
                        // The weighted Column is created even when regimeRow hides the field, so a
                        // hidden field leaves an empty cell and the others keep their quarter
                        // width.
                        Column(Modifier.weight(1f)) { regimeRow(regime, emptyList(), vehicleData, onUpdate) }
                    }
                }
            }
        }

        /** The vehicle form on a narrow screen: its fields two to a row. */
        @Composable
        @JvmStatic
        fun regimeListCompact(vehicleData: VehicleUI, onUpdate: (VehicleUI) -> Unit) {
            // Pairs of regimes per row
            val rows = listOf(
                VehicleField.NBU, VehicleField.EP_BRAKE, VehicleField.DOOR_SYSTEM, VehicleField.ZKV_REGIME,
                VehicleField.ZKV_HV, VehicleField.ACTIVE, VehicleField.TAKEN, VehicleField.HV_REGIME
            ).chunked(2)
            // chunked(2) turns the eight fields into four rows of two.
            val spacing = 8.dp
            Column(
                Modifier.fillMaxWidth().padding(horizontal = spacing),
                verticalArrangement = Arrangement.spacedBy(spacing),
            ) {
                for (rowRegimes in rows) {
                    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(spacing)) {
                        for (regime in rowRegimes) {
                            Column(Modifier.weight(1f)) { regimeRow(regime, emptyList(), vehicleData, onUpdate) }
                        }
                        // Fills a lone last cell's half of the row so it doesn't stretch to full
                        // width; with the current eight fields every row is full.
                        if (rowRegimes.size < 2) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
        }

        /**
         * A vehicle-form step: the title and the form of each vehicle of the view model's list in
         * a scrolling column, and below it, in a 70 dp row, the "DALŠÍ" button, which runs
         * navigator.
         */
        @Composable
        @JvmStatic
        fun viewModelFooter(viewModel: NorraVexActivityViewModel, title: String, navigator: () -> Unit) {
            // Collects the view model's items flow as state, so the list recomposes whenever a new
            // list is emitted.
            val vehicleState = viewModel.items.collectAsState()
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // Weight 1 lets the list take all height not used by the 70 dp button row, which
                // keeps the row at the bottom.
                LazyColumn(Modifier.weight(1.0f)) {
                    item { headerText(title) }
                    // Each vehicle's form reports changes to viewModel.updateItem. Items have no
                    // key, so they are tracked by position in the list.
                    items(vehicleState.value) { vehicle -> regimeList(vehicle, viewModel::updateItem) }
                }
                Row(Modifier.fillMaxWidth().height(70.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    // An empty start group, so that SpaceBetween puts the button at the end.
                    Row {}
                    TextPillButton("DALŠÍ", onClick = navigator)
                }
            }
        }

        /**
         * One SPO record, drawn by spoRecordType. A record view hands on its record when its
         * "applies" box changes: a record switched on goes to onChange(true) at once, one switched
         * off asks first, and the dialog's "Ano" passes false (the callers relay the value with the
         * record, as RecordToggleAction does to the cancelled SPO state).
         */
        @Composable
        @JvmStatic
        fun spoRecordView(
            spoRecord: SpoRecord,
            editable: Boolean = true,
            spoRecordType: SpoRecordType,
            isNew: Boolean = false,
            alert: SpoAlert = SpoAlert.NONE,
            onChange: (Any?) -> Unit = {}
        ) {
            // remember keeps the confirmation dialog's open flag for this record view across
            // recompositions.
            val showDialogState = remember { mutableStateOf(false) }
            // The callback of the three record views that take one (RecordUpdate, RecordEdit,
            // RecordChange in the first commit).
            val callback: (SpoRecord) -> Unit = { record ->
                if (record.isActive) onChange(true) else showDialogState.value = true
            }
            // The choice follows SpoRecordType's declaration order. Ordinals 0 and 1 always pass
            // isNew as false, ordinal 3 passes the caller's isNew, and ordinal 2 is read-only.
            when (spoRecordType.ordinal) {
                0, 1 -> {
                    spoRecordContent(spoRecord, editable, false, callback, currentComposer, 0)
                }
                // This branch ignores editable, isNew and onChange, and is the only one that uses
                // alert.
                2 -> {
                    Column {
                        spoRecordHeader(spoRecord, currentComposer, 0)
                        Text(spoRecord.bodyText)
                        renderSpoRecord(spoRecord = spoRecord, filterType = alert)
                    }
                }
                3 -> {
                    spoRecordContent(spoRecord, editable, isNew, callback, currentComposer, 0)
                }
                else -> {
                    // Any ordinal beyond 3 throws, so adding a SpoRecordType constant needs a
                    // branch here.
                    throw NoWhenBranchMatchedException()
                }
            }
            // Confirming calls onChange(false) and then closes the dialog; dismissing or pressing
            // the no button closes it without calling onChange.
            if (showDialogState.value) {
                AlertDialog(
                    onDismissRequest = { showDialogState.value = false },
                    confirmButton = {
                        TextButton(onClick = {
                            onChange(false)
                            showDialogState.value = false
                        }) { YesButtonContent.instance(this, currentComposer, 0) }
                    },
                    dismissButton = {
                        TextButton(onClick = { showDialogState.value = false }) { NoButtonContent.instance(this, currentComposer, 0) }
                    },
                    title = SpoComposables.dialogTitle,
                    text = { spoRecordHeader(spoRecord, currentComposer, 0) },
                )
            }
        }

        /**
         * Two nulls, or the same reference, give true; exactly one null gives false; otherwise the
         * result is o1's equals.
         */
        @JvmStatic
        fun equalsNullable(o1: Any?, o2: Any?): Boolean {
            if (o1 === o2) return true
            if (o1 == null) return false
            if (o2 == null) return false

            return o1 == o2
        }

        /**
         * Rejects null, an empty CharSequence, an empty List and an empty Map with an
         * MsalArgumentException. Other empty collections, such as an empty Set, pass.
         */
        @JvmStatic
        @Throws(MsalArgumentException::class)
        fun validateNonNullArg(obj: Any?, argName: String?) {
            val isInvalid =
                obj == null || (obj is CharSequence && TextUtils.isEmpty(obj as CharSequence)) || (obj is List<*> && obj.isEmpty()) || (obj is Map<*, *> && obj.isEmpty())

            if (isInvalid) {
                // argName must be non-null when the check fails, or !! throws NullPointerException
                // before the intended exception is built.
                throw MsalArgumentException(
                    "illegal_argument_exception", argName!! + " cannot be null or empty", null
                )
            }
        }

        /**
         * A narrower check than validateNonNullArg: only null and an empty CharSequence fail, with
         * a plain IllegalArgumentException, so empty lists and maps pass.
         */
        @JvmStatic
        fun validateNonNullArgument(obj: Any?, argName: String?) {
            val isInvalid =
                obj == null || (obj is CharSequence && TextUtils.isEmpty(obj as CharSequence))

            if (isInvalid) {
                // As in validateNonNullArg, a null argName turns the failure into a
                // NullPointerException.
                throw IllegalArgumentException(argName!! + " cannot be null or empty")
            }
        }

    }

}
