/*
 * Base fragment that builds its view as a DecorLayout holding the content layout and sends
 * requests through one RequestManager per fragment. onCreate runs registerListeners and initData
 * before any view exists. onCreateView runs initTitleBar, findViews and setViews once the
 * DecorLayout is in place, so view lookups belong in findViews or later. A retry from the decor
 * sets the loading state and calls getDataFromNet, and responses return through the
 * ResponseListener methods.
 */
package lib.ys.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Toast;

import lib.network.RequestManager;
import lib.network.error.NetworkError;
import lib.network.model.JsonBody;
import lib.network.model.NetRequest;
import lib.network.model.ResponseListener;
import lib.ys.config.DecorConfig.DecorMode;
import lib.ys.decor.DecorLayout;
import lib.ys.decor.DecorLayout.ViewState;
import lib.ys.ex.TitleBarEx;
import lib.ys.interfaces.OnRetryListener;

/**
 * Fragment的基类: 同ActivityEx, 视图是DecorLayout, 依次调用initData, initTitleBar, findViews,
 * setViews; 请求经RequestManager发出
 */
public abstract class FragmentEx extends Fragment implements OnClickListener, ResponseListener, OnRetryListener {

    protected final String TAG = getClass().getSimpleName();

    private DecorLayout decorLayout;
    private RequestManager requestManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerListeners();
        // Runs before onCreateView, so initData must not touch views; findView would fail because
        // decorLayout is still null.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new DecorLayout is made on every onCreateView, so a recreated view gets fresh views
        // and findViews runs again.
        decorLayout = new DecorLayout(getContext(), null, DecorMode.ONE, null);
        decorLayout.setContentView(getContentViewId());
        // Routes the decor's retry to onRetryClick below.
        decorLayout.setOnRetryClickListener(this);
        initTitleBar();
        findViews();
        setViews();
        return decorLayout;
    }

    public abstract int getContentViewId();

    protected void registerListeners() {
    }

    public void initData() {
    }

    protected void initTitleBar() {
    }

    public void findViews() {
    }

    public void setViews() {
    }

    /**
     * Sends the requests that load the fragment's data.
     */
    public void getDataFromNet() {
    }

    @Override
    public void onRetryClick() {
        setViewState(ViewState.STATE_LOADING);
        getDataFromNet();
    }

    /**
     * Called when the fragment shows: resumed while visible, or made the visible page.
     */
    protected void onVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the fragment resumes, e.g. from a ViewPager. The
        // isResumed check leaves that case to onResume, so onVisible runs only when both
        // conditions hold.
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    public TitleBarEx getTitleBar() {
        return decorLayout.getTitleBarEx();
    }

    public void setViewState(int state) {
        decorLayout.setViewState(state);
    }

    public View findView(int id) {
        return decorLayout.findViewById(id);
    }

    public View inflate(int layoutId) {
        // Inflated without a parent, so the layout root's layout_ attributes are ignored until the
        // view is added somewhere.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public void setOnClickListener(int id) {
        // Throws NullPointerException if the id is not in the content.
        findView(id).setOnClickListener(this);
    }

    public void setOnClickListener(View v) {
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getContext(), cls), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onResult(requestCode, resultCode, data);
    }

    protected void onResult(int requestCode, int resultCode, Intent data) {
    }

    public void exeNetworkReq(int id, NetRequest request) {
        if (requestManager == null) {
            // Created on the first request and named after this fragment's class.
            requestManager = new RequestManager(getClass().getName(), this);
        }
        requestManager.request(id, request, this);
    }

    @Override
    public Object onNetworkResponse(int id, JsonBody body) throws Exception {
        // Only the body text reaches subclasses; an exception thrown while parsing propagates to
        // the caller.
        return parseNetworkResponse(id, body.getText());
    }

    /**
     * Runs off the main thread; its result goes to onNetworkSuccess.
     */
    public Object parseNetworkResponse(int id, String text) throws Exception {
        return null;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
    }

    @Override
    public void onNetworkError(int id, NetworkError error) {
        // By default, any failed request shows a short toast of its error message.
        showToast(error.getErrorMessage());
    }

    @Override
    public void onNetworkProgress(int id, float progress, long totalSize) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestManager != null) {
            // The manager stays null until the first exeNetworkReq, hence the check before
            // cancelling pending requests.
            requestManager.cancelAll();
        }
    }
}
