/*
 * Coroutine body that parses SPO XML text and publishes one flattened list of the records from
 * every parsed group to the view model's items state. It runs at most once per view model: the
 * loaded flag is checked and then set before parsing, so later runs return at once. Nothing
 * suspends, and Unit is returned on every path.
 */
package app.pdfdetail;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.ArrayList;
import java.util.List;

import spo.attachment.AttachmentGroup;

import app.imagepicker.SpoXmlParsingKt;

public final class AttachmentListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $xmlContent;
    public final AttachmentListViewModel viewModel;

    public AttachmentListLoader(String str, AttachmentListViewModel attachmentListViewModel, Continuation continuation) {
        super(2, continuation);
        this.$xmlContent = str;
        this.viewModel = attachmentListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AttachmentListLoader(this.$xmlContent, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AttachmentListLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        String str = this.$xmlContent;
        // Null text returns before the flag is set, so a later non-null text can still load.
        if (str == null || this.viewModel.loaded) {
            return Unit.INSTANCE;
        }
        this.viewModel.loaded = true;

        // The first argument is passed as 0. A null result leaves items unchanged while loaded
        // stays true.
        List attachmentGroups = SpoXmlParsingKt.parseSpoXml(0L, str);
        if (attachmentGroups == null) {
            return Unit.INSTANCE;
        }
        ArrayList allAttachments = new ArrayList<>();
        // Records are appended group by group in parse order; for example, groups with 2 and 3
        // records give one list of 5.
        for (AttachmentGroup group : (Iterable<AttachmentGroup>) attachmentGroups) {
            kotlin.collections.CollectionsKt.addAll(allAttachments, (Iterable) group.getRecords());
        }

        this.viewModel.itemsState.setValue(allAttachments);
        return Unit.INSTANCE;
    }
}
