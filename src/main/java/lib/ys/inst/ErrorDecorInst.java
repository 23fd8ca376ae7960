/*
 * Default error view: a single centered line of retry text fills the whole decor, and a tap
 * anywhere on it calls onRetryClick. The text color and size come from DecorStyle when they are
 * set there.
 */
package lib.ys.inst;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import lib.ys.R;
import lib.ys.config.DecorStyle;
import lib.ys.decor.ErrorDecorEx;
import lib.ys.util.res.ColorResolver;

/**
 * 默认的错误视图: 一行提示, 点击即重试
 */
public class ErrorDecorInst extends ErrorDecorEx {

    public ErrorDecorInst(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText(R.string.error_retry);
        text.setGravity(Gravity.CENTER);
        // A color of 0 from DecorStyle means unset, and the error_text color resource is used
        // instead.
        text.setTextColor(DecorStyle.getErrorColor() != 0 ? DecorStyle.getErrorColor() : ColorResolver.getColor(R.color.error_text));
        if (DecorStyle.getErrorTextSize() != 0) {
            // The size is in pixels; when it is 0, the TextView keeps its default size.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorStyle.getErrorTextSize());
        }
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onRetryClick();
            }
        });
    }
}
