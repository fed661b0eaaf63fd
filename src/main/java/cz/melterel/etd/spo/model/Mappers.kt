/*
 * Converts parsed SPO data into display records. PlatnostOd/PlatnostDo date and time pairs become
 * "yyyy-MM-dd HH:mm:ss.S" strings, VCase bounds become "HH:mm" pairs, and Pokyn.getValidity
 * gathers both into one SPOValidity. SPOSestavy is walked sestava by sestava, then section, then
 * Pokyn, with toSPOItemUI turning each Pokyn into a SpoRecord inside an AttachmentGroup.
 * SpoRecordXmlItem takes a separate path through toSPORecord, which strips HTML and turns its
 * validity strings into epoch milliseconds via toMillis, the reverse of the string format built
 * here.
 */
package cz.melterel.etd.spo.model

import spo.attachment.AttachmentGroup
import android.text.Html
import android.util.Log
import cz.melterel.etd.spo.model.database.entity.SPORecordEntity
import cz.melterel.etd.xmlttp.model.DailyValidity
import cz.melterel.etd.xmlttp.model.SPOValidity
import cz.melterel.etd.xmlttp.model.SpoRecordXmlItem
import spo.model.SpoRecord
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Joins date and time into one local timestamp. The offset on cas is dropped, not applied, so
 * "12:09:00+02:00" keeps the wall clock 12:09 and ends in "12:09:00.0", with the single S printing
 * tenths. A missing field, a non-ISO date or a time without an offset all give null instead of
 * throwing.
 */
fun asFormattedDateTime(pd: PlatnostDo?): String? {
    if (pd?.datum == null || pd.cas == null) return null
    return try {
        val datePart = LocalDate.parse(pd.datum)                       // "yyyy-MM-dd"
        val timePart = OffsetTime.parse(pd.cas).toLocalTime()          // "12:09:00+02:00"
        LocalDateTime.of(datePart, timePart).format(
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
        )
    } catch (e: Exception) {
        null
    }
}

/**
 * Same conversion as the PlatnostDo overload, for the start of validity.
 */
fun asFormattedDateTime(od: PlatnostOd?): String? {
    if (od?.datum == null || od.cas == null) return null
    return try {
        val datePart = LocalDate.parse(od.datum)                       // "yyyy-MM-dd"
        val timePart = OffsetTime.parse(od.cas).toLocalTime()          // "12:09:00+02:00"
        LocalDateTime.of(datePart, timePart).format(
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
        )
    } catch (e: Exception) {
        null
    }
}

/**
 * Both bounds must parse: "12:09:00+02:00" and "13:30:00+02:00" give ("12:09", "13:30"). If either
 * fails, the whole pair is null; offsets and seconds are dropped.
 */
fun asTimeRange(vc: VCase?): Pair<String, String>? {
    if (vc?.od == null || vc.`do` == null) return null
    return try {
        val start = OffsetTime.parse(vc.od).toLocalTime()           // "12:09:00+02:00"
        val end = OffsetTime.parse(vc.`do`).toLocalTime()
        val fmt = DateTimeFormatter.ofPattern("HH:mm")
        Pair(start.format(fmt), end.format(fmt))
    } catch (e: Exception) {
        null
    }
}


/**
 * Always returns exactly one SPOValidity, even when every input is missing; unparseable bounds are
 * logged and left null.
 */
