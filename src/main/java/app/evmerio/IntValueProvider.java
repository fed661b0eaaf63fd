package app.evmerio;

public final class IntValueProvider implements jd.a_2 {
    public int value;

    public IntValueProvider() {
    }

    public IntValueProvider(int i) {
        this.value = i;
    }

    @Override // jd.a_2
    public int a() {
        return this.value;
    }
}
