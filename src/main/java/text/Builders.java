package text;

/** Starts a message in a builder from three parts, in order. */
public final class Builders {
    private Builders() {
    }

    public static StringBuilder startWith(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
