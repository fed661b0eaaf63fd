/*
 * Gathers unrelated helpers in one companion object. They cover Compose screens for train search
 * (company picker, train and HV number fields with history, favorites, station picker, SPO views),
 * TextView layout and direction helpers, X.500 attribute escaping and normalization, an okio
 * Options trie builder, kotlinx serializer lookup, media-type parsing, carry-less polynomial
 * arithmetic over GF(2) and whole-stream reading. The search screen runs from TrainSearchContent,
 * or its landscape variant on wide landscape windows, down to the input, history and button
 * composables; all of them read one TrainSearchState and report through TrainSearchActions. Shared
 * mutable state sits in companion fields: the cached drop-down icon, and the thread and class
 * loader found by getDynamiteClassLoader. optionsOf depends on writeTrieNode, readAllBytes on
 * concatBuffers, and readToken and readValue on appendToken and isWhitespace.
 */
package app.trainsearch.ui

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Looper
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.AnimatedContentMeasurePolicy
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeModifier
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.text.PrecomputedTextCompat
import androidx.core.util.Preconditions
import androidx.core.widget.ActionModeCallbackWrapper
import androidx.core.widget.TextViewApi23
import androidx.core.widget.TextViewApi24
import androidx.core.widget.TextViewApi28
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import app.trainsearch.animation.AnimatedContentItem
import app.trainsearch.common.SpoList
import app.trainsearch.components.PrimaryButton
import app.trainsearch.device.isTablet
import app.trainsearch.http.ContentType
import app.trainsearch.layout.isLandscape
import app.trainsearch.layout.isPortrait
import app.trainsearch.mode.ModeSelectListener
import app.trainsearch.navigation.Screen
import app.trainsearch.parser.DelimiterSet
import app.trainsearch.parser.ParserCursor
import app.trainsearch.picker.StationSelectListener
import app.trainsearch.ride.RideData
import app.trainsearch.search.CompanyPickerContent
import app.trainsearch.search.TrainSearchActions
import app.trainsearch.search.TrainSearchState
import spo.model.SpoRecord
import app.trainsearch.station.Station
import app.model.rows.StationItem
import app.trainsearch.tokenizer.BoundedCursor
import app.trainsearch.window.isTallScreen
import app.trainsearch.window.isWideScreen
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.appupdate.FavoriteTrainList
import com.google.android.play.core.appupdate.SearchField
import com.google.android.play.core.appupdate.serializerByType
import com.google.android.play.core.appupdate.settingsIcon
import cz.melterel.etd.common.Company
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.HvHistoryEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BUILTIN_SERIALIZERS
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.compiledSerializerImpl
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.internal.serializerNotRegistered
import kotlinx.serialization.modules.SerializersModule
import okio.Buffer
import okio.ByteString
import okio.Options
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1String
import org.bouncycastle.asn1.DERUniversalString
import org.bouncycastle.asn1.x500.AttributeTypeAndValue
import org.bouncycastle.util.Strings
import org.bouncycastle.util.encoders.Hex
import java.io.IOException
import java.io.InputStream
import java.text.Normalizer
import java.util.ArrayDeque
import java.util.Collections
import java.util.Hashtable
import java.util.Locale
import java.util.Objects
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * Subclasses implement three state callbacks. Nothing in the companion calls them, and every
 * helper below is reached through the companion without an instance.
 */
abstract class UiUtils {

    abstract fun onVisibilityChanged(visible: Boolean)

    abstract fun onEnabledChanged(enabled: Boolean)

    abstract fun onReset()

