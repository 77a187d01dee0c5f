package ecg;

/** One entry of a titled sleep list (ecg.Group); nothing in the tree reads its contents. */
public final class SleepSegment {
}
