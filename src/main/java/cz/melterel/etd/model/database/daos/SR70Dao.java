/*
 * Declares coroutine-style access to SR70Entity rows: bulk insert, update of an array, clearing
 * the table and reading every row, each completing through its $completion continuation.
 */
package cz.melterel.etd.model.database.daos;

import androidx.annotation.NonNull;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public abstract interface SR70Dao  {

    abstract Object insertAll(@NonNull List<SR70Entity> entities, @NonNull Continuation<? super Unit> $completion);

    /**
     * Takes an array, so several rows can be updated in one call.
     */
    abstract Object updateFile(@NonNull  SR70Entity[] files, @NonNull Continuation<? super Unit> $completion);

    abstract Object deleteAll(@NonNull Continuation<? super Unit> $completion);

    abstract Object getAll(@NonNull Continuation<? super List<SR70Entity>> $completion);
}
