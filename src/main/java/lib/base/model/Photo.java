/*
 * Photo model whose values are keyed by id and path.
 */
package lib.base.model;

import lib.ys.model.EnumsModel;

public class Photo extends EnumsModel<Photo.PhotoField> {
    public enum PhotoField {
        id, path
    }
}
