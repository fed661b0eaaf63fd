/*
 * Implements the Room database for DatabaseInstance: it builds the SQLite open helper, defines and
 * checks a 34-table schema at version 58, reports table changes to observers, empties the tables
 * on request and hands out DAOs. Room first calls createOpenHelper. The RoomOpenHelper delegate
 * made there creates the tables in a new file, drops and recreates them on destructive migration,
 * enables foreign keys and starts change tracking on each open, and compares the live schema with
 * the expected one after migrations. The same table names appear in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, and the identity
 * hash appears twice, so a schema edit must update every copy.
 */
package cz.melterel.etd.model.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.registration2.CompanyDao
import app.registration2.CompanyDao_Impl

import cz.melterel.etd.model.database.daos.BugReportDao
import cz.melterel.etd.model.database.daos.BugReportDao_Impl
import cz.melterel.etd.model.database.daos.ETCSDataDao
import cz.melterel.etd.model.database.daos.ETCSDataDao_Impl
import cz.melterel.etd.model.database.daos.FavoriteTrainsDao
import cz.melterel.etd.model.database.daos.FavoriteTrainsDao_Impl
import cz.melterel.etd.model.database.daos.FileChunkDao
import cz.melterel.etd.model.database.daos.FileChunkDao_Impl
import cz.melterel.etd.model.database.daos.FileDao
import cz.melterel.etd.model.database.daos.FileDao_Impl
import cz.melterel.etd.model.database.daos.FileSVGDao
import cz.melterel.etd.model.database.daos.FileSVGDao_Impl
import cz.melterel.etd.model.database.daos.FileXMLDao
import cz.melterel.etd.model.database.daos.FileXMLDao_Impl
import cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
import cz.melterel.etd.model.database.daos.FileXMLDictionaryDao_Impl
import cz.melterel.etd.model.database.daos.HvDao
import cz.melterel.etd.model.database.daos.HvDao_Impl
import cz.melterel.etd.model.database.daos.NoteDao
import cz.melterel.etd.model.database.daos.NoteDao_Impl
import cz.melterel.etd.model.database.daos.NotificationResultDao
import cz.melterel.etd.model.database.daos.NotificationResultDao_Impl
import cz.melterel.etd.model.database.daos.SPOCheckedDao
import cz.melterel.etd.model.database.daos.SPOCheckedDao_Impl
import cz.melterel.etd.model.database.daos.SR70Dao
import cz.melterel.etd.model.database.daos.SR70Dao_Impl
import cz.melterel.etd.model.database.daos.SectionAcDataDao
import cz.melterel.etd.model.database.daos.SectionAcDataDao_Impl
import cz.melterel.etd.model.database.daos.StationAcDataDao
import cz.melterel.etd.model.database.daos.StationAcDataDao_Impl
import cz.melterel.etd.model.database.daos.StationLongAlertRangeDao
import cz.melterel.etd.model.database.daos.StationLongAlertRangeDao_Impl
import cz.melterel.etd.model.database.daos.StationLongRangeDao
import cz.melterel.etd.model.database.daos.StationLongRangeDao_Impl
import cz.melterel.etd.model.database.daos.UserDao
import cz.melterel.etd.model.database.daos.UserDao_Impl
import cz.melterel.etd.model.database.daos.ZobAcqDao
import cz.melterel.etd.model.database.daos.ZobAcqDao_Impl
import cz.melterel.etd.model.database.daos.ZobAcqTempDao
import cz.melterel.etd.model.database.daos.ZobAcqTempDao_Impl
import cz.melterel.etd.model.database.daos.ZobRensatorDao
import cz.melterel.etd.model.database.daos.ZobRensatorDao_Impl
import cz.melterel.etd.model.database.tables.CrossingOpDao
import cz.melterel.etd.model.database.tables.CrossingOpDao_Impl
import cz.melterel.etd.model.database.tables.HvHistoryDao
import cz.melterel.etd.model.database.tables.HvHistoryDao_Impl
import cz.melterel.etd.model.database.tables.NotesToHideDao
import cz.melterel.etd.model.database.tables.NotesToHideDao_Impl
import cz.melterel.etd.model.database.tables.QualifiersDao
import cz.melterel.etd.model.database.tables.QualifiersDao_Impl
import cz.melterel.etd.spo.model.database.dao.SPOFavoriteDao
import cz.melterel.etd.spo.model.database.dao.SPOFavoriteDao_Impl
import cz.melterel.etd.spo.model.database.dao.SPOHistoryDao
import cz.melterel.etd.spo.model.database.dao.SPOHistoryDao_Impl
import cz.melterel.etd.spo.model.database.dao.SPORecordDao
import cz.melterel.etd.spo.model.database.dao.SPORecordDao_Impl
import cz.melterel.etd.spo.model.database.dao.SPOTrackDao
import cz.melterel.etd.spo.model.database.dao.SPOTrackDao_Impl
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedDao
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedDao_Impl
import cz.melterel.etd.spo.model.database.entity.SPOCancelledDao
import cz.melterel.etd.spo.model.database.entity.SPOCancelledDao_Impl


import tridentread.TrIdentReadDao
import tridentread.TrIdentReadDao_Impl

import java.util.Arrays

/**
 * Every DAO field below is a Kotlin lazy delegate in the default synchronized mode. Each DAO
 * object is therefore created at most once per database instance, on the first read of its public
 * property, and that same object is returned to every later caller on any thread.
 */
public class DatabaseInstance_Impl : DatabaseInstance() {
    /**
     * The implementation receives this database and runs its statements through it, so the DAO
     * works only while this instance is usable. A caller that never reads bugReportDao never
     * constructs this object, and opening the database does not depend on any DAO existing.
     */
    private val _bugReportDao: Lazy<BugReportDao> = lazy {
        BugReportDao_Impl(this)
    }

    private val _noteDao: Lazy<NoteDao> = lazy {
        NoteDao_Impl(this)
    }

    /**
     * ZobRensatorDao, ZobAcqDao and ZobAcqTempDao are separate lazy fields. Reading one property
     * builds only that DAO, even when callers use the three together.
     */
    private val _zobRensatorDao: Lazy<ZobRensatorDao> = lazy {
        ZobRensatorDao_Impl(this)
    }

    private val _zobAcqDao: Lazy<ZobAcqDao> = lazy {
        ZobAcqDao_Impl(this)
    }

    private val _zobAcqTempDao: Lazy<ZobAcqTempDao> = lazy {
        ZobAcqTempDao_Impl(this)
    }

    /**
     * The SPO DAOs here, together with SPOCancelledDao and SPOAcquaintedDao further down, come
     * from the spo package but are built around this same instance. Their writes therefore share
     * this database's transactions and its single invalidation tracker with every other table.
     */
    private val _sPOHistoryDao: Lazy<SPOHistoryDao> = lazy {
        SPOHistoryDao_Impl(this)
    }

    private val _sPOFavoriteDao: Lazy<SPOFavoriteDao> = lazy {
        SPOFavoriteDao_Impl(this)
    }

    private val _sPOTrackDao: Lazy<SPOTrackDao> = lazy {
        SPOTrackDao_Impl(this)
    }

    private val _sPORecordDao: Lazy<SPORecordDao> = lazy {
        SPORecordDao_Impl(this)
    }

    /**
     * The public property for this field is named etcsDao, not eTCSDataDao. Several field and
     * property names differ in this way, so search by DAO type when tracing a caller.
     */
    private val _eTCSDataDao: Lazy<ETCSDataDao> = lazy {
        ETCSDataDao_Impl(this)
    }

    private val _qualifiersDao: Lazy<QualifiersDao> = lazy {
        QualifiersDao_Impl(this)
    }

    private val _notesToHideDao: Lazy<NotesToHideDao> = lazy {
        NotesToHideDao_Impl(this)
    }

    private val _sPOCancelledDao: Lazy<SPOCancelledDao> = lazy {
        SPOCancelledDao_Impl(this)
    }

    private val _stationAcDataDao: Lazy<StationAcDataDao> = lazy {
        StationAcDataDao_Impl(this)
    }

    private val _sPOAcquaintedDao: Lazy<SPOAcquaintedDao> = lazy {
        SPOAcquaintedDao_Impl(this)
    }

    private val _sectionAcDataDao: Lazy<SectionAcDataDao> = lazy {
        SectionAcDataDao_Impl(this)
    }

    private val _crossingOpDao: Lazy<CrossingOpDao> = lazy {
        CrossingOpDao_Impl(this)
    }

    private val _hvDao: Lazy<HvDao> = lazy {
        HvDao_Impl(this)
    }

    private val _sPOCheckedDao: Lazy<SPOCheckedDao> = lazy {
        SPOCheckedDao_Impl(this)
    }

    private val _sR70Dao: Lazy<SR70Dao> = lazy {
        SR70Dao_Impl(this)
    }

    /**
     * This DAO comes from the app.registration2 package rather than this package tree.
     * getRequiredTypeConverters gives it an empty converter list directly instead of asking
     * CompanyDao_Impl for one.
     */
    private val _companyDao: Lazy<CompanyDao> = lazy {
        CompanyDao_Impl(this)
    }

    /**
     * The matching public property is named hvHistory, without the Dao suffix the field carries.
     */
    private val _hvHistoryDao: Lazy<HvHistoryDao> = lazy {
        HvHistoryDao_Impl(this)
    }

    /**
     * Unlike the other DAOs, this one is built with no database argument: it has no queries.
     */
    private val _trIdentReadDao: Lazy<TrIdentReadDao> = lazy {
        val dao = TrIdentReadDao_Impl()
        dao
    }

    /**
     * The file DAOs each take this instance. Whatever code deletes FileXMLEntity rows also removes
     * their FileChunkEntity rows through the cascade that onOpen enables, and that changes what
     * chunk queries can return.
     */
    private val _fileDao: Lazy<FileDao> = lazy {
        FileDao_Impl(this)
    }

    private val _fileXMLDao: Lazy<FileXMLDao> = lazy {
        FileXMLDao_Impl(this)
    }

    private val _fileChunkDao: Lazy<FileChunkDao> = lazy {
        FileChunkDao_Impl(this)
    }

