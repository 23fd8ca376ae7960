/*
 * Binds each product row: loads the product's img URL into the image view and shows its title and
 * two prices as the stored strings, in the product item layout.
 */
package zmjh.hm.adapter;

import lib.ys.adapter.AdapterEx;

import zmjh.hm.app.R;
import zmjh.hm.model.Product;
import zmjh.hm.model.Product.ProductKey;
import zmjh.hm.viewholder.ProductItemHolder;

/**
 * 首页商品列表
 */
public class ProductAdapter extends AdapterEx<Product, ProductItemHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_product_item;
    }

    @Override
    protected void bindView(int position, ProductItemHolder holder) {
        Product product = getItem(position);
        holder.getProductImage().setUrl(product.getString(ProductKey.img)).load();
        holder.getTitleText().setText(product.getString(ProductKey.title));
        // The discount text gets selling_price, while the price text below gets original_price.
        holder.getDiscountText().setText(product.getString(ProductKey.selling_price));
        holder.getPriceText().setText(product.getString(ProductKey.original_price));
    }
}
