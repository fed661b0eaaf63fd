package app.net.protocol;

import android.support.v4.media.session.a_2;

public enum UrlScheme {
    HTTP("http"),
    HTTPS("https");

    public final String value;

    UrlScheme(String str) {
        // Construction fails with IllegalArgumentException when a_2.L returns true for the value.
        if (!a_2.L(str)) {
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
