package app.json

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Parcel
import androidx.compose.runtime.ParcelableSnapshotMutableState
import app.tasks3.UiHelpers
import V.c1_2
import V.g0_2
import V.r_2
import V.s0_2
import V.s_2
import java.util.HashMap
import java.util.HashSet

fun restoreLong(composer: r_2, i: Int, colorId: Int, colorComposer: r_2, flag: Boolean): Long {
    composer.b0(i)
    val s = UiHelpers.getColor(colorId, colorComposer)
    composer.r(flag)
    return s
}

fun newBuilderWith(s: String): StringBuilder {
    val builder = StringBuilder()
    builder.append(s)
    return builder
}

fun createMutableState(value: Boolean, policy: g0_2, composer: r_2): ParcelableSnapshotMutableState {
    val state = s_2.P(value, policy)
    composer.l0(state)
    return state
}

/**
 * The map entry is written before the set is built. size is only the set's initial capacity, not a
 * limit.
 */
fun <T> putAndCreateSet(map: HashMap<String, A2.a_2>, key: String, value: A2.a_2, size: Int): HashSet<T> {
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

fun appendGValue(value: P6.g_2, builder: StringBuilder): String {
    builder.append(value.g())
    return builder.toString()
}

fun appendLongAndString(l: Long, s: String, builder: StringBuilder): String {
    builder.append(l)
    builder.append(s)
    return builder.toString()
}

/**
 * Once s_2.Z returns, this always throws NullPointerException, so callers never continue past it
 * normally.
 */
fun failWithMessage(builder: StringBuilder, i: Int, s: String, s2: String, suffix: String) {
    builder.append(i)
    builder.append(s)
    builder.append(s2)
    builder.append(suffix)
    s_2.Z(builder.toString())
    throw NullPointerException()
}

fun recordThreeFlags(composer: r_2, first: Boolean, second: Boolean, third: Boolean) {
    composer.r(first)
    composer.r(second)
    composer.r(third)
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

fun concatFourParts(s1: String, firstInfo: A2.e_2, s2: String, secondInfo: A2.e_2): String {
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

fun invokeWithFlags(i: Int, composer: r_2, content: d0.c_2, first: Boolean, second: Boolean) {
    content.invoke(composer, i)
    composer.r(first)
    composer.r(second)
}

fun nextSlot(composer: r_2, flag: Boolean, i: Int): Any? {
    composer.r(flag)
    composer.b0(i)
    return composer.Q()
}

fun composerWithFlags(composer: r_2, first: Boolean, second: Boolean): s0_2? {
    composer.r(first)
    composer.r(second)
    return composer.v()
}

fun newEmptyBuilder(s1: String, s2: String): StringBuilder {
    val builder = StringBuilder()
    return builder
}

fun rememberedLongValue(l: Long, composer: r_2, flag: Boolean): Any? {
    val state: c1_2 = s_2.S(p0.v_2(l), composer)
    composer.r(flag)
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

fun appendGWithSuffix(value: P6.g_2, builder: StringBuilder, s: String): String {
    builder.append(value.g())
    builder.append(s)
    return builder.toString()
}

/**
 * The parcel is recycled after its binder is read and wrapped, so the caller must not read it
 * again.
 */
fun readBinderInterface(parcel: Parcel): b4.b_2? {
    val binder = parcel.readStrongBinder()
    return b4.d_2.J(binder).also {
        parcel.recycle()
    }
}
