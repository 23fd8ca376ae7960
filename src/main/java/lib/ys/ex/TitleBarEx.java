/*
 * Builds a title bar from three horizontal parts. The left and right parts wrap their icons, and
 * the middle takes the remaining width and centers its views. init must run before any add method,
 * because it creates the parts. Each add goes through addViewTo, which sets the optional click
 * listener. DecorStyle supplies the height, color and title text size, with built-in defaults when
 * it gives zero.
 */
package lib.ys.ex;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.ys.R;
import lib.ys.config.DecorStyle;
import lib.ys.fitter.LayoutFitter;
import lib.ys.util.res.ColorResolver;

/**
 * 标题栏: 左, 中, 右三段. Hidden until something is added, so a screen that adds nothing has its
 * content at the top.
 */
public class TitleBarEx extends LinearLayout {

    private LinearLayout leftLayout;
    private LinearLayout midLayout;
    private LinearLayout rightLayout;
    private TextView titleText;

    public TitleBarEx(Context context) {
        super(context);
        // The fixed id lets layouts and screens find the bar with findViewById.
        setId(R.id.title_bar_view);
    }

    /**
     * Sizes and colors come from DecorStyle; zero there means the default.
     */
    public void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        int height = DecorStyle.getTitleBarHeight();
        // The default is 48 dp, e.g. 96 px at density 2.
        setMinimumHeight(height != 0 ? height : LayoutFitter.dpToPx(48));
        int color = DecorStyle.getTitleBarColor();
        setBackgroundColor(color != 0 ? color : ColorResolver.getColor(R.color.title_bar_bg));
        leftLayout = addPart(LayoutParams.WRAP_CONTENT, 0);
        // Width 0 with weight 1 gives the middle all the width the wrapped side parts leave.
        midLayout = addPart(0, 1);
        midLayout.setGravity(Gravity.CENTER);
        rightLayout = addPart(LayoutParams.WRAP_CONTENT, 0);
        setVisibility(GONE);
    }

    private LinearLayout addPart(int width, float weight) {
        LinearLayout part = new LinearLayout(getContext());
        part.setGravity(Gravity.CENTER_VERTICAL);
        // Parts fill the bar's height, so icons and titles center vertically across it.
        LayoutParams params = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        params.weight = weight;
        // Parts are added left, middle, right, which fixes their order on screen.
        addView(part, params);
        return part;
    }

    public void addLeftIcon(int drawableId, OnClickListener listener) {
        addIcon(leftLayout, drawableId, listener);
    }

    public void addViewRight(int drawableId, OnClickListener listener) {
        addIcon(rightLayout, drawableId, listener);
    }

    private void addIcon(LinearLayout part, int drawableId, OnClickListener listener) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawableId);
        // 12 dp on each side widens the icon's touch area without resizing the image.
        int padding = LayoutFitter.dpToPx(12);
        icon.setPadding(padding, 0, padding, 0);
        addViewTo(part, icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), listener);
    }

    public void addViewMid(View view, LayoutParams params, OnClickListener listener) {
        addViewTo(midLayout, view, params, listener);
    }

    private void addViewTo(LinearLayout part, View view, LayoutParams params, OnClickListener listener) {
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        part.addView(view, params);
        setVisibility(VISIBLE);
    }

    /**
     * The one title of the bar: made by the first call, given the new text by later ones.
     */
    public TextView addTitleText(CharSequence text) {
        if (titleText == null) {
            titleText = new TextView(getContext());
            titleText.setSingleLine();
            titleText.setTextColor(ColorResolver.getColor(R.color.title_bar_text));
            int size = DecorStyle.getTitleBarTextSize();
            // A non-zero DecorStyle size is taken as pixels; otherwise the title uses 18 sp, which
            // follows the user's font scale.
            titleText.setTextSize(size != 0 ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP, size != 0 ? size : 18);
            addViewMid(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), null);
        }
        titleText.setText(text);
        return titleText;
    }
}
