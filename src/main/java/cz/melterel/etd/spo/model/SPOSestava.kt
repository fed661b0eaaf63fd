/*
 * Immutable result of parsing one SPOSestava element: four optional text values plus its
 * TratovyUsek children, built by the type adapter.
 */
package cz.melterel.etd.spo.model

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.PropertyElement

data class SPOSestava(
    @PropertyElement val cislo: String?,
    @PropertyElement val nazev: String?,
    @PropertyElement val platnostOd: String?,
    @PropertyElement val platnostDo: String?,
    @Element(name = "TratovyUsek") val tratoveUseky: List<TratovyUsek>,
)
