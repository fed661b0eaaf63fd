/*
 * Holds the suspended state of one RailwayDataModel.loadTimetable call. invokeSuspend stores the
 * resume result and calls loadTimetable again with this object, so the model continues the call
 * that was already running.
 */
package app.map4;

import app.model.rows.SpeedometerType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
    /**
     * The class never reads or writes these saved fields itself; they keep values across a
     * suspension for RailwayDataModel.
     */
    public Object savedValue;
    public long savedTime;
    public boolean savedFlag;
    public SpeedometerType savedType;
    public String savedText;
    public RailwayDataModel savedModel;
    public Object result;
    public int resumeState;
    public final RailwayDataModel this$0;

    public SettingsContinuation(RailwayDataModel model, Continuation completion) {
        super(completion);
        this.this$0 = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the model resumes this call instead of starting a new one.
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.loadTimetable(null, null, null, null, null, false, null, false, 0L, this);
    }
}
