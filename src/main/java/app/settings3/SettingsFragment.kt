/*
 * Hosts the settings screen as a Hilt-injected fragment. The attach path builds a fragment context
 * wrapper and the injection component once, and requires the host activity to implement the host
 * callback interface. onCreateView inflates the data-bound layout and connects each switch,
 * button, radio group and spinner to a listener object that receives this fragment. It also
 * observes the view model's LiveData for the view's lifetime and hands the binding and view model
 * to a series of section binders. The sort buttons, test-mode switch, theme icon and day/night
 * time labels are set up from stored preferences and view-model state.
 */
package app.settings3





import app.ui.callbacks2.DialogClickListener
import app.ui.callbacks2.OnClickDispatcher
import app.ui.mapping.SettingsHandler
import app.ui.callbacks2.ResultDispatcher
import app.ui.callbacks2.AdminClickListener
import app.settings3.ViewClickListener as ActionClickListener
import app.settings.ui.SettingsModeBinder
import app.settings.ui.SpeedLimitOptionsBinder
import app.settings.PrejezdyDisplayOption
import app.settings.ui.EmergencyBrakeSettings
import app.settings.ui.DisplayOptionsBinder
import app.settings.ui.SignalOptionsBinder
import app.settings.ui.StopBoundaryOptionsBinder
import app.settings.ui.StopEndOptionsBinder
import app.settings.ui.SignalBlockOptionsBinder
import app.callbacks.MultiActionCallback
import app.callbacks.MultiActionCallback2
import app.callbacks.ActionDispatcher
import app.callbacks.CallbackHandler
import callbacks.UiCallback
import app.evmerio.ObserverAdapter
import app.ui.callbacks2.CallbackAdapter
import app.ui.callbacks2.CallbackDispatcher
import app.ui.callbacks2.SwitchCallback
import cards.SettingsCardBinder
import sections.OptionsSectionBinder
import app.settings.ui.JsonWriterAdapter
import app.settings.radio.RadioConnectionOptionsBinder as PreferenceSectionBinder
import app.settings.electric.ElectricOperationOptionsBinder as DisplaySectionBinder

import android.app.Activity
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import app.tasks3.UiHelpers
import app.numeric.BitNumber
import app.model.rows.DetailCallbacks as ReadOnlyRows
import app.databinding.BottomBarBaseBinding
import androidx.databinding.DataBindingUtil
import app.daynight.DayNightPeriod
import androidx.core.content.res.ResourcesCompat as DrawableLoader
import dagger.hilt.android.flags.FragmentGetContextFix as ContextFixFlags

import cz.melterel.etd.EtdApp
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.logger.Logger

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager2
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import app.settings3.LoginCallback as MainActivityHost

/**
 * Implements GeneratedComponentManager itself, so generatedComponent below is the component source
 * for this fragment's injection.
 */
