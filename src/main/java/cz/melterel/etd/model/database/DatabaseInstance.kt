/*
 * Defines the app's Room database: the annotation lists every entity table and the target schema
 * version, the abstract properties expose the DAOs, and the companion builds one shared instance
 * on first request. The migration objects each create or drop a set of tables so an older
 * on-device schema can be brought forward. Only migrations passed to the builder take part; any
 * other version change is resolved by dropping and recreating the tables. Callers obtain the
 * database through getInstance and then reach data only through its DAO properties.
 */
package cz.melterel.etd.model.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.registration2.CompanyDao
import cz.melterel.etd.model.database.daos.BugReportDao
import cz.melterel.etd.model.database.daos.ETCSDataDao
import cz.melterel.etd.model.database.daos.FavoriteTrainsDao
import cz.melterel.etd.model.database.daos.FileChunkDao
import cz.melterel.etd.model.database.daos.FileDao
import cz.melterel.etd.model.database.daos.FileSVGDao
import cz.melterel.etd.model.database.daos.FileXMLDao
import cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
import cz.melterel.etd.model.database.daos.HvDao
import cz.melterel.etd.model.database.daos.NoteDao
import cz.melterel.etd.model.database.daos.NotificationResultDao
import cz.melterel.etd.model.database.daos.SPOCheckedDao
import cz.melterel.etd.model.database.daos.SR70Dao
import cz.melterel.etd.model.database.daos.SectionAcDataDao
import cz.melterel.etd.model.database.daos.StationAcDataDao
import cz.melterel.etd.model.database.daos.StationLongAlertRangeDao
import cz.melterel.etd.model.database.daos.StationLongRangeDao
import cz.melterel.etd.model.database.daos.UserDao
import cz.melterel.etd.model.database.daos.ZobAcqDao
import cz.melterel.etd.model.database.daos.ZobAcqTempDao
import cz.melterel.etd.model.database.daos.ZobRensatorDao
import cz.melterel.etd.model.database.tables.CrossingOpDao
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.database.tables.FileXmlDictionary
import cz.melterel.etd.model.database.tables.HvHistoryDao
import cz.melterel.etd.model.database.tables.NotesToHideDao
import cz.melterel.etd.model.database.tables.QualifiersDao
import cz.melterel.etd.spo.model.database.dao.SPOFavoriteDao
import cz.melterel.etd.spo.model.database.dao.SPOHistoryDao
import cz.melterel.etd.spo.model.database.dao.SPORecordDao
import cz.melterel.etd.spo.model.database.dao.SPOTrackDao
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedDao
import cz.melterel.etd.spo.model.database.entity.SPOCancelledDao
import tridentread.TrIdentReadDao
import tridentread.TrIdentReadTable
import cz.melterel.etd.common.Company
import cz.melterel.etd.model.database.daos.HVResponseEntity as HV
import cz.melterel.etd.model.database.daos.SR70Entity as SR70
import cz.melterel.etd.model.database.tables.BugReportEntity as BugReport
import cz.melterel.etd.model.database.tables.BugReportFileEntity as BugReportFile
import cz.melterel.etd.model.database.tables.CrossingOpEntity
import cz.melterel.etd.model.database.tables.EtcsContentEntity as ETCSData
import cz.melterel.etd.model.database.tables.FavoriteTrain as FavoriteTrainsEntity
import cz.melterel.etd.model.database.tables.FileChunkEntity as FileChunk
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.database.tables.HvHistoryEntity
import cz.melterel.etd.model.database.tables.NoteEntity as Note
import cz.melterel.etd.model.database.tables.NotesToHideEntity as NotesToHide
import cz.melterel.etd.model.database.tables.NotificationResult
import cz.melterel.etd.model.database.tables.QualifiersEntity as QualifiersTable
import cz.melterel.etd.model.database.tables.SPOCheckedEntity
import cz.melterel.etd.model.database.tables.SectionAcDataEntity
import cz.melterel.etd.model.database.tables.StationAcData
import cz.melterel.etd.model.database.tables.StationLongAlertRange
import cz.melterel.etd.model.database.tables.StationLongRange
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.database.tables.ZobAcqEntity as ZobAcq
import cz.melterel.etd.model.database.tables.ZobAcqTempEntity as ZobAcqTemp
import cz.melterel.etd.model.database.tables.ZobRensatorEntity as ZobRensator
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedEntity
import cz.melterel.etd.spo.model.database.entity.SPOCancelledEntity
import cz.melterel.etd.spo.model.database.entity.SPOFavoriteEntity as SPOFavorite
import cz.melterel.etd.spo.model.database.entity.SPOHistoryEntity as SPOHistory
import cz.melterel.etd.spo.model.database.entity.SPORecordEntity as SPORecord
import cz.melterel.etd.spo.model.database.entity.SPOTrackEntity as SPOTrack

