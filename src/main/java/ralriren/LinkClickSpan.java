/*
 * ClickableSpan around a LinkAnnotation. A click only calls getClass on the link and performs no
 * other action.
 */
package ralriren;

import androidx.compose.ui.text.LinkAnnotation;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickSpan extends ClickableSpan {
    public final LinkAnnotation link;

    public LinkClickSpan(LinkAnnotation link) {
        this.link = link;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.link.getClass();
    }
}
