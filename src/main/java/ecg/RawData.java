/*
 * Carries two byte arrays, ecgBytes and hrBytes, both null until assigned.
 */
package ecg;

public final class RawData {
    public byte[] ecgBytes;
    public byte[] hrBytes;
}
