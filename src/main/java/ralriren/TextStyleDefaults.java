package ralriren;

import kotlinx.coroutines.CoroutineDispatcher;



import kotlinx.coroutines.Dispatchers;

public abstract class TextStyleDefaults {
    public static final CoroutineDispatcher defaultTextStyle;

    static {
        // Reading Dispatchers.getDefault() makes that class initialize first. The field itself holds
        // Dispatchers.getMain().
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getMain();
        defaultTextStyle = coroutineDispatcher;
    }
}
