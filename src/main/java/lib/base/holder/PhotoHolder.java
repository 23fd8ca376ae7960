/*
 * Holder for a single photo cell, exposing its network image view found by id through findView.
 */
package lib.base.holder;

import android.view.View;

import lib.base.R;
import lib.ys.adapter.ViewHolderEx;
import lib.ys.network.image.NetworkImageView;

public class PhotoHolder extends ViewHolderEx {

	public PhotoHolder(View itemView) {
		super(itemView);
	}
	
	public NetworkImageView getPhotoView() {
		return (NetworkImageView) findView(R.id.photo_img_view);
	}

}
