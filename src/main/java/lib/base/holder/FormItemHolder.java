/*
 * Typed accessors for the widgets a form row layout may contain: labels, icons, an edit field,
 * grid, toggle, captcha, check box and divider. Each getter looks the view up by id through
 * getView and casts it, so a row using one must hold a view of that exact type under that id.
 */
package lib.base.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import lib.base.R;
import lib.ys.adapter.ViewHolderEx;
import lib.ys.network.image.NetworkImageView;
import lib.ys.view.CaptchaView;
import lib.ys.view.NestCheckBox;
import lib.ys.view.ToggleButton;

/**
 * 表单样式基类
 */
public class FormItemHolder extends ViewHolderEx {

    public FormItemHolder(View itemView) {
        super(itemView);
    }

    public TextView getNameView() {
        return (TextView) getView(R.id.form_item_tv_name);
    }

    public TextView getTextView() {
        return (TextView) getView(R.id.form_item_tv_text);
    }

    public TextView getTipsView() {
        return (TextView) getView(R.id.form_item_tv_tips);
    }

    public ImageView getIconView() {
        return (ImageView) getView(R.id.form_item_iv_ic);
    }

    /**
     * The cast fails with ClassCastException if the layout puts another widget type under this id.
     */
    public EditText getEditText() {
        return (EditText) getView(R.id.form_item_et);
    }

    public GridView getGridView() {
        return (GridView) getView(R.id.form_item_gv);
    }

    public ToggleButton getToggleButton() {
        return (ToggleButton) getView(R.id.form_item_toggle);
    }

    public CaptchaView getCaptchaView() {
        return (CaptchaView) getView(R.id.form_item_captcha);
    }

    public NetworkImageView getNetIconView() {
        return (NetworkImageView) getView(R.id.form_item_iv_net);
    }

    //获取多选框
    public NestCheckBox getCheckBox() {
        return (NestCheckBox) getView(R.id.form_item_check_box);
    }


    /**
     * Returned uncast, so any view type can serve as the divider.
     */
    public View getDividerView() {
        return getView(R.id.form_item_divider);
    }

}
