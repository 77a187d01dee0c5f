/*
 * A labelled measurement with a code, count, float value and a flag that defaults to 0; compareTo
 * sorts readings by code in reverse String order, so "B" comes before "A".
 */
package ecg;

public final class Reading implements Comparable {
    public String label;
    public String code;
    public int count;
    public int flag = 0;
    public float value;

    public Reading(String label, String code, int count, float value) {
        this.label = label;
        this.code = code;
        this.count = count;
        this.value = value;
    }

    @Override
    public final int compareTo(Object o) {
        return ((Reading) o).code.compareTo(this.code);
    }

    public Reading() { }
}
