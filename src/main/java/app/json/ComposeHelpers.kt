/*
 * Top-level helpers that close Compose groups, build message strings in a caller's StringBuilder,
 * and turn integer codes into token or event names. Every composer helper closes groups through
 * the private end extension below, where true ends a node and false ends a replace group, so each
 * flag must match the kind of group still open, innermost first. The string helpers return the
 * builder's full text, so anything already in it stays in front. The three name lookups answer the
 * literal text "null" for any code they do not list.
 */
@file:JvmName("ComposeHelpers")

package app.json

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Parcel
import androidx.compose.runtime.MutableState
import app.tasks3.UiHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.room.util.TableInfo
import com.google.android.gms.dynamic.IObjectWrapper
import com.tickaroo.tikxml.XmlReader
import java.util.HashMap
import java.util.HashSet

/**
 * The color is read after startReplaceGroup(i) and before the closing end(flag), so the lookup
 * happens inside that group, and the value is returned only after the group is closed.
 */
fun restoreLong(composer: Composer, i: Int, colorId: Int, colorComposer: Composer, flag: Boolean): Long {
    composer.startReplaceGroup(i)
    val s = UiHelpers.getColor(colorId, colorComposer).value.toLong()
    composer.end(flag)
    return s
}

fun newBuilderWith(s: String): StringBuilder {
    val builder = StringBuilder()
    builder.append(s)
    return builder
}

/**
 * Overwrites whatever the composer's current slot remembered with the new state, which is the
 * storing half of remember { mutableStateOf(value, policy) }.
 */
fun createMutableState(value: Boolean, policy: SnapshotMutationPolicy<Boolean>, composer: Composer): MutableState<Boolean> {
    val state = mutableStateOf(value, policy)
    composer.updateRememberedValue(state)
    return state
}

/**
 * Replaces any earlier column under key; the returned set is new and empty, and its initial
 * capacity comes from size, not from the map.
 */
fun <T> putAndCreateSet(map: HashMap<String, TableInfo.Column>, key: String, value: TableInfo.Column, size: Int): HashSet<T> {
    map.put(key, value)
    return HashSet<T>(size)
}

/**
 * For example, 3 gives BEGIN_OBJECT, while 0 or 11 gives the text "null", not a null reference.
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

/**
 * A builder holding "x", given 5 and "y", returns "x5y", which is the whole text and not just the
 * added part.
 */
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
    builder.append(value.path)
    return builder.toString()
}

fun appendLongAndString(l: Long, s: String, builder: StringBuilder): String {
    builder.append(l)
    builder.append(s)
    return builder.toString()
}

/**
 * error() throws IllegalStateException with the built message, so this function never returns
 * normally.
 */
fun failWithMessage(builder: StringBuilder, i: Int, s: String, s2: String, suffix: String) {
    builder.append(i)
    builder.append(s)
    builder.append(s2)
    builder.append(suffix)
    error(builder.toString())
    throw NullPointerException()
}

/**
 * The first flag closes the innermost open group and the third closes the outermost of the three.
 */
fun recordThreeFlags(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
    composer.end(first)
    composer.end(second)
    composer.end(third)
}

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
 * Boolean.hashCode() is 1231 for true and 1237 for false, so i=0, flag=true and multiplier=31 give
 * 38161; larger products wrap around on Int overflow.
 */
fun hashCombine(i: Int, flag: Boolean, multiplier: Int): Int {
    val hash = (flag.hashCode() + i) * multiplier
    return hash
}

fun invokeWithFlags(i: Int, composer: Composer, content: ComposableLambda, first: Boolean, second: Boolean) {
    content.invoke(composer, i)
    composer.end(first)
    composer.end(second)
}

/**
 * The value comes from the new group's first slot and is Composer.Empty when nothing has been
 * remembered there yet.
 */
fun nextSlot(composer: Composer, flag: Boolean, i: Int): Any? {
    composer.end(flag)
    composer.startReplaceGroup(i)
    return composer.rememberedValue()
}

/**
 * endRestartGroup() returns null when the restart group needs no recompose scope.
 */
fun composerWithFlags(composer: Composer, first: Boolean, second: Boolean): ScopeUpdateScope? {
    composer.end(first)
    composer.end(second)
    return composer.endRestartGroup()
}

fun newEmptyBuilder(s1: String, s2: String): StringBuilder {
    val builder = StringBuilder()
    return builder
}

/**
 * On first use rememberedValue() is Composer.Empty, so the cast gives null and a new state is
 * stored; later calls reuse that state and only set its value.
 */
fun rememberedLongValue(l: Long, composer: Composer, flag: Boolean): Any? {
    // rememberUpdatedState(Color(l)) as the composer runs it: the remembered state, given the new value.
    @Suppress("UNCHECKED_CAST")
    val state: State<Color> = (composer.rememberedValue() as? MutableState<Color> ?: mutableStateOf(Color(l)).also(composer::updateRememberedValue)).apply { value = Color(l) }
    composer.end(flag)
    return state.value
}

/**
 * Drawing goes into target, and Canvas(target) throws if target is an immutable bitmap.
 */
fun canvasFor(bitmap: Bitmap, s: String, target: Bitmap): Canvas = Canvas(target)

fun appendFourValues(builder: StringBuilder, t1: Int, s2: String, t3: String, t4: String) {
    builder.append(t1)
    builder.append(s2)
    builder.append(t3)
    builder.append(t4)
}

/**
 * s2 comes first, and a null t1 is appended as the text "null".
 */
fun buildStringWith(t1: Any?, s2: String): String {
    val builder = StringBuilder(s2)
    builder.append(t1)
    return builder.toString()
}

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
    builder.append(value.path)
    builder.append(s)
    return builder.toString()
}

/** The XML type adapters end their error messages through these two names. */
fun withPath(reader: XmlReader, message: StringBuilder, suffix: String): String = appendGWithSuffix(reader, message, suffix)

fun finishMessage(reader: XmlReader, message: StringBuilder, suffix: String): String = appendGWithSuffix(reader, message, suffix)

/** The compiled form's end(isNode): a node's end or a replace group's. */
private fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/**
 * The parcel is recycled once the binder has been read and wrapped, so callers must not use it
 * after this returns.
 */
fun readBinderInterface(parcel: Parcel): IObjectWrapper? {
    val binder = parcel.readStrongBinder()
    return IObjectWrapper.Stub.asInterface(binder).also {
        parcel.recycle()
    }
}