/**
 * Room derives the schema from these entity classes, so adding, removing or changing one requires
 * raising the version; otherwise opening an existing database fails with a schema mismatch.
 * Version 65 is the target that migrations and the destructive fallback work towards.
 */
@Database(
    entities = [
        FileChunk::class,
        FileEntity::class,
        FileXMLEntity::class,
        FileSvgEntity::class,
        FileXmlDictionary::class,
        NotificationResult::class,
        FavoriteTrainsEntity::class,
        HV::class,
        SR70::class,
        UserEntity::class,
        StationLongRange::class,
        Note::class,
        BugReport::class,
        BugReportFile::class,
        ZobAcq::class,
        ZobAcqTemp::class,
        ZobRensator::class,
        HvHistoryEntity::class,
        CrossingOpEntity::class,
        QualifiersTable::class,
        NotesToHide::class,
        TrIdentReadTable::class,
        StationAcData::class,
        SectionAcDataEntity::class,
        ETCSData::class,
        StationLongAlertRange::class,
        SPOTrack::class,
        SPORecord::class,
        SPOAcquaintedEntity::class,
        SPOCancelledEntity::class,
        SPOCheckedEntity::class,
        SPOFavorite::class,
        SPOHistory::class,
        Company::class
    ],
    version = 65
)
/**
 * Room generates the concrete subclass at build time, so this abstract class is obtained through
 * Room.databaseBuilder, as in getInstance, rather than constructed directly.
 */
abstract class DatabaseInstance : RoomDatabase() {

    /**
     * Room generates each abstract DAO property's implementation, and every DAO it returns works
     * against this same database.
     */
    abstract val fileDao: FileDao

    abstract val fileChunkDao: FileChunkDao

    abstract val fileXMLDao: FileXMLDao

    abstract val fileSVGDao: FileSVGDao

    abstract val fileXMLDictionaryDao: FileXMLDictionaryDao

    abstract val notificationResultDao: NotificationResultDao

    abstract val etcsDao: ETCSDataDao

    abstract val companyDao: CompanyDao

    abstract val favoriteTrainsDao: FavoriteTrainsDao

    abstract val hvDao: HvDao

    abstract val sr70Dao: SR70Dao

    abstract val userDao: UserDao

    abstract val noteDao: NoteDao

    abstract val bugReportDao: BugReportDao

    abstract val zobAcqDao: ZobAcqDao

    abstract val zobAcqTempDao: ZobAcqTempDao

    abstract val zobRensatorDao: ZobRensatorDao

    abstract val hvHistory: HvHistoryDao

    abstract val crossingDao: CrossingOpDao

    abstract val qualifiersDao: QualifiersDao

    abstract val noteToHideDao: NotesToHideDao

    abstract val trIdentReadDao: TrIdentReadDao

    abstract val stationAcDataDao: StationAcDataDao

    abstract val sectionAcDataDao: SectionAcDataDao

    abstract val stationLongRangeDao: StationLongRangeDao

