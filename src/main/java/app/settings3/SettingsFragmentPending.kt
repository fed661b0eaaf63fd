package app.settings3

import cards.SettingsCardBinder
import app.callbacks.UiCallback
import app.callbacks.MultiActionCallback
import app.callbacks.MultiActionCallback2
import app.callbacks.ActionDispatcher
import app.callbacks.CallbackHandler
import app.evmerio.ObserverAdapter
import app.ui.callbacks2.CallbackAdapter
import app.ui.callbacks2.CallbackDispatcher
import app.ui.callbacks2.SwitchCallback
import app.settings.ui.JsonWriterAdapter
import sections.OptionsSectionBinder
import preferences.PreferenceSectionBinder
import display.DisplaySectionBinder

/**
 * The lines of SettingsFragment.onCreateView that wait, unchanged, on what is not in the build:
 * the twelve observers of view-model states that nothing in the tree produces (observerState … uiState)
 * through merged observers of which ObserverAdapter, MultiActionCallback(2), ActionDispatcher and
 * ErrorPoster exist nowhere, the section binders (cards/sections/preferences/display binders exist
 * nowhere; JsonWriterAdapter is a JSON writer merged into a binder), the train-length box
 * (TrainLengthListener: no key and no reader of it in the tree). Out of the build; each goes back
 * into onCreateView with what it needs.
 */
internal fun SettingsFragment.onCreateViewPending() {
        getBinding().firstItem.setTrainLengthBox.setOnCheckedChangeListener(
            TrainLengthListener(this)
        )



        getViewModel().observerState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            ObserverAdapter(1, this)
        ))
        getViewModel().multiActionState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            MultiActionCallback(
                2,
                this
            )
        ))
        getViewModel().switchState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            SwitchCallback(
                1,
                this
            )
        ))
        getViewModel().actionState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            ActionDispatcher(
                2,
                this
            )
        ))
        getViewModel().adapterState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            CallbackAdapter(
                1,
                this
            )
        ))
        getViewModel().dispatcherState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            CallbackDispatcher(
                1,
                this
            )
        ))
        getViewModel().secondaryActionState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            MultiActionCallback2(
                2,
                this
            )
        ))
        getViewModel().handlerState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            CallbackHandler(
                1,
                this
            )
        ))
        getViewModel().errorState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            ErrorPoster(
                0,
                this
            )
        ))

        getViewModel().sortPrefsHolder.liveState.uiState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            UiCallback(
                3,
                this
            )
        ))


        SettingsCardBinder(getBinding(), getViewModel())

        OptionsSectionBinder(getBinding(), getViewModel())



        JsonWriterAdapter(getBinding(), getViewModel())

        PreferenceSectionBinder(getBinding(), getViewModel())





        DisplaySectionBinder(getBinding(), getViewModel())





}
