/*
 * Holds one int fixed at construction; get() returns the same value as the public field.
 */
package app.json2;

public final class IntValueHolder {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }
}
