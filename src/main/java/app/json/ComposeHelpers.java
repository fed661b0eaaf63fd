package app.json;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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

    /** A canvas that draws into target (bitmap and the text are the caller's checked values). */
    public static Canvas canvasFor(Bitmap bitmap, String name, Bitmap target) {
        return new Canvas(target);
    }
}
