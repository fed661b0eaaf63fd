/*
 * Holds the suspension state of EvmerioViewModel.saveFileEntity: the FileXMLEntity being saved,
 * label and the value delivered on resumption.
 */
package app.evmerio;

import cz.melterel.etd.model.database.tables.FileXMLEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileXmlContinuation extends ContinuationImpl {
    public FileXMLEntity fileXml;
    public int label;
    public Object result;
    public final EvmerioViewModel repository;

    public FileXmlContinuation(EvmerioViewModel evmerioViewModel, Continuation continuation) {
        super(continuation);
        this.repository = evmerioViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveFileEntity with this object after marking label with its sign bit; the
        // stored fileXml is what survives the suspension.
        return this.repository.saveFileEntity(null, null, null, null, false, this);
    }
}
