/*
 * Shared string keys for name, price and id, added to the inherited ModelKeys.
 */
package zmjh.hm.model;

import lib.base.model.ModelKeys;

/**
 * 项目一些公用的key
 */
public class ItemKeys extends ModelKeys {
    public final static String NAME = "name";
    public final static String PRICE = "price";
    public final static String ID = "id";
}
