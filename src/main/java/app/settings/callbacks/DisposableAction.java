package app.settings.callbacks;

import android.app.TimePickerDialog;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.compose.animation.core.InfiniteTransition;

public final class DisposableAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;
    public final Object action;

    public DisposableAction(Object target, int kind, Object action) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }

    @Override // DisposableEffectResult
    public final void dispose() {
        // Kind 0 dismisses the TimePickerDialog before invoking the action. Every other kind
        // removes the animation from its infinite transition (the library's own effect).
        switch (this.kind) {
            case 0:
                ((TimePickerDialog) this.target).dismiss();
                ((Function0) this.action).invoke();
                break;
            default:
                ((InfiniteTransition) this.target).removeAnimation$animation_core_release((InfiniteTransition.TransitionAnimationState) this.action);
                break;
        }
    }
}
