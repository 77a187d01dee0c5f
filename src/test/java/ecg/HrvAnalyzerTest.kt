package ecg

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * HRV figures of a known RR series at 250 Hz (4 ms a sample): RR 200, 220, 200, 220, 200 samples
 * = 800, 880, 800, 880, 800 ms. By hand: mean RR 832 ms → 60000 / 832 = 72.1 bpm; successive
 * differences ±80 ms → RMSSD = sqrt(4 · 80² / 4) = 80 ms.
 */
@RunWith(RobolectricTestRunner::class)
class HrvAnalyzerTest {

    @Test
    fun averageHeartRateAndRmssdOfAKnownSeries() {
        val analyzer = HrvAnalyzer(RuntimeEnvironment.getApplication())
        analyzer.reset()
        analyzer.filter.sampleRate = 250
        analyzer.filter.recRR.addAll(listOf(200, 220, 200, 220, 200))

        assertEquals(72, analyzer.computeAverageHr())
        assertEquals(80, analyzer.computeHrv())

        analyzer.reset()
        assertEquals(0, analyzer.computeAverageHr())
        assertEquals(0, analyzer.computeHrv())
    }
}
