/*
 * Classifies railway points and turns their data into rows that can be displayed. Predicates
 * report whether a point has a speed signal, rail crossing, rail signals, electric traction
 * signals, a tunnel or coordinates, and which speedometer values are filled. Builders create
 * Speedometer models either from a point's speedSignal or from an existing Speedometer placed at
 * the point's position. getTTPImagesWithText is the main consumer: it reads the speed signal
 * through getSpeedometerValue, draws bitmaps on an Android Canvas over drawables loaded through
 * the TtpDrawableProvider's context, and appends rail crossing, rail signal and electric traction
 * rows, ending with the note from getNoteIfDelic. Forbidden qualifier codes filter every part, and
 * a null provider makes the drawing fall back to text labels or plainly drawn boxes.
 */
package cz.melterel.etd.xmlttp.model

import androidx.core.content.ContextCompat

import app.model.rows.Speedometer
import app.model.rows.SpeedometerType
import app.model.rows.TtpImageText

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Location
import android.util.Log

import cz.melterel.etd.EtdApp
import cz.melterel.etd.evmerio.R

import exceptions.NothingToDisplayException

import app.bitmap.ImageId
import app.bitmap.ImageRenderer
import app.bitmap.LabelBitmapFactory

import app.map4.TtpDrawableProvider

import spo.model.SpoRecord


import helpers.isStringEmptyNullZero
import helpers.toSpeedText

