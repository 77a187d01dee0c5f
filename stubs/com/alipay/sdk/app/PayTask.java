// Stand-in for the wallet SDK's PayTask (com.alipay.sdk:alipaysdk-android; billing is not rebuilt):
// no wallet app, no pay page. payV2 answers as the SDK does when the user leaves without paying
// (resultStatus 6001), so the app's own failure path runs. Only test code may change the answer.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The resultStatus payV2 answers; "6001" = the user left without paying. */
    static String answer = "6001";

    public PayTask(Activity activity) {}

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answer);
        result.put("memo", "6001".equals(answer) ? "用户中途取消" : "");
        result.put("result", "");
        return result;
    }
}
