/*
 * Suspend lambda that takes a StationItem and, when that station has camera data, opens a
 * CamDialogFragment for it on the captured fragment's parent fragment manager. invoke builds a
 * fresh instance through create, which stores the station, and then runs invokeSuspend once with
 * Unit. The whole body therefore runs synchronously inside invoke and never suspends.
 */
package app.stations;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment;
import app.camera.CamDialogFragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.model.rows.StationItem;

public final class CameraDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final XMLFragment fragment;
    public Object station;

    public CameraDialogCoroutine(XMLFragment xmlFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = xmlFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CameraDialogCoroutine cameraDialogCoroutine = new CameraDialogCoroutine(this.fragment, continuation);
        // The station has to be stored here because invokeSuspend reads it and casts it to
        // StationItem.
        cameraDialogCoroutine.station = value;
        return cameraDialogCoroutine;
    }

    @Override // functions.Function2
    public final Object invoke(Object value, Object continuation) {
        CameraDialogCoroutine cameraDialogCoroutine = (CameraDialogCoroutine) create((StationItem) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        cameraDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows when the resumed result carries a failure; the Unit passed by invoke
        // always gets through.
        ResultKt.throwOnFailure(result);
        // With null camera data nothing is shown and the call just returns Unit.
        if (((StationItem) this.station).getCameraData() != null) {
            CamDialogFragment.Companion.newInstance(((StationItem) this.station).getCameraData()).show(this.fragment.getParentFragmentManager(), "CamDialogFragment");
        }
        return Unit.INSTANCE;
    }
}
