package tridentread

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A train (trIdent) whose SPO instructions were read, and when.
 */
@Entity(
    tableName = "tr_ident_read_table",
    indices = [Index("tr_ident"), Index("created_at")]
)
data class TrIdentReadTable(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "tr_ident") val trIdent: String,
    @ColumnInfo(name = "created_at") val createdAt: Long
)
