/*
 * Single-method contract: implementations turn a JSONObject into a JsonResult using the given
 * ParseContext, and may throw JSONException.
 */
package app.json2;

import D.ParseContext;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    public JsonResult parse(ParseContext parseContext, JSONObject json) throws JSONException;
}