    abstract val stationLongAlertRangeDao: StationLongAlertRangeDao

    abstract val spoTrackDao: SPOTrackDao

    abstract val spoRecordDao: SPORecordDao

    abstract val spoAcquaintedDao: SPOAcquaintedDao

    abstract val spoCancelledDao: SPOCancelledDao

    abstract val spoCheckedDao: SPOCheckedDao

    abstract val spoFavDao: SPOFavoriteDao

    abstract val spoHistoryDao: SPOHistoryDao


    companion object {
        /**
         * Volatile so a thread reading the reference sees the fully built database once another
         * thread has assigned it; as a lateinit it stays unset until the first getInstance call.
         */
        @Volatile
        private lateinit var INSTANCE: DatabaseInstance
        /**
         * Returns the process-wide database, building it on the first call; later calls return the
         * same object whichever context they pass.
         */
        fun getInstance(context: Context): DatabaseInstance {
            // Every call, including those after initialization, takes the companion's lock, so the
            // initialized check and the assignment cannot interleave between threads and Room
            // never builds two instances.
            synchronized(this) {
                if (!::INSTANCE.isInitialized) {
                    // This second lock is taken on the Room annotation class while the companion
                    // lock is already held.
                    synchronized(Database::class) {
                        // The application context lives as long as the process, so the singleton
                        // does not keep an activity or service alive after it is destroyed.
                        val appContext = context.applicationContext
                        // Opens or creates database.db in the app's database directory with
                        // MIGRATION_57_58 registered. When Room finds no migration path from the
                        // stored version to 65, fallbackToDestructiveMigration makes it drop and
                        // recreate all tables, discarding stored rows instead of throwing.
                        INSTANCE = Room.databaseBuilder(appContext, DatabaseInstance::class.java, "database.db")
                            .addMigrations(MIGRATION_57_58)
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
                return INSTANCE
            }
        }

        /**
         * Creates ETCSData at version 31. Room compares a migrated table with the entity's
         * expected schema, so column names, types, nullability and indexes here must match the
         * entity exactly.
         */
        val MIGRATION_30_31 = object : Migration(30, 31) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS ETCSData (
                        idEtcsFile INTEGER PRIMARY KEY NOT NULL,
                        etcsTrackName TEXT NOT NULL,
                        fileName TEXT NOT NULL,
                        validFrom TEXT NOT NULL,
                        created TEXT NOT NULL
                    )
                    """.trimIndent()
                )
                // These indexes are created without IF NOT EXISTS, so this step expects them
                // absent. Each makes its columns unique: a second row with the same track name,
                // the same file name or the same pair of both is rejected with a constraint error.
                db.execSQL("CREATE UNIQUE INDEX `index_ETCSData_etcsTrackName` ON `ETCSData` (`etcsTrackName`)")
                db.execSQL("CREATE UNIQUE INDEX `index_ETCSData_fileName_etcsTrackName` ON `ETCSData` (`fileName`, `etcsTrackName`)")
                db.execSQL("CREATE UNIQUE INDEX `index_ETCSData_fileName` ON `ETCSData` (`fileName`)")
            }
        }
        val MIGRATION_31_32 = object : Migration(31, 32) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows; each row holds
                // one required text value.
                db.execSQL("CREATE TABLE IF NOT EXISTS qualifiers_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, qualifiers TEXT NOT NULL)")
            }
        }

        /**
         * id is declared without NOT NULL, so an insert with a null id gets the next key assigned
         * by SQLite.
         */
        val MIGRATION_32_33: Migration = object : Migration(32, 33) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS StationAcData (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        trIdent TEXT NOT NULL,
                        stationIdentification TEXT NOT NULL,
                        isArrived INTEGER NOT NULL,
                        isPassing INTEGER NOT NULL,
                        isDepart INTEGER NOT NULL
                    )
                    """.trimIndent()
                )
            }
        }

