/*
 * Holds what is needed to open an XML file: driver, train, connectivity mode and viewing flags.
 */
package cz.melterel.etd.model.network

import app.evmerio.Connectivity

data class OpenXmlData(
    val driver_ic: String,
    val trainNumber: Int?,
    val pa_ident: String,
    val connectivityMode: Connectivity,
    val isD3: Boolean,
    val read_only: Boolean,
    val cinema: Boolean,
    val filename: String,
    val trainTransportID: String
)
