package tridentread

import androidx.room.Dao

/**
 * DAO of tr_ident_read_table. The app provides it (ServiceProvider id 51) and calls none of its
 * queries yet.
 */
@Dao
interface TrIdentReadDao