var tunnelCount: Int = 0

    /**
     * True only when the point has a railCross object and the point's own qualifier (not the
     * crossing's) is 0701 or 0704. A crossing with any other qualifier, or one of these qualifiers
     * without a crossing, gives false. Crossings with 0702 and 0703 are instead rendered as rows
     * by getTTPImagesWithText.
     */
    fun Point.isRailCross(): Boolean {
        return if (railCross?.let {
                qualifier == "0701" ||
                        qualifier == "0704"
            } == true
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Returns the point's isSpoToDisplay flag. getTTPImagesWithText uses it as one of the three
     * conditions that decide whether an empty row list throws.
     */
    fun Point.isSPO(): Boolean {
        return isSpoToDisplay
    }

    /**
     * Rejects the point as soon as any of its qualifiers appears in the forbidden list, and logs
     * the whole qualifier list. A point with no qualifiers, or an empty forbidden list, is always
     * allowed.
     */
    fun Point.isAllowedToDisplay(forbiddenQualifiers: List<String>): Boolean {
        val pointQualifiers = qualifiers
        if (pointQualifiers.map { forbiddenQualifiers.contains(it) }
                .contains(true)
        ) {
            Log.d("Qualifier", "$pointQualifiers forbid")
            return false
        }
        return true
    }

    fun Point.isNotAllowedToDisplay(forbiddenQualifiers: List<String>): Boolean {
        return !isAllowedToDisplay(forbiddenQualifiers)
    }


    /**
     * Requires a speedSignal whose signalR is non-null, non-empty and not the literal "()". So
     * "()" is treated as an empty R value, while a blank string still counts as filled.
     */
    fun Point.isRSpeedometerFilled(): Boolean {
        val s = speedSignal ?: return false
        return (s.signalR != null && s.signalR!!.isNotEmpty() && s.signalR != "()"
                )
    }

    /**
     * A point counts as a speedometer just by having a speedSignal object, even when every value
     * in it is empty.
     */
    fun Point.isSpeedometer(): Boolean {
        return speedSignal != null
    }

    /**
     * Lenient check: a point without a speedSignal, or with a non-empty signalR, is set for every
     * type. Otherwise only the field for the requested type is read, and a null field also counts
     * as set, so only an empty string gives false. For example, N_DOWN with signalD = "" gives
     * false, while signalD = null gives true.
     */
    fun Point.isSpeedometerSet(speedometerType: SpeedometerType): Boolean {
        if (!isSpeedometer()) return true
        if(isSpeedometer()
        ) {
            if(speedSignal?.signalR?.isNotEmpty() == true){
                return true
            }
            return when (speedometerType) {
                SpeedometerType.SPEEDOMETER_N_DOWN -> speedSignal?.signalD?.isNotEmpty() ?: true
                SpeedometerType.SPEEDOMETER_N_UP -> speedSignal?.signalH?.isNotEmpty() ?: true
                SpeedometerType.SPEEDOMETER_N_UP_18 -> speedSignal?.signalH18?.isNotEmpty() ?: true
                SpeedometerType.SPEEDOMETER_NS -> speedSignal?.signalNS?.isNotEmpty() ?: true
            }
        }
        return true
    }

    /**
     * Stricter check: it needs a speedSignal and a non-null, non-empty value for the requested
     * type, checked via isValueFilled. If isStringEmptyNullZero rejects that value, the method
     * returns true at once. The remaining steps run only when the value is non-empty but
     * isStringEmptyNullZero still holds for it.
     */
    fun Point.isSpeedometerSet2(speedometerType: SpeedometerType): Boolean {
        val speedSignal = this.speedSignal ?: return false
        // sectionNS defaults to false when it is absent.
        val sn = speedSignal.sectionNS ?: false
        if (!isValueFilled(speedometerType)) return false
        if (!getValueByType(speedometerType).isStringEmptyNullZero()) return true
        // For NS the requested value is signalNS itself, which has already passed
        // isStringEmptyNullZero at this point. So inside an NS section this branch always returns
        // false.
        if (speedometerType == SpeedometerType.SPEEDOMETER_NS && sn) {
            if (speedSignal.signalNS?.isStringEmptyNullZero() == true)
                return false
        }
        // a type also counts as set when one of the values shown with it is set
        if (speedometerType == SpeedometerType.SPEEDOMETER_NS) {
            // Each companion is tested with ?. and == true, so a null companion makes the whole
            // condition false and the method falls through to true. For example, NS, H18 and H all
            // satisfying isStringEmptyNullZero with signalD null gives true.
            if (speedSignal.signalNS?.isStringEmptyNullZero() == true &&
                speedSignal.signalH18?.isStringEmptyNullZero() == true &&
                speedSignal.signalH?.isStringEmptyNullZero() == true &&
                speedSignal.signalD?.isStringEmptyNullZero() == true
            )
                return false
        }
        if (speedometerType == SpeedometerType.SPEEDOMETER_N_UP_18) {
            if (speedSignal.signalH18?.isStringEmptyNullZero() == true &&
                speedSignal.signalH?.isStringEmptyNullZero() == true &&
                speedSignal.signalD?.isStringEmptyNullZero() == true
            )
                return false
        }
        if (speedometerType == SpeedometerType.SPEEDOMETER_N_UP) {
            if (speedSignal.signalH?.isStringEmptyNullZero() == true &&
                speedSignal.signalD?.isStringEmptyNullZero() == true
            )
                return false
        }
        // For N_DOWN, signalD is the requested value, already found non-null and empty-or-zero, so
        // this step returns false.
        if (speedometerType == SpeedometerType.SPEEDOMETER_N_DOWN) {
            if (speedSignal.signalD?.isStringEmptyNullZero() == true)
                return false
        }
        return true
    }

    /**
     * True when either coordinate is missing. Every Speedometer builder below returns null in this
     * case.
     */
    fun Point.gpsNotSet(): Boolean {
        return latitude == null || longitude == null
    }

    fun Point.isElRailSignal(): Boolean {
        return elRailSignal != null
    }

    /**
     * A null railSignalList and an empty one are treated alike, so getTTPImagesWithText skips the
     * rail signal loop in both cases.
     */
    fun Point.isRailSignal(): Boolean {
        return if (railSignalList == null || railSignalList?.size == 0) {
            false
        } else {
            true
        }
    }

    /**
     * A point is a tunnel point whenever tunnelXML is present, regardless of its content.
     */
    fun Point.isTunnel(): Boolean {
        return tunnelXML != null
    }


    /**
     * Checks presence only: the type's field must be non-null and non-empty, so a zero or blank
     * value still counts as filled. isSpeedometerSet2 relies on this to separate missing values
     * from ones it then tests with isStringEmptyNullZero.
     */
    fun Point.isValueFilled(speedometerType: SpeedometerType): Boolean {
        if (!isSpeedometer()) return false
        when (speedometerType) {
            SpeedometerType.SPEEDOMETER_N_DOWN -> {
                if (speedSignal?.signalD.isNullOrEmpty()) return false
            }
            SpeedometerType.SPEEDOMETER_N_UP -> {
                if (speedSignal?.signalH.isNullOrEmpty()) return false
            }
            SpeedometerType.SPEEDOMETER_N_UP_18 -> {
                if (speedSignal?.signalH18.isNullOrEmpty()) return false
            }
            SpeedometerType.SPEEDOMETER_NS -> {
                if (speedSignal?.signalNS.isNullOrEmpty()) return false
            }
        }
        return true
    }


    /**
     * Builds a Speedometer from the point's own speedSignal. It returns null when there is no
     * speedSignal or either coordinate is missing; otherwise kmPos and every signal default to an
     * empty string. The Location has an empty provider name and carries only latitude and
     * longitude.
     */
    fun Point.getSpeedometer(): Speedometer? {
        if (!isSpeedometer()) {
            return null
        }

        val kmPos = this.kmPos ?: ""
        val latitude = this.latitude ?: return null
        val longitude = this.longitude ?: return null

        val location = Location("").apply {
            setLatitude(latitude)
            setLongitude(longitude)
        }
        val signalR = this.speedSignal?.signalR ?: ""
        val signal3 = this.speedSignal?.signal3 ?: ""
        val signalD = this.speedSignal?.signalD ?: ""
        val signalH = this.speedSignal?.signalH ?: ""
        val signalH18 = this.speedSignal?.signalH18 ?: ""
        val signalNS = this.speedSignal?.signalNS ?: ""

        return Speedometer(kmPos, location, signalR, signal3, signalD, signalH, signalH18, signalNS)
    }

    /**
     * Places the values of an existing Speedometer at this point's kmPos and coordinates. It needs
     * both coordinates but not a speedSignal on the point. speedSignalR is passed on as it is,
     * while the other five values default to an empty string when null. The argument order matches
     * the other builders: kmPos, location, R, 3, D, H, H18, NS.
     */
    fun Point.getSpeedometer(speedometer: Speedometer): Speedometer? {

        val kmPos = this.kmPos ?: ""
        val latitude = this.latitude ?: return null
        val longitude = this.longitude ?: return null

        val location = Location("").apply {
            setLatitude(latitude)
            setLongitude(longitude)
        }
        val signalD = speedometer.speedD ?: ""
        val signalH = speedometer.speedH ?: ""
        val signalNS = speedometer.speedNs ?: ""
        val signal3 = speedometer.speed3 ?: ""
        val signalH18 = speedometer.speedH18 ?: ""

        return Speedometer(
            kmPos,
            location,
            speedometer.speedSignalR,
            signal3,
            signalD,
            signalH,
            signalH18,
            signalNS
        )
    }

   /**
    * Plain membership test of the qualifier code in a fixed list of six codes; null gives false.
    */
   fun getIsTextInImage(speedSignalQualifier: String?): Boolean {
        if (speedSignalQualifier == null) return false
        return (listOf(
            "0101",
            "0112",
            "0113",
            "0114",
            "0115",
            "0116"
        ).contains(speedSignalQualifier))

    }


    /**
     * Returns the speedometer value for the given type, or "" when the point has no speedometer.
     */
    fun Point.getValueByType(speedometerType: SpeedometerType): String {
        if (!isSpeedometer()) return ""
        // A null field and a missing speedSignal both end as "", so callers cannot tell an absent
        // value from an empty one.
        val value: String? = when (speedometerType) {
            SpeedometerType.SPEEDOMETER_N_DOWN ->
                speedSignal?.signalD
            SpeedometerType.SPEEDOMETER_N_UP ->
                speedSignal?.signalH
            SpeedometerType.SPEEDOMETER_N_UP_18 ->
                speedSignal?.signalH18
            SpeedometerType.SPEEDOMETER_NS ->
                speedSignal?.signalNS
        }

        return value ?: ""
    }

    /**
     * Returns a Speedometer carrying all six signals of the point, R included, built the same way
     * as getSpeedometer(). It returns null without a speedSignal or coordinates and uses empty
     * strings for missing values.
     */
    fun Point.getOnlyRSpeedometer(): Speedometer? {
        if (!isSpeedometer()) {
            return null
        }

        val kmPos = this.kmPos ?: ""
        val latitude = this.latitude ?: return null
        val longitude = this.longitude ?: return null

        val location = Location("").apply {
            setLatitude(latitude)
            setLongitude(longitude)
        }
        val signalR = this.speedSignal?.signalR ?: ""
        val signal3 = this.speedSignal?.signal3 ?: ""
        val signalD = this.speedSignal?.signalD ?: ""
        val signalH = this.speedSignal?.signalH ?: ""
        val signalH18 = this.speedSignal?.signalH18 ?: ""
        val signalNS = this.speedSignal?.signalNS ?: ""

        return Speedometer(kmPos, location, signalR, signal3, signalD, signalH, signalH18, signalNS)
    }

/**
 * Yields the same value as getValueByType for every type: the type's field, or "" when the point
 * has no speedSignal or the field is null. getTTPImagesWithText uses it to decide whether a main
 * speedometer image is drawn.
 */
fun Point.getSpeedometerValue(speedometerType: SpeedometerType): String {
    if (!isSpeedometer()) return ""
        when (speedometerType) {

            SpeedometerType.SPEEDOMETER_N_DOWN ->
                return (speedSignal?.signalD ?: "")
            SpeedometerType.SPEEDOMETER_N_UP ->
                return (speedSignal?.signalH ?: "")
            SpeedometerType.SPEEDOMETER_N_UP_18 ->
                return (speedSignal?.signalH18 ?: "")
            SpeedometerType.SPEEDOMETER_NS ->
                return (speedSignal?.signalNS ?: "")
        }
}

    /**
     * Builds the images and texts of one row for the given point.
     * Throws [NothingToDisplayException] when nothing is to be shown and [throwIfEmpty] is set.
     */
    fun Point.getTTPImagesWithText(
        speedometerType: SpeedometerType, ttp: TtpDrawableProvider?,
        listOfForbiddenQualifiers: List<String>,
        throwIfEmpty: Boolean = true,
        spoRecords: List<SpoRecord> = listOf(),
        isSpo: Boolean
    ): List<TtpImageText> {
        // Rows are added in a fixed order: main speedometer image, R speedometer, NS end sign,
        // rail crossing rows, one row per rail signal, then electric traction rows and their note.
        // Callers receive them in this order.
        val rows = ArrayList<TtpImageText>()
        val speedSignal = this.speedSignal
        // The speed-signal part runs only for a non-fictive signal whose qualifier is not
        // forbidden. A null isFictive also skips it, because the flag must equal false.
        if (speedSignal != null && speedSignal.isFictive == false && !listOfForbiddenQualifiers.contains(
                speedSignal.qualifier
            )
        ) {
            val speedometerValue = this.getSpeedometerValue(speedometerType)
            // An empty value skips only the main image; the R speedometer and the NS end sign
            // below are still checked.
            if (speedometerValue.isNotEmpty()) {
                // Each type has its own background drawable. With a null provider it stays null,
                // which sends the drawing below to paths that need no drawable.
                val drawableSpeedometer = if (ttp != null) {
                    when (speedometerType) {
                        SpeedometerType.SPEEDOMETER_N_UP_18 -> ContextCompat.getDrawable(ttp.context, R.drawable.speedsignal_h18)
                        SpeedometerType.SPEEDOMETER_N_UP -> ContextCompat.getDrawable(ttp.context, R.drawable.speedsignal_d_h)
                        SpeedometerType.SPEEDOMETER_N_DOWN -> ContextCompat.getDrawable(ttp.context, R.drawable.ttp_id_15)
                        SpeedometerType.SPEEDOMETER_NS -> ContextCompat.getDrawable(ttp.context, R.drawable.speedometer_ns_2)
                    }
                } else {
                    null
                }
                var bitmapLetter: Bitmap? = null

                // values containing "L" get the dedicated speedometer images
                if (speedometerValue.contains("L") && ttp != null) {
                    // n is the display text with the " L" suffix removed; for example, if
                    // toSpeedText yields "80 L", n is "80".
                    val n = speedometerValue.toSpeedText().replace(" L", "")

                    // Minimum font size passed to every toBitmapTTPText call in this branch.
                    val min = 1.7
                    bitmapLetter = run {
                        // NS with an empty-or-zero value falls back to the H18 image when
                        // signalH18 holds a usable value.
                        if (speedometerType == SpeedometerType.SPEEDOMETER_NS && speedometerValue.isStringEmptyNullZero()) {
                            val signalH18 = speedSignal.signalH18 ?: ""
                            if (signalH18.isNotEmpty() && !signalH18.isStringEmptyNullZero()) {
                                val d = ContextCompat.getDrawable(ttp.context, R.drawable.ttp_id_speedometer_h18)
                                if (d != null) {
                                    return@run ImageRenderer.toBitmapTTPText(d, n, minFontSize = min)
                                }
                            }
                        }
                        // NS and N_UP_18 with a usable value get their own images below. N_DOWN,
                        // N_UP and empty-or-zero values take the else branch with the hd drawable.
                        if (speedometerType != SpeedometerType.SPEEDOMETER_N_DOWN &&
                            speedometerType != SpeedometerType.SPEEDOMETER_N_UP &&
                            !speedometerValue.isStringEmptyNullZero()
                        ) {
                            if (speedometerType == SpeedometerType.SPEEDOMETER_N_UP_18) {
                                val d = ContextCompat.getDrawable(ttp.context, R.drawable.ttp_id_speedometer_h18)
                                if (d != null) {
                                    return@run ImageRenderer.toBitmapTTPText(d, n, minFontSize = min)
                                }
                            }
                            if (speedometerType == SpeedometerType.SPEEDOMETER_NS) {
                                val e = ContextCompat.getDrawable(ttp.context, R.drawable.ttp_id_speedometer_ns)
                                if (e != null) {
                                    // Fixed 104 by 100 canvas; each character is fitted into a
                                    // 92-pixel-wide slot.
                                    val width = 104
                                    val height = 100

                                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                    val canvas = Canvas(bitmap)

                                    e.apply {
                                        setBounds(0, 0, width, height)
                                    }.draw(canvas)

                                    val paint = Paint().apply {
                                        color = Color.BLACK // Barva textu
                                        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                                    }

                                    // characters are written one below another
                                    val maxWidth = 92
                                    // Each character gets an equal slice of the 92-pixel height.
                                    // For example, n = "80" gives slots of 46 with baselines at 50
                                    // and 96; an empty n would divide by zero and throw
                                    // ArithmeticException.
                                    val maxHeight = 92 / n.length

                                    var yPosition = maxHeight + 4

                                    for (char in n) {
                                        val char2 = char.toString()
                                        paint.textSize = 1f // Minimální velikost
                                        val charBounds = Rect()

                                        paint.getTextBounds(char2, 0, char2.length, charBounds)

                                        var currentSize = 1
                                        // Grows the size one step at a time until the glyph
                                        // reaches 92 pixels wide or the slot height. The size
                                        // applied is currentSize - 2, so a loop that stops at
                                        // currentSize 50 leaves textSize at 48.
                                        while (charBounds.width() < maxWidth && charBounds.height() < maxHeight) {
                                            currentSize++
                                            paint.textSize = (currentSize - 2).toFloat()
                                            paint.getTextBounds(char2, 0, char2.length, charBounds)
                                        }
                                        // Characters are left-aligned at x = 0 and stacked from
                                        // top to bottom.
                                        canvas.drawText(char2, 0f, yPosition.toFloat(), paint)
                                        yPosition += maxHeight
                                    }
                                    return@run bitmap
                                }
                            }
                            // Reached when the NS or H18 drawable cannot be loaded. The null
                            // result hands over to the non-L drawing below.
                            null
                        } else {
                            ImageRenderer.toBitmapTTPText(
                                ContextCompat.getDrawable(ttp.context, R.drawable.ttp_id_speedometer_hd),
                                n,
                                minFontSize = min
                            )
                        }
                    }
                }

                // Runs for values without "L", when the provider is null, or when the L branch
                // produced no bitmap.
                if (bitmapLetter == null) {
                    bitmapLetter = run {
                        // Same H18 fallback as in the L branch, but drawn on the NS background
                        // with the full formatted value.
                        if (speedometerType == SpeedometerType.SPEEDOMETER_NS && speedometerValue.isStringEmptyNullZero()) {
                            val signalH18 = speedSignal.signalH18 ?: ""
                            if (signalH18.isNotEmpty() && !signalH18.isStringEmptyNullZero() && drawableSpeedometer != null) {
                                return@run ImageRenderer.toBitmapTTPText(
                                    drawableSpeedometer,
                                    speedometerValue.toSpeedText()
                                )
                            }
                        }
                        if (speedometerType != SpeedometerType.SPEEDOMETER_N_DOWN &&
                            speedometerType != SpeedometerType.SPEEDOMETER_N_UP &&
                            !speedometerValue.isStringEmptyNullZero()
                        ) {
                            // NS without L: a 100 by 200 canvas over the NS drawable, with bold
                            // monospace characters stacked in slots of 180 / length pixels. For
                            // example, "80" gives slots of 90 with baselines at 94 and 184. A null
                            // drawable only leaves the background blank.
                            if (speedometerType == SpeedometerType.SPEEDOMETER_NS) {
                                val number = speedometerValue.toSpeedText()
                                val width2 = 100
                                val height2 = 200

                                val bitmap2 = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888)
                                val canvas2 = Canvas(bitmap2)

                                drawableSpeedometer?.setBounds(0, 0, width2, height2)
                                drawableSpeedometer?.draw(canvas2)

                                val paint2 = Paint().apply {
                                    color = Color.BLACK // Barva textu
                                    typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
                                }

                                // characters are written one below another
                                val maxWidth = width2
                                val maxHeight = 180 / number.length

                                var yPosition = maxHeight + 4

                                for (char in number) {
                                    val char2 = char.toString()
                                    paint2.textSize = 1f // Minimální velikost
                                    val charBounds = Rect()

                                    paint2.getTextBounds(char2, 0, char2.length, charBounds)

                                    var currentSize = 1
                                    // Unlike the L branch, the applied size here is currentSize
                                    // itself. Each glyph is then centred by its own width and
                                    // shifted 4 pixels left.
                                    while (charBounds.width() < maxWidth && charBounds.height() < maxHeight) {
                                        currentSize++
                                        paint2.textSize = currentSize.toFloat()
                                        paint2.getTextBounds(char2, 0, char2.length, charBounds)
                                    }

                                    val x = (width2 - charBounds.width()) / 2

                                    if (number.length == 2) {
                                        paint2.textSize = paint2.textSize * 1f
                                    }

                                    canvas2.drawText(char2, x - 4f, yPosition.toFloat(), paint2)
                                    yPosition += maxHeight
                                }

                                bitmap2
                            } else if (speedometerType == SpeedometerType.SPEEDOMETER_N_UP_18 && drawableSpeedometer != null) {
                                ImageRenderer.toBitmapTTPText(drawableSpeedometer, speedometerValue.toSpeedText())
                            } else if (drawableSpeedometer != null) {
                                val number = speedometerValue.toSpeedText()
                                val w = 150
                                val h = 75

                                val bitmap3 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                                val canvas = Canvas(bitmap3)

                                drawableSpeedometer.setBounds(0, 0, w, h)
                                drawableSpeedometer.draw(canvas)

                                val paint3 = Paint().apply {
                                    color = Color.BLACK // Barva textu
                                    textSize = 40f // Výchozí velikost textu
                                    typeface = Typeface.DEFAULT_BOLD // Tučné písmo
                                }

                                // Výpočet velikosti textu
                                val textBounds = Rect()
                                paint3.getTextBounds(number, 0, number.length, textBounds)

                                val x = (w - textBounds.width()) / 2f
                                val y = (h + textBounds.height()) / 2f

                                canvas.drawText(number, x, y, paint3)
                                bitmap3
                            } else {
                                // Reached for N_UP_18 when no drawable is available: a black text
                                // label with the raw, unformatted value.
                                LabelBitmapFactory.createBlackLabel(speedometerValue)
                            }
                        } else {
                            // N_DOWN, N_UP and empty-or-zero values get a 205 by 140 white box
                            // with a 3-pixel black outline and the formatted value centred in
                            // 80-pixel bold. No drawable is used, so this works without a
                            // provider. For example, text bounds of 90 by 58 give x = 57.5 and
                            // baseline y = 99.
                            val number = speedometerValue.toSpeedText()
                            val width = 205
                            val height = 140

                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)

                            val background = Paint().apply {
                                color = Color.WHITE
                                style = Paint.Style.FILL
                            }
                            val textPaint = Paint().apply {
                                color = Color.BLACK
                            }
                            if (number.length > 2) {
                                textPaint.textSize = 80f
                            } else {
                                textPaint.textSize = 80f
                            }
                            textPaint.typeface = Typeface.DEFAULT_BOLD

                            val textBounds = Rect()
                            textPaint.getTextBounds(number, 0, number.length, textBounds)

                            val x = (width - textBounds.width()) / 2f
                            val y = (textBounds.height() + height) / 2f

                            val backgroundRectangle = Paint().apply {
                                color = Color.BLACK
                                style = Paint.Style.STROKE
                                strokeWidth = 3f
                                isAntiAlias = true
                            }
                            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
                            canvas.drawRect(rect, background)
                            canvas.drawRect(rect, backgroundRectangle)
                            canvas.drawText(number, x, y, textPaint)
                            bitmap
                        }
                    }
                }

                // displayOnlyR hides the main image even though it has already been drawn; the R
                // row below is unaffected.
                if (!speedSignal.displayOnlyR) {
                    rows.add(
                        TtpImageText(
                            bitmapLetter, ""
                        )
                    )
                }
            }

            // The R speedometer is added independently of the main value, whenever signalR is
            // non-empty.
            val speedSignalR = this.speedSignal
            if (speedSignalR != null) {
                val signalR = speedSignalR.signalR
                if (signalR != null && signalR.isNotEmpty()) {
                    val drawableSpeedometer = if (ttp != null) {
                        ContextCompat.getDrawable(ttp.context, R.drawable.ttp_id_17)
                    } else {
                        null
                    }
                    val text = this.speedSignal?.signalR.toString()
                    var r17: Bitmap?
                    if (drawableSpeedometer != null) {

                        // A 140 by 171 canvas with 64-pixel bold text centred horizontally. The
                        // baseline (h + textHeight) / 1.5 sits below the centre; for example,
                        // 46-pixel-high text gives y of about 144.7.
                        val w = 140
                        val h = 171

                        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)

                        val backgroundR = drawableSpeedometer.apply {
                            this.setBounds(
                                0,
                                0,
                                w,
                                h
                            )
                        }
                        backgroundR.draw(canvas)
                        val paint = Paint().apply {
                            color = Color.BLACK // Barva textu
                            textSize = 64f // Výchozí velikost textu
                            typeface = Typeface.DEFAULT_BOLD // Tučné písmo
                        }

                        // Výpočet velikosti textu
                        val textBounds2 = Rect()
                        paint.getTextBounds(text, 0, text.length, textBounds2)
                        val x2 = (w - textBounds2.width()) / 2f
                        val y2 = (h + textBounds2.height()) / 1.5

                        canvas.drawText(text, x2, y2.toFloat(), paint)
                        r17 = bitmap
                    } else {
                        // Without a provider, the R value is shown as a black text label.
                        r17 = LabelBitmapFactory.createBlackLabel(text)
                    }

                    rows.add(
                        TtpImageText(
                            r17, ""
                        )
                    )
                }
            }

            // The NS end sign needs display to be exactly "NS_end" (case-sensitive) together with
            // the NS type; it is drawn from qualifier code 0608.
            if (this.speedSignal?.display.equals("NS_end", ignoreCase = false) &&
                speedometerType == SpeedometerType.SPEEDOMETER_NS
            ) {
                val bitmap = ImageRenderer.createQualifierBitmap("0608", "", ttp)
                rows.add(
                    TtpImageText(
                        bitmap, ""
                    )
                )
            }
        }

        // Rail crossings with qualifier 0702 get an image that includes the crossing name, and
        // 0703 gets only a text row with the name. Other qualifiers add nothing here.
        if (this.railCross != null) {
            val qualifier = this.qualifier

            if (!listOfForbiddenQualifiers.contains(qualifier) && qualifier == "0702") {
                val equals = ImageRenderer.createQualifierBitmap(
                    qualifier,
                    this.railCross?.name ?: "",
                    ttp
                )
                rows.add(TtpImageText(equals, ""))
            }

            if (!listOfForbiddenQualifiers.contains(qualifier) && qualifier == "0703") {
                rows.add(
                    TtpImageText(
                        null,
                        this.railCross?.name ?: ""
                    )
                )
            }
        }

        if (this.isRailSignal()) {
            // Forbidden signals are skipped; every other signal adds exactly one row.
            this.railSignalList?.forEach { railSignal ->
                if (listOfForbiddenQualifiers.contains(railSignal.qualifier)) {
                    return@forEach
                }

                var signType = railSignal.signalDevice ?: ""
                val signType2 = railSignal.signalClass ?: ""
                val typeId = railSignal.signalType
                val qualif = railSignal.qualifier ?: ""
                var addedAsImage = false

                // Qualifier 0110 with type 8, and 0128 with any non-null type, are drawn entirely
                // by ImageRenderer and skip the drawable logic below.
                if (typeId != null) {
                    if (typeId == "8" && qualif == "0110") {
                        val bitmapSemaphoreAndSpeedometer = ImageRenderer.createQualifierBitmap(qualif, "", ttp)
                        rows.add(
                            TtpImageText(
                                bitmapSemaphoreAndSpeedometer, ""
                            )
                        )
                        addedAsImage = true
                    }
                    if (qualif == "0128") {
                        val bitmapSemaphoreAndSpeedometer = ImageRenderer.createQualifierBitmap(qualif, "", ttp)
                        rows.add(
                            TtpImageText(
                                bitmapSemaphoreAndSpeedometer, ""
                            )
                        )
                        addedAsImage = true
                    }
                }
                if (addedAsImage) {
                    return@forEach
                }

                // the flag tells whether the drawable already shows the signal itself
                val imageId: Pair<Drawable?, Boolean>? = if (ttp != null) {
                    val context = ttp.context
                    // signalClass is checked first, then the qualifier, then signalDevice for type
                    // 8. An unknown combination gets the generic point drawable with the flag
                    // false. A null provider leaves imageId null, which later forces
                    // createQualifierBitmap.
                    when (signType2) {
                        "Ce", "Kr", "Vj", "Odd" -> Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_1), true)
                        "PŘ", "OPŘ" -> Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_4), true)
                        "AB" -> Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_3), true)
                        else -> if (qualif == "0108") {
                            Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_42), true)
                        } else if (qualif == "0109") {
                            Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_43), true)
                        } else if (qualif == "0121") {
                            Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_13), true)
                        } else if (qualif == "0123") {
                            Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_10), true)
                        } else if (qualif == "0702") {
                            Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_41), true)
                        } else if (typeId == "8" && signType == "VZ 5") {
                            Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_5), true)
                        } else if (typeId == "8" && signType == "VZ 7") {
                            Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_6), true)
                        } else if (typeId == "8" && signType == "VZ PŘ") {
                            Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_7), true)
                        } else if (typeId == "8" && signType == "VZ Hl") {
                            Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_8), true)
                        } else if (typeId == "8" && signType == "Bez VZ") {
                            Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_9), true)
                        } else if (typeId == "8" && signType == "Konec GSM-R") {
                            Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_11), true)
                        } else if (typeId == "8" && signType.contains("Přep. kanál.")) {
                            Pair(ContextCompat.getDrawable(context, R.drawable.ttp_id_10), true)
                        } else {
                            Pair(ContextCompat.getDrawable(context, R.drawable.point), false)
                        }
                    }
                } else {
                    null
                }

                getIsTextInImage(railSignal.qualifier)
                val signalType = typeId ?: ""

                var logoBitmap: Bitmap? = null
                val drawable = imageId?.first
                // Logo drawing keys on the same values as the drawable choice, with a fixed canvas
                // size per family. A branch that matches nothing leaves logoBitmap null.
                if (imageId != null && drawable != null) {
                    val label = Paint().apply {
                        color = Color.WHITE
                        textSize = 40f
                        typeface = Typeface.DEFAULT_BOLD
                    }
                    // AB signals use a 200 by 75 canvas with the device name centred in 34-pixel
                    // black text. For example, text bounds of 120 by 26 give x = 40 and baseline y
                    // = 50.5.
                    if (signType2 == "AB") {
                        label.color = Color.BLACK
                        label.textSize = 34f
                        val labelBitmap = Bitmap.createBitmap(200, 75, Bitmap.Config.ARGB_8888)

                        val canvas = Canvas(labelBitmap)
                        drawable.setBounds(0, 0, 200, 75)
                        drawable.draw(canvas)

                        val textBounds = Rect()
                        label.getTextBounds(signType, 0, signType.length, textBounds)

                        // text centred on the canvas
                        val x = (200 - textBounds.width()) / 2f
                        val y = (75 + textBounds.height()) / 2f

                        canvas.drawText(signType, x, y, label)
                        logoBitmap = labelBitmap
                    } else if (signType2 == "Ce" || signType2 == "Kr" || signType2 == "Vj" || signType2 == "Odd") {
                        logoBitmap = LabelBitmapFactory.createBlackLabel(signType)
                    } else if (signType2 == "PŘ" || signType2 == "OPŘ") {
                        logoBitmap = LabelBitmapFactory.createRedLabel(signType)
                    } else if (qualif == "0121") {
                        val bitmap = Bitmap.createBitmap(100, 121, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        drawable.setBounds(0, 0, 100, 121)
                        drawable.draw(canvas)
                        logoBitmap = bitmap
                    } else if (qualif == "0123") {
                        // Keeps only the channel part of the device text, so "Přep. kanál. sk. 3"
                        // becomes "3". It is drawn at 55 pixels over the drawable.
                        val precChannelText = signType.removePrefix("Přep. kanál. sk.").trim().trimEnd()
                        logoBitmap = ImageRenderer.toBitmapTTPText(drawable, precChannelText, textSize = 55f)
                    } else if (signalType == "8" && signType == "Konec GSM-R") {
                        val bitmap = Bitmap.createBitmap(150, 100, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        drawable.setBounds(0, 0, 150, 100)
                        drawable.draw(canvas)
                        logoBitmap = bitmap
                    } else if (signalType == "8") {
                        if (signType == "VZ 5") {
                            val bitmap = Bitmap.createBitmap(100, 133, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            drawable.setBounds(0, 0, 100, 133)
                            drawable.draw(canvas)
                            logoBitmap = bitmap
                        } else if (signType == "VZ 7") {
                            val bitmap = Bitmap.createBitmap(100, 133, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            drawable.setBounds(0, 0, 100, 133)
                            drawable.draw(canvas)
                            logoBitmap = bitmap
                        } else if (signType == "VZ PŘ") {
                            val bitmap = Bitmap.createBitmap(100, 133, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            drawable.setBounds(0, 0, 100, 133)
                            drawable.draw(canvas)
                            logoBitmap = bitmap
                        } else if (signType == "VZ Hl") {
                            val bitmap = Bitmap.createBitmap(100, 133, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            drawable.setBounds(0, 0, 100, 133)
                            drawable.draw(canvas)
                            logoBitmap = bitmap
                        } else if (signType == "Bez VZ") {
                            val bitmap = Bitmap.createBitmap(100, 133, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            drawable.setBounds(0, 0, 100, 133)
                            drawable.draw(canvas)
                            logoBitmap = bitmap
                        } else if (imageId.second) {
                            val bitmap = Bitmap.createBitmap(150, 100, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            drawable.setBounds(0, 0, 150, 100)
                            drawable.draw(canvas)
                            logoBitmap = bitmap
                        }
                    } else if (qualif == "0108") {
                        val bitmap = Bitmap.createBitmap(100, 120, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        drawable.setBounds(0, 0, 100, 120)
                        drawable.draw(canvas)
                        logoBitmap = bitmap
                    }
                }

                // An empty qualifier never keeps a logo, whatever was drawn above.
                if (qualif.isEmpty()) logoBitmap = null

                // Qualifiers missing from qualifierImages count as ID_UNSPECIFIED and so still
                // take the image path.
                val qualifierImage = ImageRenderer.qualifierImages[qualif]
                    ?: ImageId.ID_UNSPECIFIED
                if (qualifierImage != ImageId.ID_TEXT_ONLY) {
                    if (logoBitmap == null) {
                        // Fallback image built from the qualifier and the device text, also used
                        // when no provider was given.
                        logoBitmap = ImageRenderer.createQualifierBitmap(
                            qualif,
                            signType,
                            ttp
                        )
                    }
                    // the image already shows the device, so no text is added
                    if (imageId != null && imageId.second) {
                        signType = ""
                    }
                    // An empty qualifier gives a text-only row. The device text is cleared first
                    // only when the drawable flag is true.
                    if (qualif.isEmpty()) {
                        rows.add(TtpImageText(null, signType))
                    } else {
                        rows.add(TtpImageText(logoBitmap, signType))
                    }
                } else {
                    // ID_TEXT_ONLY qualifiers show only the device text, dropping any logo drawn
                    // above.
                    rows.add(TtpImageText(null, signType))
                }
            }
        }

        if (this.isElRailSignal()) {
            // Each non-forbidden record with a qualifier adds its qualifier image when
            // createQualifierBitmap returns one; 0813 also adds a text row. Records with a null
            // qualifier are skipped.
            this.elRailSignal?.records?.forEach { elRailSignalRecord ->
                if (listOfForbiddenQualifiers.contains(elRailSignalRecord.qualifier)) {
                    return@forEach
                }

                val qualifier = elRailSignalRecord.qualifier ?: return@forEach
                val equals = ImageRenderer.createQualifierBitmap(
                    qualifier,
                    "",
                    ttp
                )
                if (equals != null) {
                    rows.add(TtpImageText(equals, ""))
                }
                if (qualifier == "0813") {
                    rows.add(
                        TtpImageText(
                            null,
                            "INDIKÁTOR"
                        )
                    )
                }
            }
            // The combined sign and note text from getNoteIfDelic forms one last text row, added
            // only when it is non-empty.
            val deliceInMacro = this.getNoteIfDelic(listOfForbiddenQualifiers)
            if (deliceInMacro.isNotEmpty())
                rows.add(TtpImageText(null, deliceInMacro))
        }
        // Taken together, the three checks return an empty row list only when throwIfEmpty is
        // false, or when the point is SPO, isSpo is true and spoRecords is non-empty. Any other
        // empty result throws NothingToDisplayException, and each check logs its own reason.
        if (rows.isEmpty() && throwIfEmpty && !isSPO()) {
            Log.d("Build_row", " point: ${this.kmPos} typ: ${this.typPoint}  is spo FALSE");

            throw NothingToDisplayException("")
        }
        if (rows.isEmpty() && throwIfEmpty && !isSpo) {
            Log.d("Build_row", " point: ${this.kmPos} typ: ${this.typPoint} is spo FORBIDDEN");

            throw NothingToDisplayException("")
        }
        if (rows.isEmpty() && throwIfEmpty && spoRecords.isEmpty()) {
            Log.d("Build_row", " point: ${this.kmPos} typ: ${this.typPoint}  is spoRecords isEmpty");

            throw NothingToDisplayException("")
        }
        return rows
    }

/**
 * Concatenates, without separators, the signalSign of every non-forbidden record whose signalCode
 * is outside the excluded list, then appends the note of the first record with code "10". For
 * example, records (code "5", sign "A") and (code "10", note "B") give "AB". A point without
 * elRailSignal gives "".
 */
fun Point.getNoteIfDelic(
    listOfForbiddenQualifiers: List<String>
): String {
    // signal codes whose signs are left out of the note
    val excludedSignalCodes = listOf(
        "10",
        "16",
        "17", "12", "13", "18", "21", "20", "15", "19", "1", "2"
    )
    val records = elRailSignal?.records ?: return ""
    val sb = StringBuilder()
    records.forEach {
        if (!listOfForbiddenQualifiers.contains(it.qualifier)) {
            if (!excludedSignalCodes.contains(it.signalCode) && it.signalSign != null) {
                sb.append(
                    it.signalSign
                )
            }
        }
    }
    val noteRecord = elRailSignal?.records?.find { it.signalCode == "10" }
    // A missing code-10 record yields a null qualifier, which is never in the list, so this step
    // appends an empty string.
    if (!listOfForbiddenQualifiers.contains(noteRecord?.qualifier)) {
        sb.append(
            noteRecord?.signalNote ?: ""
        )
    }
    return sb.toString()
}

/**
 * Exact, case-sensitive comparison of typPoint; a null typPoint never matches a type string.
 */
fun Point.isPointType(type: String): Boolean {
    return this.typPoint == type
}
