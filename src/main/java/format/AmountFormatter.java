package format;

import java.math.BigDecimal;

/**
 * Shows an amount given in fen as yuan with two decimals: "12345" → "123.45".
 */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    public static String format(String cents) {
        if (cents == null || cents.isEmpty()) {
            return "0.00";
        }
        return new BigDecimal(cents).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
