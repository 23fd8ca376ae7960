/*
 * Region view for the loading state. In DecorMode.ONE it centers an inflated loading dialog and
 * drives that dialog's ProgressIndicator; in other modes it passes start and stop to an optional
 * LoadingController. Changes to visibility start or stop the indicator, so DecorLayout only has to
 * show or hide this view.
 */
package lib.ys.decor;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import lib.ys.R;
import lib.ys.config.DecorConfig.DecorMode;
import lib.ys.loading.LoadingController;
import lib.ys.util.view.LayoutUtils;

/**
 * 加载视图
 */
public class LoadingDecor extends RelativeLayout{

    private LoadingController loadingController;
    private ProgressIndicator progressView;


    public LoadingDecor(Context context, int mode, LoadingController loadingController) {
        super(context);
        this.loadingController = loadingController;
        if (mode == DecorMode.ONE) {
            View dialogLoading = inflate(getContext(), R.layout.dialog_loading, null);
            RelativeLayout.LayoutParams llParams = LayoutUtils.getRelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            llParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(dialogLoading, llParams);

            // Looked up after addView, once the dialog layout is a child of this view; in any
            // other mode progressView stays null.
            this.progressView = (ProgressIndicator) findViewById(R.id.progress_view);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        switch (visibility) {
            case VISIBLE:
                showIndicator();
                break;

            case INVISIBLE:
            case GONE:
                hideIndicator();
                break;
        }
    }

    private void showIndicator() {
        // With a progress view the controller is bypassed; without one, showing falls through to
        // startLoading, which does nothing when the controller is null.
        if (progressView != null) {
            progressView.start();
        } else {
            startLoading();
        }
    }

    private void hideIndicator() {
        if (progressView != null) {
            progressView.stop();
        } else {
            stopLoading();
        }
    }

    public void startLoading() {
        if (loadingController != null) {
            loadingController.startLoading();
        }
    }

    public void stopLoading() {
        if (loadingController != null) {
            loadingController.stopLoading();
        }
    }

}
