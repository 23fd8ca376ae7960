/*
 * Binds each album to a row showing its name and a cover image, loaded with the album's first
 * photo id as the media path.
 */
package lib.base.adapter;

import lib.base.R;
import lib.base.holder.AlbumItemHolder;
import lib.base.model.PhotoAlbum;
import lib.ys.adapter.AdapterEx;

/**
 * 相册列表
 */
public class PhotoAlbumAdapter extends AdapterEx<PhotoAlbum, AlbumItemHolder> {

    private int imageSize = fitDp(66.0F);
    /**
     * The width starts equal to imageSize, so covers are resized to a square of fitDp(66.0F) on
     * each side. A placeholder resource is set before load is called.
     */
    private int imageWidth = imageSize;

    @Override
    public int getLayoutId() {
        return R.layout.item_photo_album;
    }

    @Override
    protected void bindView(int position, AlbumItemHolder holder) {
        PhotoAlbum album = getItem(position);
        // 封面
        String cover = album.getString(PhotoAlbum.PhotoAlbumField.firstPhotoId);
        holder.getImage()
                .setMediaPath(cover)
                .setResize(imageWidth, imageSize)
                .setPlaceholderRes(R.mipmap.icon_pic_def)
                .load();
        // 相册名
        holder.getName().setText(album.getString(PhotoAlbum.PhotoAlbumField.name));
    }
}
