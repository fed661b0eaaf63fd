package ralriren;

import Q0.TextLinkAnnotation;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickSpan extends ClickableSpan {
    public final TextLinkAnnotation link;

    public LinkClickSpan(TextLinkAnnotation link) {
        this.link = link;
    }

    /**
     * On click only link is dereferenced, so a null link throws a NullPointerException.
     */
    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.link.getClass();
    }
}
