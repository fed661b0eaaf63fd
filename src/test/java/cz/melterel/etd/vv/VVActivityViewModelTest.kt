/*
 * Tests VVActivityViewModel against a dynamic Proxy of IETDRepository that logs each call as
 * "method firstArgument". The proxy answers only sendGetTrainStatementItemRequest and returns null
 * for every other method. On success the load must be followed by exactly one sendVVRensator call
 * for the same id. On failure the thrown message becomes the Failure's content and no confirmation
 * is sent.
 */
package cz.melterel.etd.vv

import android.os.Looper
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.response2.TrainStatementItem
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** The vehicle list (VV): its train statement is loaded, then its opening confirmed once. */
@RunWith(RobolectricTestRunner::class)
class VVActivityViewModelTest {
    /**
     * Kept in call order, so the tests can compare the whole sequence.
     */
    private val calls = CopyOnWriteArrayList<String>()
    /**
     * The single statement the proxy returns when found is true; the test compares it to the
     * Success value.
     */
    private val statement = TrainStatementItem(5L, "54-5457", "2026-01-01", "Praha hl.n.", "TR-1", null, null, null, null, true, 1, false)

    private fun model(found: Boolean) = VVActivityViewModel(Proxy.newProxyInstance(
        IETDRepository::class.java.classLoader, arrayOf(IETDRepository::class.java)
    ) { _, method, args ->
        calls.add("${method.name} ${args[0]}")
        // found decides whether the statement call returns the statement or throws.
        when {
            method.name == "sendGetTrainStatementItemRequest" && found -> statement
            method.name == "sendGetTrainStatementItemRequest" -> throw IllegalStateException("404")
            else -> null
        }
    } as IETDRepository)

    @Test
    fun statementIsShownAndItsOpeningConfirmed() {
        val model = model(found = true)
        model.fetchTrainStatement(5L)
        // Runs the view model's posted work so the result and the follow-up call are in place
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NetworkResult.Success(statement), model.statementState.result.value)
        assertEquals(listOf("sendGetTrainStatementItemRequest 5", "sendVVRensator 5"), calls)
    }

    @Test
    fun failedLoadIsReportedAndNotConfirmed() {
        val model = model(found = false)
        model.fetchTrainStatement(5L)
        shadowOf(Looper.getMainLooper()).idle()
        // The exception's message "404" becomes the Failure's content.
        assertEquals(NetworkResult.Failure<TrainStatementItem>("404"), model.statementState.result.value)
        assertEquals(listOf("sendGetTrainStatementItemRequest 5"), calls)
    }
}
