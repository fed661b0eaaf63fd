/*
 * A Room type converter pair that turns a TrainIdent into JSON text and back, with one Gson per
 * converter.
 */
package cz.melterel.etd.model.database.convertors

import androidx.room.TypeConverter
import com.google.gson.Gson
import cz.melterel.etd.model.network.response.TrainIdent

/**
 * Stores a TrainIdent as one JSON text column.
 */
class TrainIdentConvertor {
    private val gson = Gson()

    @TypeConverter
    fun fromObject(trainIdent: TrainIdent): String = gson.toJson(trainIdent)

    /**
     * Gson throws when the stored text is not valid JSON.
     */
    @TypeConverter
    fun fromString(value: String): TrainIdent = gson.fromJson(value, TrainIdent::class.java)
}
