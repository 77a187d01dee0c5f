/*
 * Holds one text field that starts as the empty string rather than null.
 */
package ecg;

public final class Notes {
    public String text = "";
}
