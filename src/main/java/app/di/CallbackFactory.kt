package app.di

import android.content.Context
import app.pdf.handlers.LockToggled
import cz.melterel.etd.common.sporeads.SPOReadViewModel
import ui.spo.SPODialogFragment
import settings.CallbackSettings

/**
 * Factory class that provides different behavior depending on the [kind] passed.
 *
 * It supports three use cases depending on the `kind`:
 *
 * - `0` → Returns an instance of [CallbackSettings] initialized with the app's [Context].
 * - `1` → Invokes the floating action button click callback, passing a [LockToggled] event.
 * - Otherwise → Sets the read state of the [SPOReadViewModel] to `true`.
 *
 * @param kind Controls which behavior or object to return.
 * @param target Contextual object, which could be a [Context], a lambda callback, or a fragment.
 */
class CallbackFactory(val kind: Int, val target: Any) : Function0<Any> {

    /**
     * The core invocation based on the `kind` passed to this factory.
     *
     * Depending on the value of `kind`, it performs one of the following:
     * - Creates a [CallbackSettings] object (kind == 0)
     * - Invokes a lambda with [LockToggled] argument (kind == 1)
     * - Sets the read state via the ViewModel (default case)
     *
     * @return An instance, or Unit after running the action, depending on the `kind` value.
     */
    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override fun invoke(): Any = when (kind) {
        // Each branch casts target for its own kind. A target of the wrong type throws
        // ClassCastException only when invoked, not at construction.
        0 -> {
            // Returns callback settings bound to the given context
            CallbackSettings(target as Context)
        }
        1 -> {
            // Invokes a function that accepts LockToggled (assumes it's a lambda)
            val onFabClick = target as Function1<LockToggled, Unit>
            // LockToggled is passed as an object, not constructed. The generic cast is unchecked,
            // so a lambda taking another type fails only on its first use of the argument.
            onFabClick(LockToggled)
        }
        else -> {
            // Fetches the ViewModel from the fragment and sets its read state.
            val fragment = target as SPODialogFragment
            // readViewModelStore must already hold an SPOReadViewModel; otherwise this cast
            // throws.
            val viewModel = fragment.readViewModelStore.value as SPOReadViewModel
            viewModel.readState.update(
                null,
                true
            )
            Unit
        }
    }
}
