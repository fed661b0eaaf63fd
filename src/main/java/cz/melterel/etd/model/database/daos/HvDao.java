/*
 * Declares the asynchronous operations on HVResponseEntity rows: clearing the table, reading all
 * rows, inserting a list and updating an array.
 */
package cz.melterel.etd.model.database.daos;

import Ia.H_2;

import Ma.d_2;

import java.util.List;

public interface HvDao {
    Object deleteAll(d_2<? super H_2> continuation);

    Object getAll(d_2<? super List<HVResponseEntity>> continuation);

    Object insertAll(List<HVResponseEntity> list, d_2<? super H_2> continuation);

    Object updateFile(HVResponseEntity[] hVResponseEntityArr, d_2<? super H_2> continuation);
}
