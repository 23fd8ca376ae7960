package zmjh.hm.model;

import lib.ys.model.EnumModel;

/**
 * 商品
 */
public class Product extends EnumModel<Product.ProductKey> {

    /**
     * Field keys of one product.
     */
    public enum ProductKey{
        title,
        img,
        original_price,
        selling_price,
        url
    }
}
