package app.pdfdetail;

import androidx.lifecycle.n0_2;

import app.flow2.o0_2;

public final class AttachmentListViewModel extends n0_2 {
    /**
     * Set by AttachmentListLoader so the XML is parsed at most once.
     */
    public boolean loaded;
    public final o0_2 itemsState = kb.q_2.c(Ja.w_2.d);
    /**
     * Same object as itemsState, not a separate copy.
     */
    public final o0_2 items = itemsState;
}
