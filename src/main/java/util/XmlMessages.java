package util;

import com.tickaroo.tikxml.XmlReader;

import errors.XmlErrors;

/** The adapters' error-message tail under the name its callers use; see {@link XmlErrors#withPath}. */
public final class XmlMessages {
    private XmlMessages() {
    }

    public static String appendPath(XmlReader reader, StringBuilder builder, String suffix) {
        return XmlErrors.withPath(reader, builder, suffix);
    }
}
