/*
 * Implements CompanyDao on Room's runtime. Both reads share one cursor mapper that builds a
 * Company from each row and parses the permission column from JSON. Writes run inside a
 * transaction. The flow's query runs again whenever Room reports a change to the companies table,
 * and the suspend calls run their Callable through CoroutinesRoom.
 */
package app.registration2

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import cz.melterel.etd.common.Company
import cz.melterel.etd.common.CompanyPermission
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [CompanyDao]; companyPermission is stored as its JSON text.
 */
class CompanyDao_Impl(private val __db: RoomDatabase) : CompanyDao {
    private val gson = Gson()

    private val __insertionAdapterOfCompany = object : EntityInsertionAdapter<Company>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `companies` (`code`,`companyPermission`,`fullName`,`name`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Company) {
            statement.bindString(1, entity.code)
            // The permission object is stored as JSON text. readAll parses it back with the same
            // Gson instance, so both directions use one format.
            statement.bindString(2, gson.toJson(entity.companyPermission))
            statement.bindString(3, entity.fullName)
            statement.bindString(4, entity.name)
        }
    }

    override fun getCompaniesFlow(): Flow<List<Company>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM companies", 0)
        // Because the table list names companies, Room's invalidation tracker reruns this Callable
        // and emits a fresh list after writes such as insertCompanies or deleteCompanies.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("companies"), Callable {
            readAll(__db.query(statement))
        })
    }

    override suspend fun getAllCompanies(): List<Company> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM companies", 0)
        return CoroutinesRoom.execute(__db, false, Callable {
            try {
                readAll(__db.query(statement))
            } finally {
                // After the one read, the statement goes back to RoomSQLiteQuery's shared pool.
                statement.release()
            }
        })
    }

    override suspend fun insertCompanies(companies: List<Company>) {
        CoroutinesRoom.execute(__db, true, Callable {
            // If the batch throws partway, setTransactionSuccessful is never reached, so none of
            // its rows are kept.
            __db.beginTransaction()
            try {
                __insertionAdapterOfCompany.insert(companies)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun deleteCompanies() {
        CoroutinesRoom.execute(__db, true, Callable {
            val statement = __db.compileStatement("DELETE FROM companies")
            __db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                // The compiled statement is closed after the transaction ends, even if the delete
                // throws.
                statement.close()
            }
        })
    }

    private fun readAll(cursor: Cursor): List<Company> = cursor.use {
        // Column indexes are looked up by name once, so the mapping does not depend on the column
        // order of SELECT *. A missing column throws.
        val code = getColumnIndexOrThrow(it, "code")
        val permission = getColumnIndexOrThrow(it, "companyPermission")
        val fullName = getColumnIndexOrThrow(it, "fullName")
        val name = getColumnIndexOrThrow(it, "name")
        // The list is presized from the row count. An empty table yields an empty list.
        val result = ArrayList<Company>(it.count)
        while (it.moveToNext()) {
            result.add(
                Company(
                    it.getString(code),
                    gson.fromJson(it.getString(permission), CompanyPermission::class.java),
                    it.getString(fullName),
                    it.getString(name)
                )
            )
        }
        result
    }

    companion object {
        /** No type converters: companyPermission is converted here. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
