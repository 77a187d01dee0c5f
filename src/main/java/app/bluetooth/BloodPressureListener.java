package app.bluetooth;

/** Told the blood pressure (mmHg) the band measured. */
public interface BloodPressureListener {
    void onBloodPressure(int systolic, int diastolic);
}
