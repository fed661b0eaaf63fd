/*
 * Draws a ripple over a node's content, using colour and alpha read from state holders plus an
 * optional RippleInstance borrowed from a SafeCallContinuation host. drawRipple records the size
 * and pixel radius, draws the content, lets the VvDetailViewHolder in tag draw, then updates and
 * draws the current instance. b and d both clear that instance and return it to the host's pool,
 * removing the pairing from the host's two maps.
 */
package app.ui.ripple;

import app.core.InvalidateCallback;

import app.draw.ZobTableSw500Binding;

import app.railway.TunnelBuilder;

import V.C0_2;
import V.c1_2;
import V.f0_2;
import V.g0_2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import android.view.ViewGroup;

import java.util.LinkedHashMap;

public final class RippleNode extends ActionModeBase implements C0_2 {
    public final c1_2 alpha;
    public final boolean bounded;
    public final c1_2 color;
    public final ViewGroup container;
    public final InvalidateCallback invalidateCallback;
    public final ParcelableSnapshotMutableState rippleInstance;
    /**
     * While this is null, b and d release nothing.
     */
    public SafeCallContinuation rippleHost;
    public final float radius;
    public final ParcelableSnapshotMutableState visible;
    public long size;
    /**
     * Stays -1 until the first drawRipple call computes it; size likewise stays 0 until then.
     */
    public int radiusPx;

    @Override
    public final void b() {
        SafeCallContinuation safeCallContinuation = this.rippleHost;
        if (safeCallContinuation != null) {
            clearRipple();
            // Give the assigned ripple instance back to the host's pool
            Object existing = ((LinkedHashMap) safeCallContinuation.tunnel.first).get(this);
            // No entry means this node holds no instance, so the maps and the pool are left alone.
            if (existing != null) {
                ((RippleInstance) existing).dispose();
                TunnelBuilder tunnelBuilder = safeCallContinuation.tunnel;
                LinkedHashMap linkedHashMap = (LinkedHashMap) tunnelBuilder.first;
                Object obj = linkedHashMap.get(this);
                if (obj != null) {
                    ((LinkedHashMap) tunnelBuilder.second).remove((RippleInstance) obj);
                }
                // Both map entries are removed before the instance rejoins the pool, so it is
                // never pooled while still recorded as belonging to this node.
                linkedHashMap.remove(this);
                safeCallContinuation.pool.add((RippleInstance) existing);
            }
        }
    }

    @Override
    public final void d() {
        SafeCallContinuation safeCallContinuation = this.rippleHost;
        if (safeCallContinuation != null) {
            clearRipple();
            Object existing = ((LinkedHashMap) safeCallContinuation.tunnel.first).get(this);
            if (existing != null) {
                ((RippleInstance) existing).dispose();
                TunnelBuilder tunnelBuilder = safeCallContinuation.tunnel;
                LinkedHashMap linkedHashMap = (LinkedHashMap) tunnelBuilder.first;
                Object obj = linkedHashMap.get(this);
                if (obj != null) {
                    ((LinkedHashMap) tunnelBuilder.second).remove((RippleInstance) obj);
                }
                linkedHashMap.remove(this);
                safeCallContinuation.pool.add((RippleInstance) existing);
            }
        }
    }

    @Override
    public final void drawRipple(ZobTableSw500Binding zobTableSw500Binding) {
        this.size = zobTableSw500Binding.drawContext.getSize();
        float f = this.radius;
        // A NaN radius selects the size-based RippleRadius.computeRadius branch. Any other value,
        // such as 4, is converted with toPx instead.
        this.radiusPx = Float.isNaN(f) ? Ya.a_2.H0(RippleRadius.computeRadius(zobTableSw500Binding, this.bounded, zobTableSw500Binding.drawContext.getSize())) : zobTableSw500Binding.drawContext.toPx(f);
        long j = ((p0.v_2) this.color.getValue()).a;
        float f2 = ((RippleAlpha) this.alpha.getValue()).pressedAlpha;
        // The content is drawn first so the ripple layers paint on top of it.
        zobTableSw500Binding.drawContent();
        ((VvDetailViewHolder) this.tag).draw(zobTableSw500Binding, Float.isNaN(f) ? RippleRadius.computeRadius(zobTableSw500Binding, this.titleOptional, zobTableSw500Binding.drawContext.getSize()) : zobTableSw500Binding.A(f), j);
        p0.s_2 canvas = zobTableSw500Binding.drawContext.canvasHolder.getCanvas();
        ((Boolean) this.visible.getValue()).booleanValue();
        RippleInstance rippleInstance = (RippleInstance) this.rippleInstance.getValue();
        // With no instance assigned, only the content and the tag's drawing appear.
        if (rippleInstance != null) {
            // The instance receives the current size, colour and pressed alpha before each draw,
            // so state changes take effect on the next draw.
            rippleInstance.update(zobTableSw500Binding.drawContext.getSize(), j, f2);
            rippleInstance.draw(p0.d_2.a(canvas));
        }
    }

    @Override
    public final void a() {
    }

    public final void clearRipple() {
        this.rippleInstance.setValue(null);
    }

    public RippleNode(boolean z, float f, f0_2 mutableState, f0_2 mutableState2, ViewGroup viewGroup) {
        // z sets both titleOptional and bounded, and the tag's helper is built from the alpha
        // state.
        this.titleOptional = z;
        this.tag = new VvDetailViewHolder(new CipherSuite(0, mutableState2), z);
        this.bounded = z;
        this.radius = f;
        this.color = mutableState;
        this.alpha = mutableState2;
        this.container = viewGroup;
        this.rippleInstance = V.s_2.P(null, g0_2.c);
        this.visible = V.s_2.P(Boolean.TRUE, g0_2.c);
        this.size = 0;
        this.radiusPx = -1;
        this.invalidateCallback = new InvalidateCallback(6, this);
    }
}
