/*
 * Binds each Photo to a thumbnail loaded with the photo's id as its media path, with a placeholder
 * resource set.
 */
package lib.base.adapter;

import lib.base.R;
import lib.base.holder.PhotoHolder;
import lib.base.model.Photo;
import lib.ys.adapter.AdapterEx;

/**
 * 照片列表
 */
public class PhotoAdapter extends AdapterEx<Photo, PhotoHolder> {

    private int imageSize = fitDp(60.0F);
    /**
     * The width starts equal to imageSize, so thumbnails are resized to a square of fitDp(60.0F)
     * on each side.
     */
    private int imageWidth = imageSize;

    @Override
    public int getLayoutId() {
        return R.layout.item_photo_item;
    }

    @Override
    protected void bindView(int position, PhotoHolder holder) {
        Photo photo = getItem(position);

        holder.getPhotoView()
                .setMediaPath(photo.getString(Photo.PhotoField.id))
                .setResize(imageWidth, imageSize)
                .setPlaceholderRes(R.mipmap.icon_pic_def)
                .load();
    }
}
