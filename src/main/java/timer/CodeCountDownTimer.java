package timer;

import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The SMS-code button's 60-second wait: while counting the button is disabled, shows the seconds
 * left in the waiting colour; at the end it can be pressed again, in the normal colour.
 */
public final class CodeCountDownTimer extends CountDownTimer {
    private final TextView codeView;
    private final ColorStateList waitingColor;
    private final ColorStateList normalColor;

    public CodeCountDownTimer(TextView codeView, ColorStateList waitingColor, ColorStateList normalColor) {
        super(60000L, 1000L);
        this.codeView = codeView;
        this.waitingColor = waitingColor;
        this.normalColor = normalColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        codeView.setEnabled(false);
        codeView.setTextColor(waitingColor);
        codeView.setText((millisUntilFinished / 1000L) + "秒");
    }

    @Override
    public void onFinish() {
        codeView.setEnabled(true);
        codeView.setTextColor(normalColor);
        codeView.setText("重新获取");
    }
}
