/*
 * No-argument action that passes the holder's attachment name to the stored $callback and returns
 * H_2.a.
 */
package app.pdfdetail;

import Ia.H_2;

import attachments.AttachmentHolder;

import Wa.a_2;
import Wa.c_2;

public final class NameDeliveryAction implements a_2 {
    public final c_2 $callback;
    public final AttachmentHolder $holder;

    public NameDeliveryAction(c_2 callback, AttachmentHolder attachmentHolder) {
        this.$callback = callback;
        this.$holder = attachmentHolder;
    }

    @Override
    public final Object invoke() {
        // The name is read when the action is invoked, not when it is built.
        this.$callback.invoke(this.$holder.attachment.name);
        return H_2.a;
    }
}
