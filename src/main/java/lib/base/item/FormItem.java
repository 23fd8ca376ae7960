/*
 * Base form row that renders its attributes into a FormItemHolder and offers common validation
 * checks. refresh copies the hint, text, enabled state and name into the holder's views. The
 * validate methods show a toast and return false when a required value is absent. putToJson writes
 * the row's key and value into a shared JSON object, and subclasses must define check.
 */
package lib.base.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.base.R;
import lib.base.holder.FormItemHolder;
import lib.ys.form.FormItemEx;
import lib.ys.util.TextUtil;
import lib.ys.util.view.ViewUtils;
import lib.ys.util.res.ResLoader;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FormItem extends FormItemEx<FormItemHolder> {

    /******************** Override Methods ********************/

    @Override
    protected void refresh(FormItemHolder holder) {
        // Enabled state is applied to the whole row layout, not only to the text view.
        boolean enable = getBoolean(Attr.enable);
        if (holder.getTextView() != null) {
            // The hint is only replaced when one is set, so an empty hint attribute keeps whatever
            // hint the layout already has.
            if (!getString(Attr.hint).isEmpty()) {
                holder.getTextView().setHint(getString(Attr.hint));
            }
            holder.getTextView().setText(getString(Attr.text));
        }
        setViewEnabled(holder.getLayout(), enable);
        setText(holder.getNameView(), getString(Attr.name));
    }

    private void setViewEnabled(View v, boolean enable) {
        if (v != null) {
            v.setEnabled(enable);
        }
    }

    /**
     * Subclasses usually build this from validateNotEmpty, validateUpload or validateSelect.
     */
    @Override
    public abstract boolean check();

    protected void setText(TextView tv, CharSequence text) {
        ViewUtils.setText(tv, text);
    }

    protected void setImageVisible(ImageView imageView, boolean visible) {
        if (imageView != null) {
            imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fails when the value is empty. A custom toast attribute takes priority; otherwise the
     * message is the hint_input string followed by the row name.
     */
    protected boolean validateNotEmpty() {
        boolean result = true;
        if (TextUtil.isEmpty(getString(Attr.val))) {
            if (getString(Attr.toast).isEmpty()) {
                showToast(ResLoader.getString(R.string.hint_input) + getString(Attr.name));
            } else {
                showToast(getString(Attr.toast));
            }
            result = false;
        }
        return result;
    }

    /**
     * Upload rows hold an object value rather than text, so only a null value fails here.
     */
    protected boolean validateUpload() {
        boolean result = true;
        if (getObject(Attr.val) == null) {
            if (getString(Attr.toast).isEmpty()) {
                showToast(ResLoader.getString(R.string.hint_upload) + getString(Attr.name));
            } else {
                showToast(getString(Attr.toast));
            }
            result = false;
        }
        return result;
    }

    protected boolean validateSelect() {
        boolean result = true;
        // Passes when either the value or the key is non-empty; only both empty counts as nothing
        // selected.
        if (TextUtil.isEmpty(getString(Attr.val)) &&
                TextUtil.isEmpty(getString(Attr.key))) {
            if (getString(Attr.toast).isEmpty()) {
                showToast(ResLoader.getString(R.string.hint_select) + getString(Attr.name));
            } else {
                showToast(getString(Attr.toast));
            }
            result = false;
        }
        return result;
    }

    /**
     * Uses the row's key as the JSON name and its value as a string, so two rows with the same key
     * leave only the last value.
     */
    public void putToJson(JSONObject info) throws JSONException {
        info.put(getString(Attr.key), getString(Attr.val));
    }
}
