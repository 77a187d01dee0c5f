/*
 * Turns the status string from the ALIPAYAPP channel into a PayResult. parseResult uses a regex to
 * pull out the numeric resultStatus and the memo, then maps each known status to a result code.
 * The charge JSON is kept by the PayChannel base.
 */
package com.zaltedex.paymax.channel;

import android.app.Activity;

import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;
import com.zaltedex.paymax.PaymaxLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AlipayAppHandler extends PayChannel 
{
    /**
     * Matches text such as resultStatus={9000};memo={ok}. Both groups are lazy, so each field ends
     * at its first closing brace and a memo containing '}' is cut there. An empty memo={} does not
     * match, because .+? needs at least one character.
     */
    private static final Pattern resultPattern = Pattern.compile("resultStatus=\\{(\\d+?)\\};memo=\\{(.+?)\\}");

    public AlipayAppHandler(PaymaxCallback cb, String charge)
    {
        super(cb, charge);
    }

    private String getOrderInfo(String charge)
    {
        String orderInfo = "";
        try
        {
            JSONObject jsonChargeObj = new JSONObject(charge);
            String channel = jsonChargeObj.getString("channel");
            JSONObject jsonCredentialObj = jsonChargeObj.getJSONObject("credential");
            orderInfo = jsonCredentialObj.getJSONObject(channel).getString("orderInfo");
        }
        catch (Exception e)
        {
            PaymaxLogger.logException(e);
        }

        return orderInfo;
    }

    @Override
    public void pay(Activity currentActivity)
    {
    }

    /**
     * Static, so no handler instance is needed. find() searches anywhere in the string, so text
     * before or after the status block is ignored. Example: resultStatus={6001};memo={cancel}
     * gives status 6001 and code 4004, with "cancel" attached.
     */
    public static PayResult parseResult(String result)
    {
        PayResult payResult;
        Matcher m = resultPattern.matcher(result);
        if (m.find())
        {
            // Group 1 holds only digits, but a status too large for an int makes parseInt throw
            // NumberFormatException out of this method.
            int resultCode = Integer.parseInt(m.group(1));
            String memo = m.group(2);
            switch (resultCode)
            {
            case 9000:
                PaymaxLogger.logInfo("Pay is CODE_SUCCESS.");
                payResult = PayResult.makeResult(2000, "ALIPAYAPP", resultCode, memo);
                break;
            case 6001:
                PaymaxLogger.logInfo("Pay is CODE_ERROR_CANCEL.");
                payResult = PayResult.makeResult(4004, "ALIPAYAPP", resultCode, memo);
                break;
            case 4000:
                PaymaxLogger.logInfo("Pay is CODE_ERROR_FAIL.");
                payResult = PayResult.makeResult(4005, "ALIPAYAPP", resultCode, memo);
                break;
            case 8000:
                PaymaxLogger.logInfo("Pay is CODE_ERROR_ALI_DEAL.");
                payResult = PayResult.makeResult(4201, "ALIPAYAPP", resultCode, memo);
                break;
            // Any status other than the four listed, for example 6002, ends here as code 4202 and
            // keeps its memo.
            default:
                PaymaxLogger.logInfo("Pay is CODE_ERROR_CONNECT.");
                payResult = PayResult.makeResult(4202, "ALIPAYAPP", resultCode, memo);
                break;
            }
        }
        else
        {
            // Without a match there is no status or memo, so the two-argument makeResult is used
            // with 4005, the same code as status 4000.
            PaymaxLogger.logInfo("Pay is CODE_ERROR_FAIL.");
            payResult = PayResult.makeResult(4005, "ALIPAYAPP");
        }
        return payResult;
    }
}
