/*
 * Room row for a favourite train keyed by train number, so there is one row per number; the
 * property names differ from the snake_case table columns.
 */
package cz.melterel.etd.model.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_train_identity")
data class FavoriteTrain(
    @PrimaryKey @ColumnInfo(name = "train_num") var trainNumber: Int,
    @ColumnInfo(name = "last_num_of_search") var numOfSearch: Int,
    @ColumnInfo(name = "last_search_date") val lastSearchDate: Long,
    @ColumnInfo(name = "company_code") val companyCode: String
)
