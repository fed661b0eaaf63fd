/*
 * Declares suspend-style reads and writes for SPOCheckedEntity rows looked up by trIdent, with
 * results delivered through the Continuation.
 */
package cz.melterel.etd.model.database.daos;

import androidx.annotation.NonNull;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.SPOCheckedEntity;

public interface SPOCheckedDao {

  Object getByTrIdent(@NonNull String trIdent, @NonNull Continuation<? super SPOCheckedEntity> continuation);

  Object insert(@NonNull SPOCheckedEntity entity, @NonNull Continuation<? super Unit> continuation);

  /**
   * Sets the checked flag on rows matching trIdent and reports an Integer.
   */
  Object updateIsCheckedByTrIdent(@NonNull String trIdent, boolean checked, @NonNull Continuation<? super Integer> continuation);
}
