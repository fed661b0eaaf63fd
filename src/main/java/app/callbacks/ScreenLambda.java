package app.callbacks;

import android.support.v4.media.session.NoteImageLookup;

import androidx.lifecycle.LiveData;

import app.dialogs.ComposableHolder;
import app.flow.Screen;
import app.spo.ui.CloseDialogAction;
import app.spo.ui.SpoComposables;
import app.tasks3.UiHelpers;
import app.ui.callbacks2.CallbackAdapter;
import app.ui.util.UiHelpersKt;
import core.Unit;
import etcs.sync.ETCSMainController;
import font.FontWeight;
import functions.Function0;
import functions.Function2;
import graphics.BrushDefaults;
import runtime.Composer;
import runtime.ComposerSentinels;
import runtime.DelegateState;
import runtime.MutableState;
import spo.model.FilterType;
import vector.IconImage;
import vehicle.ui.VehicleUiUtils;
import widgets.ButtonHost;
import widgets.IconComposable;
import widgets.TextKt;

import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.pdfactivity.PDFActivity;
import cz.melterel.etd.spo.ui.fragments.SPOTracksFragment;
import cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel;

/**
 * One Function2 class serves several composable bodies. The variant picks the branch and the type
 * captured must have, so a mismatched pair throws ClassCastException on first call. Any variant
 * above 4 runs the last branch.
 */
public final class ScreenLambda implements Function2 {
    public final int variant;
    public final Object captured;

    public ScreenLambda(int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch skips its content when nothing changed and the composer allows skipping
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The changed bits masked with 11 equal 2 only when no input changed; the body is
                // bypassed only then, and only while the composer is skipping.
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer.isSkipping()) {
                    // Variant 0 expects a SPOTracksFragment and reads its lazily created view
                    // model on each run.
                    UiHelpers.SpoTracksScreen((SPOTracksViewModel) ((SPOTracksFragment) this.captured).viewModelLazy.getValue(), composer, 8, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer2.isSkipping()) {
                    composer2.startReplaceableGroup(-299661873);
                    Object rememberedValue = composer2.rememberedValue();
                    // Built once per slot with no changed() key, so the action keeps the first
                    // MutableState captured here.
                    if (rememberedValue == ComposerSentinels.Empty) {
                        rememberedValue = new CloseDialogAction(0, (MutableState) this.captured);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // Must pair with the startReplaceableGroup above so the composer's group
                    // structure stays balanced.
                    composer2.endReplaceableGroup(false);
                    ButtonHost.Button(function0, null, false, null, null, null, null, null, null, SpoComposables.buttonContent, composer2, 805306374, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer3.isSkipping()) {
                    long color = BrushDefaults.iconColor;
                    IconComposable.Icon((IconImage) this.captured, "Rotate Right", null, color, composer3, 3128, 4);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer4.isSkipping()) {
                    composer4.startReplaceableGroup(1022574244);
                    Function0 function03 = (Function0) this.captured;
                    boolean changed = composer4.changed(function03);
                    Object rememberedValue2 = composer4.rememberedValue();
                    // Rebuilt whenever the captured callback changes, so the button never calls a
                    // stale function.
                    if (changed || rememberedValue2 == ComposerSentinels.Empty) {
                        rememberedValue2 = new ClickDispatcher(function03, 2);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function04 = (Function0) rememberedValue2;
                    composer4.endReplaceableGroup(false);
                    ButtonHost.Button(function04, null, false, null, null, null, null, null, null, ComposableHolder.buttonContent, composer4, 805306368, 510);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer5.isSkipping()) {
                    String title = ((Screen) this.captured).title;
                    long textSize = UiHelpersKt.packInt(16);
                    FontWeight fontWeight = FontWeight.Bold;
                    TextKt.Text(title, null, UiHelpers.getColor(R.color.color_cdt_blue, composer5), textSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 199680, 0, 131026);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) composerArg;
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer6.isSkipping()) {
                    PDFActivity pdfActivity = (PDFActivity) this.captured;
                    DelegateState filterState = VehicleUiUtils.collectStateWithLifecycle(pdfActivity.getTrainViewModel().filterFlow, composer6);
                    ETCSMainController etcsController = pdfActivity.getPdfViewModel().etcsController;
                    DelegateState etcsState = null;
                    LiveData liveData = etcsController != null ? etcsController.statusLiveData : null;
                    // The optional LiveData collection sits in its own group, so whether it runs
                    // does not shift the slots that follow.
                    composer6.startReplaceableGroup(186614349);
                    if (liveData != null) {
                        // Starts as TRUE, so ETCS counts as disabled until the LiveData delivers a
                        // value.
                        etcsState = NoteImageLookup.collectAsStateWithInitial(liveData, Boolean.TRUE, composer6, 56);
                    }
                    composer6.endReplaceableGroup(false);
                    Boolean bool = (Boolean) NoteImageLookup.collectAsStateWithLifecycle(pdfActivity.getPdfViewModel().visibilityFlow, composer6).getValue();
                    // A null visibility value is treated as visible.
                    boolean visible = bool != null ? bool.booleanValue() : true;
                    boolean stateValue = ((Boolean) NoteImageLookup.collectAsStateWithInitial(pdfActivity.getPdfViewModel().stateLiveData, Boolean.FALSE, composer6, 56).getValue()).booleanValue();
                    // ETCS is disabled when its status reports true or the "allow_etcs" preference
                    // is false; a missing preference allows it.
                    boolean etcsDisabled = (etcsState != null && ((Boolean) etcsState.getValue()).booleanValue()) || !pdfActivity.getSharedPreferences("shared_pref_2", 0).getBoolean("allow_etcs", true);
                    FilterType filterType = (FilterType) filterState.getValue();
                    PDFActivity pdfActivity2 = (PDFActivity) this.captured;
                    pdfActivity2.showContent(stateValue, etcsDisabled, filterType, visible, new CallbackAdapter(8, pdfActivity2), composer6, 262144);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
