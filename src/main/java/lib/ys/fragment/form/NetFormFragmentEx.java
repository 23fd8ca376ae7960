/*
 * A form list that starts loading as soon as its view exists. It calls onRetryClick right after
 * the inherited view is built.
 */
package lib.ys.fragment.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lib.ys.adapter.ViewHolderEx;
import lib.ys.form.FormItemEx;

/**
 * 从服务器加载表单项的表单Fragment: 视图建好即加载
 */
public abstract class NetFormFragmentEx<T extends FormItemEx<VH>, VH extends ViewHolderEx> extends FormListFragmentEx<T, VH> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, so the list view is already in place when the load
        // starts.
        onRetryClick();
        return view;
    }
}
