/*
 * Shows the community main screen and scales its root view with LayoutFitter once the widgets
 * exist.
 */
package zmjh.hm.page;

import com.umeng.simplify.ui.fragments.CommunityMainFragment;

import lib.ys.fitter.LayoutFitter;

public class CommunityFragment extends CommunityMainFragment {

    @Override
    protected void initWidgets() {
        super.initWidgets();
        LayoutFitter.fit(mRootView);
    }
}
