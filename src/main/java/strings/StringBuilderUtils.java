package strings;

/** Starts an error message under the name its callers use; see {@link StringBuilders#of}. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder concat(String first, String second, String third) {
        return StringBuilders.of(first, second, third);
    }
}
