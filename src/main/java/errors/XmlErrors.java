package errors;

import com.tickaroo.tikxml.XmlReader;

/**
 * The tail of the TikXml adapters' error messages: the message begun in the builder, the reader's
 * current path, then the suffix.
 */
public final class XmlErrors {
    private XmlErrors() {
    }

    public static String withPath(XmlReader reader, StringBuilder builder, String suffix) {
        return builder.append(reader.getPath()).append(suffix).toString();
    }
}
