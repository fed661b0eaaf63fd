package app.json2;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    /**
     * Implementations throw JSONException on malformed input instead of returning a result.
     */
    public JsonResult parse(CurrentTimeProvider parseContext, JSONObject json) throws JSONException;
}
