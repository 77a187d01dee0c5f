package pay;

import java.util.Map;

/**
 * The payment SDK's result map (PayTask.payV2) read into its three parts: resultStatus ("9000" is
 * success), result and memo.
 */
public final class PayResult {
    public final String status;
    public final String result;
    public final String memo;

    public PayResult(Map<String, String> rawResult) {
        String status = null, result = null, memo = null;
        if (rawResult != null) {
            status = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
        this.status = status;
        this.result = result;
        this.memo = memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
