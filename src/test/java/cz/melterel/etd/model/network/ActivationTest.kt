package cz.melterel.etd.model.network

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J15: a train found online is shown from its first to its last path section by order, whatever order the server lists them in. */
@RunWith(RobolectricTestRunner::class)
class ActivationTest {
    private fun station(name: String) = StationActivationData("", "CZ", name, null, null)

    @Test
    fun theTrainEndsWhereItsLastSectionByOrderEnds() {
        val items = listOf(
            ActivationItem("PA/2", "611", "20251213", station("Kolín"), station("Pardubice"), "Os", 2, false),
            ActivationItem("PA/1", "611", "20251213", station("Praha hl.n."), station("Kolín"), "Os", 1, false))
        val train = Activation(611, "PA/1", "TR/1", "PA/1", "TR/1", "20251213", null, "20251213", true, false, false, false, items)
            .getTrain(0, 611)

        assertEquals("Praha hl.n.", train.via)
        assertEquals("Pardubice", train.destination)
    }

    /** A path run as two commercial types names them with a slash between. */
    @Test
    fun thePathsCommercialTypesAreJoinedBySlashes() {
        assertEquals("Os/Sp", PathInfo(null, null, null, null, listOf("PA/1"), listOf("Os", "Sp")).commercialText)
    }
}
