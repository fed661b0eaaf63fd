package app.json2;

import jd.IntProvider;

/**
 * get always returns the value fixed at construction.
 */
public final class IntValueHolder implements IntProvider {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    @Override
    public int get() {
        return value;
    }
}
