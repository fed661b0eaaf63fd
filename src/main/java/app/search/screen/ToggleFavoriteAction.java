package app.search.screen;

import Ia.Unit;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import cz.melterel.etd.model.database.tables.FavoriteTrain;

public final class ToggleFavoriteAction implements Wa.Function0 {
    public final FavoriteTrain train;
    public final Wa.Function1 onSelect;
    public final ParcelableSnapshotMutableIntState selectedNumber;

    public ToggleFavoriteAction(FavoriteTrain train, Wa.Function1 onSelect, ParcelableSnapshotMutableIntState selectedNumber) {
        this.train = train;
        this.onSelect = onSelect;
        this.selectedNumber = selectedNumber;
    }

    @Override
    public final Object invoke() {
        ParcelableSnapshotMutableIntState selected = this.selectedNumber;
        int current = selected.f();
        FavoriteTrain train = this.train;
        // A tap on the already stored number calls onSelect with it. Otherwise selected.g receives
        // the number and onSelect is not called.
        if (current == train.getTrainNumber()) {
            Integer integer = train.getTrainNumber();
            onSelect.invoke(integer);
        } else {
            selected.g(train.getTrainNumber());
        }
        return Unit.INSTANCE;
    }
}
