/*
 * Static helpers that put a back icon and a title text onto a TitleBarEx for the form fragments.
 */
package lib.base.titlebar;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import lib.base.R;
import lib.ys.ex.TitleBarEx;

public class TitleBarHelper {

    /**
     * The listener captures the activity, so tapping the back icon finishes that activity rather
     * than popping a fragment.
     */
    public static void bindBackButton(TitleBarEx titleBar, final Activity activity) {
        titleBar.addLeftIcon(R.mipmap.title_ic_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
    }

    public static TextView setTitleText(TitleBarEx titleBar, CharSequence text) {
        // Returns the TextView that addTitleText creates, so callers can change it later.
        return titleBar.addTitleText(text);
    }

}
