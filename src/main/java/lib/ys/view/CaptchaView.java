/*
 * A button that, once start runs, is disabled and counts down for 60 seconds. At the end it gets
 * back its original text and is enabled again.
 */
package lib.ys.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码的按钮: start()后禁用并按秒倒数, 倒数完恢复原文字并可再点
 */
public class CaptchaView extends TextView {

    private static final int KSeconds = 60;

    private CharSequence label;
    private CountDownTimer timer;

    public CaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // A restart cancels the running countdown and keeps the label saved at the first start,
        // when the text still held the original label rather than a count.
        if (timer != null) {
            timer.cancel();
        } else {
            label = getText();
        }
        setEnabled(false);
        timer = new CountDownTimer(KSeconds * 1000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59,400 ms left shows "60s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Cleared so that the next start saves the label again.
                timer = null;
                setText(label);
                setEnabled(true);
            }
        }.start();
    }
}
