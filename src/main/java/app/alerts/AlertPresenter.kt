/*
 * Turns a station's alert level into an AlertType and pushes an AlertEvent into the callback's
 * stateHolder.alert LiveData. The three-argument constructor stores its inputs, starts holder at
 * AlertType.NONE and evaluates at once, while the numbered constructor only prepares containers.
 */
package app.alerts

import androidx.lifecycle.MutableLiveData
import app.model.rows.StationItem
import app.notice.AlertCallback
import app.alerts.AlertEvent
import app.alerts.AlertType
import alert.Severity as AlertLevel
import java.util.ArrayList

class AlertPresenter {
	@JvmField var station: Any? = null
	@JvmField var level: Any? = null
	@JvmField var callback: Any? = null
	@JvmField var holder: Any? = null

	/**
	 * Only kind 4 fills the fields, and station and level then share one MutableLiveData instance.
	 */
	constructor(kind: Int) {
		when (kind) {
			4 -> {
				val state = MutableLiveData<Any?>()
				station = state
				level = state
				callback = ArrayList<Any>()
				holder = emptyList<Any>()
			}
			else -> {}
		}
	}

	constructor(station: StationItem, level: AlertLevel?, callback: AlertCallback) {
		this.station = station
		this.level = level
		this.callback = callback
		this.holder = AlertType.NONE
		evaluateLevel()
	}

	/**
	 * Records the type in holder before publishing; station and callback must hold a StationItem
	 * and an AlertCallback, or the casts throw.
	 */
	fun setState(type: AlertType) {
		this.holder = type
		val ev = AlertEvent(this.station as StationItem, type)
		val cb = this.callback as AlertCallback
		val mvi = cb.stateHolder
		val reducer = mvi.alert as MutableLiveData<Any?>
		reducer.value = ev
	}

	/**
	 * WARNING always ends in DIALOG and ALERT in ALERT; any other level, null included, publishes
	 * nothing, and on WARNING holder must already be an AlertType.
	 */
	fun evaluateLevel() {
		if (level == AlertLevel.WARNING) {
			if(holder as AlertType == AlertType.BUTTON){
				setState(AlertType.DIALOG)
			} else {
				setState(AlertType.DIALOG)
			}
		}
		if (level == AlertLevel.ALERT) {
			setState(AlertType.ALERT)
		}
	}

	constructor()
}
