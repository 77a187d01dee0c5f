/*
 * Holds the sixteen uppercase hexadecimal digit characters, indexed by digit value.
 */
package app.hex;

public final class HexDigits {
    public static final char[] HEX_DIGITS =  "0123456789ABCDEF".toCharArray();
}
