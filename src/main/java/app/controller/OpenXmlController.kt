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
 * Which constructor ran decides what the three fields hold, and each method casts them to one set
 * of types. Room methods need the RoomDatabase constructor and openXml needs the UI one; the wrong
 * pairing throws ClassCastException.
 */
class OpenXmlController {

    // Holds either the UI objects (context, view model, sound controller)
    // or the Room objects (database, insertion adapter, delete statement).
    val context: Any
    val dataSource: Any
    val soundController: Any

    constructor(mainActivity3: Context,
                data: MainActivityViewModel) {
        this.context = mainActivity3
        this.dataSource = data
        // Mode 0 keeps the given context as is, so openXml can cast it to Activity.
        this.soundController = SoundController(mainActivity3, 0)
    }

    constructor(mainActivity3: RoomDatabase) {
        this.context = mainActivity3
        this.dataSource = AppComponent(mainActivity3)
        this.soundController = SystemIdInfoDeleteQuery(mainActivity3, 0)
    }

    fun findSystemIdInfo(userId: String?): SystemIdInfo? {
        val _statement = RoomSQLiteQuery.f(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?")
        val _argIndex = 1
        // A null id binds SQL NULL, and "work_spec_id = NULL" matches no row, so the result is
        // null.
        if (userId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, userId)
        }
        val database = context as RoomDatabase
        // Room throws here if this blocking query runs inside a suspending transaction.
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
            _cursor.close()
            _statement.release()
        }
    }

    fun insertSystemIdInfo(systemIdInfo: SystemIdInfo) {
        val database = context as RoomDatabase
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (dataSource as AppComponent).insert(systemIdInfo)
            // Without this mark, endTransaction rolls the insert back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun openXml(trainChosen: TrainInfo, cinemaMode : Boolean, driverData : RegistrationData2) {

        val online = Connectivity.ONLINE


        Logger.i("OpenXmlController", "open Xml invoked with param: trainChoosen: $trainChosen cinemaMode: $cinemaMode")

        val default = Connectivity.ONLINE
        val rawQuery = RawQuery()
        rawQuery.trainInfo = trainChosen
        rawQuery.connectivity = default
        val viewModel = dataSource as MainActivityViewModel
        viewModel.fragmentNavigator = rawQuery

        // Cinema mode skips the volume check. Otherwise the driver is registered only above 10
        // percent volume, and the sound dialog is shown instead.
        if (cinemaMode || (soundController as SoundController).isVolumeAboveThreshold()) {
            viewModel.registerDriver(driverData, cinemaMode)
        } else {
            val context = this.context as Context

            val orientation = context.resources.configuration.orientation

            // Pins the activity to its current orientation. Any value other than landscape,
            // including undefined, maps to portrait.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                (context as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                (context as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            val dialog = SoundVolumeDialogFragment()

            dialog.show((context as AppCompatActivity).supportFragmentManager, "DIALOG_SOUND")
        }
    }

    fun deleteSystemIdInfo(id: String?) {
        val database = context as RoomDatabase
        database.assertNotSuspendingTransaction()
        val deleteQuery = soundController as SystemIdInfoDeleteQuery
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
            // The statement goes back to the shared delete query after the transaction ends,
            // whether it succeeded or failed.
            deleteQuery.release(_stmt)
        }
    }
}