fun Pokyn.getValidity(): List<SPOValidity> {
    Log.d("PokynValidity", "$cislo - starting getValidity()")

    val validFrom: String? = asFormattedDateTime(platnostOd).takeIf { it != null } ?: run {
        Log.d("PokynValidity", "platnostOd is null or invalid")
        null
    }

    val validTo: String? = asFormattedDateTime(platnostDo).takeIf { it != null } ?: run {
        Log.d("PokynValidity", "platnostDo is null or invalid")
        null
    }

    Log.d("PokynValidity", "Valid from: $validFrom")
    Log.d("PokynValidity", "Valid to: $validTo")

    val dailyTimes: List<Pair<String, String>?>? = vCaseList?.map { vCase ->
        val time = asTimeRange(vCase)
        Log.d("PokynValidity", "Mapped time range: $time")
        time
    }

    val result = SPOValidity().apply {
        this.validFrom = validFrom
        this.validTo = validTo
        this.dailyValidityList = mutableListOf<DailyValidity>().apply {
            // A null range still adds a DailyValidity with both times null, so the list has one
            // entry per VCase; a null vCaseList leaves it empty.
            dailyTimes?.forEach { range ->
                Log.d("PokynValidity", "Processing daily time: $range")
                add(
                    DailyValidity().apply {
                        this.validTimeFrom = range?.first
                        this.validTimeTo = range?.second
                    }
                )
            }
        }
    }
    Log.d("PokynValidity", "Final validity list: $result")


    return listOf(result)
}


/**
 * Reads back the format written by asFormattedDateTime in the device's default zone, so the same
 * text gives different millis in different zones. Any other format throws DateTimeParseException,
 * which is not caught here.
 */
private fun toMillis(dateTime: String): Long {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")

    val localDateTime = LocalDateTime.parse(dateTime, formatter)

    return localDateTime.atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
}

/**
 * Only the first sestava's group is returned; an empty sestavy list makes first() throw
 * NoSuchElementException.
 */
fun SPOSestavy.toSPODataUI(order: Long): AttachmentGroup {
    return sestavy.map { sestava ->
        val trackNumber = sestava.cislo ?: "Neznámé"
        val trackName = sestava.nazev ?: "Neznámé"

        val attachments = sestava.tratoveUseky.flatMap { usek ->
            val sectionName = usek.nadpis ?: "Neznámé"
            val trackSectionName = sestava.cislo ?: "Neznámé"
            val pokyny = usek.pokyny ?: emptyList()

            pokyny.map { pokyn ->
                pokyn.toSPOItemUI(sectionName, trackSectionName, order)
            }
        }

        AttachmentGroup(trackNumber, trackName, attachments)
    }.first()
}


/**
 * Returns one group per sestava in input order, with records listed section by section. A section
 * with no Pokyn still gets one placeholder record with instructionId "0".
 */
fun SPOSestavy.toSPODataUI2(order: Long): List<AttachmentGroup> {
    return sestavy.map { sestava ->

        Log.d("mapping", "úseky: ${sestava.tratoveUseky.size}")
        val attachments = mutableListOf<SpoRecord>()

        for (tratoveUseky in sestava.tratoveUseky) {
            val sectionName = tratoveUseky.nadpis ?: "Neznámé"
            val trackSectionName = sestava.cislo ?: "Neznámé"
            val pokyny = tratoveUseky.pokyny ?: emptyList()

            val mapped = pokyny.map { pokyn ->
                pokyn.toSPOItemUI(sectionName, trackSectionName, order)
            }

            // Placeholder row for a section without any instructions
            if (pokyny.isEmpty()) {
                // The placeholder is the only record for its section, since mapped is empty here.
                // It uses timetable = true and order 0 regardless of the order argument.
                attachments.add(
                    SpoRecord(
                        instructionId = "0",
                        firstTrackSectionName = "",
                        secondTrackSectionName = "",
                        symbol = 0,
                        numberLabel = null,
                        bodyText = "",
                        sectionName = tratoveUseky.nadpis ?: "",
                        spoValidity = emptyList(),
                        vCaseList = emptyList(),
                        timetable = true,
                        trackName = sestava.cislo ?: "",
                        displayNumberLabel = true,
                        isSidePanel = false,
                        speedLimit = 0,
                        order = 0L
                    )
                )
            }

            attachments.addAll(mapped)
        }

        attachments.forEach { Log.d("mapping", it.toString()) }

        if(!attachments.isEmpty()) {
            attachments.forEach { attach ->
                if(attach.instructionId == "0") {
                    return@forEach
                }
            }
        }

        AttachmentGroup(sestava.cislo ?: "Neznámé", sestava.nazev ?: "Neznámé", attachments)
    }
}

