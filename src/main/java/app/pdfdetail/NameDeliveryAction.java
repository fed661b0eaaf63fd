package app.pdfdetail;

import kotlin.Unit;

import attachments.AttachmentHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-argument action passing the holder's attachment name to the callback; the name is read when
 * invoked.
 */
public final class NameDeliveryAction implements Function0 {
    public final Function1 $callback;
    public final AttachmentHolder $holder;

    public NameDeliveryAction(Function1 callback, AttachmentHolder attachmentHolder) {
        this.$callback = callback;
        this.$holder = attachmentHolder;
    }

    @Override
    public final Object invoke() {
        this.$callback.invoke(this.$holder.attachment.name);
        return Unit.INSTANCE;
    }
}
