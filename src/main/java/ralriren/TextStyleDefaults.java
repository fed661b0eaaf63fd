package ralriren;

import ib.CoroutineDispatcher;

import mb.DefaultDispatchers;

import ob.CoroutineContextElement;

import coroutines.Dispatchers;

public abstract class TextStyleDefaults {
    public static final CoroutineDispatcher defaultTextStyle;

    static {
        // Reading Dispatchers.a makes that class initialize first. The field itself holds
        // DefaultDispatchers.a.
        CoroutineContextElement defaultDispatcher = Dispatchers.a;
        CoroutineDispatcher coroutineDispatcher = DefaultDispatchers.a;
        defaultTextStyle = coroutineDispatcher;
    }
}