/**
 * A missing or non-numeric symbol falls back to 1 and a missing speed to 0. Each absent kilometre
 * bound gives an empty string.
 */
fun Pokyn.toSPOItemUI(name: String, trackName: String, order: Long): SpoRecord {

    return SpoRecord(
        instructionId = cislo ?: "Neznámé",
        firstTrackSectionName = dopravnaHlavni?.nazev ?: "",
        secondTrackSectionName = dopravnaHlavniDo?.nazev ?: "",
        symbol = symbol?.toIntOrNull() ?: 1,
        numberLabel = Pair(kilometr?.kmOd?.hodnota?.toThreeDecimalString() ?: "", kilometr?.kmDo?.hodnota.toThreeDecimalString()),
        bodyText = Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY).toString(),
        sectionName = name,
        trackName = trackName,
        vCaseList = getValidity(),
        speedLimit = rychlost ?: 0,
        order = order
    )
}


/**
 * Locale.US keeps the decimal point a dot on any device: 1.5 gives "1.500", 12.3456 gives
 * "12.346", and null gives an empty string.
 */
fun Double?.toThreeDecimalString(): String =
    this?.let { value ->
        String.format(Locale.US, "%.3f", value)
    }.orEmpty()

/**
 * Unlike toSPOItemUI, a missing symbol falls back to 0 and timetable is false. isSidePanel uses
 * defaultSidePanel only when the item has none.
 */
fun SpoRecordXmlItem.toSPORecord(defaultSidePanel: Boolean = true, highlighted: Boolean = false, order: Long): SpoRecord {

    // "&#10;" becomes <br> before fromHtml, because fromHtml collapses plain line breaks. The <br>
    // then comes out as a newline.
    val specialCharsReplaced = (text ?: "").replace("&#10;", "<br>");
    val cleanText = Html.fromHtml(specialCharsReplaced, Html.FROM_HTML_MODE_LEGACY).toString();

    Log.d("mapping", "toSPORecord: $kmFrom")

    // Both station names get the same line-break handling as the body text; sectionName is only
    // stripped of HTML.
    return SpoRecord(
        instructionId = recordId.toString(),
        firstTrackSectionName = Html.fromHtml((firstTrackSectionName ?: "").replace("&#10;", "<br>"), Html.FROM_HTML_MODE_LEGACY).toString(),
        secondTrackSectionName = Html.fromHtml((secondTrackSectionName ?: "").replace("&#10;", "<br>"), Html.FROM_HTML_MODE_LEGACY).toString(),
        symbol = symbol?.toIntOrNull() ?: 0,
        numberLabel = Pair(kmFrom ?: "", kmTo ?: ""),
        bodyText = cleanText,
        sectionName = Html.fromHtml(trackSectionName ?: "", Html.FROM_HTML_MODE_LEGACY).toString(),
        spoValidity = spoValidity.orEmpty().map {
            // A missing bound becomes 0, while a present bound in another format throws from
            // toMillis.
            Pair(
                first = it.validFrom?.let(::toMillis) ?: 0L,
                second = it.validTo?.let(::toMillis) ?: 0L
            )
        },
        vCaseList = spoValidity,
        timetable = false,
        trackName = trackName ?: "",
        displayNumberLabel = true,
        isSidePanel = isSidePanel ?: defaultSidePanel,
        speedLimit = speed?.toIntOrNull() ?: 0,
        order = order
    ).apply {
        this.isHighlighted = highlighted
    }
}

/**
 * Keeps only instructionId; the first argument is always 0L.
 */
fun SpoRecord.toSPORecordEntity(): SPORecordEntity {
    return SPORecordEntity(
        0L,
        instructionId
    )
}
