/*
 * Derives an average heart rate and an RMSSD-style variability figure from the RR intervals a
 * QrsDetector keeps in recRR, measured in samples at the detector's sampleRate. reset() returns
 * the detector's peak, lock, search-back and RR bookkeeping, plus this analyzer's own counters, to
 * their starting values. computeAverageHr() and computeHrv() only read recRR, use integer
 * arithmetic throughout, and log their result under the RTHR tag before returning it.
 */
package ecg;

import android.content.Context;

import app.log.AppLogger;

import java.util.ArrayList;

import qrs.QrsDetector;

public final class HrvAnalyzer {
    public static HrvAnalyzer instance;

    public final Context context;
    public final QrsDetector filter;
    public final float[] weights = {0.1F, 0.3F, 0.7F, 0.3F, 0.1F};
    public final ArrayList<Short> rrBuffer = new ArrayList<>();

    public int sampleCount = 0;
    public int peakCount = 0;
    public boolean ready = true;

    public final int[] indexTable = {
            -1, -1, -1, -1, 2, 4, 6, 8,
            -1, -1, -1, -1, 2, 4, 6, 8
    };

    public final int[] stepTable = {
            7, 8, 9, 10, 11, 12, 13, 14,
            16, 17, 19, 21, 23, 25, 28, 31,
            34, 37, 41, 45, 50, 55, 60, 66,
            73, 80, 88, 97, 107, 118, 130, 143,
            157, 173, 190, 209, 230, 253, 279, 307,
            337, 371, 408, 449, 494, 544, 598, 658,
            724, 796, 876, 963, 1060, 1166, 1282, 1411,
            1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024,
            3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484,
            7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899,
            15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794,
            32767
    };

    public int index = 0;
    public int step = 0;

    public HrvAnalyzer(final Context context) {
        this.context = context;
        this.filter = new QrsDetector();
    }

    /**
     * The lists are cleared in place, so a reference held to recRR or peakValues sees it emptied
     * rather than replaced. Some fields restart at non-zero values: state at 2, rrCount at 1, and
     * both last-peak markers at -1E08.
     */
    public final void reset() {
        filter.locked = false;
        filter.lockCount = 0;
        filter.lockIndex = 0;
        filter.lockLevel = 0.0;
        filter.state = 2;
        filter.sampleIndex = 0;
        filter.lastPeakValue = -1E08;
        filter.peakValues.clear();
        filter.peakPositions.clear();
        filter.noiseValues.clear();
        filter.searchBack = false;
        filter.searchBackCount = 0;
        filter.peakFound = false;
        filter.peakPosition = 0;
        filter.recRR.clear();
        filter.recPeaks.clear();
        filter.recAmplitudes.clear();
        filter.lastRR = 0;
        filter.lastPeakTime = -1E08;
        filter.rrCount = 1;
        sampleCount = 0;
        index = 0;
        step = 0;
        peakCount = 0;
        ready = true;
    }

    /**
     * Averages the RR intervals with integer division and turns samples per beat into beats per
     * minute; an empty recRR skips the division and returns 0.
     */
    public final int computeAverageHr() {
        ArrayList<Integer> rr = filter.recRR;
        int sum = 0;
        int avgRr = 0;
        for (int i = 0; i < rr.size(); i++) {
            sum += rr.get(i);
        }
        if (rr.size() > 0) {
            int avg = sum / rr.size();
            // Example: sampleRate 250 and RR values 200 and 210 give avg 205, then 15000 / 205 =
            // 73 bpm.
            avgRr = 60 * filter.sampleRate / avg;
        }
        AppLogger.log(AppLogger.LogCategory.INFO, "RTHR", "AverageHR=" + avgRr + ",recRR.size=" + rr.size() + ",recRR.toString=" + rr.toString(), null);
        return avgRr;
    }

    /**
     * Takes the root mean square of successive RR differences in samples and scales it to
     * milliseconds through sampleRate.
     */
    public final int computeHrv() {
        ArrayList<Integer> rr = filter.recRR;
        int sumSq = 0;
        int hrv = 0;
        for (int i = 1; i < rr.size(); i++) {
            int diff = rr.get(i) - rr.get(i - 1);
            sumSq += diff * diff;
        }
        // At least two intervals are needed for one difference; with zero or one interval the
        // result stays 0.
        if (rr.size() > 1) {
            // The cast applies to the square root alone, so it is truncated before the
            // multiplication by 1000. Example: RR 200, 210, 205 gives diffs 10 and -5, sumSq 125,
            // 125/2 = 62, sqrt 7, then 7000/250 = 28.
            int rms = (int) Math.sqrt(sumSq / (rr.size() - 1)) * 1000;
            hrv = rms / filter.sampleRate;
            // Above 110, the value is recomputed as the square root of the whole sum divided by
            // the count, evaluated left to right. Example: RR 200, 260, 200 at 250 first gives
            // 240; the recomputation gives sqrt(7200)=84, 84/2=42, and 42000/250=168.
            if (hrv > 110) {
                hrv = (int) Math.sqrt(sumSq) / (rr.size() - 1) * 1000 / filter.sampleRate;
            }
        }
        AppLogger.log(AppLogger.LogCategory.INFO, "RTHR", "HRV=" + hrv + ",recRR.size=" + rr.size(), null);
        return hrv;
    }
}
