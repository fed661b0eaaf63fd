/*
 * Comparator over TrainInfo objects that hands the ordering to
 * DataTrainResponse.compareByValidity; an argument of any other type fails with
 * ClassCastException.
 */
package comparators;

import cz.melterel.etd.model.network.response.DataTrainResponse;
import app.evmerio.TrainInfo;

import java.util.Comparator;

public final class TrainComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return DataTrainResponse.compareByValidity((TrainInfo) first, (TrainInfo) second);
    }
}
