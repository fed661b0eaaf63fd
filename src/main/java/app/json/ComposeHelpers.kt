package app.json

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Parcel
import androidx.compose.runtime.ParcelableSnapshotMutableState
import app.tasks3.UiHelpers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.ScopeUpdateScope as s0_2
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.room.util.TableInfo
import com.google.android.gms.dynamic.IObjectWrapper
import com.tickaroo.tikxml.XmlReader
import java.util.HashMap
import java.util.HashSet

fun restoreLong(composer: r_2, i: Int, colorId: Int, colorComposer: r_2, flag: Boolean): Long {
    composer.startReplaceGroup(i)
    val s = UiHelpers.getColor(colorId, colorComposer)
    if (flag) composer.endNode() else composer.endReplaceGroup()
    return s
}

fun newBuilderWith(s: String): StringBuilder {
    val builder = StringBuilder()
    builder.append(s)
    return builder
}

fun createMutableState(value: Boolean, policy: SnapshotMutationPolicy<Boolean>, composer: r_2): ParcelableSnapshotMutableState {
    val state = mutableStateOf(value, policy)
    composer.updateRememberedValue(state)
    return state
}

/**
 * The map entry is written before the set is built. size is only the set's initial capacity, not a
 * limit.
 */
fun <T> putAndCreateSet(map: HashMap<String, TableInfo.Column>, key: String, value: TableInfo.Column, size: Int): HashSet<T> {
    map.put(key, value)
    return HashSet<T>(size)
}

/**
 * Codes 1 to 10 map to JSON token names; any other code, including 0, gives the four-letter string
 * "null", not a null reference.
 */
fun jsonTokenName(i: Int): String = when (i) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}

fun appendIntAndString(builder: StringBuilder, i: Int, s: String): String {
    builder.append(i)
    builder.append(s)
    return builder.toString()
}

fun concatThree(s: String, s2: String, s3: String): String {
    val builder = StringBuilder(s)
    builder.append(s2)
    builder.append(s3)
    return builder.toString()
}

fun appendStringAndChar(builder: StringBuilder, s: String, c: Char): String {
    builder.append(s)
    builder.append(c)
    return builder.toString()
}

fun appendGValue(value: XmlReader, builder: StringBuilder): String {
    builder.append(value.getPath())
    return builder.toString()
}

fun appendLongAndString(l: Long, s: String, builder: StringBuilder): String {
    builder.append(l)
    builder.append(s)
    return builder.toString()
}

/**
 * error() always throws IllegalStateException, so the NullPointerException after it is never
 * reached; callers never continue past it normally.
 */
fun failWithMessage(builder: StringBuilder, i: Int, s: String, s2: String, suffix: String) {
    builder.append(i)
    builder.append(s)
    builder.append(s2)
    builder.append(suffix)
    error(builder.toString())
    throw NullPointerException()
}

fun recordThreeFlags(composer: r_2, first: Boolean, second: Boolean, third: Boolean) {
    if (first) composer.endNode() else composer.endReplaceGroup()
    if (second) composer.endNode() else composer.endReplaceGroup()
    if (third) composer.endNode() else composer.endReplaceGroup()
}

/**
 * Codes 1 to 7 map to XML event names; any other code gives the string "null".
 */
fun xmlEventName(i: Int): String = when (i) {
    1 -> "ELEMENT_BEGIN"
    2 -> "ELEMENT_NAME"
    3 -> "ELEMENT_END"
    4 -> "ATTRIBUTE_NAME"
    5 -> "ATTRIBUTE_VALUE"
    6 -> "ELEMENT_TEXT_CONTENT"
    7 -> "END_OF_DOCUMENT"
    else -> "null"
}

fun concatFourParts(s1: String, firstInfo: TableInfo, s2: String, secondInfo: TableInfo): String {
    val builder = StringBuilder(s1)
    builder.append(firstInfo)
    builder.append(s2)
    builder.append(secondInfo)
    return builder.toString()
}

/**
 * Boolean.hashCode() is 1231 for true and 1237 for false. For example, i = 3, flag true and
 * multiplier 31 give (1231 + 3) * 31 = 38254. Overflow wraps silently.
 */
fun hashCombine(i: Int, flag: Boolean, multiplier: Int): Int {
    val hash = (flag.hashCode() + i) * multiplier
    return hash
}

fun invokeWithFlags(i: Int, composer: r_2, content: ComposableLambda, first: Boolean, second: Boolean) {
    content.invoke(composer, i)
    if (first) composer.endNode() else composer.endReplaceGroup()
    if (second) composer.endNode() else composer.endReplaceGroup()
}

fun nextSlot(composer: r_2, flag: Boolean, i: Int): Any? {
    if (flag) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(i)
    return composer.rememberedValue()
}

fun composerWithFlags(composer: r_2, first: Boolean, second: Boolean): s0_2? {
    if (first) composer.endNode() else composer.endReplaceGroup()
    if (second) composer.endNode() else composer.endReplaceGroup()
    return composer.endRestartGroup()
}

fun newEmptyBuilder(s1: String, s2: String): StringBuilder {
    val builder = StringBuilder()
    return builder
}

@Composable
fun rememberedLongValue(l: Long, composer: r_2, flag: Boolean): Any? {
    val state: State<Color> = rememberUpdatedState(Color(l.toULong()))
    if (flag) composer.endNode() else composer.endReplaceGroup()
    return state.value
}

/**
 * The returned canvas draws into target.
 */
fun canvasFor(bitmap: Bitmap, s: String, target: Bitmap): Canvas = Canvas(target)

fun appendFourValues(builder: StringBuilder, t1: Int, s2: String, t3: String, t4: String) {
    builder.append(t1)
    builder.append(s2)
    builder.append(t3)
    builder.append(t4)
}

fun buildStringWith(t1: Any?, s2: String): String {
    val builder = StringBuilder(s2)
    builder.append(t1)
    return builder.toString()
}

/**
 * Codes 1 to 13 map to token type names; any other code gives the string "null".
 */
fun tokenTypeName(i: Int): String = when (i) {
    1 -> "NONE"
    2 -> "STRING"
    3 -> "NAME"
    4 -> "LITERAL"
    5 -> "REAL"
    6 -> "INTEGER"
    7 -> "START_ARRAY"
    8 -> "END_ARRAY"
    9 -> "START_PROC"
    10 -> "END_PROC"
    11 -> "START_DICT"
    12 -> "END_DICT"
    13 -> "CHARSTRING"
    else -> "null"
}

fun appendGWithSuffix(value: XmlReader, builder: StringBuilder, s: String): String {
    builder.append(value.getPath())
    builder.append(s)
    return builder.toString()
}

/**
 * The parcel is recycled after its binder is read and wrapped, so the caller must not read it
 * again.
 */
fun readBinderInterface(parcel: Parcel): IObjectWrapper? {
    val binder = parcel.readStrongBinder()
    return IObjectWrapper.Stub.asInterface(binder).also {
        parcel.recycle()
    }
}
