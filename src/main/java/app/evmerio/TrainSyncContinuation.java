/*
 * Keeps the state of the static EvmerioViewModel.downloadFiles2 across suspensions. It holds a
 * FileEntity, a DataTrainResponse, an index, a timestamp and untyped station, train, file, date,
 * cache and temporary values, besides label and the resumed result.
 */
package app.evmerio;

import cz.melterel.etd.model.database.tables.FileEntity;
import cz.melterel.etd.model.network.response.DataTrainResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrainSyncContinuation extends ContinuationImpl {
    public FileEntity fileEntity;
    public int index;
    public int label;
    public Object result;
    public final EvmerioViewModel repository;
    public Object stationList;
    public DataTrainResponse trainResponse;
    public long timestamp;
    public Object trains;
    public Object files;
    public Object dates;
    public Object cache;
    public Object tempResult;

    public TrainSyncContinuation(EvmerioViewModel evmerioViewModel, Continuation continuation) {
        super(continuation);
        this.repository = evmerioViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Because downloadFiles2 is static, the view model stored at construction goes in as the
        // first argument, with this object as continuation after the sign bit of label is set.
        return EvmerioViewModel.downloadFiles2(this.repository, null, null, null, this);
    }
}
