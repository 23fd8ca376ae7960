/*
 * A form item whose value is a picked photo's file path: startForResult opens
 * PhotoSourcePickActivity, onActivityResult saves the path it returns, and refresh shows that file
 * with a default picture as placeholder.
 */
package zmjh.hm.item.net;

import android.app.Activity;
import android.content.Intent;

import lib.base.activity.photo.PhotoSourcePickActivity;
import lib.base.holder.FormItemHolder;
import lib.base.item.net.NItem;
import lib.base.model.ModelKeys;

import zmjh.hm.app.R;

/**
 * 图片项: 点击选取照片, 其路径为值并显示
 */
public class NItem10 extends NItem {

    @Override
    public int getLayoutId() {
        return R.layout.layout_form_item_image;
    }

    @Override
    protected void refresh(FormItemHolder holder) {
        super.refresh(holder);
        holder.getNetIconView().setFilePath(getString(Attr.val)).setPlaceholderRes(R.mipmap.icon_pic_def).load();
    }

    @Override
    public void startForResult(Activity host, int requestCode) {
        host.startActivityForResult(new Intent(host, PhotoSourcePickActivity.class), requestCode);
    }

    @Override
    public void onActivityResult(Intent data) {
        // PhotoSourcePickActivity returns the chosen file's path under ModelKeys.DATA.
        String path = data.getStringExtra(ModelKeys.DATA);
        save(path, path);
    }
}
