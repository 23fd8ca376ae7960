/*
 * Holder for an upload cell that pairs a hint label with a network image view, each fetched by id
 * via getView.
 */
package lib.base.holder;

import android.view.View;
import android.widget.TextView;

import lib.base.R;
import lib.ys.adapter.ViewHolderEx;
import lib.ys.network.image.NetworkImageView;

public class UploadHolder extends ViewHolderEx {

	public UploadHolder(View itemView) {
		super(itemView);
	}

	public TextView getHintView() {
		return (TextView) getView(R.id.pic_item_tv_hint);
	}

	public NetworkImageView getUploadView() {
		return (NetworkImageView) getView(R.id.pic_item_iv_upload);
	}

}