class SettingsFragment() : Fragment(),
    GeneratedComponentManager<Any> {

    /**
     * Wrapper handed out by getContext. It is built at most once in initHiltContext and is not
     * cleared on detach.
     */
    var hiltContext: FragmentContextWrapper? = null

    /**
     * True when the context-fix flag reports the fix as disabled. In that case getContext returns
     * the wrapper even when the fragment has no base context.
     */
    var contextSupported: Boolean = false

    @Volatile
    var componentManager: ComponentManager2? = null

    val componentLock = Any()

    /**
     * Set before the first injection, so whichever attach overload runs first performs it and the
     * other skips it.
     */
    var injected = false

    /**
     * Host activity, checked at attach and cleared in onDetach so the fragment keeps no reference
     * to it afterwards.
     */
    var listener: MainActivityHost? = null
    /**
     * Assigned only in onCreateView. Before that, getBinding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomBarBaseBinding

    /**
     * viewModels() creates the view model on first access, using the
     * defaultViewModelProviderFactory overridden below.
     */
    val viewModelProvider: Lazy<SettingsFragmentViewModel> = viewModels<SettingsFragmentViewModel>()

    fun getBinding(): BottomBarBaseBinding = binding

    val logTag = "SettingsFragment"

    /**
     * This getter and the viewModel property return the same lazily created instance.
     */
    fun getViewModel(): SettingsFragmentViewModel = viewModelProvider.value

    /** The view model as the screen's listeners read it. */
    val viewModel: SettingsFragmentViewModel @JvmName("viewModelValue") get() = viewModelProvider.value

    /**
     * Older attach overload. The check passes only when no wrapper exists yet or the existing
     * wrapper belongs to this same activity. The wrapper and the one-time injection are then set
     * up the same way as in attachHiltContext.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = hiltContext
        BitNumber.check(
            contextWrapper == null || ComponentManager2.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        initHiltContext()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }
    /**
     * Newer attach overload. It performs the base attach and Hilt setup, then stores the host. A
     * context that does not implement the host interface aborts the attach with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        attachHiltContext(context)
        if (context is MainActivityHost) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnSettingsListener")
        }
    }

    /**
     * Uses double-checked locking. The outer null check skips the lock once the manager exists,
     * and the inner check stops two threads that both saw null from creating two managers.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Decides from super.getContext(). With no base context and the flag false it returns null, as
     * for a detached fragment. Otherwise it returns the wrapper, creating it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextSupported) {
            return null
        }
        initHiltContext()
        return hiltContext
    }
    /**
     * Passes this fragment and the framework's default factory to UiHelpers.fragmentFactory. The
     * view model is built with whatever factory that returns.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = UiHelpers.fragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
        Logger.i(logTag, "Creating SettingsFragment")
        // Goes through the overridden getContext, so this is the Hilt wrapper. requireNotNull
        // throws IllegalArgumentException when it is null.
        val ctx = requireNotNull(context)
        SettingsHandler(ctx, 15)
        Handler(Looper.getMainLooper())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items added by the activity or by earlier fragments, so only menu_simple
        // remains.
        menu.clear()
        inflater.inflate(R.menu.menu_simple, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = (DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)) as BottomBarBaseBinding
        // Requires an AppCompatActivity host; any other host fails this cast with
        // ClassCastException.
        var actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setTitle("Nastavení")
        getBinding().secondItem.actionButton.setOnClickListener(ActionClickListener(0, this))
        getBinding().fifthItem.dayTimeButton.setOnClickListener(OnClickDispatcher(1, this))
        getBinding().fifthItem.nightTimeButton.setOnClickListener(CardButtonClickListener(0, this))
        getBinding().fifthItem.themeButton.setOnClickListener(AdminClickListener(this, 1))
        getBinding().fifthItem.autoSwitch.setOnCheckedChangeListener(
            DayNightAutoListener(this)
        )

        getBinding().fifthItem.nightSwitch.setOnCheckedChangeListener(
            NightModeStartListener(this)
        )
        getBinding().firstItem.mergeRowsBox.setOnCheckedChangeListener(
            MergeRowListener(this)
        )
        getBinding().firstItem.searchHistoryBox.setOnCheckedChangeListener(
            SettingFlagOneListener(this)
        )
        getBinding().firstItem.highlightDepartureBox.setOnCheckedChangeListener(
            SettingFlagTwoListener(this)
        )
        getBinding().firstItem.setGarteTorBox.setOnCheckedChangeListener(
            SettingFlagThreeListener(this)
        )
        getBinding().firstItem.setEtcsActiveBox.setOnCheckedChangeListener(
            SettingFlagFourListener(this)
        )
        getBinding().firstItem.setTunnelBox.setOnCheckedChangeListener(
            TunnelCheckListener(this)
        )
        getBinding().firstItem.setTrainLengthBox.setOnCheckedChangeListener(
            TrainLengthListener(this)
        )
        getBinding().firstItem.eraseHistoryButton.setOnClickListener(
            DialogClickListener(1, this)
        )
        // Sort-order radio group. sortOrderInitialized is set further down, before a button in
        // this group is checked.
        getBinding().firstItem.sortSettingGroup.setOnCheckedChangeListener(
            VvDetailViewHolder(0, this)
        )
        getBinding().firstItem.sortSettingPanelGroup?.setOnCheckedChangeListener(
            SwapState(0, this)
        )

        // spinnerListener is a field built when the fragment is constructed, so every view
        // creation reuses the same listener instance.
        getBinding().firstItem.appChooseModeSpinner.onItemSelectedListener = spinnerListener


        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Observers added again on a later onCreateView therefore do not pile up.
        getViewModel().resultState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            ResultDispatcher(
                1,
                this
            )
        ))
        getViewModel().nightModeDefault.observe(viewLifecycleOwner, ItemViewHolder(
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

        // Applies the stored list sort mode. ASC checks the ascending button, and every other
        // value checks the descending one.
        val sortO = getViewModel().sortPrefsHolder.sortOrderPrefs.value
            .getSortMode()
        if (sortO == ReadOnlyRows.ASC) {
            // The flag is set before isChecked, so it is already true when the group's
            // checked-change listener runs for this programmatic check.
            sortOrderInitialized = true
            getBinding().firstItem.sortAscButton.isChecked = true
        } else {
            sortOrderInitialized = true
            getBinding().firstItem.sortDescButton.isChecked = true
        }

        // The panel sort is stored as an int. 0 means ascending; any other value, including the
        // default 1 when the key is absent, means descending.
        val sortMode = getViewModel().sortPrefsHolder.panelPrefs.value.preferences.getInt("sort_type_panel", 1)
        Logger.i("stgSortPanel", "getting sort mode panel: $sortMode")
        val sortE = if (sortMode == 0) ReadOnlyRows.ASC else ReadOnlyRows.DSC

        if (sortE == ReadOnlyRows.ASC) {
            sortInitialized = true
            // The panel buttons are nullable in the binding. On a layout without them the safe
            // call skips the check, but the flag is still set.
            getBinding().firstItem.panelSortAscButton?.isChecked = true
        } else {
            sortInitialized = true
            getBinding().firstItem.panelSortDescButton?.isChecked = true
        }

        getViewModel().storageCleaner.loading.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            UiCallback(
                3,
                this
            )
        ))
        getViewModel().storageCleaner.statusMessage.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            LambdaDispatcher(
                0,
                this
            )
        ))

        // Each binder receives the binding and the view model in its constructor. This fragment
        // does not keep the instances.
        SettingsHandler(getBinding(), getViewModel())
        SettingsModeBinder(getBinding(), getViewModel())
        SignalOptionsBinder(getBinding(), getViewModel(), 0)

        SettingsHandler(getBinding(), getViewModel())
        SettingsModeBinder(getBinding(), getViewModel())
        SignalOptionsBinder(getBinding(), getViewModel(), 1)

        SettingsCardBinder(getBinding(), getViewModel())

        OptionsSectionBinder(getBinding(), getViewModel())

        StopEndOptionsBinder(getBinding(), getViewModel())

        SignalBlockOptionsBinder(getBinding(), getViewModel())

        JsonWriterAdapter(getBinding(), getViewModel())

        PreferenceSectionBinder(getBinding(), getViewModel())

        EmergencyBrakeSettings(getBinding(), getViewModel())

        DisplayOptionsBinder(getBinding(), getViewModel(), 0)

        SpeedLimitOptionsBinder(getBinding(), getViewModel(), 1)

        PrejezdyDisplayOption(getBinding(), getViewModel())

        DisplaySectionBinder(getBinding(), getViewModel())

        StopBoundaryOptionsBinder(getBinding(), getViewModel())

        SpeedLimitOptionsBinder(getBinding(), getViewModel(), 0)

        DisplayOptionsBinder(getBinding(), getViewModel(), 1)

        val cardSettingsTest = getBinding().fourthItem
        // The switch is set from the app-wide flag before its listener is attached, so this
        // initial value does not reach CardSwitchListener.
        cardSettingsTest.switchCompat.isChecked = EtdApp.testModeEnabled

        cardSettingsTest.switchCompat.setOnCheckedChangeListener(CardSwitchListener())
        // Sets the theme button icon: ic_day while night mode is on, otherwise ic_action_name_2.
        // It goes in the right-hand drawable slot at its intrinsic size.
        this@SettingsFragment.context?.let { ctx ->
            val resources = ctx.resources
            if (resources != null) {
                val icon = if (getViewModel().dayNight.isNightModeOn)
                    DrawableLoader.getDrawable(resources, R.drawable.ic_day, null)
                else
                    DrawableLoader.getDrawable(resources, R.drawable.ic_action_name_2, null)
                getBinding().fifthItem.themeButton.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
            }
        }

        val v = getBinding().root

        return v
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    /**
     * Clones the inflater with a Hilt context wrapper, so views inflated for this fragment get
     * that wrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        return original.cloneInContext(ComponentManager2.createContextWrapper(original, this))
    }

    /**
     * Builds the wrapper from super.getContext() rather than the overridden getContext, which
     * calls this method and would recurse. It does anything only while hiltContext is null.
     */
    fun initHiltContext() {
        if (hiltContext == null) {
            hiltContext = ComponentManager2.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            contextSupported = ContextFixFlags.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The base attach runs first, so super.getContext() is non-null when initHiltContext builds
     * the wrapper. Injection then runs at most once, guarded by the injected flag.
     */
    fun attachHiltContext(context: Context) {
        super.onAttach(context)
        initHiltContext()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }
    /**
     * Both flags become true in onCreateView when the initial sort and panel-sort buttons are
     * checked, and they stay true afterwards.
     */
    var sortOrderInitialized = false
    var sortInitialized = false

    val spinnerListener = EtcsItemListener(this)

    /**
     * Shows a one-button alert with the given text as its message. requireContext throws
     * IllegalStateException if the fragment has no context.
     */
    fun showDeleteConfirmation(reason: String) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setTitle("Vymazání záznamů")
        dialog.setMessage(reason)
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", DismissClickListener(0))
        dialog.show()
    }

    /**
     * Any period other than DAY is treated as night and updates the night label.
     */
    fun updateTimeLabel(type: DayNightPeriod) {
        var isSet = false
        val value: Int
        val label: TextView
        val setRes: Int
        val notSetRes: Int

        // getTimeForMode gives minutes since midnight. A negative value means the time is not set, and
        // the "not set" label is shown.
        if (type == DayNightPeriod.DAY) {
            value = getViewModel().dayNight.getTimeForMode(type)
            label = getBinding().fifthItem.dayTimeText
            if (value >= 0) {
                isSet = true
            }
            setRes = R.string.setting_day_mode_from
            notSetRes = R.string.settings_day_time_not_set
        } else {
            value = getViewModel().dayNight.getTimeForMode(type)
            label = getBinding().fifthItem.nightTimeText
            if (value >= 0) {
                isSet = true
            }
            setRes = R.string.settings_night_mode_from
            notSetRes = R.string.settings_night_time_not_set
        }

        val cal = Calendar.getInstance()
        // Minutes are set as the hour and minute of the day in the device time zone, which the
        // formatter also uses. For example, 390 minutes shows as 06:30.
        cal.set(Calendar.HOUR_OF_DAY, value / 60)
        cal.set(Calendar.MINUTE, value % 60)

        // HH:mm with Locale.UK gives a 24-hour time with two-digit hour and minute.
        val df = SimpleDateFormat("HH:mm", Locale.UK)
        // When the time is not set, the calendar built from the negative value is computed but
        // never shown.
        if (isSet) {
            label.text = getString(setRes, df.format(cal.time))
        } else {
            label.text = getString(notSetRes)
        }
    }

    /**
     * Opens a 24-hour picker for one period, and TimeSetListener receives the period along with
     * the chosen time. The theme argument passed to the dialog depends on whether night mode is
     * on.
     */
    fun showTimePicker(type: DayNightPeriod) {
        val totalMinutes = getViewModel().dayNight.getTimeForMode(type)
        // Splits stored minutes into picker fields, e.g. 390 becomes 6 h 30 min.
        // When no time is set, the picker starts at the current time.
        val now = Calendar.getInstance()
        val hour = if (totalMinutes >= 0) totalMinutes / 60 else now.get(Calendar.HOUR_OF_DAY)
        val minute = if (totalMinutes >= 0) totalMinutes % 60 else now.get(Calendar.MINUTE)

        val dialog = TimePickerDialog(
            context,
            if (getViewModel().dayNight.isNightModeOn
            ) 2
            else 3,
            TimeSetListener(this, type),
            hour,
            minute,
            true
        )

        dialog.show()
    }
}
