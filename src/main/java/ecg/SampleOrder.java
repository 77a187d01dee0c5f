package ecg;

/**
 * Raw Comparable, so compareTo takes any Object and casts it.
 */
public final class SampleOrder implements Comparable {
    @Override
    public final int compareTo(Object o) {
        // Comparison is not supported: always ends in a NullPointerException.
        ((SampleOrder) o).getClass();
        throw null;
    }
}
