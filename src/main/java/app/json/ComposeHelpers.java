package app.json;

import com.tickaroo.tikxml.XmlReader;

/**
 * Ends the error messages of the XML type adapters: the message so far, the reader's current path
 * and the closing text.
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static String appendGWithSuffix(XmlReader reader, StringBuilder message, String suffix) {
        return message.append(reader.getPath()).append(suffix).toString();
    }

    public static String withPath(XmlReader reader, StringBuilder message, String suffix) {
        return appendGWithSuffix(reader, message, suffix);
    }

    public static String finishMessage(XmlReader reader, StringBuilder message, String suffix) {
        return appendGWithSuffix(reader, message, suffix);
    }
}
