package strings;

/** Starts an error message: a builder holding the three parts in order. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
