package androidx.databinding;

/**
 * The app's data binding component, as the data binding compiler generates it into the app. The
 * app's binding adapters are all static, so it declares no getters; bindings are built with none.
 */
public interface DataBindingComponent {
}
