/*
 * Supplies a scroll target offset and the fixed animation spec used to reach it.
 */
package app.core;

public final class ProgressEasing implements ScrollOffsetSpec {
    public final x.G0_2 EASE_IN_OUT_SPEC = x.d_2.m(125, 0, new x.v_2(0.25f, 0.1f, 0.25f, 1.0f), 2);

    /**
     * The result moves offset back by 30% of containerSize, or by containerSize minus the size
     * when the item fits but exceeds 70% of it. Example: container 1000, offset 50 and size 800
     * give -150; size 200 gives -250.
     */
    @Override
    public final float calculateScrollDistance(float offset, float size, float containerSize) {
        float abs = Math.abs((size + offset) - offset);
        boolean z = abs <= containerSize;
        float calculatedProgressSpeed = 0.3f * containerSize - 0.0f * abs;
        if (z && containerSize - calculatedProgressSpeed < abs) {
            calculatedProgressSpeed = containerSize - abs;
        }
        return offset - calculatedProgressSpeed;
    }

    @Override
    public final x.l_2 getScrollAnimationSpec() {
        return this.EASE_IN_OUT_SPEC;
    }
}
