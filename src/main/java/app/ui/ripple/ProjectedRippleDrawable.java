/*
 * RippleDrawable that reports itself as projected only while getDirtyBounds runs for an unbounded
 * ripple. The constructor adds a mask drawable only when bounded, which confines the ripple to its
 * bounds.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectedRippleDrawable extends RippleDrawable {
    public final boolean bounded;
    public androidx.compose.ui.graphics.Color color;
    public boolean projected;
    public Integer radius;

    @Override // android.graphics.drawable.RippleDrawable
    public final Rect getDirtyBounds() {
        if (!this.bounded) {
            this.projected = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        // Resetting the flag right after the super call keeps isProjected false at every other
        // time. Bounded instances never set it to true.
        this.projected = false;
        return dirtyBounds;
    }

    @Override // android.graphics.drawable.RippleDrawable
    public final boolean isProjected() {
        return this.projected;
    }

    public ProjectedRippleDrawable(boolean z) {
        super(ColorStateList.valueOf(-16777216), null, z ? new ColorDrawable(-1) : null);
        this.bounded = z;
    }
}
