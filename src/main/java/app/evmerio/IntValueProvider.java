/*
 * Mutable int holder whose value starts at zero unless passed in; a() returns it.
 */
package app.evmerio;

public final class IntValueProvider {
    public int value;

    public IntValueProvider() {
    }

    public IntValueProvider(int i) {
        this.value = i;
    }

    public int a() {
        return this.value;
    }
}
