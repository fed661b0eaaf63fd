/*
 * Suspend lambda that takes a StationItem and shows a yes/no AlertDialog for it, built on the
 * captured fragment's context. invoke makes a fresh instance through create, which stores the
 * station, and then runs invokeSuspend once with Unit. The dialog is therefore built and shown
 * synchronously inside invoke, and nothing ever suspends.
 */
package app.stations;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.callbacks2.DismissListener;
import kotlin.ResultKt;
import app.model.rows.StationItem;

public final class LeaveConfirmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final XMLFragment fragment;
    public Object station;

    public LeaveConfirmCoroutine(XMLFragment xmlFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = xmlFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LeaveConfirmCoroutine leaveConfirmCoroutine = new LeaveConfirmCoroutine(this.fragment, continuation);
        // invokeSuspend casts this field to StationItem, so it must be set before the body runs.
        leaveConfirmCoroutine.station = value;
        return leaveConfirmCoroutine;
    }

    @Override // functions.Function2
    public final Object invoke(Object value, Object continuation) {
        LeaveConfirmCoroutine leaveConfirmCoroutine = (LeaveConfirmCoroutine) create((StationItem) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        leaveConfirmCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        StationItem stationItem = (StationItem) this.station;
        Fragment fragmentBase = this.fragment;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment is attached.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragmentBase.requireContext());
        alertDialogBuilder.setMessage("Opravdu chcete odjet d\u0159\u00edve?");
        // The positive button's listener holds both the fragment and the station, which carries
        // the station into the confirm handling; the negative button gets a DismissListener
        // instead.
        alertDialogBuilder.setPositiveButton("Ano", new XmlDialogClickListener(fragmentBase, 0, stationItem));
        alertDialogBuilder.setNegativeButton("Ne", new DismissListener(1));
        // The method returns right after the dialog is shown and does not wait for the user's
        // choice.
        alertDialogBuilder.create().show();
        return Unit.INSTANCE;
    }
}
