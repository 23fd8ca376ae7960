/*
 * Banner data model whose values are keyed by the BannerField constants.
 */
package lib.base.model;

import lib.ys.model.EnumsModel;

public class Banner extends EnumsModel<Banner.BannerField>{
	public enum BannerField {
		id, type, url, img_url, title
	}
}
