package format;

/** Appends four values to a builder in order (the toString of the XML model's holders). */
public final class BuilderAppends {
    private BuilderAppends() {
    }

    public static void appendAll(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