    private val _fileXMLDictionaryDao: Lazy<FileXMLDictionaryDao> = lazy {
        FileXMLDictionaryDao_Impl(this)
    }

    private val _userDao: Lazy<UserDao> = lazy {
        UserDao_Impl(this)
    }

    private val _favoriteTrainsDao: Lazy<FavoriteTrainsDao> = lazy {
        FavoriteTrainsDao_Impl(this)
    }

    private val _stationLongAlertRangeDao: Lazy<StationLongAlertRangeDao> = lazy {
        StationLongAlertRangeDao_Impl(this)
    }

    private val _fileSVGDao: Lazy<FileSVGDao> = lazy {
        FileSVGDao_Impl(this)
    }

    private val _notificationResultDao: Lazy<NotificationResultDao> = lazy {
        NotificationResultDao_Impl(this)
    }

    private val _stationLongRangeDao: Lazy<StationLongRangeDao> = lazy {
        StationLongRangeDao_Impl(this)
    }

    /**
     * Room calls this while initialising the database. It wraps the delegate below in a
     * RoomOpenHelper callback, then asks the configured factory for a SupportSQLiteOpenHelper that
     * uses that callback. The delegate methods run only when a connection is actually opened. They
     * run in this order: createAllTables and onCreate for a new file, migrations and validation
     * for an older one, and onOpen every time.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(58) sets the schema version. The two strings after the delegate are the
        // identity hash and the legacy hash. On open, RoomOpenHelper reads the stored hash from
        // room_master_table and refuses to open when it matches neither string. When the stored
        // version is below 58, it applies migrations from the config. If there are none and
        // destructive fallback is allowed, it calls dropAllTables and then createAllTables.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(58) {
            // Runs on a file that has none of these tables yet. IF NOT EXISTS turns each statement
            // into a no-op where the table or index already exists. Parent tables are written
            // before their children: bug_reports before bug_report_files, and FileXMLEntity before
            // FileChunkEntity. Every table and index here must match a TableInfo in
            // onValidateSchema, or the next validation fails.
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // AUTOINCREMENT makes SQLite record the highest id ever used in sqlite_sequence,
                // so ids are never reused. For example, with rows 1 to 5 present and row 5
                // deleted, the next insert gets id 6, not 5.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bug_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sender` TEXT NOT NULL)")
                // Deleting a bug_reports row also deletes its bug_report_files rows through ON
                // DELETE CASCADE. This happens only on connections with foreign_keys on, which
                // onOpen sets. With NO ACTION on update, changing a report id that children still
                // reference is rejected when the statement ends.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bug_report_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reportId` INTEGER NOT NULL, `comment` TEXT NOT NULL, `fileName` TEXT NOT NULL, `file` TEXT NOT NULL, `contentType` TEXT NOT NULL, FOREIGN KEY(`reportId`) REFERENCES `bug_reports`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // This is a non-unique index on the child key, so a report may have any number of
                // files. It also lets the cascade and lookups by reportId find child rows without
                // scanning the whole table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_bug_report_files_reportId` ON `bug_report_files` (`reportId`)")
                // id is INTEGER PRIMARY KEY without NOT NULL, so inserting NULL lets SQLite assign
                // the next id. pathToFileSystem and file are both nullable, and nothing in the
                // schema requires either one to be set. dateTime is stored as INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FileEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `trainIdent` TEXT NOT NULL, `PAIdent` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `pathToFileSystem` TEXT, `file` BLOB)")
                // The first six columns match FileEntity, except that file is TEXT rather than
                // BLOB. The three extra columns (wasEnhanced, versionTime, versionTimeOriginal)
                // are NOT NULL with no default, so every insert must supply them or it fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FileXMLEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `trainIdent` TEXT NOT NULL, `PAIdent` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `pathToFileSystem` TEXT, `file` TEXT, `wasEnhanced` INTEGER NOT NULL, `versionTime` INTEGER NOT NULL, `versionTimeOriginal` INTEGER NOT NULL)")
                // Chunk rows belong to FileXMLEntity, not FileEntity, through fileEntityId.
                // Deleting a FileXMLEntity row removes its chunks by cascade. With foreign keys
                // on, an insert whose fileEntityId matches no FileXMLEntity id is rejected.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FileChunkEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileEntityId` INTEGER NOT NULL, `chunkData` BLOB NOT NULL, FOREIGN KEY(`fileEntityId`) REFERENCES `FileXMLEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // This non-unique index on fileEntityId lets one XML file own many chunks and
                // keeps lookups and cascading deletes by parent id from scanning the whole table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_FileChunkEntity_fileEntityId` ON `FileChunkEntity` (`fileEntityId`)")
                // Every column is nullable and none has a default, including id, so a row may hold
                // only some fields. expiration and jwtExpiration are INTEGER, and the token
                // columns are plain TEXT with no constraint between them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`sapid` TEXT, `tabletNumber` TEXT, `token` TEXT, `expiration` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `jmeno` TEXT, `jmenoId` TEXT, `mail` TEXT, `prijmeni` TEXT, `telefon` TEXT, `titul` TEXT, `titul2` TEXT, `firebaseToken` TEXT, `jwtToken` TEXT, `jwtExpiration` INTEGER)")
                // trainNumber itself is the primary key, with no AUTOINCREMENT, so there is at
                // most one row per train number. Whether a second insert for the same number fails
                // or replaces the row depends on the conflict strategy of the DAO statement.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteTrain` (`trainNumber` INTEGER NOT NULL, `numOfSearch` INTEGER NOT NULL, `lastSearchDate` INTEGER NOT NULL, `companyCode` TEXT NOT NULL, PRIMARY KEY(`trainNumber`))")
                // version and size are NOT NULL integers, while the file BLOB may be NULL. This
                // allows a row that describes a dictionary without holding its content.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FileXmlDictionary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `dateIssue` INTEGER NOT NULL, `version` INTEGER NOT NULL, `size` INTEGER NOT NULL, `file` BLOB)")
                // stationName is the key, so there is one row per station name. stationNumber is
                // not unique, so two names may carry the same number, and distance and idException
                // are plain integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StationLongAlertRange` (`stationName` TEXT NOT NULL, `stationNumber` TEXT NOT NULL, `distance` INTEGER NOT NULL, `idException` INTEGER NOT NULL, PRIMARY KEY(`stationName`))")
                // validFrom and validTo are integers, and nothing in the schema requires validFrom
                // to be at most validTo. file is TEXT, like FileXMLEntity and unlike FileEntity.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FileSvgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `validFrom` INTEGER NOT NULL, `validTo` INTEGER NOT NULL, `version` INTEGER NOT NULL, `versionTime` INTEGER NOT NULL, `file` TEXT)")
                // lng and lat are REAL, while decision and isFileEnriched are INTEGER. The column
                // device_sn uses snake case, so queries and the matching validation entry must
                // spell it exactly this way.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `driverIc` TEXT NOT NULL, `device_sn` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileVersion` INTEGER NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `stationName` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `decision` INTEGER NOT NULL, `isFileEnriched` INTEGER NOT NULL)")
                // The columns and key match StationLongAlertRange exactly, but this is a separate
                // table. A row written to one never appears in the other.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StationLongRange` (`stationName` TEXT NOT NULL, `stationNumber` TEXT NOT NULL, `distance` INTEGER NOT NULL, `idException` INTEGER NOT NULL, PRIMARY KEY(`stationName`))")
                // id is the primary key with no AUTOINCREMENT. Apart from the unique id, the only
                // rule is that note is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NoteEntity` (`id` INTEGER NOT NULL, `note` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // id is the key with no AUTOINCREMENT, so there is at most one openTime row per
                // id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ZobRensatorEntity` (`id` INTEGER NOT NULL, `openTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // zobId is not unique here, so one zobId can have several acquittance rows with
                // different rensatorTime values.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ZobAcqEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `zobId` INTEGER NOT NULL, `rensatorTime` INTEGER NOT NULL)")
                // This table has the same id and zobId columns as ZobAcqEntity but no
                // rensatorTime. zobId is not unique here either, so one zobId may appear in many
                // rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `zob_acq_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `zobId` INTEGER NOT NULL)")
                // start and end are TEXT, so any ORDER BY or comparison on them is textual, not
                // numeric or chronological. isFav is an INTEGER flag.
                db.execSQL("CREATE TABLE IF NOT EXISTS `spo_items_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `isFav` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)")
                // The unique index on name allows at most one history row per name. A second
                // insert with an existing name violates it, and the DAO's conflict strategy
                // decides whether that aborts or replaces the old row.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_spo_items_history_name` ON `spo_items_history` (`name`)")
                // No index constrains name here, so the same name may be stored as a favourite
                // more than once. The table has no isFav column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `spo_favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
                // The columns match spo_items_history, but there is no unique index, so duplicate
                // names are accepted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `spo_tracks_all` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `isFav` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)")
                // Each row holds only a name and a timestamp. The unique index created next keeps
                // names distinct.
                db.execSQL("CREATE TABLE IF NOT EXISTS `spo_records_to_send` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
                // This index allows at most one pending record per name, with the same conflict
                // behaviour as the history table's index.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_spo_records_to_send_name` ON `spo_records_to_send` (`name`)")
                // idEtcsFile is a caller-supplied primary key with no AUTOINCREMENT. validFrom and
                // created are stored as TEXT, so any comparison on them is textual.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ETCSData` (`idEtcsFile` INTEGER NOT NULL, `etcsTrackName` TEXT NOT NULL, `fileName` TEXT NOT NULL, `validFrom` TEXT NOT NULL, `created` TEXT NOT NULL, PRIMARY KEY(`idEtcsFile`))")
                // Of the three unique indexes, etcsTrackName alone and fileName alone are each
                // unique. As a result, a track name appears in at most one row and a file name
                // appears in at most one row. Any row these two allow also satisfies the composite
                // index on both columns.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ETCSData_etcsTrackName` ON `ETCSData` (`etcsTrackName`)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ETCSData_fileName_etcsTrackName` ON `ETCSData` (`fileName`, `etcsTrackName`)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ETCSData_fileName` ON `ETCSData` (`fileName`)")
                // A row holds an id and a TEXT qualifiers value, with id as the primary key and no
                // AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `qualifiers_table` (`id` INTEGER NOT NULL, `qualifiers` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // This table has the same shape as qualifiers_table but its own TEXT column,
                // notes.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notes_to_hide_table` (`id` INTEGER NOT NULL, `notes` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // instructionId is TEXT and must be unique, as the next index enforces.
                // timeCancelled and isOnServer are NOT NULL integers with no defaults.
                db.execSQL("CREATE TABLE IF NOT EXISTS `spo_items_cancelled` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `instructionId` TEXT NOT NULL, `timeCancelled` INTEGER NOT NULL, `isOnServer` INTEGER NOT NULL)")
                // The unique index allows at most one cancellation row per instructionId.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_spo_items_cancelled_instructionId` ON `spo_items_cancelled` (`instructionId`)")
                // isArrived, isPassing and isDepart are independent INTEGER columns. The schema
                // does not limit them to 0 or 1 or require that only one is set. trIdent is not
                // unique, so a train identifier can have many station rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StationAcData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `trIdent` TEXT NOT NULL, `stationIdentification` TEXT NOT NULL, `isArrived` INTEGER NOT NULL, `isPassing` INTEGER NOT NULL, `isDepart` INTEGER NOT NULL)")
                // The unique index created next allows at most one acquainted row per name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `spo_items_acquainted` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_spo_items_acquainted_name` ON `spo_items_acquainted` (`name`)")
                // sectionId is a nullable INTEGER. startKm and endKm are TEXT, so they compare as
                // strings: '10.5' sorts before '9.0' because '1' comes before '9'.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SectionAcDataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sectionId` INTEGER, `trIdent` TEXT NOT NULL, `startKm` TEXT NOT NULL, `endKm` TEXT NOT NULL, `note` TEXT NOT NULL, `trackSectionStart` TEXT NOT NULL, `trackSectionEnd` TEXT NOT NULL)")
                // trIdent is not unique, so one identifier may have many crossing rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CrossingOpEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `trIdent` TEXT NOT NULL, `crossingIdentification` TEXT NOT NULL)")
                // This table holds only an id and the NOT NULL TEXT column cislo.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HVResponseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cislo` TEXT NOT NULL)")
                // isChecked is an INTEGER flag. trIdent is not unique, so one identifier may have
                // several rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SPOCheckedEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `trIdent` TEXT NOT NULL, `isChecked` INTEGER NOT NULL)")
                // stationName and sr70 are both TEXT and neither is unique, so the schema allows
                // duplicate pairs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SR70Entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `stationName` TEXT NOT NULL, `sr70` TEXT NOT NULL)")
                // The TEXT code column is the primary key, so there is one row per code.
                db.execSQL("CREATE TABLE IF NOT EXISTS `companies` (`code` TEXT NOT NULL, `companyPermission` TEXT NOT NULL, `fullName` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`))")
                // The column names number and search_time are in snake case and must be spelled
                // the same way in queries and in validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `hv_history_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `number` TEXT NOT NULL, `search_time` INTEGER NOT NULL)")
                // id is NOT NULL and uses AUTOINCREMENT. Two non-unique indexes follow, one on
                // tr_ident and one on created_at.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tr_ident_read_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tr_ident` TEXT NOT NULL, `created_at` INTEGER NOT NULL)")
                // Non-unique, so the same tr_ident may be recorded many times. The index speeds
                // lookups by identifier.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_tr_ident_read_table_tr_ident` ON `tr_ident_read_table` (`tr_ident`)")
                // Non-unique index on created_at. It serves range and ordering queries on creation
                // time.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_tr_ident_read_table_created_at` ON `tr_ident_read_table` (`created_at`)")
                // room_master_table is created here but is not validated, dropped, tracked or
                // cleared by the other methods. It therefore survives destructive migration and
                // clearAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps exactly one row under the fixed id. The hash literal
                // must equal the identity hash passed to RoomOpenHelper after the delegate, or the
                // next open fails the integrity check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f32d99bbf730e2cbabb46edf7198076')")
            }

            // RoomOpenHelper calls this only for destructive migration and then runs
            // createAllTables, which rewrites every table and the stored hash. IF EXISTS lets it
            // run on files that lack some of these tables. All rows in these tables are lost.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `bug_reports`")
                db.execSQL("DROP TABLE IF EXISTS `bug_report_files`")
                db.execSQL("DROP TABLE IF EXISTS `FileEntity`")
                db.execSQL("DROP TABLE IF EXISTS `FileXMLEntity`")
                db.execSQL("DROP TABLE IF EXISTS `FileChunkEntity`")
                db.execSQL("DROP TABLE IF EXISTS `UserEntity`")
                db.execSQL("DROP TABLE IF EXISTS `FavoriteTrain`")
                db.execSQL("DROP TABLE IF EXISTS `FileXmlDictionary`")
                db.execSQL("DROP TABLE IF EXISTS `StationLongAlertRange`")
                db.execSQL("DROP TABLE IF EXISTS `FileSvgEntity`")
                db.execSQL("DROP TABLE IF EXISTS `NotificationResult`")
                db.execSQL("DROP TABLE IF EXISTS `StationLongRange`")
                db.execSQL("DROP TABLE IF EXISTS `NoteEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ZobRensatorEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ZobAcqEntity`")
                db.execSQL("DROP TABLE IF EXISTS `zob_acq_temp`")
                db.execSQL("DROP TABLE IF EXISTS `spo_items_history`")
                db.execSQL("DROP TABLE IF EXISTS `spo_favorites`")
                db.execSQL("DROP TABLE IF EXISTS `spo_tracks_all`")
                db.execSQL("DROP TABLE IF EXISTS `spo_records_to_send`")
                db.execSQL("DROP TABLE IF EXISTS `ETCSData`")
                db.execSQL("DROP TABLE IF EXISTS `qualifiers_table`")
                db.execSQL("DROP TABLE IF EXISTS `notes_to_hide_table`")
                db.execSQL("DROP TABLE IF EXISTS `spo_items_cancelled`")
                db.execSQL("DROP TABLE IF EXISTS `StationAcData`")
                db.execSQL("DROP TABLE IF EXISTS `spo_items_acquainted`")
                db.execSQL("DROP TABLE IF EXISTS `SectionAcDataEntity`")
                db.execSQL("DROP TABLE IF EXISTS `CrossingOpEntity`")
                db.execSQL("DROP TABLE IF EXISTS `HVResponseEntity`")
                db.execSQL("DROP TABLE IF EXISTS `SPOCheckedEntity`")
                db.execSQL("DROP TABLE IF EXISTS `SR70Entity`")
                db.execSQL("DROP TABLE IF EXISTS `companies`")
                db.execSQL("DROP TABLE IF EXISTS `hv_history_entity`")
                db.execSQL("DROP TABLE IF EXISTS `tr_ident_read_table`")
                // Callbacks from the database builder receive onDestructiveMigration only after
                // every table has been dropped. mCallbacks is null when no callback was
                // registered, and the index produced by withIndex is discarded.
                if (mCallbacks != null) {
                    for ((_, mCallback) in mCallbacks!!.withIndex()) {
                        mCallback.onDestructiveMigration(db)
                    }
                }
            }

            // Runs once, after createAllTables, on a new database file. It forwards to each
            // builder callback's onCreate, so callbacks see the complete schema but no rows yet.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for ((_, mCallback) in mCallbacks!!.withIndex()) {
                        mCallback.onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for ((_, mCallback) in mCallbacks!!.withIndex()) {
                        mCallback.onOpen(db)
                    }
                }
            }

            // Before migrations run, dropFtsSyncTriggers removes Room's FTS content-sync triggers.
            // createAllTables makes no virtual tables, so this schema adds none of its own.
            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Left empty because onPreMigrate removed no triggers belonging to this schema that
            // would need recreating.
            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Builds the expected TableInfo for each table, reads the live one with TableInfo.read
            // and compares them. It returns at the first mismatch, so tables after that one are
            // not checked. RoomOpenHelper calls this after migrating a file and throws when the
            // result is not valid. A valid result therefore means all 34 tables match in columns,
            // foreign keys and indexes.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // TableInfo.Column takes the name, declared type, notNull flag, position in the
                // primary key (1 for a single-column key, 0 otherwise), default value and origin.
                // id is notNull true because its DDL says NOT NULL, and sender is notNull with
                // position 0.
                val _columnsBugReports: MutableMap<String, TableInfo.Column> = HashMap(2)
                _columnsBugReports.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBugReports.put("sender", TableInfo.Column("sender", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Empty sets mean bug_reports must have no foreign keys and no indexes. An index
                // added only to the CREATE statement would make the live table differ from this
                // and fail validation.
                val _foreignKeysBugReports: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesBugReports: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoBugReports: TableInfo = TableInfo("bug_reports",
                        _columnsBugReports, _foreignKeysBugReports, _indicesBugReports)
                val _existingBugReports: TableInfo = TableInfo.read(db, "bug_reports")
                // The failure message names the table, its entity class, and both the expected and
                // found definitions. That text becomes the message of the exception RoomOpenHelper
                // throws.
                if (!_infoBugReports.equals(_existingBugReports)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "bug_reports(cz.melterel.etd.model.database.tables.BugReportEntity).\n Expected:\n" +
                            _infoBugReports + "\n Found:\n" + _existingBugReports)
                }
                // The map is sized to the six columns below. reportId is notNull and not part of
                // the key.
                val _columnsBugReportFiles: MutableMap<String, TableInfo.Column> = HashMap(6)
                _columnsBugReportFiles.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBugReportFiles.put("reportId", TableInfo.Column("reportId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBugReportFiles.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBugReportFiles.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBugReportFiles.put("file", TableInfo.Column("file", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsBugReportFiles.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBugReportFiles: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE
                // action, then the child and parent column lists. CASCADE followed by NO ACTION
                // mirrors the DDL, and swapping the two would fail validation.
                _foreignKeysBugReportFiles.add(TableInfo.ForeignKey("bug_reports", "CASCADE", "NO ACTION",
                        Arrays.asList("reportId"), Arrays.asList("id")))
                val _indicesBugReportFiles: MutableSet<TableInfo.Index> = HashSet(1)
                // Index takes the name, a unique flag, the columns and their sort orders. false
                // matches the plain CREATE INDEX on reportId, and the name must match the DDL
                // exactly.
                _indicesBugReportFiles.add(TableInfo.Index("index_bug_report_files_reportId", false,
                        Arrays.asList("reportId"), Arrays.asList("ASC")))
                val _infoBugReportFiles: TableInfo = TableInfo("bug_report_files",
                        _columnsBugReportFiles, _foreignKeysBugReportFiles, _indicesBugReportFiles)
                val _existingBugReportFiles: TableInfo = TableInfo.read(db, "bug_report_files")
                if (!_infoBugReportFiles.equals(_existingBugReportFiles)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "bug_report_files(cz.melterel.etd.model.database.tables.BugReportFileEntity).\n Expected:\n" +
                            _infoBugReportFiles + "\n Found:\n" + _existingBugReportFiles)
                }
                val _columnsFileEntity: MutableMap<String, TableInfo.Column> = HashMap(7)
                _columnsFileEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileEntity.put("trainIdent", TableInfo.Column("trainIdent", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileEntity.put("PAIdent", TableInfo.Column("PAIdent", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileEntity.put("dateTime", TableInfo.Column("dateTime", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // pathToFileSystem here and file below are expected notNull false, matching DDL
                // that puts no NOT NULL on them.
                _columnsFileEntity.put("pathToFileSystem", TableInfo.Column("pathToFileSystem", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFileEntity.put("file", TableInfo.Column("file", "BLOB", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFileEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesFileEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoFileEntity: TableInfo = TableInfo("FileEntity", _columnsFileEntity,
                        _foreignKeysFileEntity, _indicesFileEntity)
                val _existingFileEntity: TableInfo = TableInfo.read(db, "FileEntity")
                if (!_infoFileEntity.equals(_existingFileEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "FileEntity(cz.melterel.etd.model.database.tables.FileEntity).\n Expected:\n" +
                            _infoFileEntity + "\n Found:\n" + _existingFileEntity)
                }
                // Ten columns are expected. file is TEXT here, unlike FileEntity's BLOB, and the
                // comparison checks declared types, so storing this column as BLOB in the DDL
                // would fail.
                val _columnsFileXMLEntity: MutableMap<String, TableInfo.Column> = HashMap(10)
                _columnsFileXMLEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXMLEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXMLEntity.put("trainIdent", TableInfo.Column("trainIdent", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXMLEntity.put("PAIdent", TableInfo.Column("PAIdent", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXMLEntity.put("dateTime", TableInfo.Column("dateTime", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXMLEntity.put("pathToFileSystem", TableInfo.Column("pathToFileSystem", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXMLEntity.put("file", TableInfo.Column("file", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // wasEnhanced, versionTime and versionTimeOriginal are expected NOT NULL with no
                // default value, matching their DDL.
                _columnsFileXMLEntity.put("wasEnhanced", TableInfo.Column("wasEnhanced", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXMLEntity.put("versionTime", TableInfo.Column("versionTime", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXMLEntity.put("versionTimeOriginal", TableInfo.Column("versionTimeOriginal",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFileXMLEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesFileXMLEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoFileXMLEntity: TableInfo = TableInfo("FileXMLEntity",
                        _columnsFileXMLEntity, _foreignKeysFileXMLEntity, _indicesFileXMLEntity)
                val _existingFileXMLEntity: TableInfo = TableInfo.read(db,
                        "FileXMLEntity")
                if (!_infoFileXMLEntity.equals(_existingFileXMLEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "FileXMLEntity(cz.melterel.etd.model.database.tables.FileXMLEntity).\n Expected:\n" +
                            _infoFileXMLEntity + "\n Found:\n" + _existingFileXMLEntity)
                }
                // The chunk table expects a NOT NULL id, a NOT NULL fileEntityId and a NOT NULL
                // chunkData BLOB. This differs from the parent FileXMLEntity, whose id is
                // nullable.
                val _columnsFileChunkEntity: MutableMap<String, TableInfo.Column> = HashMap(3)
                _columnsFileChunkEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileChunkEntity.put("fileEntityId", TableInfo.Column("fileEntityId", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFileChunkEntity.put("chunkData", TableInfo.Column("chunkData", "BLOB", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFileChunkEntity: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                // The child column fileEntityId points at FileXMLEntity.id, as in the DDL. A live
                // key that referenced FileEntity instead would fail this check.
                _foreignKeysFileChunkEntity.add(TableInfo.ForeignKey("FileXMLEntity", "CASCADE", "NO ACTION",
                        Arrays.asList("fileEntityId"), Arrays.asList("id")))
                val _indicesFileChunkEntity: MutableSet<TableInfo.Index> = HashSet(1)
                // Non-unique index on fileEntityId, matching the plain CREATE INDEX in
                // createAllTables.
                _indicesFileChunkEntity.add(TableInfo.Index("index_FileChunkEntity_fileEntityId", false,
                        Arrays.asList("fileEntityId"), Arrays.asList("ASC")))
                val _infoFileChunkEntity: TableInfo = TableInfo("FileChunkEntity",
                        _columnsFileChunkEntity, _foreignKeysFileChunkEntity, _indicesFileChunkEntity)
                val _existingFileChunkEntity: TableInfo = TableInfo.read(db,
                        "FileChunkEntity")
                if (!_infoFileChunkEntity.equals(_existingFileChunkEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "FileChunkEntity(cz.melterel.etd.model.database.tables.FileChunkEntity).\n Expected:\n" +
                            _infoFileChunkEntity + "\n Found:\n" + _existingFileChunkEntity)
                }
                // All fifteen columns are expected nullable, id included, and the map is sized to
                // that count.
                val _columnsUserEntity: MutableMap<String, TableInfo.Column> = HashMap(15)
                _columnsUserEntity.put("sapid", TableInfo.Column("sapid", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("tabletNumber", TableInfo.Column("tabletNumber", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("token", TableInfo.Column("token", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("expiration", TableInfo.Column("expiration", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // id is fifth in the column list but has key position 1. Map order plays no part
                // in the check; only each column's own properties matter.
                _columnsUserEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("jmeno", TableInfo.Column("jmeno", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("jmenoId", TableInfo.Column("jmenoId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("mail", TableInfo.Column("mail", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("prijmeni", TableInfo.Column("prijmeni", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("telefon", TableInfo.Column("telefon", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("titul", TableInfo.Column("titul", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("titul2", TableInfo.Column("titul2", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("firebaseToken", TableInfo.Column("firebaseToken", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("jwtToken", TableInfo.Column("jwtToken", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsUserEntity.put("jwtExpiration", TableInfo.Column("jwtExpiration", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysUserEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesUserEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoUserEntity: TableInfo = TableInfo("UserEntity", _columnsUserEntity,
                        _foreignKeysUserEntity, _indicesUserEntity)
                val _existingUserEntity: TableInfo = TableInfo.read(db, "UserEntity")
                if (!_infoUserEntity.equals(_existingUserEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "UserEntity(cz.melterel.etd.model.database.tables.UserEntity).\n Expected:\n" +
                            _infoUserEntity + "\n Found:\n" + _existingUserEntity)
                }
                // trainNumber is the single key column (position 1), and every column is expected
                // NOT NULL.
                val _columnsFavoriteTrain: MutableMap<String, TableInfo.Column> = HashMap(4)
                _columnsFavoriteTrain.put("trainNumber", TableInfo.Column("trainNumber", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFavoriteTrain.put("numOfSearch", TableInfo.Column("numOfSearch", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFavoriteTrain.put("lastSearchDate", TableInfo.Column("lastSearchDate", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFavoriteTrain.put("companyCode", TableInfo.Column("companyCode", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFavoriteTrain: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesFavoriteTrain: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoFavoriteTrain: TableInfo = TableInfo("FavoriteTrain", _columnsFavoriteTrain, _foreignKeysFavoriteTrain,
                        _indicesFavoriteTrain)
                val _existingFavoriteTrain: TableInfo = TableInfo.read(db, "FavoriteTrain")
                if (!_infoFavoriteTrain.equals(_existingFavoriteTrain)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "FavoriteTrain(cz.melterel.etd.model.database.tables.FavoriteTrain).\n Expected:\n" +
                            _infoFavoriteTrain + "\n Found:\n" + _existingFavoriteTrain)
                }
                // Only file is nullable among the dictionary columns, apart from the autoincrement
                // id, whose DDL has no NOT NULL.
                val _columnsFileXmlDictionary: MutableMap<String, TableInfo.Column> = HashMap(6)
                _columnsFileXmlDictionary.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXmlDictionary.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXmlDictionary.put("dateIssue", TableInfo.Column("dateIssue", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXmlDictionary.put("version", TableInfo.Column("version", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXmlDictionary.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileXmlDictionary.put("file", TableInfo.Column("file", "BLOB", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFileXmlDictionary: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesFileXmlDictionary: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoFileXmlDictionary: TableInfo = TableInfo("FileXmlDictionary",
                        _columnsFileXmlDictionary, _foreignKeysFileXmlDictionary, _indicesFileXmlDictionary)
                val _existingFileXmlDictionary: TableInfo = TableInfo.read(db,
                        "FileXmlDictionary")
                if (!_infoFileXmlDictionary.equals(_existingFileXmlDictionary)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "FileXmlDictionary(cz.melterel.etd.model.database.tables.FileXmlDictionary).\n Expected:\n" +
                            _infoFileXmlDictionary + "\n Found:\n" + _existingFileXmlDictionary)
                }
                // stationName has key position 1 as a TEXT primary key. The other three columns
                // are NOT NULL with no defaults.
                val _columnsStationLongAlertRange: MutableMap<String, TableInfo.Column> = HashMap(4)
                _columnsStationLongAlertRange.put("stationName", TableInfo.Column("stationName", "TEXT", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationLongAlertRange.put("stationNumber", TableInfo.Column("stationNumber", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationLongAlertRange.put("distance", TableInfo.Column("distance", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationLongAlertRange.put("idException", TableInfo.Column("idException", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStationLongAlertRange: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesStationLongAlertRange: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoStationLongAlertRange: TableInfo = TableInfo("StationLongAlertRange", _columnsStationLongAlertRange,
                        _foreignKeysStationLongAlertRange, _indicesStationLongAlertRange)
                val _existingStationLongAlertRange: TableInfo = TableInfo.read(db,
                        "StationLongAlertRange")
                if (!_infoStationLongAlertRange.equals(_existingStationLongAlertRange)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "StationLongAlertRange(cz.melterel.etd.model.database.tables.StationLongAlertRange).\n Expected:\n" +
                            _infoStationLongAlertRange + "\n Found:\n" + _existingStationLongAlertRange)
                }
                // Eight columns are expected. validFrom, validTo, version and versionTime are NOT
                // NULL integers, and file is nullable TEXT.
                val _columnsFileSvgEntity: MutableMap<String, TableInfo.Column> = HashMap(8)
                _columnsFileSvgEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileSvgEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileSvgEntity.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileSvgEntity.put("validFrom", TableInfo.Column("validFrom", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileSvgEntity.put("validTo", TableInfo.Column("validTo", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileSvgEntity.put("version", TableInfo.Column("version", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFileSvgEntity.put("versionTime", TableInfo.Column("versionTime", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFileSvgEntity.put("file", TableInfo.Column("file", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFileSvgEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesFileSvgEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoFileSvgEntity: TableInfo = TableInfo("FileSvgEntity",
                        _columnsFileSvgEntity, _foreignKeysFileSvgEntity, _indicesFileSvgEntity)
                val _existingFileSvgEntity: TableInfo = TableInfo.read(db,
                        "FileSvgEntity")
                if (!_infoFileSvgEntity.equals(_existingFileSvgEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "FileSvgEntity(cz.melterel.etd.model.database.tables.FileSvgEntity).\n Expected:\n" +
                            _infoFileSvgEntity + "\n Found:\n" + _existingFileSvgEntity)
                }
                // lng and lat are expected as REAL. A live table declaring them with another type
                // affinity would fail this comparison.
                val _columnsNotificationResult: MutableMap<String, TableInfo.Column> = HashMap(11)
                _columnsNotificationResult.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationResult.put("driverIc", TableInfo.Column("driverIc", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationResult.put("device_sn", TableInfo.Column("device_sn", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationResult.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationResult.put("fileVersion", TableInfo.Column("fileVersion", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationResult.put("lng", TableInfo.Column("lng", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationResult.put("lat", TableInfo.Column("lat", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationResult.put("stationName", TableInfo.Column("stationName", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationResult.put("timeStamp", TableInfo.Column("timeStamp", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationResult.put("decision", TableInfo.Column("decision", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationResult.put("isFileEnriched", TableInfo.Column("isFileEnriched", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNotificationResult: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesNotificationResult: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoNotificationResult: TableInfo = TableInfo("NotificationResult", _columnsNotificationResult,
                        _foreignKeysNotificationResult, _indicesNotificationResult)
                val _existingNotificationResult: TableInfo = TableInfo.read(db,
                        "NotificationResult")
                if (!_infoNotificationResult.equals(_existingNotificationResult)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "NotificationResult(cz.melterel.etd.model.database.tables.NotificationResult).\n Expected:\n" +
                            _infoNotificationResult + "\n Found:\n" + _existingNotificationResult)
                }
                // The expected definition matches StationLongAlertRange column for column but is
                // checked under its own table name.
                val _columnsStationLongRange: MutableMap<String, TableInfo.Column> = HashMap(4)
                _columnsStationLongRange.put("stationName", TableInfo.Column("stationName", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationLongRange.put("stationNumber", TableInfo.Column("stationNumber", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationLongRange.put("distance", TableInfo.Column("distance", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStationLongRange.put("idException", TableInfo.Column("idException", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStationLongRange: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesStationLongRange: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoStationLongRange: TableInfo = TableInfo("StationLongRange", _columnsStationLongRange, _foreignKeysStationLongRange,
                        _indicesStationLongRange)
                val _existingStationLongRange: TableInfo = TableInfo.read(db,
                        "StationLongRange")
                if (!_infoStationLongRange.equals(_existingStationLongRange)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "StationLongRange(cz.melterel.etd.model.database.tables.StationLongRange).\n Expected:\n" +
                            _infoStationLongRange + "\n Found:\n" + _existingStationLongRange)
                }
                // Here id is notNull true with key position 1, because the DDL declares it INTEGER
                // NOT NULL with a separate PRIMARY KEY clause.
                val _columnsNoteEntity: MutableMap<String, TableInfo.Column> = HashMap(2)
                _columnsNoteEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNoteEntity.put("note", TableInfo.Column("note", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNoteEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesNoteEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoNoteEntity: TableInfo = TableInfo("NoteEntity", _columnsNoteEntity,
                        _foreignKeysNoteEntity, _indicesNoteEntity)
                val _existingNoteEntity: TableInfo = TableInfo.read(db, "NoteEntity")
                if (!_infoNoteEntity.equals(_existingNoteEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "NoteEntity(cz.melterel.etd.model.database.tables.NoteEntity).\n Expected:\n" +
                            _infoNoteEntity + "\n Found:\n" + _existingNoteEntity)
                }
                // The id and openTime columns are both expected NOT NULL.
                val _columnsZobRensatorEntity: MutableMap<String, TableInfo.Column> = HashMap(2)
                _columnsZobRensatorEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsZobRensatorEntity.put("openTime", TableInfo.Column("openTime", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysZobRensatorEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesZobRensatorEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoZobRensatorEntity: TableInfo = TableInfo("ZobRensatorEntity",
                        _columnsZobRensatorEntity, _foreignKeysZobRensatorEntity, _indicesZobRensatorEntity)
                val _existingZobRensatorEntity: TableInfo = TableInfo.read(db,
                        "ZobRensatorEntity")
                if (!_infoZobRensatorEntity.equals(_existingZobRensatorEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ZobRensatorEntity(cz.melterel.etd.model.database.tables.ZobRensatorEntity).\n Expected:\n" +
                            _infoZobRensatorEntity + "\n Found:\n" + _existingZobRensatorEntity)
                }
                // id is nullable (notNull false) because its AUTOINCREMENT DDL has no NOT NULL.
                // zobId and rensatorTime have no index, which matches their non-unique use.
                val _columnsZobAcqEntity: MutableMap<String, TableInfo.Column> = HashMap(3)
                _columnsZobAcqEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsZobAcqEntity.put("zobId", TableInfo.Column("zobId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsZobAcqEntity.put("rensatorTime", TableInfo.Column("rensatorTime", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysZobAcqEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesZobAcqEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoZobAcqEntity: TableInfo = TableInfo("ZobAcqEntity", _columnsZobAcqEntity,
                        _foreignKeysZobAcqEntity, _indicesZobAcqEntity)
                val _existingZobAcqEntity: TableInfo = TableInfo.read(db,
                        "ZobAcqEntity")
                if (!_infoZobAcqEntity.equals(_existingZobAcqEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ZobAcqEntity(cz.melterel.etd.model.database.tables.ZobAcqEntity).\n Expected:\n" +
                            _infoZobAcqEntity + "\n Found:\n" + _existingZobAcqEntity)
                }
                // The failure message names the entity ZobAcqTempEntity, while the table itself is
                // zob_acq_temp.
                val _columnsZobAcqTemp: MutableMap<String, TableInfo.Column> = HashMap(2)
                _columnsZobAcqTemp.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsZobAcqTemp.put("zobId", TableInfo.Column("zobId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysZobAcqTemp: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesZobAcqTemp: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoZobAcqTemp: TableInfo = TableInfo("zob_acq_temp",
                        _columnsZobAcqTemp, _foreignKeysZobAcqTemp, _indicesZobAcqTemp)
                val _existingZobAcqTemp: TableInfo = TableInfo.read(db,
                        "zob_acq_temp")
                if (!_infoZobAcqTemp.equals(_existingZobAcqTemp)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "zob_acq_temp(cz.melterel.etd.model.database.tables.ZobAcqTempEntity).\n Expected:\n" +
                            _infoZobAcqTemp + "\n Found:\n" + _existingZobAcqTemp)
                }
                // The expected history table has six columns and one unique index.
                val _columnsSpoItemsHistory: MutableMap<String, TableInfo.Column> = HashMap(6)
                _columnsSpoItemsHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoItemsHistory.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoItemsHistory.put("start", TableInfo.Column("start", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoItemsHistory.put("end", TableInfo.Column("end", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoItemsHistory.put("isFav", TableInfo.Column("isFav", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoItemsHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSpoItemsHistory: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSpoItemsHistory: MutableSet<TableInfo.Index> = HashSet(1)
                // true marks the index as unique. A live table whose name index had been created
                // without UNIQUE would fail this check.
                _indicesSpoItemsHistory.add(TableInfo.Index("index_spo_items_history_name", true,
                        Arrays.asList("name"), Arrays.asList("ASC")))
                val _infoSpoItemsHistory: TableInfo = TableInfo("spo_items_history",
                        _columnsSpoItemsHistory, _foreignKeysSpoItemsHistory, _indicesSpoItemsHistory)
                val _existingSpoItemsHistory: TableInfo = TableInfo.read(db,
                        "spo_items_history")
                if (!_infoSpoItemsHistory.equals(_existingSpoItemsHistory)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "spo_items_history(cz.melterel.etd.spo.model.database.entity.SPOHistoryEntity).\n Expected:\n" +
                            _infoSpoItemsHistory + "\n Found:\n" + _existingSpoItemsHistory)
                }
                // The favourites table expects no index, in line with the DDL that allows
                // duplicate names.
                val _columnsSpoFavorites: MutableMap<String, TableInfo.Column> = HashMap(5)
                _columnsSpoFavorites.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoFavorites.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoFavorites.put("start", TableInfo.Column("start", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoFavorites.put("end", TableInfo.Column("end", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoFavorites.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSpoFavorites: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSpoFavorites: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoSpoFavorites: TableInfo = TableInfo("spo_favorites",
                        _columnsSpoFavorites, _foreignKeysSpoFavorites, _indicesSpoFavorites)
                val _existingSpoFavorites: TableInfo = TableInfo.read(db,
                        "spo_favorites")
                if (!_infoSpoFavorites.equals(_existingSpoFavorites)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "spo_favorites(cz.melterel.etd.spo.model.database.entity.SPOFavoriteEntity).\n Expected:\n" +
                            _infoSpoFavorites + "\n Found:\n" + _existingSpoFavorites)
                }
                // Same columns as spo_items_history but an empty index set, matching DDL that
                // creates no index on name.
                val _columnsSpoTracksAll: MutableMap<String, TableInfo.Column> = HashMap(6)
                _columnsSpoTracksAll.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoTracksAll.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoTracksAll.put("start", TableInfo.Column("start", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoTracksAll.put("end", TableInfo.Column("end", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoTracksAll.put("isFav", TableInfo.Column("isFav", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoTracksAll.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSpoTracksAll: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSpoTracksAll: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoSpoTracksAll: TableInfo = TableInfo("spo_tracks_all",
                        _columnsSpoTracksAll, _foreignKeysSpoTracksAll, _indicesSpoTracksAll)
                val _existingSpoTracksAll: TableInfo = TableInfo.read(db,
                        "spo_tracks_all")
                if (!_infoSpoTracksAll.equals(_existingSpoTracksAll)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "spo_tracks_all(cz.melterel.etd.spo.model.database.entity.SPOTrackEntity).\n Expected:\n" +
                            _infoSpoTracksAll + "\n Found:\n" + _existingSpoTracksAll)
                }
                val _columnsSpoRecordsToSend: MutableMap<String, TableInfo.Column> = HashMap(3)
                _columnsSpoRecordsToSend.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoRecordsToSend.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoRecordsToSend.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSpoRecordsToSend: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSpoRecordsToSend: MutableSet<TableInfo.Index> = HashSet(1)
                // This unique name index matches the CREATE UNIQUE INDEX for spo_records_to_send.
                _indicesSpoRecordsToSend.add(TableInfo.Index("index_spo_records_to_send_name", true,
                        Arrays.asList("name"), Arrays.asList("ASC")))
                val _infoSpoRecordsToSend: TableInfo = TableInfo("spo_records_to_send",
                        _columnsSpoRecordsToSend, _foreignKeysSpoRecordsToSend, _indicesSpoRecordsToSend)
                val _existingSpoRecordsToSend: TableInfo = TableInfo.read(db,
                        "spo_records_to_send")
                if (!_infoSpoRecordsToSend.equals(_existingSpoRecordsToSend)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "spo_records_to_send(cz.melterel.etd.spo.model.database.entity.SPORecordEntity).\n Expected:\n" +
                            _infoSpoRecordsToSend + "\n Found:\n" + _existingSpoRecordsToSend)
                }
                // idEtcsFile is the key column. All five columns are NOT NULL, and validFrom and
                // created are expected as TEXT.
                val _columnsEtcsData: MutableMap<String, TableInfo.Column> = HashMap(5)
                _columnsEtcsData.put("idEtcsFile", TableInfo.Column("idEtcsFile", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsEtcsData.put("etcsTrackName", TableInfo.Column("etcsTrackName", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEtcsData.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsEtcsData.put("validFrom", TableInfo.Column("validFrom", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsEtcsData.put("created", TableInfo.Column("created", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysEtcsData: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                // All three indexes are unique. In the composite index, column order counts:
                // fileName first, then etcsTrackName, each ascending, exactly as in the DDL.
                val _indicesEtcsData: MutableSet<TableInfo.Index> = HashSet(3)
                _indicesEtcsData.add(TableInfo.Index("index_ETCSData_etcsTrackName", true,
                        Arrays.asList("etcsTrackName"), Arrays.asList("ASC")))
                _indicesEtcsData.add(TableInfo.Index("index_ETCSData_fileName_etcsTrackName", true,
                        Arrays.asList("fileName", "etcsTrackName"), Arrays.asList("ASC", "ASC")))
                _indicesEtcsData.add(TableInfo.Index("index_ETCSData_fileName", true,
                        Arrays.asList("fileName"), Arrays.asList("ASC")))
                val _infoEtcsData: TableInfo = TableInfo("ETCSData", _columnsEtcsData,
                        _foreignKeysEtcsData, _indicesEtcsData)
                val _existingEtcsData: TableInfo = TableInfo.read(db, "ETCSData")
                if (!_infoEtcsData.equals(_existingEtcsData)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "ETCSData(cz.melterel.etd.model.database.tables.EtcsContentEntity).\n Expected:\n" +
                            _infoEtcsData + "\n Found:\n" + _existingEtcsData)
                }
                // The qualifiers table expects an id key and a NOT NULL TEXT qualifiers column,
                // with no foreign keys or indexes.
                val _columnsQualifiersTable: MutableMap<String, TableInfo.Column> = HashMap(2)
                _columnsQualifiersTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsQualifiersTable.put("qualifiers", TableInfo.Column("qualifiers", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysQualifiersTable: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesQualifiersTable: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoQualifiersTable: TableInfo = TableInfo("qualifiers_table",
                        _columnsQualifiersTable, _foreignKeysQualifiersTable, _indicesQualifiersTable)
                val _existingQualifiersTable: TableInfo = TableInfo.read(db,
                        "qualifiers_table")
                if (!_infoQualifiersTable.equals(_existingQualifiersTable)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "qualifiers_table(cz.melterel.etd.model.database.tables.QualifiersEntity).\n Expected:\n" +
                            _infoQualifiersTable + "\n Found:\n" + _existingQualifiersTable)
                }
                // The notes-to-hide table expects an id key and a NOT NULL TEXT notes column, with
                // no foreign keys or indexes.
                val _columnsNotesToHideTable: MutableMap<String, TableInfo.Column> = HashMap(2)
                _columnsNotesToHideTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotesToHideTable.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNotesToHideTable: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesNotesToHideTable: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoNotesToHideTable: TableInfo = TableInfo("notes_to_hide_table",
                        _columnsNotesToHideTable, _foreignKeysNotesToHideTable, _indicesNotesToHideTable)
                val _existingNotesToHideTable: TableInfo = TableInfo.read(db,
                        "notes_to_hide_table")
                if (!_infoNotesToHideTable.equals(_existingNotesToHideTable)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "notes_to_hide_table(cz.melterel.etd.model.database.tables.NotesToHideEntity).\n Expected:\n" +
                            _infoNotesToHideTable + "\n Found:\n" + _existingNotesToHideTable)
                }
                // The cancelled-items table expects four columns; the unique index on
                // instructionId follows.
                val _columnsSpoItemsCancelled: MutableMap<String, TableInfo.Column> = HashMap(4)
                _columnsSpoItemsCancelled.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoItemsCancelled.put("instructionId", TableInfo.Column("instructionId", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoItemsCancelled.put("timeCancelled", TableInfo.Column("timeCancelled", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoItemsCancelled.put("isOnServer", TableInfo.Column("isOnServer", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSpoItemsCancelled: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSpoItemsCancelled: MutableSet<TableInfo.Index> = HashSet(1)
                // This unique index on instructionId backs the one-row-per-instruction rule set in
                // createAllTables.
                _indicesSpoItemsCancelled.add(TableInfo.Index("index_spo_items_cancelled_instructionId",
                        true, Arrays.asList("instructionId"), Arrays.asList("ASC")))
                val _infoSpoItemsCancelled: TableInfo = TableInfo("spo_items_cancelled",
                        _columnsSpoItemsCancelled, _foreignKeysSpoItemsCancelled, _indicesSpoItemsCancelled)
                val _existingSpoItemsCancelled: TableInfo = TableInfo.read(db,
                        "spo_items_cancelled")
                if (!_infoSpoItemsCancelled.equals(_existingSpoItemsCancelled)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "spo_items_cancelled(cz.melterel.etd.spo.model.database.entity.SPOCancelledEntity).\n Expected:\n" +
                            _infoSpoItemsCancelled + "\n Found:\n" + _existingSpoItemsCancelled)
                }
                // id is nullable, and the three flag columns are NOT NULL integers.
                val _columnsStationAcData: MutableMap<String, TableInfo.Column> = HashMap(6)
                _columnsStationAcData.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStationAcData.put("trIdent", TableInfo.Column("trIdent", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStationAcData.put("stationIdentification",
                        TableInfo.Column("stationIdentification", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStationAcData.put("isArrived", TableInfo.Column("isArrived", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStationAcData.put("isPassing", TableInfo.Column("isPassing", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStationAcData.put("isDepart", TableInfo.Column("isDepart", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStationAcData: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesStationAcData: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoStationAcData: TableInfo = TableInfo("StationAcData",
                        _columnsStationAcData, _foreignKeysStationAcData, _indicesStationAcData)
                val _existingStationAcData: TableInfo = TableInfo.read(db,
                        "StationAcData")
                if (!_infoStationAcData.equals(_existingStationAcData)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "StationAcData(cz.melterel.etd.model.database.tables.StationAcData).\n Expected:\n" +
                            _infoStationAcData + "\n Found:\n" + _existingStationAcData)
                }
                // The acquainted table expects a NOT NULL id and name, with one unique index on
                // name.
                val _columnsSpoItemsAcquainted: MutableMap<String, TableInfo.Column> = HashMap(2)
                _columnsSpoItemsAcquainted.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSpoItemsAcquainted.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSpoItemsAcquainted: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSpoItemsAcquainted: MutableSet<TableInfo.Index> = HashSet(1)
                _indicesSpoItemsAcquainted.add(TableInfo.Index("index_spo_items_acquainted_name", true,
                        Arrays.asList("name"), Arrays.asList("ASC")))
                val _infoSpoItemsAcquainted: TableInfo = TableInfo("spo_items_acquainted",
                        _columnsSpoItemsAcquainted, _foreignKeysSpoItemsAcquainted,
                        _indicesSpoItemsAcquainted)
                val _existingSpoItemsAcquainted: TableInfo = TableInfo.read(db,
                        "spo_items_acquainted")
                if (!_infoSpoItemsAcquainted.equals(_existingSpoItemsAcquainted)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "spo_items_acquainted(cz.melterel.etd.spo.model.database.entity.SPOAcquaintedEntity).\n Expected:\n" +
                            _infoSpoItemsAcquainted + "\n Found:\n" + _existingSpoItemsAcquainted)
                }
                // sectionId is expected nullable (notNull false, position 0), like id. The other
                // six columns are NOT NULL TEXT.
                val _columnsSectionAcDataEntity: MutableMap<String, TableInfo.Column> = HashMap(8)
                _columnsSectionAcDataEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSectionAcDataEntity.put("sectionId", TableInfo.Column("sectionId", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSectionAcDataEntity.put("trIdent", TableInfo.Column("trIdent", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSectionAcDataEntity.put("startKm", TableInfo.Column("startKm", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSectionAcDataEntity.put("endKm", TableInfo.Column("endKm", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSectionAcDataEntity.put("note", TableInfo.Column("note", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSectionAcDataEntity.put("trackSectionStart", TableInfo.Column("trackSectionStart",
                        "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSectionAcDataEntity.put("trackSectionEnd", TableInfo.Column("trackSectionEnd", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSectionAcDataEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSectionAcDataEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoSectionAcDataEntity: TableInfo = TableInfo("SectionAcDataEntity", _columnsSectionAcDataEntity,
                        _foreignKeysSectionAcDataEntity, _indicesSectionAcDataEntity)
                val _existingSectionAcDataEntity: TableInfo = TableInfo.read(db,
                        "SectionAcDataEntity")
                if (!_infoSectionAcDataEntity.equals(_existingSectionAcDataEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "SectionAcDataEntity(cz.melterel.etd.model.database.tables.SectionAcDataEntity).\n Expected:\n" +
                            _infoSectionAcDataEntity + "\n Found:\n" + _existingSectionAcDataEntity)
                }
                // The crossing table expects a nullable autoincrement id and two NOT NULL TEXT
                // columns.
                val _columnsCrossingOpEntity: MutableMap<String, TableInfo.Column> = HashMap(3)
                _columnsCrossingOpEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCrossingOpEntity.put("trIdent", TableInfo.Column("trIdent", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCrossingOpEntity.put("crossingIdentification",
                        TableInfo.Column("crossingIdentification", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCrossingOpEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesCrossingOpEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoCrossingOpEntity: TableInfo = TableInfo("CrossingOpEntity",
                        _columnsCrossingOpEntity, _foreignKeysCrossingOpEntity,
                        _indicesCrossingOpEntity)
                val _existingCrossingOpEntity: TableInfo = TableInfo.read(db,
                        "CrossingOpEntity")
                if (!_infoCrossingOpEntity.equals(_existingCrossingOpEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CrossingOpEntity(cz.melterel.etd.model.database.tables.CrossingOpEntity).\n Expected:\n" +
                            _infoCrossingOpEntity + "\n Found:\n" + _existingCrossingOpEntity)
                }
                // The expected definition has only the id and cislo columns.
                val _columnsHVResponseEntity: MutableMap<String, TableInfo.Column> = HashMap(2)
                _columnsHVResponseEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHVResponseEntity.put("cislo", TableInfo.Column("cislo", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysHVResponseEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesHVResponseEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoHVResponseEntity: TableInfo = TableInfo("HVResponseEntity",
                        _columnsHVResponseEntity, _foreignKeysHVResponseEntity,
                        _indicesHVResponseEntity)
                val _existingHVResponseEntity: TableInfo = TableInfo.read(db,
                        "HVResponseEntity")
                if (!_infoHVResponseEntity.equals(_existingHVResponseEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "HVResponseEntity(cz.melterel.etd.model.database.daos.HVResponseEntity).\n Expected:\n" +
                            _infoHVResponseEntity + "\n Found:\n" + _existingHVResponseEntity)
                }
                // isChecked is expected as a NOT NULL INTEGER and trIdent as NOT NULL TEXT.
                val _columnsSPOCheckedEntity: MutableMap<String, TableInfo.Column> = HashMap(3)
                _columnsSPOCheckedEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSPOCheckedEntity.put("trIdent", TableInfo.Column("trIdent", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSPOCheckedEntity.put("isChecked", TableInfo.Column("isChecked", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSPOCheckedEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSPOCheckedEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoSPOCheckedEntity: TableInfo = TableInfo("SPOCheckedEntity",
                        _columnsSPOCheckedEntity, _foreignKeysSPOCheckedEntity,
                        _indicesSPOCheckedEntity)
                val _existingSPOCheckedEntity: TableInfo = TableInfo.read(db,
                        "SPOCheckedEntity")
                if (!_infoSPOCheckedEntity.equals(_existingSPOCheckedEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "SPOCheckedEntity(cz.melterel.etd.model.database.tables.SPOCheckedEntity).\n Expected:\n" +
                            _infoSPOCheckedEntity + "\n Found:\n" + _existingSPOCheckedEntity)
                }
                // The SR70 table expects a nullable id and two NOT NULL TEXT columns.
                val _columnsSR70Entity: MutableMap<String, TableInfo.Column> = HashMap(3)
                _columnsSR70Entity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSR70Entity.put("stationName", TableInfo.Column("stationName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSR70Entity.put("sr70", TableInfo.Column("sr70", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSR70Entity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSR70Entity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoSR70Entity: TableInfo = TableInfo("SR70Entity", _columnsSR70Entity,
                        _foreignKeysSR70Entity, _indicesSR70Entity)
                val _existingSR70Entity: TableInfo = TableInfo.read(db, "SR70Entity")
                if (!_infoSR70Entity.equals(_existingSR70Entity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "SR70Entity(cz.melterel.etd.model.database.daos.SR70Entity).\n Expected:\n" +
                            _infoSR70Entity + "\n Found:\n" + _existingSR70Entity)
                }
                // code is the TEXT key column at position 1. The other three columns are NOT NULL
                // TEXT.
                val _columnsCompanies: MutableMap<String, TableInfo.Column> = HashMap(4)
                _columnsCompanies.put("code", TableInfo.Column("code", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCompanies.put("companyPermission", TableInfo.Column("companyPermission", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompanies.put("fullName", TableInfo.Column("fullName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCompanies.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCompanies: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesCompanies: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoCompanies: TableInfo = TableInfo("companies", _columnsCompanies,
                        _foreignKeysCompanies, _indicesCompanies)
                val _existingCompanies: TableInfo = TableInfo.read(db, "companies")
                if (!_infoCompanies.equals(_existingCompanies)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "companies(cz.melterel.etd.common.Company).\n Expected:\n" +
                            _infoCompanies + "\n Found:\n" + _existingCompanies)
                }
                // The expected snake-case column names must match the DDL exactly, because columns
                // are keyed by name.
                val _columnsHvHistoryEntity: MutableMap<String, TableInfo.Column> = HashMap(3)
                _columnsHvHistoryEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHvHistoryEntity.put("number", TableInfo.Column("number", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHvHistoryEntity.put("search_time", TableInfo.Column("search_time", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysHvHistoryEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesHvHistoryEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoHvHistoryEntity: TableInfo = TableInfo("hv_history_entity",
                        _columnsHvHistoryEntity, _foreignKeysHvHistoryEntity, _indicesHvHistoryEntity)
                val _existingHvHistoryEntity: TableInfo = TableInfo.read(db,
                        "hv_history_entity")
                if (!_infoHvHistoryEntity.equals(_existingHvHistoryEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "hv_history_entity(cz.melterel.etd.model.database.tables.HvHistoryEntity).\n Expected:\n" +
                            _infoHvHistoryEntity + "\n Found:\n" + _existingHvHistoryEntity)
                }
                // Unlike the nullable ids of many autoincrement tables above, id is expected
                // notNull true here because its DDL says NOT NULL.
                val _columnsTrIdentReadTable: MutableMap<String, TableInfo.Column> = HashMap(3)
                _columnsTrIdentReadTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTrIdentReadTable.put("tr_ident", TableInfo.Column("tr_ident", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTrIdentReadTable.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTrIdentReadTable: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesTrIdentReadTable: MutableSet<TableInfo.Index> = HashSet(2)
                // Both indexes are expected non-unique (false), one on tr_ident and one on
                // created_at, each ascending.
                _indicesTrIdentReadTable.add(TableInfo.Index("index_tr_ident_read_table_tr_ident",
                        false, Arrays.asList("tr_ident"), Arrays.asList("ASC")))
                _indicesTrIdentReadTable.add(TableInfo.Index("index_tr_ident_read_table_created_at",
                        false, Arrays.asList("created_at"), Arrays.asList("ASC")))
                val _infoTrIdentReadTable: TableInfo = TableInfo("tr_ident_read_table", _columnsTrIdentReadTable,
                        _foreignKeysTrIdentReadTable, _indicesTrIdentReadTable)
                val _existingTrIdentReadTable: TableInfo = TableInfo.read(db,
                        "tr_ident_read_table")
                if (!_infoTrIdentReadTable.equals(_existingTrIdentReadTable)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "tr_ident_read_table(cz.melterel.etd.common.sporeads.model.TrIdentReadEntity).\n Expected:\n" +
                            _infoTrIdentReadTable + "\n Found:\n" + _existingTrIdentReadTable)
                }
                // This point is reached only when every table has matched, so the result is valid
                // with no message.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "2f32d99bbf730e2cbabb46edf7198076", "822a44c78d47111d1d7558c0f90eee45")
        // Only the context, name and callback are copied from config into the helper
        // configuration. The factory held in config then builds the helper, so the SQLite
        // implementation can change without touching the delegate.
        val _sqCfg: SupportSQLiteOpenHelper.Configuration.Builder =
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
        _sqCfg.name(config.name)
        _sqCfg.callback(_openCallback)
        // The returned helper is the one whose callback runs the delegate above when a connection
        // is first obtained.
        return config.sqliteOpenHelperFactory.create(_sqCfg.build())
    }

    /**
     * Lists every table whose writes must reach observers, such as observable queries. A table
     * missing from this list would change without notifying them. The shadow-table map is empty
     * because createAllTables creates no FTS tables, and the view map is empty because it creates
     * no views. onOpen starts this tracker on each open through internalInitInvalidationTracker.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "bug_reports",
                "bug_report_files", "FileEntity", "FileXMLEntity", "FileChunkEntity", "UserEntity",
                "FavoriteTrain", "FileXmlDictionary", "StationLongAlertRange", "FileSvgEntity",
                "NotificationResult", "StationLongRange", "NoteEntity", "ZobRensatorEntity",
                "ZobAcqEntity", "zob_acq_temp", "spo_items_history", "spo_favorites", "spo_tracks_all",
                "spo_records_to_send", "ETCSData", "qualifiers_table", "notes_to_hide_table",
                "spo_items_cancelled", "StationAcData", "spo_items_acquainted", "SectionAcDataEntity",
                "CrossingOpEntity", "HVResponseEntity", "SPOCheckedEntity", "SR70Entity", "companies",
                "hv_history_entity", "tr_ident_read_table")
    }

    /**
     * Deletes every row of all 34 tables in one transaction but keeps the schema and
     * room_master_table.
     */
    public override fun clearAllTables() {
        // assertNotMainThread throws when this runs on the main thread, unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back. Either every table is emptied or none is.
            super.beginTransaction()
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // bug_reports is emptied before bug_report_files. With foreign keys on, the cascade
            // already removes those child rows, and the second DELETE then clears any rows left.
            _db.execSQL("DELETE FROM `bug_reports`")
            _db.execSQL("DELETE FROM `bug_report_files`")
            _db.execSQL("DELETE FROM `FileEntity`")
            _db.execSQL("DELETE FROM `FileXMLEntity`")
            _db.execSQL("DELETE FROM `FileChunkEntity`")
            _db.execSQL("DELETE FROM `UserEntity`")
            _db.execSQL("DELETE FROM `FavoriteTrain`")
            _db.execSQL("DELETE FROM `FileXmlDictionary`")
            _db.execSQL("DELETE FROM `StationLongAlertRange`")
            _db.execSQL("DELETE FROM `FileSvgEntity`")
            _db.execSQL("DELETE FROM `NotificationResult`")
            _db.execSQL("DELETE FROM `StationLongRange`")
            _db.execSQL("DELETE FROM `NoteEntity`")
            _db.execSQL("DELETE FROM `ZobRensatorEntity`")
            _db.execSQL("DELETE FROM `ZobAcqEntity`")
            _db.execSQL("DELETE FROM `zob_acq_temp`")
            _db.execSQL("DELETE FROM `spo_items_history`")
            _db.execSQL("DELETE FROM `spo_favorites`")
            _db.execSQL("DELETE FROM `spo_tracks_all`")
            _db.execSQL("DELETE FROM `spo_records_to_send`")
            _db.execSQL("DELETE FROM `ETCSData`")
            _db.execSQL("DELETE FROM `qualifiers_table`")
            _db.execSQL("DELETE FROM `notes_to_hide_table`")
            _db.execSQL("DELETE FROM `spo_items_cancelled`")
            _db.execSQL("DELETE FROM `StationAcData`")
            _db.execSQL("DELETE FROM `spo_items_acquainted`")
            _db.execSQL("DELETE FROM `SectionAcDataEntity`")
            _db.execSQL("DELETE FROM `CrossingOpEntity`")
            _db.execSQL("DELETE FROM `HVResponseEntity`")
            _db.execSQL("DELETE FROM `SPOCheckedEntity`")
            _db.execSQL("DELETE FROM `SR70Entity`")
            _db.execSQL("DELETE FROM `companies`")
            _db.execSQL("DELETE FROM `hv_history_entity`")
            _db.execSQL("DELETE FROM `tr_ident_read_table`")
            // Reached only when all 34 DELETE statements succeed. Without this call,
            // endTransaction would roll every one of them back.
            super.setTransactionSuccessful()
        } finally {
            // Runs on success and failure alike. It commits or rolls back the transaction opened
            // above, before the file maintenance steps that follow.
            super.endTransaction()
            // A full WAL checkpoint copies logged pages back into the main database file. The
            // cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one. Otherwise it rebuilds the file and releases the space freed by the
            // deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation declares. Room checks
     * this map against converters supplied through the builder and fails at initialisation when a
     * required one is missing. Because entries are keyed by interface class, a repeated put would
     * silently replace the earlier list.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(FileDao::class.java, FileDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FileXMLDao::class.java, FileXMLDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FileChunkDao::class.java, FileChunkDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FileXMLDictionaryDao::class.java,
                FileXMLDictionaryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FileSVGDao::class.java, FileSVGDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(StationLongAlertRangeDao::class.java,
                StationLongAlertRangeDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(StationLongRangeDao::class.java,
                StationLongRangeDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(QualifiersDao::class.java, QualifiersDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NotesToHideDao::class.java, NotesToHideDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(UserDao::class.java, UserDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ZobAcqDao::class.java, ZobAcqDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ZobAcqTempDao::class.java, ZobAcqTempDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FavoriteTrainsDao::class.java,
                FavoriteTrainsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NotificationResultDao::class.java,
                NotificationResultDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NoteDao::class.java, NoteDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ZobRensatorDao::class.java, ZobRensatorDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(StationAcDataDao::class.java, StationAcDataDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SPOHistoryDao::class.java, SPOHistoryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SPOFavoriteDao::class.java, SPOFavoriteDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SPOTrackDao::class.java, SPOTrackDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SPOCancelledDao::class.java, SPOCancelledDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SPORecordDao::class.java, SPORecordDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ETCSDataDao::class.java, ETCSDataDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SectionAcDataDao::class.java, SectionAcDataDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CrossingOpDao::class.java, CrossingOpDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(BugReportDao::class.java, BugReportDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SPOAcquaintedDao::class.java,
                SPOAcquaintedDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(HvDao::class.java, HvDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SR70Dao::class.java, SR70Dao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SPOCheckedDao::class.java, SPOCheckedDao_Impl.getRequiredConverters())
        // CompanyDao and TrIdentReadDao get empty lists written here rather than read from their
        // implementations, so they need no converters from the builder.
        _typeConvertersMap.put(CompanyDao::class.java, emptyList())
        _typeConvertersMap.put(HvHistoryDao::class.java, HvHistoryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TrIdentReadDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * The set is empty, so no auto-migration spec classes are required and none need to be passed
     * to the builder.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list. Upgrades from versions below 58 therefore rely only on migrations in
     * the config or, where allowed, on recreation through dropAllTables and createAllTables.
     */
    public override
            fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    /**
     * Each getter reads its lazy field's value, which builds the DAO on the first call only.
     * Repeated reads return the same object for the lifetime of this instance.
     */
    public override val bugReportDao: BugReportDao get() = _bugReportDao.value

    public override val noteDao: NoteDao get() = _noteDao.value

    public override val zobRensatorDao: ZobRensatorDao get() = _zobRensatorDao.value

    public override val zobAcqDao: ZobAcqDao get() = _zobAcqDao.value

    public override val zobAcqTempDao: ZobAcqTempDao get() = _zobAcqTempDao.value

    public override val spoHistoryDao: SPOHistoryDao get() = _sPOHistoryDao.value

    public override val spoFavDao: SPOFavoriteDao get() = _sPOFavoriteDao.value

    public override val spoTrackDao: SPOTrackDao get() = _sPOTrackDao.value

    public override val spoRecordDao: SPORecordDao get() = _sPORecordDao.value

    public override val etcsDao: ETCSDataDao get() = _eTCSDataDao.value

    public override val qualifiersDao: QualifiersDao get() = _qualifiersDao.value

    public override val noteToHideDao: NotesToHideDao get() = _notesToHideDao.value

    public override val spoCancelledDao: SPOCancelledDao get() = _sPOCancelledDao.value

    public override val stationAcDataDao: StationAcDataDao get() = _stationAcDataDao.value

    public override val spoAcquaintedDao: SPOAcquaintedDao get() = _sPOAcquaintedDao.value

    public override val sectionAcDataDao: SectionAcDataDao get() = _sectionAcDataDao.value

    public override val crossingDao: CrossingOpDao get() = _crossingOpDao.value

    public override val hvDao: HvDao get() = _hvDao.value

    public override val spoCheckedDao: SPOCheckedDao get() = _sPOCheckedDao.value

    public override val sr70Dao: SR70Dao get() = _sR70Dao.value

    public override val companyDao: CompanyDao get() = _companyDao.value

    public override val hvHistory: HvHistoryDao get() = _hvHistoryDao.value

    public override val trIdentReadDao: TrIdentReadDao get() = _trIdentReadDao.value

    public override val fileDao: FileDao get() = _fileDao.value

    public override val fileXMLDao: FileXMLDao get() = _fileXMLDao.value

    public override val fileChunkDao: FileChunkDao get() = _fileChunkDao.value

    public override val fileXMLDictionaryDao: FileXMLDictionaryDao get() = _fileXMLDictionaryDao.value

    public override val userDao: UserDao get() = _userDao.value

    public override val favoriteTrainsDao: FavoriteTrainsDao get() = _favoriteTrainsDao.value

    public override val stationLongAlertRangeDao: StationLongAlertRangeDao get() =
            _stationLongAlertRangeDao.value

    public override val fileSVGDao: FileSVGDao get() = _fileSVGDao.value

    public override val notificationResultDao: NotificationResultDao get() =
            _notificationResultDao.value

    /**
     * Adding a DAO takes both a lazy field and an override of the property declared in
     * DatabaseInstance. Public names often differ from field names (spoFavDao, noteToHideDao,
     * crossingDao, hvHistory, etcsDao), so each pairing has to be matched by type.
     */
    public override val stationLongRangeDao: StationLongRangeDao get() = _stationLongRangeDao.value
}
