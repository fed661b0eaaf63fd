/*
 * URL schemes paired with their text, which toString returns so a constant can be placed directly
 * into a URL string.
 */
package app.net.protocol;

import kotlin.text.StringsKt;

public enum UrlScheme {
    HTTP("http"),
    HTTPS("https");

    public final String value;

    UrlScheme(String str) {
        // Construction fails with IllegalArgumentException when the value is blank.
        if (!StringsKt.isBlank(str)) {
            this.value = str;
            return;
        }
        throw new IllegalArgumentException("id must not be blank".toString());
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.value;
    }
}
