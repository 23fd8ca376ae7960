/*
 * A home category entry whose values are keyed by drawable, text and url.
 */
package zmjh.hm.model;

import lib.ys.model.EnumsModel;

/**
 * 首页分类实体
 */
public class HomeClassify extends EnumsModel<HomeClassify.HomeClassifyKey> {

    public enum HomeClassifyKey{
        drawable,
        text,
        url
    }
}