        val MIGRATION_33_34: Migration = object : Migration(33, 34) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Apart from id, sectionId is the only column allowed to be null; the two track
                // section columns default to an empty string, so inserts that omit them still
                // satisfy NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS SectionAcDataEntity (id INTEGER PRIMARY KEY AUTOINCREMENT, sectionId INTEGER, trIdent TEXT NOT NULL, startKm TEXT NOT NULL, endKm TEXT NOT NULL, note TEXT NOT NULL, trackSectionStart TEXT NOT NULL DEFAULT '', trackSectionEnd TEXT NOT NULL DEFAULT '')")
            }
        }

        val MIGRATION_34_35: Migration = object : Migration(34, 35) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS CrossingOpEntity (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        trIdent TEXT NOT NULL,
                        crossingIdentification TEXT NOT NULL
                    )
                    """.trimIndent()
                )
            }
        }

        val MIGRATION_35_36: Migration = object : Migration(35, 36) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `bug_reports` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `sender` TEXT NOT NULL
                    )
                    """.trimIndent()
                )
                // reportId must reference an existing bug_reports id while SQLite foreign-key
                // enforcement is on; ON DELETE CASCADE then deletes a report's file rows together
                // with the report.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `bug_report_files` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `reportId` INTEGER NOT NULL,
                        `comment` TEXT NOT NULL,
                        `fileName` TEXT NOT NULL,
                        `file` TEXT NOT NULL,
                        `contentType` TEXT NOT NULL,
                        FOREIGN KEY(`reportId`) REFERENCES `bug_reports`(`id`) ON DELETE CASCADE
                    )
                    """.trimIndent()
                )
                // Indexing reportId lets loading a report's files and the cascading delete avoid
                // scanning the whole table; IF NOT EXISTS keeps a rerun from failing.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_bug_report_files_reportId` ON `bug_report_files` (`reportId`)")
            }
        }
        val MIGRATION_36_37: Migration = object : Migration(36, 37) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Same layout as qualifiers_table: an auto-assigned id and one required text
                // column.
                db.execSQL("CREATE TABLE IF NOT EXISTS notes_to_hide_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, notes TEXT NOT NULL)")
            }
        }

        /**
         * Drops a table that no entity above declares; IF EXISTS keeps the step from failing on
         * installs where the table was never created. Unlike the other migrations it is private to
         * the companion.
         */
        private val MIGRATION_37_38 = object : Migration(37, 38) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS BluetoothDeviceEntity")
            }
        }

        val MIGRATION_55_56: Migration = object : Migration(55, 56) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `SPOCheckedEntity` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                        `trIdent` TEXT NOT NULL,
                        `isChecked` INTEGER NOT NULL
                    )
                    """.trimIndent()
                )
            }
        }

        /**
         * search_time is an INTEGER column, so its values are stored as numbers and sort
         * numerically rather than as text.
         */
        val MIGRATION_56_57: Migration = object : Migration(56, 57) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS hv_history_entity (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        number TEXT NOT NULL,
                        search_time INTEGER NOT NULL
                    )
                    """.trimIndent()
                )
            }
        }

        /**
         * The migration registered in getInstance: it creates tr_ident_read_table at version 58,
         * with a required ident and creation time per row.
         */
        val MIGRATION_57_58: Migration = object : Migration(57, 58) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `tr_ident_read_table` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `tr_ident` TEXT NOT NULL,
                        `created_at` INTEGER NOT NULL
                    )
                    """.trimIndent()
                )

                // Separate indexes on tr_ident and created_at let SQLite find rows by ident or by
                // a range of creation times without a full table scan; IF NOT EXISTS keeps the
                // step repeatable.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_tr_ident_read_table_tr_ident` ON `tr_ident_read_table` (`tr_ident`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_tr_ident_read_table_created_at` ON `tr_ident_read_table` (`created_at`)")
            }
        }

    }
}
