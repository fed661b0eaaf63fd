package cz.melterel.etd.spo.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * Identifies one SPO document on the server (id), its track (line) name and the day it is valid
 * for; handed between screens in Intents ("meta_data_list").
 */
@Parcelize
data class SPOMetaData(
    val id: String,
    val trackName: String,
    val validForDate: LocalDate
) : Parcelable
