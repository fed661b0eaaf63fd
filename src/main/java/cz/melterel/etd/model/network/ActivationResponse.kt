/*
 * Wraps a list of activations and turns them into train info objects in list order.
 */
package cz.melterel.etd.model.network

import androidx.annotation.Keep
import app.evmerio.TrainInfo
import java.text.ParseException

@Keep
data class ActivationResponse(
    val activations: List<Activation>
) {
    @Throws(ParseException::class)
    fun getTrains(dayOrder: Int): List<TrainInfo> {
        val list: MutableList<TrainInfo> = ArrayList()
        var i = 0
        // Passes each activation its zero-based position; the third gets 2.
        for (activation in activations) {
            list.add(activation.getTrain(i, dayOrder))
            i++
        }
        return list
    }
}
