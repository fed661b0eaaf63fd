/*
 * Compose State that always reports the boolean fixed at construction, boxed on each read by
 * Boolean.valueOf.
 */
package ralriren;

import androidx.compose.runtime.State;

public final class ConstantState implements State {
    public final boolean value;

    public ConstantState(boolean value) {
        this.value = value;
    }

    @Override // androidx.compose.runtime.State
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
