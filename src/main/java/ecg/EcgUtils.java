/*
 * A final class with only a public no-argument constructor and no other members.
 */
package ecg;

public final class EcgUtils {
    public EcgUtils() {}
}
