/*
 * Adapts three composables to a function of a Composer and a flags value. Each constructor stores
 * a kind tag and reuses the shared control, target and flag fields with types that fit its case.
 * invoke switches on that tag and casts the fields back to call SpoRecordView.spoRecordView,
 * SpoUiUtils.booleanDialog or SharedUtils.fab. If a field holds the wrong type for its kind, the
 * cast throws ClassCastException.
 */
package app.spo.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.spo.ui2.SpoUiUtils
import spo.model.SpoRecord
import app.spo.record.SpoRecordView
import app.stations.MenuSpoShort
import app.ui.common2.SharedUtils

class ActionLambda : Function2<Any?, Any?, Any?>{
    private val control: Function<*>
    private val target: Any?
    private val flag:Boolean
    /**
     * Set only by the constructors: 0 calls the record view, 1 the boolean dialog, and any other
     * value the fab branch.
     */
    private val kind:Int
    private val changed:Int

    constructor(changed:Int, control: Function1<Any?, Any?>, flag:Boolean) {
        this.kind=2
        this.target=MenuSpoShort.SPO_SHORT
        this.flag=flag
        this.control=control
        this.changed=changed
    }

    constructor(spoRecord: SpoRecord, flag:Boolean, control: Function1<Any?, Any?>, changed:Int) {
        this.kind=0
        this.target=spoRecord
        this.flag=flag
        this.control=control
        this.changed=changed
    }

    constructor(flag:Boolean, requestPermission: Function0<Unit>, confirmScreen: Function0<Unit>, changed:Int) {
        this.kind=1
        this.flag=flag
        this.target=requestPermission
        this.control=confirmScreen
        this.changed=changed
    }

    /**
     * The flags argument is ignored; every branch passes the stored changed value with bit 0x1 set
     * through updateChangedFlags, so changed 4 is passed as 5.
     */
    override fun invoke(composer: Any?, flags: Any?): Any {
        when(kind){
            0-> {
                (SpoRecordView.spoRecordView(
                    this.target as SpoRecord,

                    this.flag,
                    this.control as Function1<Any?, Any?>,
                    composer as Composer,
                    updateChangedFlags(  this.changed or 0x1)
                ))
            }
            1-> {
                (SpoUiUtils.booleanDialog(this.flag,this.target as Function0<Unit>,this.control as Function0<Unit>,composer as Composer,updateChangedFlags(  this.changed or 0x1)))
            }
            else -> {
                (SharedUtils.fab(updateChangedFlags(  this.changed or 0x1), composer as Composer,this.control as  Function1<Any?, Any?>,this.flag))
            }
        }
        return Unit
    }
}
