/*
 * A Room DAO for ZobAcqEntity rows whose methods block rather than suspend, so Room by default
 * refuses them on the main thread.
 */
package cz.melterel.etd.model.database.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import cz.melterel.etd.model.database.tables.ZobAcqEntity;

import java.util.List;

/**
 * Brake report (ZOB) acquaintances waiting to be sent.
 */
@Dao
public interface ZobAcqDao {
    /**
     * With REPLACE, a row whose id already exists is deleted and written again, and a null id gets
     * a generated one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ZobAcqEntity zobAcq);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ZobAcqEntity> zobAcqs);

    @Delete
    void delete(ZobAcqEntity zobAcq);

    @Update
    void update(ZobAcqEntity zobAcq);

    @Query("DELETE FROM ZobAcqEntity")
    void deleteAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ZobAcqEntity WHERE id = :id LIMIT 1")
    ZobAcqEntity getById(long id);

    @Query("SELECT * FROM ZobAcqEntity")
    List<ZobAcqEntity> getAll();
}
