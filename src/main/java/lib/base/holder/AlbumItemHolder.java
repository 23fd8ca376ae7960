/*
 * Holder for an album cell that looks up its network image and name label by id through getView
 * and casts them to their widget types.
 */
package lib.base.holder;

import android.view.View;
import android.widget.TextView;

import lib.base.R;
import lib.ys.adapter.ViewHolderEx;
import lib.ys.network.image.NetworkImageView;

/**
 * 相册样式基类
 */
public class AlbumItemHolder extends ViewHolderEx {

    public AlbumItemHolder(View itemView) {
        super(itemView);
    }

    public NetworkImageView getImage() {
        return (NetworkImageView) getView(R.id.album_item_image);
    }

    public TextView getName() {
        return (TextView) getView(R.id.album_item_name);
    }


}
