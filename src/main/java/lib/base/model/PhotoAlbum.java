/*
 * Photo album model whose values are keyed by the PhotoAlbumField constants.
 */
package lib.base.model;

import lib.ys.model.EnumsModel;

public class PhotoAlbum extends EnumsModel<PhotoAlbum.PhotoAlbumField> {
    public enum PhotoAlbumField {
        name, count, photos, firstPhotoId
    }

}
