/*
 * Writes JSON text into a JsonCharBuffer. Numbers, bytes, shorts and raw strings go in as text
 * through writeRaw; single characters and quoted strings are stored straight into its char array
 * at its position. The writingFirst flag is set on creation and by enterBlock, and cleared by
 * nextItem and separateItem. exitBlock and writeSpace write nothing.
 */
package app.settings.ui

import jsonbuffer.JsonCharBuffer
import jsonstring.JsonEscapes

/**
 * The JSON writer half of JsonWriterAdapter: kotlinx.serialization's string writer, which R8 merged into
 * the settings' VZ binder. Library code with no app caller; out of the build.
 */
open class JsonWriterAdapterLibrary {
    /**
     * The JsonCharBuffer passed to the constructor; each write casts it back.
     */
    val delegate: Any
    var writingFirst: Boolean

    constructor(b: JsonCharBuffer) {
        this.delegate = b
        this.writingFirst = true
    }

    open fun enterBlock() {
        this.writingFirst = true
    }

    open fun nextItem() {
        this.writingFirst = false
    }

    open fun separateItem() {
        this.writingFirst = false
    }

    open fun write(b: Byte) {
        (this.delegate as JsonCharBuffer).writeRaw(b.toString())
    }

    /**
     * Reserves one slot, stores the character at the old position and moves the position past it.
     */
    open fun write(ch: Char) {
        val jsonCharBuffer = this.delegate as JsonCharBuffer
        jsonCharBuffer.ensureCapacity(jsonCharBuffer.position, 1)
        val chars = jsonCharBuffer.chars as CharArray
        val i = jsonCharBuffer.position
        jsonCharBuffer.position = i + 1
        chars[i] = ch
    }

    open fun write(i: Int) {
        (this.delegate as JsonCharBuffer).writeRaw(i.toString())
    }

    open fun write(j: Long) {
        (this.delegate as JsonCharBuffer).writeRaw(j.toString())
    }

    open fun write(str: String) {
        (this.delegate as JsonCharBuffer).writeRaw(str)
    }

    open fun write(s: Short) {
        (this.delegate as JsonCharBuffer).writeRaw(s.toString())
    }

    /**
     * Reserves the length plus two quotes up front. For "ab" at position p that is 4 slots: a
     * quote at p, the letters at p+1 and p+2, a closing quote at p+3, and the position ends at
     * p+4.
     */
    open fun writeQuoted(str: String) {
        val jsonCharBuffer = this.delegate as JsonCharBuffer
        val length = str.length + 2
        jsonCharBuffer.ensureCapacity(jsonCharBuffer.position, length)
        val chars = jsonCharBuffer.chars as CharArray
        val quotePosition = jsonCharBuffer.position
        val start = quotePosition + 1
        chars[quotePosition] = '\"'
        val length2 = str.length
        str.toCharArray(chars, start, 0, length2)
        val end = length2 + start
        var position = start
        // Copy the string as is until a character needing an escape is found,
        // then rewrite the rest of the string with escapes.
        while (position < end) {
            val c = chars[position]
            val markers = JsonEscapes.escapeMarkers
            // A character beyond the marker table, or one whose marker is 0, needs no escape, so
            // the scan only moves on.
            if (c.code >= markers.size || markers[c.code].toInt() == 0) {
                position++
                continue
            }
            val length3 = str.length
            // From the first character that needs an escape, the rest of the source is rewritten
            // from that same spot, with two slots reserved on each step.
            for (index in position - start until length3) {
                jsonCharBuffer.ensureCapacity(position, 2)
                val charAt = str[index]
                val escapeMarkers = JsonEscapes.escapeMarkers
                if (charAt.code < escapeMarkers.size) {
                    val b = escapeMarkers[charAt.code]
                    if (b.toInt() != 0) {
                        // Marker 1: the character's full text from escapeStrings replaces it.
                        if (b.toInt() == 1) {
                            val str2 = JsonEscapes.escapeStrings[charAt.code]!!
                            jsonCharBuffer.ensureCapacity(position, str2.length)
                            val target = jsonCharBuffer.chars as CharArray
                            str2.toCharArray(target, position, 0, str2.length)
                            position += str2.length
                            jsonCharBuffer.position = position
                            continue
                        }
                        // Any other nonzero marker: a backslash followed by the marker's value as
                        // a character.
                        val target = jsonCharBuffer.chars as CharArray
                        target[position] = '\\'
                        target[position + 1] = b.toInt().toChar()
                        position += 2
                        jsonCharBuffer.position = position
                        continue
                    }
                    val target = jsonCharBuffer.chars as CharArray
                    target[position] = charAt
                    position++
                } else {
                    val target = jsonCharBuffer.chars as CharArray
                    target[position] = charAt
                    position++
                }
            }
            jsonCharBuffer.ensureCapacity(position, 1)
            (jsonCharBuffer.chars as CharArray)[position] = '\"'
            jsonCharBuffer.position = position + 1
            return
        }
        // No escape was needed: the copy already in the array stands, and only the closing quote
        // is added.
        chars[end] = '\"'
        jsonCharBuffer.position = end + 1
    }

    open fun exitBlock() {
    }

    open fun writeSpace() {
    }
}
