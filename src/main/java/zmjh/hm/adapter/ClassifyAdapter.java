/*
 * Fills each home classify cell with the item's drawable as its image and its text as the label,
 * using the home classify item layout.
 */
package zmjh.hm.adapter;

import lib.ys.adapter.AdapterEx;

import zmjh.hm.app.R;
import zmjh.hm.model.HomeClassify;
import zmjh.hm.model.HomeClassify.HomeClassifyKey;
import zmjh.hm.viewholder.HomeClassifyHolder;

/**
 * 首页分类
 */
public class ClassifyAdapter extends AdapterEx<HomeClassify, HomeClassifyHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_classify_item;
    }

    @Override
    protected void bindView(int position, HomeClassifyHolder holder) {
        HomeClassify classify = getItem(position);
        // The drawable field holds a resource id, read as an int, not an image URL.
        holder.getClassifyImage().setImageResource(classify.getInt(HomeClassifyKey.drawable));
        holder.getClassifyText().setText(classify.getString(HomeClassifyKey.text));
    }
}
