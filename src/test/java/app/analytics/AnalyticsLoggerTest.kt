package app.analytics

import app.flow4.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerTest {

    private val reported = mutableListOf<Throwable>()

    @After
    fun clear() {
        AnalyticsLogger.crashListener = null
    }

    @Test
    fun aScreenFailureReachesCrashReportingWithTheFragmentTag() {
        AnalyticsLogger.crashListener = { reported += it }
        val failure = EventBus("HomeFragment")

        failure.dispatchEvent(AnalyticsLogger)
        EventBus.post(EventBus(""), AnalyticsLogger)

        assertSame(failure, reported[0])
        assertEquals("Failure in screen 'HomeFragment'", reported[0].message)
        assertEquals("", (reported[1] as EventBus).tag)
    }

    @Test
    fun valuesThatAreNoErrorAreReportedAsMessagesAndNothingFailsWithoutAListener() {
        AnalyticsLogger.log("collection stopped")
        AnalyticsLogger.crashListener = { reported += it }
        AnalyticsLogger.log("collection stopped")

        assertEquals(1, reported.size)
        assertTrue(reported[0] is IllegalStateException)
        assertEquals("collection stopped", reported[0].message)
    }
}
