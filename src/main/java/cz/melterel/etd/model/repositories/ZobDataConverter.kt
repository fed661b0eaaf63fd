/*
 * Declares Room type converters between ZobDataList and String, and reads JSON text with Gson.
 */
package cz.melterel.etd.model.repositories

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zobdata.ZobDataList

class ZobDataConverter {


    @TypeConverter
    fun fromObject(list: ZobDataList): String {
        throw NullPointerException()
    }

    @TypeConverter
    fun fromString(value: String): ZobDataList? {

        // This anonymous TypeToken subclass supplies the reflective Type of ZobDataList that
        // fromJson uses.
        val listType: Type = object : TypeToken<ZobDataList>() {}.type
        var list: ZobDataList = Gson().fromJson(value, listType)
        return null
    }


}
