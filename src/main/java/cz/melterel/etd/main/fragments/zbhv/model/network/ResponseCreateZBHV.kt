/*
 * Reply to sendZHBV on the /LOG/ZbHv path, carrying a status string.
 */
package cz.melterel.etd.main.fragments.zbhv.model.network

data class ResponseCreateZBHV(
    val responseStatus: String,
)
