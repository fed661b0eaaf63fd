package app.json;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Base JSON writer holding the scope stack and the path state.
 */
public abstract class JsonStackWriter implements Closeable, Flushable {
    public int stackSize;
    public int[] scopes;
    public String[] pathNames;
    public int[] pathIndices;
    public int indent;
    public boolean lenient;

    /** Returns a JsonPath to the current location in the JSON value. */
    public final String getPath() {
        return JsonPathHelper.buildPath(
                stackSize, scopes, pathIndices, pathNames);
    }


    /**
     * Returns the scope on the top of the stack.
     */
    public final int peekScope() {
        // An empty stack means the writer was closed, so this reports that instead of indexing at
        // -1.
        if (stackSize == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        return scopes[stackSize - 1];
    }
}
