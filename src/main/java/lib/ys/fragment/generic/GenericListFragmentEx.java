/*
 * A list fragment that starts loading as soon as its view exists, by calling onRetryClick right
 * after the inherited view is built.
 */
package lib.ys.fragment.generic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 从服务器加载的列表Fragment: 视图建好即加载
 */
public abstract class GenericListFragmentEx<T> extends GenericFragmentEx<T> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        onRetryClick();
        return view;
    }
}
