/*
 * Declares three suspendable-style operations on stored qualifier entities: inserting one, reading
 * all, and reading one by integer id.
 */
package cz.melterel.etd.model.database.tables;

import Ia.H_2;

import Ma.d_2;

import java.util.List;

public interface QualifiersDao {
    Object insertQualifiers(QualifiersEntity qualifiers, d_2<? super H_2> continuation);

    Object getAll(d_2<? super List<QualifiersEntity>> continuation);

    Object getQualifiers(int id, d_2<? super QualifiersEntity> continuation);

}
