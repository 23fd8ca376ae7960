package com.umeng.simplify.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the community SDK's main page, a service that can't be had here: a plain page
 * that says so. It has no back button.
 */
public class CommunityMainFragment extends Fragment {

    protected View mRootView;

    public void setBackButtonVisibility(int visibility) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(getContext());
        page.setGravity(Gravity.CENTER);
        page.setText("Community (stand-in)");
        mRootView = page;
        initWidgets();
        return mRootView;
    }

    protected void initWidgets() {
    }
}
