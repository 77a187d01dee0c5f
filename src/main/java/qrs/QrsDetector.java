package qrs;

import java.util.ArrayList;

/**
 * The QRS detector's state that ecg.HrvAnalyzer reads and resets: the search and lock state, the
 * peak and noise levels seen so far, and the recorded RR intervals (in samples) with the peaks
 * they end on. sampleRate is the ECG sampling rate in Hz.
 */
public final class QrsDetector {
    public int sampleRate = 250;

    public boolean locked;
    public int lockCount;
    public int lockIndex;
    public double lockLevel;

    public int state = 2;
    public int sampleIndex;
    public double lastPeakValue = -1E08;
    public final ArrayList<Double> peakValues = new ArrayList<>();
    public final ArrayList<Integer> peakPositions = new ArrayList<>();
    public final ArrayList<Double> noiseValues = new ArrayList<>();

    public boolean searchBack;
    public int searchBackCount;
    public boolean peakFound;
    public int peakPosition;

    /** RR intervals in samples, oldest first. */
    public final ArrayList<Integer> recRR = new ArrayList<>();
    public final ArrayList<Integer> recPeaks = new ArrayList<>();
    public final ArrayList<Double> recAmplitudes = new ArrayList<>();
    public int lastRR;
    public double lastPeakTime = -1E08;
    public int rrCount = 1;
}
