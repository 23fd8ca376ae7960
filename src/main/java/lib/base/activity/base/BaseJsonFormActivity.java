/*
 * Form screen over NItem rows. collectJson asks each row, in list order, to write its fields into
 * one JSONObject and then lets fillJson add more. Tapping a row lets that row start another screen
 * with its position as request code. onActivityResult hands the returned intent back to the row at
 * that position and redraws it. The screen joins the EventDispatcher from onCreate to onDestroy.
 */
package lib.base.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lib.base.EventDispatcher;
import lib.base.holder.FormItemHolder;
import lib.base.item.FormItem;
import lib.base.item.net.NItem;
import lib.base.titlebar.TitleBarHelper;
import lib.ys.Logger;
import lib.ys.activity.form.NetFormActivityEx;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竖排，json在本地拼接
 */
public abstract class BaseJsonFormActivity extends NetFormActivityEx<NItem, FormItemHolder> implements EventDispatcher.Listener {

    protected void bindViews() {
        TitleBarHelper.bindBackButton(getTitleBar(), this);
    }

    protected TextView setTitleText(CharSequence text) {
        return TitleBarHelper.setTitleText(getTitleBar(), text);
    }

    /**
     * If a row throws JSONException, the error is logged and the JSON built so far is returned,
     * with later rows and fillJson skipped. With no rows, the result holds only what fillJson
     * adds.
     */
    protected String collectJson() {
        JSONObject json = new JSONObject();
        try {
            for (FormItem item : getData()) {
                item.putToJson(json);
            }
            fillJson(json);
        } catch (JSONException e) {
            Logger.d(TAG, "toJson", e);
        }
        return json.toString();
    }

    protected void fillJson(JSONObject json) throws JSONException {

    }

    /**
     * A tapped item may open a screen for its result (a picker row opens WheelDialog); the
     * result comes back to the item under its position.
     */
    @Override
    protected void onItemClick(View v, int position) {
        getItem(position).startForResult(this, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the row position, so a code outside the list, such as 5 with 3 rows,
        // is ignored; a cancelled result leaves the row unchanged.
        if (resultCode == RESULT_OK && requestCode < getData().size()) {
            getItem(requestCode).onActivityResult(data);
            refreshItem(requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventDispatcher.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().removeListener(this);
    }

    protected void postEvent(int key, Object data) {
        EventDispatcher.getInstance().dispatchEvent(key, data);
    }

    protected void postEvent(int key) {
        EventDispatcher.getInstance().dispatchEvent(key);
    }

    @Override
    public void onEvent(int key, Object data) {

    }

}
