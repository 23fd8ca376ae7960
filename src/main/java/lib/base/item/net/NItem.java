package lib.base.item.net;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import lib.base.R;
import lib.base.activity.WheelDialog;
import lib.base.holder.FormItemHolder;
import lib.base.item.FormItem;
import lib.base.model.ModelKeys;

/**
 * Form item the server describes: its type makes it a text row, an input row or a picker row
 * over its options (the NElem list under Attr.data; an option shows its key and saves its value).
 */
public class NItem extends FormItem {

    public @interface NItemType {
        int INPUT = 2;
        int PICKER = 3;
    }

    private TextWatcher watcher;

    @Override
    public int getLayoutId() {
        return getType() == NItemType.INPUT ? R.layout.form_item_input : R.layout.form_item_text;
    }

    @Override
    protected void refresh(FormItemHolder holder) {
        super.refresh(holder);
        if (getType() == NItemType.INPUT) {
            watchInput(holder);
        }
    }

    /**
     * From the first call on, what is typed is kept as the value and text.
     */
    protected void watchInput(FormItemHolder holder) {
        if (watcher == null) {
            watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    save(s.toString(), s.toString());
                }
            };
            holder.getTextView().addTextChangedListener(watcher);
        }
    }

    @Override
    public boolean check() {
        switch (getType()) {
            case NItemType.INPUT:
                return validateNotEmpty();
            case NItemType.PICKER:
                return validateSelect();
            default:
                return true;
        }
    }

    /**
     * Called on a tap on the row: a picker row opens WheelDialog over its options' texts; the
     * answer comes back to onActivityResult.
     */
    public void startForResult(Activity host, int requestCode) {
        if (getType() == NItemType.PICKER) {
            ArrayList<String> texts = new ArrayList<String>();
            for (NElem option : getOptions()) {
                texts.add(option.getString(NElem.ElemKey.key));
            }
            host.startActivityForResult(new Intent(host, WheelDialog.class)
                    .putStringArrayListExtra(ModelKeys.DATA, texts), requestCode);
        }
    }

    /**
     * Saves the option picked in WheelDialog.
     */
    public void onActivityResult(Intent data) {
        NElem option = getOptions().get(data.getIntExtra(ModelKeys.WHEEL_ITEM, 0));
        save(option.getObject(NElem.ElemKey.value), option.getString(NElem.ElemKey.key));
    }

    @SuppressWarnings("unchecked")
    private List<NElem> getOptions() {
        return (List<NElem>) getObject(Attr.data);
    }
}
