/*
 * Body of a timetable data request made of driver, device and transaction identifiers; every
 * optional switch that is left out defaults to null.
 */
package cz.melterel.etd.model.network2.requests

import cz.melterel.etd.model.network.requests.bodies.IEtdBodyRequest

data class RequestDataTimetableBody(
        val sap_id: String,
        val driver_ic: String,
        val device_sn: String,
        val transactionId: String?,
        val pdf: Boolean? = null,
        val xml: Boolean? = null,
        val validForDate: Long?,
        val pa_ident:String?=null,
        val tr_ident:String?=null,
        val inValid:Boolean?=null,
        val noCache:Boolean?=null,
        val isTTP:Boolean?=null
) : IEtdBodyRequest
