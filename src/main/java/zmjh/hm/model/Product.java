/*
 * A product record keyed by title, image, original and selling price, and url.
 */
package zmjh.hm.model;

import lib.ys.model.EnumsModel;

/**
 * 商品
 */
public class Product extends EnumsModel<Product.ProductKey> {

    public enum ProductKey{
        title,
        img,
        original_price,
        selling_price,
        url
    }
}