    companion object {

        // Set once by getDynamiteClassLoader from the helper thread's context class loader; while
        // it is still null, each call to that method tries again.
        var dynamiteClassLoader: ClassLoader? = null
        // The thread found or started by getDynamiteClassLoader; once it is non-null, the
        // thread-group search is not repeated and later calls only read its context class loader.
        var dynamiteThread: Thread? = null

        // Filled on the first call to arrowDropDownIcon and returned by every later call, so each
        // drop-down in this file shares one vector instance.
        var cachedArrowDropDown: ImageVector? = null

        var cachedSecondaryIcon: ImageVector? = null

        var cachedTertiaryIcon: ImageVector? = null

        // Cap on the total number of bytes readAllBytes will collect; a stream holding more than
        // this makes it throw.
        private const val MAX_BUFFER_SIZE = Int.MAX_VALUE - 8

        // Produces a comparison form of an attribute value: the escaped text from
        // toDistinguishedNameString, hex-decoded when it starts with '#', then lowercased,
        // stripped of escaped spaces at both ends and with runs of spaces collapsed.
        fun normalizeDistinguishedName(name: ASN1Encodable): String {
            var tmpName = toDistinguishedNameString(name)
            // A bare leading '#' means toDistinguishedNameString hex-encoded a non-string value;
            // the hex after it is parsed back, and if it holds an ASN.1 string its text is used,
            // so a value compares the same whether it came as text or as encoding. A string value
            // that itself began with '#' arrives as "\#" and is not decoded here.
            if (tmpName.isNotEmpty() && tmpName[0] == '#') {
                val decoded = try {
                    ASN1Primitive.fromByteArray(Hex.decodeStrict(tmpName, 1, tmpName.length - 1))
                } catch (ioEx: IOException) {
                    // Malformed hex or DER surfaces as IllegalStateException carrying only the
                    // text of the original exception.
                    throw IllegalStateException("unknown encoding in name: $ioEx")
                }
                if (decoded is ASN1String) {
                    tmpName = decoded.string
                }
            }
            var tmpNews = Strings.toLowerCase(tmpName)
            // An empty or one-character string cannot hold an escaped "\ " pair, so it is returned
            // after lowercasing.
            if (tmpNews.length < 2) {
                return tmpNews
            }
            val escapedEnd = tmpNews.length - 1
            var escapedStart = 0
            // Skips leading "\ " pairs two characters at a time; for "\ \ ab" escapedStart ends at
            // 4.
            while (escapedStart < escapedEnd && tmpNews[escapedStart] == '\\' && tmpNews[escapedStart + 1] == ' ') {
                escapedStart += 2
            }
            var tmpEscapedStart = escapedStart
            var escapedEnd1 = escapedEnd
            // Walks back over trailing "\ " pairs; the tmpEscapedStart guard keeps it from
            // reaching the leading pairs already skipped. Trace for "\ ab\ ": escapedStart is 2,
            // escapedEnd1 moves from 5 to 3, and the substring below is "ab".
            while (tmpEscapedStart + 1 < escapedEnd1 && tmpNews[escapedEnd1 - 1] == '\\' && tmpNews[escapedEnd1] == ' ') {
                escapedEnd1 -= 2
            }
            if (escapedStart > 0 || escapedEnd1 < escapedEnd) {
                // escapedEnd1 is an inclusive index, hence the +1 for substring's exclusive end.
                tmpNews = tmpNews.substring(escapedStart, escapedEnd1 + 1)
            }
            // With no double space there is nothing to collapse, so the string is returned without
            // building a copy.
            if (tmpNews.indexOf("  ") < 0) {
                return tmpNews
            }
            // collapse runs of spaces into a single space
            val tmpBuffer = StringBuffer()
            // The first character is always kept; afterwards a space is dropped only when the
            // character before it was also a space, so "a   b" becomes "a b".
            var previous = tmpNews[0]
            tmpBuffer.append(previous)
            for (i in 1 until tmpNews.length) {
                val c = tmpNews[i]
                if (previous != ' ' || c != ' ') {
                    tmpBuffer.append(c)
                }
                previous = c
            }
            return tmpBuffer.toString()
        }

        // The range check runs first, so (-1, 3, 10) gives IndexOutOfBoundsException and (5, 3,
        // 10) gives IllegalArgumentException; start equal to end, as in (4, 4, 10), passes as an
        // empty range.
        fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
            }
        }

        // Same rules and order as checkStartEndIndex; only the parameter names in the messages
        // differ.
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // Joins the chunks collected by readAllBytes into one array of exactly initialSize bytes,
        // removing them from the deque as it goes. The chunks must be filled in order and their
        // filled parts must add up to at least initialSize.
        fun concatBuffers(
            accum: ArrayDeque<ByteArray>,
            initialSize: Int
        ): ByteArray {
            // No chunks means nothing was read, so an empty array is returned.
            if (accum.isEmpty()) {
                return ByteArray(0)
            }
            val first = accum.remove()
            // A single chunk that was exactly filled is returned as it is, without copying.
            if (first.size == initialSize) {
                return first
            }
            // This is negative when the first chunk has more room than was filled; copyOf below
            // then truncates it and the loop is skipped. Example: 50 bytes read into the 128-byte
            // first chunk yields a 50-byte copy.
            val remaining = initialSize - first.size

            // copyOf pads with zeros up to initialSize, so the first chunk's bytes are already in
            // place and only the tail remains to fill.
            val result = first.copyOf(initialSize)

            var tmpRemaining = remaining
            // Trace for 300 bytes: the chunks are 128 and 512 long, remaining is 172, and the
            // second chunk gives its first 172 bytes at offset 128. Only the last chunk used is
            // partly filled.
            while (tmpRemaining > 0) {
                val buf = accum.remove()
                val bytesToCopy = tmpRemaining.coerceAtMost(buf.size)
                buf.copyInto(result, initialSize - tmpRemaining, 0, bytesToCopy)
                tmpRemaining -= bytesToCopy
            }
            return result
        }

        // Copies characters from cursor.pos into builder until a delimiter, a whitespace character
        // or cursor.upperBound, then moves the cursor to the stopping character, not past it. With
        // null delimiters only whitespace ends the token.
        fun appendToken(
            sequence: CharSequence,
            cursor: ParserCursor,
            delimiters: DelimiterSet?,
            builder: StringBuilder
        ) {
            Objects.requireNonNull(sequence, "Char sequence")
            var tmpPos = cursor.pos
            var index = tmpPos
            while (tmpPos < cursor.upperBound) {
                val ch = sequence[tmpPos]
                // Parsed as (delimiter match) or whitespace, so whitespace ends a token even when
                // delimiters is null.
                if (delimiters != null && delimiters.contains(ch) || isWhitespace(ch)) {
                    break
                }
                index++
                builder.append(ch)
                ++tmpPos
            }
            // The cursor is left on the stopping character so callers such as readValue can look
            // at it next.
            cursor.updatePos(index)
        }

        // Needs a no-argument constructor reachable by reflection. The three reflective exceptions
        // become RuntimeException; other failures, such as a result that is not a ViewModel or an
        // InvocationTargetException from the constructor body, propagate as they are.
        fun createViewModel(modelClass: Class<*>): ViewModel {
            return try {
                modelClass.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        // Returns the index of the highest set bit by shifting right until the value is zero: 8
        // gives 3, 5 gives 2, 1 gives 0, 0 gives -1. ushr treats negative input as unsigned, so
        // any negative value gives 31.
        fun floorLog2(a: Int): Int {
            var a = a
            var log = -1
            while (a != 0) {
                ++log
                a = a ushr 1
            }
            return log
        }

        // The type/subtype pattern must match at the start of the string; parameters are then
        // matched one after another, each starting where the previous match ended, until the end
        // of the string. Any gap that the parameter pattern does not match raises
        // IllegalArgumentException.
        fun String.parseMediaType(): ContentType {
            val typeSubtype = ContentType.TYPE_SUBTYPE.matcher(this)
            require(typeSubtype.lookingAt()) { "No subtype found for: \"$this\"" }
            // Lowercasing with Locale.US keeps locale-specific case rules from changing type and
            // subtype.
            val type = typeSubtype.group(1).lowercase(Locale.US)
            val subtype = typeSubtype.group(2).lowercase(Locale.US)
            // Holds names and values alternately in one flat list; names keep the case they were
            // written in.
            val parameterNamesAndValues = mutableListOf<String?>()
            val parameter = ContentType.PARAMETER.matcher(this)
            var s = typeSubtype.end()
            while (s < length) {
                // region plus lookingAt anchors each match at s, so parameters must follow one
                // another with nothing skipped.
                parameter.region(s, length)
                require(parameter.lookingAt()) {
                    "Parameter is not formatted correctly: \"${substring(s)}\" for: \"$this\""
                }
                val name = parameter.group(1)
                // A match without a name is consumed but adds nothing to the list.
                if (name == null) {
                    s = parameter.end()
                    continue
                }
                val token = parameter.group(2)
                // The value comes from group 2, or from group 3 when group 2 is absent. Single
                // quotes are stripped only when the token is longer than 2 characters: "'utf-8'"
                // becomes "utf-8", while "''" stays as it is.
                val value = when {
                    token == null -> parameter.group(3)
                    token.startsWith("'") && token.endsWith("'") && token.length > 2 ->
                        token.substring(1, token.length - 1)
                    else -> token
                }
                parameterNamesAndValues += name
                parameterNamesAndValues += value
                s = parameter.end()
            }
            // ContentType receives the original, unmodified string together with the lowercased
            // parts and the flat parameter array.
            return ContentType(this, type, parameterNamesAndValues.toTypedArray())
        }

        // Builds the icon on the first call, stores it in cachedArrowDropDown and returns that
        // cached instance afterwards.
        fun arrowDropDownIcon(): ImageVector {
            val cached = cachedArrowDropDown
            if (cached != null) return cached
            return ImageVector.Builder(
                name = "Filled.ArrowDropDown",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // In the 24 by 24 viewport the path starts at (7,10), goes by (+5,+5) to (12,15),
                // then by (+5,−5) to (17,10) and closes, a downward triangle filled black; callers
                // recolor it through Icon's tint.
                addPath(
                    pathData = listOf(
                        PathNode.MoveTo(7f, 10f), PathNode.RelativeLineTo(5f, 5f),
                        PathNode.RelativeLineTo(5f, -5f), PathNode.Close
                    ),
                    fill = SolidColor(Black)
                )
            }.build().also { cachedArrowDropDown = it }
        }

        // Takes a size packed as two float bit patterns, width in the high 32 bits and height in
        // the low 32, and returns half of each packed the same way. Example: 100f by 40f gives
        // (50f, 20f) via packFloats.
        fun centerOffset(size: Long): Long {
            // packed value of an unspecified Size
            val centerWidth = if (size != 0x7FC000007FC00000L) {
                // The high word is shifted down and its bits reinterpreted as a float, not
                // converted numerically.
                Float.fromBits((size shr 32).toInt()) / 2f
            } else {
                throw IllegalStateException("Size is unspecified")
            }

            val centerHeight = if (size != 0x7FC000007FC00000L) {
                // The mask keeps only the low 32 bits, which hold the height.
                Float.fromBits((size and 0xffffffffL).toInt()) / 2f
            } else {
                throw IllegalStateException("Size is unspecified")
            }

            return packFloats(centerWidth, centerHeight)
        }

        // Calls the static getEmojiConsistencySet through reflection. It returns an empty set when
        // the call gives null, when any element is not an IntArray, or when anything is thrown,
        // for example when the class or method does not exist; so the result is either empty or
        // contains only IntArrays.
        fun loadEmojiConsistencySet(): Set<*> {
            return try {
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.emptySet<Any>()
                val set = result as Set<*>
                // A single element of another type rejects the whole set; elements are not
                // filtered one by one.
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                set
            } catch (throwable: Throwable) {
                Collections.emptySet<Any>()
            }
        }

        // Screens not listed get null, so callers must handle a screen without an icon.
        fun Screen.screenIcon(): ImageVector? {
            return when (this) {
                Screen.TrainList -> Icons.AutoMirrored.Filled.List
                Screen.Home -> Icons.Filled.Home
                Screen.Settings -> settingsIcon()
                Screen.Detail -> Icons.Filled.Visibility
                else -> null
            }
        }

        // Produces "latitude,longitude" from Double.toString, so the decimal separator is always
        // '.', whatever the locale, with no rounding or spaces.
        fun Location.locationToString(): String {
            return "$latitude,$longitude"
        }

        // On API 28 and above the platform's own parameters for the view are used as they are.
        // Below that they are built from a copy of the view's paint, its break strategy, its
        // hyphenation frequency and a direction heuristic chosen from the view's settings.
        fun createTextParams(view: TextView): PrecomputedTextCompat.Params {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 28) {
                return PrecomputedTextCompat.Params(TextViewApi28.getTextMetricsParams(view))
            }
            // TextPaint(view.paint) copies the paint, so later changes to the view's paint do not
            // alter these parameters.
            val paint = TextPaint(view.paint)
            val defaultDirection: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = TextViewApi23.getBreakStrategy(view)
            val hyphenationFrequency = TextViewApi23.getHyphenationFrequency(view)
            // A password transformation forces left-to-right no matter what direction the view is
            // set to.
            val direction = if (view.transformationMethod is PasswordTransformationMethod) {
                TextDirectionHeuristics.LTR
            } else if (sdkInt >= 28 && (view.inputType and EditorInfo.TYPE_MASK_CLASS) == EditorInfo.TYPE_CLASS_PHONE) {
                // phone numbers follow the direction of the locale's digits
                val digitString = TextViewApi28.getDigitStrings(TextViewApi24.getInstance(view.textLocale))[0]
                val digitDirection = Character.getDirectionality(digitString.codePointAt(0))
                if (digitDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    || digitDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                ) {
                    TextDirectionHeuristics.RTL
                } else {
                    TextDirectionHeuristics.LTR
                }
            } else {
                // The layout direction matters only when textDirection is none of the explicit
                // values below; it then picks first-strong with an RTL or LTR default.
                val defaultIsRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // Each explicit View text direction constant maps to the heuristic of the same
                // meaning.
                when (view.textDirection) {
                    View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
                    View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
                    View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
                    View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
                    View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                    View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> {
                        if (defaultIsRtl) {
                            TextDirectionHeuristics.FIRSTSTRONG_RTL
                        } else {
                            TextDirectionHeuristics.FIRSTSTRONG_LTR
                        }
                    }
                }
            }
            return PrecomputedTextCompat.Params(paint, direction, breakStrategy, hyphenationFrequency)
        }

        // True only when the location is strictly nearer to the end; equal distances give false.
        // distanceTo measures in meters.
        fun isCloserToEnd(location: Location, rideData: RideData): Boolean {
            return location.distanceTo(rideData.start) > location.distanceTo(rideData.end)
        }

        // Only space, tab, CR and LF count; form feed, non-breaking space and other Unicode spaces
        // are treated as token characters.
        fun isWhitespace(c: Char): Boolean {
            return (c == ' ')
                    || (c == '\t')
                    || (c == '\r')
                    || (c == '\n')
        }

        @Suppress("UNCHECKED_CAST")
        fun formatTemplate(template: String, vararg args: Any?): String {
            // The argument array is overwritten in place with the string forms.
            val arguments = args as Array<Any?>
            for (i in arguments.indices) {
                arguments[i] = lenientToString(arguments[i])
            }

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template.length + 16 * arguments.size)
            var templateStart = 0
            var i = 0
            while (i < arguments.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(arguments[i++])
                // Moves past the two placeholder characters so the next search starts after them.
                templateStart = placeholderStart + 2
            }
            // Appends the rest of the template after the last placeholder used, including any
            // unused %s.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < arguments.size) {
                builder.append(" [")
                builder.append(arguments[i++])
                while (i < arguments.size) {
                    builder.append(", ")
                    builder.append(arguments[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Never lets a toString failure escape. An Exception thrown by toString is logged at
        // WARNING and replaced by "<ClassName@hexhash threw ExceptionClassName>". Errors are not
        // caught.
        fun lenientToString(o: Any?): String {
            return if (o == null) {
                "null"
            } else {
                try {
                    o.toString()
                } catch (e: Exception) {
                    // Default toString() behavior - see Object.toString()
                    val objectToString = (o.javaClass.name + '@'.toString() + Integer.toHexString(System.identityHashCode(o)))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(
                            Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    "<$objectToString threw ${e.javaClass.name}>"
                }
            }
        }

        // Treats the bits of each Int as polynomial coefficients over GF(2) and multiplies by
        // shift-and-xor, reducing modulo modulus after each shift. Trace for modulus 11 (x^3+x+1),
        // a=3, b=3: p becomes 3 and b becomes 6; then p becomes 3 xor 6 = 5 and b becomes 12,
        // reduced to 7; result 5, that is x^2+1 = (x+1)^2.
        fun gfMultiply(a: Int, b: Int, modulus: Int): Int {
            var a = a
            var b = b
            var p = 0
            // Both inputs are reduced first so b starts below highbit, which the single xor
            // reduction inside the loop relies on.
            a = polyMod(a, modulus)
            b = polyMod(b, modulus)
            // A zero b makes the product zero, so the loop is skipped.
            if (b != 0) {
                // highbit is the modulus's leading term; for modulus 11 it is 8.
                val highbit = 1 shl floorLog2(modulus)
                while (a != 0) {
                    if (a and 1 == 1) {
                        p = p xor b
                    }
                    a = a ushr 1
                    b = b shl 1
                    // After one shift b is below twice highbit, so one xor with the modulus brings
                    // it back below highbit.
                    if (b >= highbit) {
                        b = b xor modulus
                    }
                }
            }
            return p
        }

        // Computes the remainder of carry-less polynomial division by xoring the modulus, shifted
        // to line up the leading bits, until b's degree is below the modulus's. 12 mod 11: shift 0
        // gives 7, and 7 has degree 2, below 3, so 7 is returned. A zero b returns 0 at once
        // because floorLog2(0) is -1.
        fun polyMod(b: Int, modulus: Int): Int {
            var b = b
            if (modulus == 0) {
                // A zero modulus prints to standard error and returns 0 rather than throwing.
                System.err.println("Error: to be divided by 0")
                return 0
            }
            while (floorLog2(b) >= floorLog2(modulus)) {
                val shift = floorLog2(b) - floorLog2(modulus)
                b = b xor (modulus shl shift)
            }
            return b
        }

        // Builds okio Options for the given byte strings: it sorts a copy, records where each
        // sorted entry came from, drops entries that can never match and encodes the rest as an
        // int trie through writeTrieNode. The Options keep a copy of the caller's array in the
        // caller's order, so a match reports the caller's index.
        fun optionsOf(vararg byteStrings: ByteString): Options {
            var index = 0
            if (byteStrings.isEmpty()) {
                // No options gives an empty list and a minimal two-int trie.
                return Options(arrayOf(), intArrayOf(0, -1))
            }
            // Sorting a copy leaves the caller's order untouched for index reporting.
            val list = ArrayList(byteStrings.asList())
            if (list.size > 1) {
                Collections.sort(list)
            }
            // position in the sorted list -> position in the caller's array
            val indexes = ArrayList(List(byteStrings.size) { -1 })
            var callerIndex = 0
            for (byteString in byteStrings) {
                // binarySearch finds each caller string in the sorted list; caller ["b","a"] sorts
                // to ["a","b"] and gives indexes [1, 0].
                indexes[list.binarySearch(byteString)] = callerIndex
                callerIndex++
            }
            // After sorting, an empty string would be first, so checking element 0 covers the
            // whole list.
            require(list[0].size > 0) { "the empty byte string is not a supported option" }
            // drop options that can never match because an earlier option is their prefix
            var a = 0
            while (a < list.size) {
                val prefix = list[a]
                // In sorted order every string that starts with prefix comes directly after it, so
                // the inner scan stops at the first string that does not.
                var b = a + 1
                while (b < list.size) {
                    val byteString = list[b]
                    if (!byteString.rangeEquals(0, prefix, 0, prefix.size)) {
                        break
                    }
                    // Same length plus same prefix means an identical string, which is rejected as
                    // a duplicate.
                    require(byteString.size != prefix.size) { "duplicate option: $byteString" }
                    // The longer string is dropped only when the caller listed it after its
                    // prefix, because the prefix then always matches first. Caller ["ab","abc"]
                    // has indexes [0,1] and drops "abc"; caller ["abc","ab"] has [1,0] and keeps
                    // both. b is not advanced after a removal because the next entry shifts into
                    // that slot.
                    if (indexes[b] > indexes[a]) {
                        list.removeAt(b)
                        indexes.removeAt(b)
                    } else {
                        b++
                    }
                }
                a++
            }
            // The trie is written into a byte buffer, which is filled from the root node at offset
            // 0 over the whole pruned list.
            val trieBytes = Buffer()
            writeTrieNode(0L, trieBytes, 0, list, 0, list.size, indexes)
            // Every value was written with writeInt as 4 bytes, so size/4 ints are read back in
            // order.
            val trie = IntArray((trieBytes.size / 4).toInt())
            while (!trieBytes.exhausted()) {
                trie[index++] = trieBytes.readInt()
            }
            return Options(byteStrings.copyOf(), trie)
        }

        @Suppress("UNCHECKED_CAST")
        fun KClass<Any>.builtinSerializerFor(
            serializers: List<KSerializer<Any?>>,
            elementClassifierIfArray: () -> KClassifier?
        ): KSerializer<out Any?>? {
            val serializer: KSerializer<out Any?>? = when (this) {
                // Collection, List and ArrayList all decode as ArrayList; set types other than
                // HashSet become LinkedHashSet, and map types other than HashMap become
                // LinkedHashMap.
                Collection::class, List::class, MutableList::class, ArrayList::class -> ArrayListSerializer(serializers[0])
                HashSet::class -> HashSetSerializer(serializers[0])
                Set::class, MutableSet::class, LinkedHashSet::class -> LinkedHashSetSerializer(serializers[0])
                HashMap::class -> HashMapSerializer(serializers[0], serializers[1])
                Map::class, MutableMap::class, LinkedHashMap::class -> LinkedHashMapSerializer(serializers[0], serializers[1])
                Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
                Pair::class -> PairSerializer(serializers[0], serializers[1])
                Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
                else -> if (this.java.isArray) {
                    // The lambda is called only for array classes, so its work happens only then.
                    ArraySerializer(elementClassifierIfArray() as KClass<Any>, serializers[0])
                } else {
                    null
                }
            }
            return serializer ?: constructSerializerForGivenTypeArgs(*serializers.toTypedArray())
        }

        // Uses a fresh builder with the same stopping rules as appendToken; the cursor is left on
        // the stopping character, and an empty string comes back when the cursor already sits on a
        // delimiter or whitespace.
        fun readToken(sequence: CharSequence, cursor: ParserCursor, delimiters: DelimiterSet?): String {
            Objects.requireNonNull(sequence, "Char sequence")
            val builder = StringBuilder()
            appendToken(sequence, cursor, delimiters, builder)
            return builder.toString()
        }

        @Composable
        fun <S> Transition<S>.AnimatedStateContent(
            modifier: Modifier,
            transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
            contentAlignment: Alignment,
            contentKey: (targetState: S) -> Any?,
            content: @Composable AnimatedContentScope.(targetState: S) -> Unit
        ) {
            val layoutDirection = LocalLayoutDirection.current
            // These three are remembered per Transition instance, so a new transition starts with
            // a fresh scope, list and map.
            val rootScope = remember(this) { AnimatedContentTransitionScopeImpl(this, contentAlignment) }
            val currentlyVisible = remember(this) { mutableStateListOf(currentState) }
            val contentMap = remember(this) { mutableScatterMapOf<S, @Composable () -> Unit>() }
            // If the current state is not in the list, the list restarts from it alone.
            if (!currentlyVisible.contains(currentState)) {
                currentlyVisible.clear()
                currentlyVisible.add(currentState)
            }
            if (currentState == targetState) {
                if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState) {
                    currentlyVisible.clear()
                    currentlyVisible.add(currentState)
                }
                if (contentMap.size != 1 || contentMap.containsKey(currentState)) {
                    contentMap.clear()
                }
                rootScope.contentAlignment = contentAlignment
            }
            // A new target not yet shown takes the slot of the entry with the same content key if
            // there is one, so two states with equal keys share one slot instead of animating
            // against each other; otherwise it is appended.
            if (currentState != targetState && !currentlyVisible.contains(targetState)) {
                // replace the entry with the same content key, if there is one
                val id = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState) }
                if (id == -1) {
                    currentlyVisible.add(targetState)
                } else {
                    currentlyVisible[id] = targetState
                }
            }
            // The map is rebuilt whenever the current or the target state has no content. Each
            // lambda captures its own state, so it keeps composing that state while the transition
            // moves on.
            if (!contentMap.containsKey(targetState) || !contentMap.containsKey(currentState)) {
                contentMap.clear()
                currentlyVisible.forEach { stateForContent ->
                    contentMap[stateForContent] = {
                        AnimatedContentItem(this, stateForContent, transitionSpec, rootScope, currentlyVisible, content)
                    }
                }
            }
            // transitionSpec runs once per segment, meaning each pair of initial and target
            // states, not on every recomposition.
            val contentTransform = remember(rootScope, segment) { rootScope.transitionSpec() }
            val sizeAnimationActive = remember(rootScope) { mutableStateOf(false) }
            // rememberUpdatedState lets the remembered size modifier read the latest sizeTransform
            // without being rebuilt.
            val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
            // The flag turns off once the transition settles and turns on only while it runs with
            // a non-null sizeTransform; while it runs with a null transform, the earlier value is
            // kept.
            if (rootScope.transition.currentState == rootScope.transition.targetState) {
                sizeAnimationActive.value = false
            } else if (sizeTransform.value != null) {
                sizeAnimationActive.value = true
            }
            var sizeModifier: Modifier = Modifier
            if (sizeAnimationActive.value) {
                // A deferred IntSize animation driven by the transition; the modifier built from
                // it is remembered per animation instance.
                val sizeAnimation = rootScope.transition.createDeferredAnimation(IntSize.VectorConverter)
                sizeModifier = remember(sizeAnimation) {
                    val transform = sizeTransform.value
                    // Content is clipped to bounds unless the sizeTransform sets clip to false; a
                    // null transform also clips.
                    val base = if (transform == null || transform.clip) Modifier.clipToBounds() else Modifier
                    base.then(SizeModifier(rootScope, sizeAnimation, sizeTransform))
                }
            }
            val measurePolicy = remember { AnimatedContentMeasurePolicy(rootScope) }
            // Each visible state's content sits under key(contentKey), so composition state
            // follows the key even as entries are replaced.
            Layout(
                modifier = modifier.then(sizeModifier),
                measurePolicy = measurePolicy,
                content = {
                    currentlyVisible.forEach { stateForContent ->
                        key(contentKey(stateForContent)) {
                            contentMap[stateForContent]?.invoke()
                        }
                    }
                }
            )
        }

        // Reads characters until a delimiter or the cursor's end. Whitespace runs collapse to one
        // space between tokens, and leading and trailing whitespace is dropped. Trace for "  a   b
        // ;" with ';' as delimiter: the result is "a b" and the cursor is left on ';'.
        fun readValue(text: String, cursor: BoundedCursor, delimiters: DelimiterSet): String {
            val builder = StringBuilder()
            var whitespace = false
            while (!cursor.atEnd()) {
                val ch = text[cursor.pos]
                // Delimiters are checked before whitespace, so a character that is both ends the
                // value.
                if (delimiters.contains(ch)) {
                    break
                }
                if (isWhitespace(ch)) {
                    var pos = cursor.pos
                    var index = pos
                    // Skips the whole whitespace run in one pass, moving the cursor to the next
                    // non-whitespace character or the bound.
                    while (pos < cursor.upperBound && isWhitespace(text[pos])) {
                        index++
                        pos++
                    }
                    cursor.updatePos(index)
                    whitespace = true
                } else {
                    // A space is written only between two tokens: never first, since the builder
                    // is empty, and never last, since a trailing run is not followed by a token.
                    if (whitespace && builder.isNotEmpty()) {
                        builder.append(' ')
                    }
                    // appendToken stops at the next whitespace or delimiter, leaving the cursor
                    // there for the next turn of the loop.
                    appendToken(text, cursor, delimiters, builder)
                    whitespace = false
                }
            }
            return builder.toString()
        }

        @Composable
        fun TableHeader(columns: List<Pair<String, Float>>) {
            Box(
                Modifier.fillMaxWidth()
                    .background(colorResource(R.color.color_cd_dark_blue), RectangleShape)
            ) {
                // The 1dp line is drawn across the middle behind the row; every title has the same
                // dark background, which covers the line under the text, so the line shows only in
                // the gaps.
                Spacer(
                    Modifier.fillMaxWidth()
                        .height(1.dp)
                        .padding(start = 8.dp, end = 8.dp)
                        .background(colorResource(R.color.svetleModra), RectangleShape)
                        .align(Alignment.Center)
                )
                Row(
                    Modifier.fillMaxWidth().padding(6.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    for ((title, weight) in columns) {
                        Column(Modifier.weight(weight)) {
                            Text(
                                title,
                                Modifier.background(colorResource(R.color.color_cd_dark_blue), RectangleShape)
                                    .padding(horizontal = 6.dp),
                                color = Color(0xFFFFFFFF),
                                fontSize = 20.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }

        // Returns a Context property delegate that creates the preferences DataStore for name,
        // with no migrations and the optional handler for replacing corrupted contents.
        fun createPreferencesDataStore(
            name: String,
            corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?
        ): ReadOnlyProperty<Context, DataStore<Preferences>> {
            // The IO dispatcher carries file access; SupervisorJob keeps one failing child
            // coroutine from cancelling the scope.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return PreferenceDataStoreSingletonDelegate(name, corruptionHandler, { emptyList() }, scope)
        }

        @Composable
        fun HvNumberInput(
            state: TrainSearchState,
            actions: TrainSearchActions,
            focusRequester: FocusRequester,
            onFocusChange: (Boolean) -> Unit
        ) {
            Row(Modifier.width(250.dp)) {
                val onHvNumberChange = remember(actions) { { value: String -> actions.onHvNumberChange(value) } }
                // Remembered per callback, so the focus lambda keeps the same identity across
                // recompositions while onFocusChange is unchanged.
                val onFocusChanged = remember(onFocusChange) {
                    { focusState: FocusState -> onFocusChange(focusState.isFocused) }
                }
                HvNumberTextField(
                    Modifier.focusRequester(focusRequester).onFocusChanged(onFocusChanged),
                    state,
                    actions
                )
            }
        }

        // Returns the same result as polyMod for the same arguments.
        fun polyModDivisor(b: Int, modulus: Int): Int = polyMod(b, modulus)

        @Composable
        fun TrainNumberInput(state: TrainSearchState, actions: TrainSearchActions, onSearchAction: () -> Unit = {}) {
            Row(Modifier.width(250.dp)) {
                val onValueChange = remember(actions) { { value: String -> actions.onTrainNumberChange(value) } }
                OutlinedTextField(
                    value = state.trainNumber,
                    onValueChange = onValueChange,
                    textStyle = TextStyle(fontSize = 20.sp),
                    label = { Text("Číslo vlaku") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        actions.search(state)
                        onSearchAction()
                    })
                )
            }
        }

        // NFD splits accented letters into a base letter plus combining marks; removing the marks
        // and ASCII punctuation and then lowercasing turns "Česká Třebová" into "ceska trebova"
        // and "hl.n." into "hln". Spaces are kept. Both patterns are compiled on every call.
        fun normalizeForSearch(input: String): String {
            val normalized = Normalizer.normalize(input, Normalizer.Form.NFD)
            val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
            val removedDiacritics = pattern.matcher(normalized).replaceAll("")
            val patternPunctuation = Pattern.compile("\\p{Punct}")
            val removedPunctuation = patternPunctuation.matcher(removedDiacritics).replaceAll("")
            return removedPunctuation.lowercase(Locale.ROOT)
        }

        @Composable
        fun CompanyPickerDialog(
            carriers: List<Company>,
            selectedCode: String,
            onSelectCompany: (Company) -> Unit,
            onSelectCode: (String) -> Unit,
            onDismiss: () -> Unit
        ) {
            val query = remember { mutableStateOf("") }
            val filteredCarriers = carriers.filter { it.name.contains(query.value, ignoreCase = true) }
            Dialog(onDismissRequest = { onDismiss() }) {
                CompanyPickerContent(query, filteredCarriers, selectedCode, onSelectCompany, onDismiss)
            }
        }

        // Uses findSerializer and hands classes with no serializer to serializerNotRegistered.
        fun KClass<*>.requireSerializer(): KSerializer<*> {
            return findSerializer() ?: serializerNotRegistered()
        }

        @Composable
        fun LocationModeSelector(selectedMode: Int, listener: ModeSelectListener) {
            if (selectedMode > 1) {
                return
            }
            val expanded = remember { mutableStateOf(false) }
            val modes = listOf(
                "GPS" to R.drawable.ic_mode_location,
                "Manuální" to R.drawable.ic_mode_manual
            )
            Row(
                Modifier.clickable(onClick = { expanded.value = true })
                    .padding(horizontal = 4.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(modes[selectedMode].second),
                    "Dropdown Arrow",
                    tint = colorResource(R.color.textcolor)
                )
                Text(
                    modes[selectedMode].first,
                    color = colorResource(R.color.textcolor),
                    textAlign = TextAlign.Center
                )
                Icon(arrowDropDownIcon(), "Dropdown Arrow", tint = colorResource(R.color.textcolor))
            }
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                modes.forEachIndexed { index, mode ->
                    DropdownMenuItem(
                        text = { Text(mode.first) },
                        onClick = {
                            listener.onModeSelected(index)
                            expanded.value = false
                        }
                    )
                }
            }
        }

        // A lookup that does not fail: it returns null when no serializer matches the type.
        fun SerializersModule.lookupSerializer(type: KType): KSerializer<Any?>? {
            return serializerByType(this, type, false)
        }

        @Composable
        fun HvHistorySection(state: TrainSearchState, actions: TrainSearchActions, showHistory: Boolean) {
            if (showHistory) {
                val hvNumber = state.hvNumber
                if (hvNumber.length < 12) {
                    Text("Historie")
                    Row(
                        Modifier.width(250.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        val onSelect = remember(actions) {
                            { entity: HvHistoryEntity -> actions.onHvHistorySelected(entity) }
                        }
                        HvHistoryList(hvNumber, state.hvHistory, onSelect)
                    }
                }
            }
        }

        // Tries the generated serializer first, then the table of built-in serializers, and
        // returns null when neither has one.
        fun KClass<*>.findSerializer(): KSerializer<*>? {
            return compiledSerializerImpl() ?: BUILTIN_SERIALIZERS[this]
        }

        @Composable
        fun HvHistoryList(
            selectedNumber: String,
            hvNumber: List<HvHistoryEntity>,
            onSelect: (HvHistoryEntity) -> Unit
        ) {
            var filtered = hvNumber
            if (selectedNumber.isNotEmpty()) {
                val query = selectedNumber.lowercase(Locale.ROOT)
                filtered = hvNumber.filter { it.number.lowercase(Locale.ROOT).contains(query) }
            }
            LazyColumn {
                items(filtered) { entity ->
                    HvHistoryItem(entity, onSelect)
                }
            }
        }

        @Composable
        fun HvNumberTextField(modifier: Modifier, state: TrainSearchState, actions: TrainSearchActions) {
            val hvNumber = state.hvNumber
            val isComplete = hvNumber.length == 12
            val completeColor = Color(0xFF4CAF50)
            val keyboardActions = KeyboardActions(onSearch = { actions.search(state) })
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Search)
            OutlinedTextField(
                value = hvNumber,
                onValueChange = { value -> actions.onHvNumberChange(value) },
                modifier = modifier.fillMaxWidth(),
                label = { Text("Číslo HV") },
                supportingText = {
                    Text(
                        "${hvNumber.length}/12",
                        color = if (isComplete) completeColor else Color.Unspecified
                    )
                },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions
            )
        }

        // In lenient mode the first type argument without a serializer makes the whole function
        // return null; the return inside the map lambda leaves the function because map is inline.
        // In strict mode a missing serializer goes to serializerNotRegistered for that argument's
        // class.
        fun SerializersModule.serializersForTypeArguments(
            typeArguments: List<KType>,
            failOnMissingTypeArgSerializer: Boolean
        ): List<KSerializer<Any?>>? {
            val serializers = if (!failOnMissingTypeArgSerializer) {
                typeArguments.map { type -> lookupSerializer(type) ?: return null }
            } else {
                typeArguments.map { type ->
                    serializerByType(this, type, true) ?: type.kclass().serializerNotRegistered()
                }
            }
            return serializers
        }

        @Composable
        fun TrainSearchContent(state: TrainSearchState, actions: TrainSearchActions) {
            // Wide landscape windows get the two-column layout; everything else gets this single
            // centered column.
            if (isLandscape() && isWideScreen()) {
                TrainSearchLandscapeContent(state, actions)
                return
            }
            val focusRequester = remember { FocusRequester() }
            // Mirrors whether the HV field has focus; it decides between the history list and the
            // search controls below.
            val showHistory = remember { mutableStateOf(false) }
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                val company = state.selectedCompany
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    val hasCompany = company != null
                    // Remembered per hasCompany and actions; the lambda checks again, so a click
                    // without a company does nothing.
                    val onSpoListClick = remember(hasCompany, actions) {
                        { if (hasCompany) actions.showSpoList() }
                    }
                    PrimaryButton("Seznam SPO", hasCompany, onSpoListClick)
                }
                CompanySection(state, actions)
                Spacer(Modifier.height(16.dp))
                TrainNumberInput(state, actions)
                Spacer(Modifier.height(16.dp))
                HvNumberInput(state, actions, focusRequester, { focused -> showHistory.value = focused })
                Spacer(Modifier.height(16.dp))
                HvHistorySection(state, actions, showHistory.value)
                // While the HV field is focused and the number is incomplete, the history replaces
                // the search button and favorites; at 12 characters the history hides, because
                // HvHistorySection requires fewer, and the button comes back.
                if (!showHistory.value || state.hvNumber.length == 12) {
                    SearchButton(state, actions)
                    Spacer(Modifier.height(16.dp))
                    if (state.showFavorites) {
                        // Only favorites of the selected company are listed; with no company
                        // selected, companyCode is compared against null.
                        val favoriteTrains = state.favoriteTrains.filter { it.companyCode == company?.code }
                        FavoriteTrainList(
                            favoriteTrains,
                            { train -> actions.onFavoriteSelected(state, train) },
                            remember(actions) { { actions.clearFavorites() } }
                        )
                    }
                }
            }
        }

        @Composable
        fun TrainSearchLandscapeContent(state: TrainSearchState, actions: TrainSearchActions) {
            val focusRequester = remember { FocusRequester() }
            val showHistory = remember { mutableStateOf(false) }
            Row(Modifier.fillMaxWidth()) {
                val company = state.selectedCompany
                Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    Spacer(Modifier.height(16.dp))
                    HvHistorySection(state, actions, showHistory.value)
                    if (!showHistory.value || state.hvNumber.length == 12) {
                        Spacer(Modifier.height(16.dp))
                        val favoriteTrains = state.favoriteTrains.filter { it.companyCode == company?.code }
                        FavoriteTrainList(
                            favoriteTrains,
                            { train -> actions.onFavoriteSelected(state, train) },
                            remember(actions) { { actions.clearFavorites() } }
                        )
                    }
                }
                VerticalDivider()
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PrimaryButton("Seznam SPO", company != null, {
                        if (state.selectedCompany != null) actions.showSpoList()
                    })
                    // Search on the train number field moves focus to the HV field through the
                    // shared focusRequester, which HvNumberInput attaches to its text field.
                    TrainNumberInput(state, actions, remember { { focusRequester.requestFocus() } })
                    Spacer(Modifier.requiredHeight(16.dp))
                    // Remembered without a key because the lambda only writes to showHistory,
                    // which is itself remembered for the life of this composable.
                    HvNumberInput(state, actions, focusRequester, remember { { focused: Boolean -> showHistory.value = focused } })
                    Spacer(Modifier.requiredHeight(16.dp))
                    SearchButton(state, actions)
                }
            }
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            }
        }

        @Composable
        fun CompanySelector(company: Company?, displayDialogChoose: () -> Unit) {
            Row(
                Modifier.clickable(onClick = { displayDialogChoose() })
                    .heightIn(max = 160.dp)
                    .width(500.dp)
                    .background(colorResource(R.color.colorWhiteToLightGray), RoundedCornerShape(16.dp))
                    .border(
                        3.dp,
                        Brush.linearGradient(
                            listOf(
                                colorResource(R.color.color_cdt_red_night_white),
                                colorResource(R.color.color_cdt_blue_night_white)
                            )
                        ),
                        RoundedCornerShape(16.dp)
                    )
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (company != null) {
                    Text(
                        company.fullName,
                        Modifier.weight(1f).padding(end = 8.dp),
                        color = colorResource(R.color.textcolor),
                        fontSize = 24.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                } else {
                    Text(
                        "Vyberte společnost",
                        Modifier.weight(1f).padding(end = 8.dp),
                        color = colorResource(R.color.textcolor),
                        fontSize = 24.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Icon(
                    arrowDropDownIcon(),
                    "Dropdown Arrow",
                    Modifier.size(32.dp),
                    tint = colorResource(R.color.textcolor)
                )
            }
        }

        // Below API 28 the effect is emulated with top padding. The font's top or ascent is
        // negative, above the baseline, so the padding becomes requested + top; 40 requested with
        // ascent −30 gives 10. When the request is no larger than that distance the padding is
        // left as it is. A negative request throws from Preconditions.
        fun setTopBaselinePadding(view: TextView, firstBaselineToTopHeight: Int) {
            Preconditions.checkArgumentNonnegative(firstBaselineToTopHeight)
            if (Build.VERSION.SDK_INT >= 28) {
                TextViewApi28.setFirstBaselineToTopHeight(view, firstBaselineToTopHeight)
                return
            }
            val fontMetrics = view.paint.fontMetricsInt
            // With includeFontPadding the line box starts at the font's top rather than its
            // ascent, so that metric sets the distance to the first baseline.
            val top = if (view.includeFontPadding) fontMetrics.top else fontMetrics.ascent
            if (firstBaselineToTopHeight > Math.abs(top)) {
                view.setPadding(view.paddingLeft, firstBaselineToTopHeight + top, view.paddingRight, view.paddingBottom)
            }
        }

        @Composable
        fun HvHistoryItem(hvNumber: HvHistoryEntity, onSelect: (HvHistoryEntity) -> Unit) {
            Text(
                hvNumber.number,
                Modifier.fillMaxWidth()
                    .padding(8.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, Color.Gray, RoundedCornerShape(12.dp))
                    .clickable { onSelect(hvNumber) }
                    .padding(16.dp),
                color = colorResource(R.color.textcolor),
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
        }

        // The back gesture is always consumed while this screen is composed and passed to onBack.
        // The SPO list fills the whole space only on screens both wide and tall; otherwise it
        // fills the width.
        @Composable
        fun SpoIntroduction(onBack: () -> Unit) {
            BackHandler(enabled = true) { onBack() }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                Text(
                    "Seznámení SPO",
                    color = colorResource(R.color.color_cdt_blue),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
            }
            val listModifier = if (isWideScreen() && isTallScreen()) {
                Modifier.fillMaxSize()
            } else {
                Modifier.fillMaxWidth()
            }
            Column(listModifier) {
                SpoList()
            }
            HorizontalDivider()
            Spacer(Modifier.height(20.dp))
        }

        // Bottom and descent are positive, below the baseline, so the padding becomes requested −
        // bottom; 20 requested with descent 8 gives 12. Unlike the top variant, there is no
        // API-level branch.
        fun setBottomBaselinePadding(view: TextView, lastBaselineToBottomHeight: Int) {
            Preconditions.checkArgumentNonnegative(lastBaselineToBottomHeight)
            val fontMetrics = view.paint.fontMetricsInt
            val bottom = if (view.includeFontPadding) fontMetrics.bottom else fontMetrics.descent
            if (lastBaselineToBottomHeight > Math.abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, lastBaselineToBottomHeight - bottom)
            }
        }

        // getFontMetricsInt(null) gives the font's natural line height, and the difference is
        // added as extra spacing with multiplier 1: 60 requested against 48 adds 12, a smaller
        // request adds negative spacing, and an equal one changes nothing.
        fun setLineHeightPx(view: TextView, lineHeight: Int) {
            Preconditions.checkArgumentNonnegative(lineHeight)
            val fontHeight = view.paint.getFontMetricsInt(null)
            if (lineHeight != fontHeight) {
                view.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
            }
        }

        @Composable
        fun SearchButton(state: TrainSearchState, actions: TrainSearchActions) {
            val company = state.selectedCompany
            val enabled = state.trainNumber.isNotEmpty() && state.hvNumber.isNotEmpty() && company != null
            PrimaryButton(
                if (company == null) "Vyberte společnost" else if (state.isOnline) "Vyhledat" else "Vyhledat offline",
                enabled,
                { if (enabled) actions.search(state) }
            )
        }

        // val1 goes in the high 32 bits and val2 in the low 32. The mask is needed because toLong
        // sign-extends a negative bit pattern, such as that of −1f, which would otherwise
        // overwrite the high half.
        fun packFloats(val1: Float, val2: Float): Long {
            val high = val1.toRawBits().toLong()
            return (val2.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Reads the stream to its end into chunks that grow in size, then joins them once through
        // concatBuffers; the result is exactly as long as the number of bytes read. The stream is
        // not closed here.
        fun readAllBytes(input: InputStream): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            // Evaluates to 128: highestOneBit(0) is 0, the max with 128 gives 128 and the min with
            // 8192 keeps it.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalRead = 0
            while (totalRead < MAX_BUFFER_SIZE) {
                // The last chunk is shrunk so the total never goes past MAX_BUFFER_SIZE.
                val currentSize = Math.min(bufferSize, MAX_BUFFER_SIZE - totalRead)
                val currentBuffer = ByteArray(currentSize)
                buffers.add(currentBuffer)
                var nextReadIndex = 0
                // read may return fewer bytes than asked, so each chunk is filled completely
                // before the next is allocated; only the final chunk is ever partial, which
                // concatBuffers relies on.
                while (nextReadIndex < currentSize) {
                    val delta = input.read(currentBuffer, nextReadIndex, currentSize - nextReadIndex)
                    // At end of stream, exactly totalRead bytes are joined.
                    if (delta == -1) {
                        return concatBuffers(buffers, totalRead)
                    }
                    nextReadIndex += delta
                    totalRead += delta
                }
                // grow quickly while buffers are small, then double
                val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                // Sizes go 128, 512, 2048, 8192, 16384, 32768 and so on; the product is computed
                // in Long and clamped so that growth cannot overflow Int.
                bufferSize = when {
                    nextSize > Int.MAX_VALUE -> Int.MAX_VALUE
                    nextSize < Int.MIN_VALUE -> Int.MIN_VALUE
                    else -> nextSize.toInt()
                }
            }
            // Once the cap is reached, one more byte is probed; any further data raises
            // OutOfMemoryError, otherwise the full capped array is returned.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return concatBuffers(buffers, MAX_BUFFER_SIZE)
        }

        @Composable
        fun SpoRecordView(
            spoRecord: SpoRecord,
            modifier: Modifier = Modifier,
            fontSize: Int = 24,
            showTitle: Boolean = true
        ) {
            val valueFontSize = if (isTablet(LocalContext.current)) {
                fontSize / 2
            } else {
                if (isWideScreen()) fontSize else fontSize - 8
            }
            Column(modifier) {
                if (showTitle) {
                    Text(spoRecord.title, color = colorResource(R.color.textcolor), fontSize = 14.sp)
                }
                Text(
                    spoRecord.primaryValue,
                    color = colorResource(R.color.textcolor),
                    fontSize = valueFontSize.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    spoRecord.secondaryValue,
                    color = colorResource(R.color.textcolor),
                    fontSize = valueFontSize.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        fun Location.toLatLng(): LatLng {
            return LatLng(latitude, longitude)
        }

        @Composable
        fun SectionTitle(title: String) {
            Row(
                Modifier.fillMaxWidth()
                    .background(colorResource(R.color.colorWhite), RectangleShape)
            ) {
                Text(
                    title,
                    Modifier.fillMaxWidth().padding(top = 8.dp),
                    color = colorResource(R.color.textcolor),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineLarge
                )
            }
            HorizontalDivider(color = colorResource(R.color.color_cd_dark_blue_to_white))
        }

        // Reverses wrapActionModeCallback: a wrapper yields its inner callback, and anything else,
        // null included, is returned unchanged.
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (callback is ActionModeCallbackWrapper) callback.wrappedCallback else callback
        }

        @Composable
        fun CompanySection(state: TrainSearchState, actions: TrainSearchActions) {
            if (isLandscape()) {
                return
            }
            val showDialog = remember { mutableStateOf(false) }
            val selectedCode = remember { mutableStateOf("") }
            if (showDialog.value) {
                CompanyPickerDialog(
                    state.companies,
                    selectedCode.value,
                    remember(actions) { { company: Company -> actions.onCompanySelected(company) } },
                    remember { { code: String -> selectedCode.value = code } },
                    remember { { showDialog.value = false } }
                )
            }
            if (isPortrait()) {
                Row(Modifier.fillMaxWidth()) {
                    Text(
                        "Vyhledání vlaku",
                        color = colorResource(R.color.color_cdt_blue),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                }
                Spacer(Modifier.height(20.dp))
                CompanySelector(state.selectedCompany, remember { { showDialog.value = true } })
            }
        }

        // String values other than universal strings are used as text; every other value becomes
        // '#' followed by the hex of its DER encoding. The special characters , " \ + = < > ; are
        // then escaped with a backslash, and each leading and trailing space is escaped too: "a,b"
        // becomes "a\,b" and " x " becomes "\ x\ ".
        fun toDistinguishedNameString(name: ASN1Encodable): String {
            val buffer = StringBuffer()

            if (name is ASN1String && name !is DERUniversalString) {
                val tmp = name.string
                // A string value starting with '#' gets "\#", so it is not read later as hex;
                // normalizeDistinguishedName decodes only a bare '#'.
                if (tmp.isNotEmpty() && tmp[0] == '#') {
                    buffer.append('\\')
                }
                buffer.append(tmp)
            } else {
                try {
                    buffer.append('#')
                    val encoded = name.toASN1Primitive().encoded
                    buffer.append(Strings.fromByteArray(Hex.encode(encoded, 0, encoded.size)))
                } catch (e: IOException) {
                    // A value whose encoding throws IOException is reported as
                    // IllegalArgumentException.
                    throw IllegalArgumentException("Other value has no encoded form")
                }
            }

            var index = 0
            var end = buffer.length

            // Skips the "\#" written above, so its backslash is not escaped a second time.
            if (buffer.length >= 2 && buffer[0] == '\\' && buffer[1] == '#') {
                index += 2
            }
            // end grows with each insertion, and index moves past both the inserted backslash and
            // the escaped character; "a=b" becomes "a\=b".
            while (index != end) {
                val c = buffer[index]
                if (c == ',' || c == '"' || c == '\\' || c == '+' || c == '=' || c == '<' || c == '>' || c == ';') {
                    buffer.insert(index, "\\")
                    index++
                    end++
                }
                index++
            }

            var start = 0
            if (buffer.isNotEmpty()) {
                // Each leading space gets a backslash, and start steps by 2 to the next original
                // character: "  x" becomes "\ \ x".
                while (buffer.length > start && buffer[start] == ' ') {
                    buffer.insert(start, "\\")
                    start += 2
                }
            }
            index = buffer.length - 1
            // Walks backward: inserting at index pushes the space right and leaves the backslash
            // at index, then index-- moves to the character before. Stopping at start keeps an
            // all-space value from being escaped twice: "  " becomes "\ \ ".
            while (index >= start && buffer[index] == ' ') {
                buffer.insert(index, '\\')
                index--
            }

            return buffer.toString()
        }

        // Wraps only on API 27 and lower, and only a non-null callback that is not already a
        // wrapper, so repeated calls never nest wrappers; later API levels get the callback
        // unchanged.
        fun wrapActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            if (Build.VERSION.SDK_INT <= 27 && callback !is ActionModeCallbackWrapper && callback != null) {
                return ActionModeCallbackWrapper(callback, view)
            }
            return callback
        }

        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (dynamiteClassLoader == null) {
                if (dynamiteThread == null) {
                    val parentThreadGroup: ThreadGroup? =
                        Looper.getMainLooper().thread.threadGroup
                    dynamiteThread = if (parentThreadGroup == null) {
                        null
                    } else {
                        // The search-and-create step runs while holding the lock on Void's class
                        // object, so other code locking the same object cannot create a second
                        // group or thread at the same time.
                        synchronized(Void::class.java) {
                            var dynamiteThreadResult: Thread? = null
                            try {
                                // activeGroupCount and activeCount are snapshots, and the arrays
                                // are sized from them before enumerate fills them.
                                val threadGroupCount = parentThreadGroup.activeGroupCount()
                                val threadGroups = arrayOfNulls<ThreadGroup>(threadGroupCount)
                                parentThreadGroup.enumerate(threadGroups)
                                var dynamiteThreadGroup: ThreadGroup? = null
                                for (i in 0 until threadGroupCount) {
                                    if ("dynamiteLoader" == threadGroups[i]!!.name) {
                                        dynamiteThreadGroup = threadGroups[i]
                                        break
                                    }
                                }
                                if (dynamiteThreadGroup == null) {
                                    dynamiteThreadGroup = ThreadGroup(parentThreadGroup, "dynamiteLoader")
                                }
                                val threadCount = dynamiteThreadGroup.activeCount()
                                val dynamiteThreads = arrayOfNulls<Thread>(threadCount)
                                dynamiteThreadGroup.enumerate(dynamiteThreads)
                                for (i in 0 until threadCount) {
                                    if ("GmsDynamite" == dynamiteThreads[i]!!.name) {
                                        dynamiteThreadResult = dynamiteThreads[i]
                                        break
                                    }
                                }
                                if (dynamiteThreadResult == null) {
                                    dynamiteThreadResult = LoaderThread(dynamiteThreadGroup, "GmsDynamite")
                                    // The context class loader is set to null before the thread
                                    // starts, so the loader read below stays null until something
                                    // sets it on that thread.
                                    dynamiteThreadResult.contextClassLoader = null
                                    dynamiteThreadResult.start()
                                }
                            } catch (e: SecurityException) {
                                Log.w(
                                    "DynamiteLoaderV2CL",
                                    "Failed to enumerate thread/threadgroup ${e.message}"
                                )
                            }
                            dynamiteThreadResult
                        }
                    }
                    // Without a thread nothing is cached and null is returned; the next call
                    // searches again.
                    if (dynamiteThread == null) {
                        return null
                    }
                }
                // The thread's context class loader is read while holding that thread's monitor.
                synchronized(dynamiteThread!!) {
                    try {
                        dynamiteClassLoader = dynamiteThread!!.contextClassLoader
                    } catch (e: SecurityException) {
                        Log.w(
                            "DynamiteLoaderV2CL",
                            "Failed to get thread context classloader ${e.message}"
                        )
                    }
                }
            }
            return dynamiteClassLoader
        }

        @Composable
        fun StationPicker(stations: ArrayList<Station>, closestIndex: Int, listener: StationSelectListener) {
            val query = remember { mutableStateOf("") }
            val listState = rememberLazyListState()
            Log.d("ZSTDialogScreen", "closest: $closestIndex")
            // Keyed on closestIndex, so the scroll runs again whenever the closest station
            // changes.
            LaunchedEffect(closestIndex) {
                listState.scrollToItem(closestIndex)
            }
            LaunchedEffect(query.value) {
                if (query.value.isEmpty()) {
                    listState.scrollToItem(closestIndex)
                } else {
                    listState.scrollToItem(0)
                }
            }
            val filteredStations = stations.filter {
                normalizeForSearch(it.name).contains(normalizeForSearch(query.value))
            }
            Column(
                Modifier.border(3.dp, colorResource(R.color.color_cd_dark_blue), RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorResource(R.color.colorWhite), RectangleShape)
                    .padding(16.dp)
            ) {
                Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            "ŽST",
                            color = colorResource(R.color.textcolor),
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }
                }
                SearchField(query.value, remember { { value: String -> query.value = value } })
                Row(Modifier.fillMaxWidth().padding(16.dp)) {
                    // With a closest station past the first and no query, the full list is shown
                    // as two item blocks split at closestIndex, all stations in their original
                    // order, and the scroll state positions it at the closest one. Otherwise the
                    // filtered list is shown, which for an empty query is also the full list,
                    // since every string contains "".
                    if (closestIndex > 0 && query.value.isEmpty()) {
                        val stationsBefore = stations.take(closestIndex)
                        val stationsAfter = stations.drop(closestIndex)
                        LazyColumn(
                            Modifier.fillMaxWidth().heightIn(max = 300.dp),
                            state = listState
                        ) {
                            items(stationsBefore) { station -> StationItem(station, listener) }
                            items(stationsAfter) { station -> StationItem(station, listener) }
                        }
                    } else {
                        LazyColumn(
                            Modifier.fillMaxWidth().heightIn(max = 300.dp),
                            state = listState
                        ) {
                            items(filteredStations) { station -> StationItem(station, listener) }
                        }
                    }
                }
            }
        }

        // Writes "label=value": the label comes from oidMap keyed by the attribute type, or the
        // dotted OID when the map has none, and the value is escaped through
        // toDistinguishedNameString; a map with a CN label gives "CN=a\,b".
        fun appendAttribute(
            buf: StringBuffer,
            nameAndStringValue: AttributeTypeAndValue,
            oidMap: Hashtable<*, *>
        ) {
            val oid = oidMap[nameAndStringValue.type] as String?
            if (oid != null) {
                buf.append(oid)
            } else {
                buf.append(nameAndStringValue.type.id)
            }
            buf.append('=')
            buf.append(toDistinguishedNameString(nameAndStringValue.value))
        }

        // Encodes the sorted strings in [fromIndex, toIndex), which share their first
        // byteStringOffset bytes, as one trie node in node, followed by its children. Offsets
        // count ints from the start of the whole trie, and nodeOffset is where node's buffer will
        // start. Results of 0 or more are caller indexes, negative values are minus a child
        // offset, and −1 as prefixIndex means no prefix match.
        fun writeTrieNode(
            nodeOffset: Long,
            node: Buffer,
            byteStringOffset: Int,
            byteStrings: List<ByteString>,
            fromIndex: Int,
            toIndex: Int,
            indexes: List<Int>
        ) {
            var fromIndex = fromIndex
            // The range must be non-empty and every string must be at least byteStringOffset bytes
            // long.
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                require(byteStrings[i].size >= byteStringOffset)
            }
            var from = byteStrings[fromIndex]
            val to = byteStrings[toIndex - 1]
            var prefixIndex = -1
            // A string ending exactly at this offset matches here whatever follows, so it is
            // stored as prefixIndex and dropped from the range; sorting puts it first.
            if (byteStringOffset == from.size) {
                prefixIndex = indexes[fromIndex]
                fromIndex++
                from = byteStrings[fromIndex]
            }

            // Differing bytes at the offset give a select node; equal ones give a scan node, since
            // sorted first and last being equal means all between match. Example ["ab","ac"]: the
            // root scan node is [−1, −1, 97, −4], and the select node at offset 4 is [2, −1, 98,
            // 99, 0, 1].
            if (from[byteStringOffset] != to[byteStringOffset]) {
                // select node: one branch per distinct byte at this offset
                var selectChoiceCount = 1
                for (i in fromIndex + 1 until toIndex) {
                    if (byteStrings[i - 1][byteStringOffset] != byteStrings[i][byteStringOffset]) {
                        selectChoiceCount++
                    }
                }
                // Children start after this node: 2 header ints, one byte int per choice and one
                // result int per choice, shifted by ints already in node.
                val childNodesOffset = nodeOffset + node.size / 4 + 2 + selectChoiceCount * 2
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                for (i in fromIndex until toIndex) {
                    // One byte is written per run, in sorted order, masked into 0 to 255.
                    val rangeByte = byteStrings[i][byteStringOffset]
                    if (i == fromIndex || rangeByte != byteStrings[i - 1][byteStringOffset]) {
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = Buffer()
                var rangeStart = fromIndex
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart][byteStringOffset]
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != byteStrings[i][byteStringOffset]) {
                            rangeEnd = i
                            break
                        }
                    }
                    // A run of one string that ends right after this byte is a leaf, so the caller
                    // index is stored directly.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size) {
                        node.writeInt(indexes[rangeStart])
                    } else {
                        // The child's offset is taken from childNodes' size before the child is
                        // written, then negated.
                        node.writeInt(-1 * (childNodesOffset + childNodes.size / 4).toInt())
                        writeTrieNode(
                            childNodesOffset, childNodes, byteStringOffset + 1,
                            byteStrings, rangeStart, rangeEnd, indexes
                        )
                    }
                    rangeStart = rangeEnd
                }
                node.writeAll(childNodes)
            } else {
                // scan node: bytes shared by every option in the range
                var scanByteCount = 0
                // Counts the bytes common to the first and last strings from the offset, which
                // sorting makes common to all between; the count stops at the shorter length.
                for (i in byteStringOffset until minOf(from.size, to.size)) {
                    if (from[i] == to[i]) {
                        scanByteCount++
                    } else {
                        break
                    }
                }
                // The child follows 2 header ints, scanByteCount byte ints and one result int.
                val childNodesOffset = nodeOffset + node.size / 4 + 2 + scanByteCount + 1L
                node.writeInt(-scanByteCount)
                node.writeInt(prefixIndex)
                val scanEnd = byteStringOffset + scanByteCount
                for (i in byteStringOffset until scanEnd) {
                    node.writeInt(from[i].toInt() and 0xff)
                }
                // A single remaining string must end right after the scanned bytes, as the check
                // enforces; its caller index is the result.
                if (fromIndex + 1 == toIndex) {
                    check(scanEnd == byteStrings[fromIndex].size)
                    node.writeInt(indexes[fromIndex])
                } else {
                    val childNodes = Buffer()
                    // childNodes is still empty here, so the written offset is childNodesOffset
                    // itself.
                    node.writeInt(-1 * (childNodesOffset + childNodes.size / 4).toInt())
                    writeTrieNode(childNodesOffset, childNodes, scanEnd, byteStrings, fromIndex, toIndex, indexes)
                    node.writeAll(childNodes)
                }
            }
        }
    }
}
