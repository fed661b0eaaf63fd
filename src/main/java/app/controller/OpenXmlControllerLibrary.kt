/*
 * Reads, inserts and deletes SystemIdInfo rows, each pairing a work_spec_id with a system_id,
 * through Room. The constructor stores the RoomDatabase and builds an AppComponent insert adapter
 * and a SystemIdInfoDeleteQuery from it. The three methods cast these Any-typed fields back, so
 * the fields must keep those types. Every method first asserts that it is not inside a suspending
 * transaction, and both writes run in a transaction that commits only when the statement returns
 * without throwing.
 */
package app.controller

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.db.AppComponent
import app.db.RawQuery
import app.db.SystemIdInfo
import app.db.SystemIdInfoDeleteQuery
import app.evmerio.Connectivity
import app.evmerio.TrainInfo
import app.main3.SoundVolumeDialogFragment
import app.ui.common.getColumnIndexOrThrow
import app.ui.util.queryCursor
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.model.RegistrationData2

/**
 * Library code that the shrinker merged into OpenXmlController and that nothing in the app calls:
 * WorkManager's Room DAO for SystemIdInfo (find, insert, delete). Moved here from OpenXmlController
 * as it stood in the first commit and left out of the build (README): the real library does this work.
 */
class OpenXmlControllerLibrary {

    // Holds either the UI objects (context, view model, sound controller)
    // or the Room objects (database, insertion adapter, delete statement).
    val context: Any
    /**
     * Cast to AppComponent by insertSystemIdInfo.
     */
    val dataSource: Any
    /**
     * Cast to SystemIdInfoDeleteQuery by deleteSystemIdInfo, which borrows a statement from it on
     * each call.
     */
    val soundController: Any

    constructor(mainActivity3: RoomDatabase) {
        this.context = mainActivity3
        this.dataSource = AppComponent(mainActivity3)
        this.soundController = SystemIdInfoDeleteQuery(mainActivity3, 0)
    }

    fun findSystemIdInfo(userId: String?): SystemIdInfo? {
        // One bind slot. A null userId binds SQL NULL, and since work_spec_id=NULL is never true
        // in SQL, the lookup then finds no row.
        val _statement = RoomSQLiteQuery.f(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?")
        val _argIndex = 1
        if (userId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, userId)
        }
        val database = context as RoomDatabase
        database.assertNotSuspendingTransaction()
        val _cursor = queryCursor(database, _statement, false)
        try {
            val _cursorIndexOfWorkSpecId = getColumnIndexOrThrow(_cursor, "work_spec_id")
            val _cursorIndexOfSystemId = getColumnIndexOrThrow(_cursor, "system_id")
            val _result: app.db.SystemIdInfo?
            if (_cursor.moveToFirst()) {
                val _tmpWorkSpecId: String
                _tmpWorkSpecId = _cursor.getString(_cursorIndexOfWorkSpecId)
                val _tmpSystemId: Int
                _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId)
                _result = SystemIdInfo(_tmpWorkSpecId,_tmpSystemId)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing the cursor and releasing the statement in finally frees both even when a
            // column lookup throws.
            _cursor.close()
            _statement.release()
        }
    }

    fun insertSystemIdInfo(systemIdInfo: SystemIdInfo) {
        val database = context as RoomDatabase
        database.assertNotSuspendingTransaction()
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // transaction back.
        database.beginTransaction()
        try {
            (dataSource as AppComponent).insert(systemIdInfo)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun deleteSystemIdInfo(id: String?) {
        val database = context as RoomDatabase
        database.assertNotSuspendingTransaction()
        val deleteQuery = soundController as SystemIdInfoDeleteQuery
        // The borrowed statement is handed back in finally, after the transaction has ended,
        // whether or not the delete succeeded.
        val _stmt = deleteQuery.acquire()
        val _argIndex = 1
        if (id == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, id)
        }
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteQuery.release(_stmt)
        }
    }
}
