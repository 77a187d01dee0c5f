/*
 * Pairs a title with a list of SleepSegment entries; both public fields start as null.
 */
package ecg;

import java.util.List;

public final class Group {
    public String title;
    public List<SleepSegment> entries;
}
