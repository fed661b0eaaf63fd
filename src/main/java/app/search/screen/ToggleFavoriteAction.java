/*
 * Two-step selection for a favourite train. The first invoke stores the train's number in the
 * shared int state, and a later invoke while that number is still selected passes it to onSelect.
 * For example, with 0 selected and train 512, the first call sets 512 and the second calls
 * onSelect(512).
 */
package app.search.screen;

import kotlin.Unit;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import cz.melterel.etd.model.database.tables.FavoriteTrain;

public final class ToggleFavoriteAction implements kotlin.jvm.functions.Function0<Unit> {
    public final FavoriteTrain train;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final ParcelableSnapshotMutableIntState selectedNumber;

    public ToggleFavoriteAction(FavoriteTrain train, kotlin.jvm.functions.Function1 onSelect, ParcelableSnapshotMutableIntState selectedNumber) {
        this.train = train;
        this.onSelect = onSelect;
        this.selectedNumber = selectedNumber;
    }

    @Override
    public final Unit invoke() {
        ParcelableSnapshotMutableIntState selected = this.selectedNumber;
        int current = selected.getIntValue();
        FavoriteTrain train = this.train;
        if (current == train.getTrainNumber()) {
            Integer integer = train.getTrainNumber();
            onSelect.invoke(integer);
        } else {
            // Choosing a different train only replaces the stored number; onSelect waits for a
            // second invoke on that train.
            selected.setIntValue(train.getTrainNumber());
        }
        return Unit.INSTANCE;
    }
}
