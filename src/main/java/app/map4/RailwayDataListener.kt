package app.map4

import rows.RideDetail
import spo.model.FilterType

/** Receives what the railway data model works out for the timetable screen (its view model). */
interface RailwayDataListener {
    fun setRows(rows: List<Any>)

    fun setRideDetail(detail: RideDetail)

    fun setAvailableFilterType(filterType: FilterType)
}
