package app.pdfdetail;

import Ia.H_2;

import coroutines.F_2;

import Ma.d_2;

import Oa.i_2;

import Wa.e_2;

import a3.f_2;

import java.util.ArrayList;
import java.util.List;

import attachments.AttachmentGroup;

import app.imagepicker.SpoReportScreens;

/**
 * Coroutine body that loads attachments from the XML at most once per view model and publishes
 * them as one flat list.
 */
public final class AttachmentListLoader extends i_2 implements e_2 {
    public final String $xmlContent;
    public final AttachmentListViewModel viewModel;

    public AttachmentListLoader(String str, AttachmentListViewModel attachmentListViewModel, d_2 continuation) {
        super(2, continuation);
        this.$xmlContent = str;
        this.viewModel = attachmentListViewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new AttachmentListLoader(this.$xmlContent, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AttachmentListLoader) create((F_2) scope, (d_2) continuation)).invokeSuspend(H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Na.a_2 coroutineSingletons = Na.a_2.COROUTINE_SUSPENDED;
        f_2.p0(obj);
        String str = this.$xmlContent;
        // Null XML leaves the flag unset, so a later run with content can still load; a set flag
        // skips reparsing.
        if (str == null || this.viewModel.loaded) {
            return H_2.a;
        }
        // Set before parsing, so a parse that returns null or throws is not retried.
        this.viewModel.loaded = true;

        List attachmentGroups = SpoReportScreens.parseSpoXml(0L, str);
        if (attachmentGroups == null) {
            return H_2.a;
        }
        ArrayList allAttachments = new ArrayList<>();
        for (AttachmentGroup group : (Iterable<AttachmentGroup>) attachmentGroups) {
            Ja.t_2.t0(allAttachments, (Iterable) group.attachments);
        }

        this.viewModel.itemsState.k(null, allAttachments);
        return H_2.a;
    }
}
