/*
 * Builds each screen inside a DecorLayout that switches between content, loading and error states
 * and owns the title bar. Subclasses fill in the hooks; the network calls share one lazily made
 * RequestManager whose listener is the activity itself, so parsing happens off the main thread in
 * parseNetworkResponse and the outcome arrives in onNetworkSuccess or onNetworkError. onDestroy
 * cancels every pending delivery and closes the loading dialog. Permission checks and the double
 * back press keep their state here too.
 */
package lib.ys.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Toast;

import lib.network.RequestManager;
import lib.network.error.NetworkError;
import lib.network.model.JsonBody;
import lib.network.model.NetRequest;
import lib.network.model.ResponseListener;
import lib.ys.R;
import lib.ys.config.DecorConfig.DecorMode;
import lib.ys.decor.DecorLayout;
import lib.ys.decor.DecorLayout.ViewState;
import lib.ys.ex.TitleBarEx;
import lib.ys.fitter.LayoutFitter;
import lib.ys.interfaces.OnRetryListener;
import lib.ys.loading.LoadingController;
import lib.ys.util.view.ViewUtils;

/**
 * 界面的基类: 在DecorLayout中布局(标题栏, 内容, 加载, 错误), 依次调用initData, initTitleBar,
 * findViews, setViews; 经RequestManager发请求, 结果回到onNetworkSuccess/onNetworkError
 */
public abstract class ActivityEx extends FragmentActivity implements OnClickListener, ResponseListener,
        OnRetryListener, LoadingController {

    /**
     * The simple name of the runtime subclass, not of ActivityEx.
     */
    protected final String TAG = getClass().getSimpleName();

    private static final long BACK_CONFIRM_MILLIS = 2000;

    private DecorLayout decorLayout;
    private RequestManager requestManager;
    private Dialog loadingDialog;
    /**
     * Zero until the first isBackConfirmed call; uptime of the last press after that.
     */
    private long backPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor's title bar stands in for the window's.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs before the decor exists, so it may set fields but must not touch views.
        initData();
        decorLayout = new DecorLayout(this, getNavBarPlacement(), DecorMode.ONE, this);
        decorLayout.setContentView(getContentViewId());
        decorLayout.setOnRetryClickListener(this);
        setContentView(decorLayout);
        initTitleBar();
        // After setContentView, so findViewById can reach the decor's content.
        findViews();
        setViews();
    }

    public abstract int getContentViewId();

    public void initData() {
    }

    public void initTitleBar() {
    }

    public void findViews() {
    }

    public void setViews() {
    }

    /**
     * Null takes DecorStyle's placement.
     */
    protected DecorLayout.Placement getNavBarPlacement() {
        return null;
    }

    /**
     * Sends the requests that load the screen's data.
     */
    public void getDataFromNet() {
    }

    /**
     * The error view's retry: shows the loading state and loads again.
     */
    @Override
    public void onRetryClick() {
        setViewState(ViewState.STATE_LOADING);
        getDataFromNet();
    }

    public TitleBarEx getTitleBar() {
        return decorLayout.getTitleBarEx();
    }

    public void setViewState(int state) {
        decorLayout.setViewState(state);
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public View inflate(int layoutId) {
        // With no parent, the layout_ attributes of the layout's root view are not applied.
        return getLayoutInflater().inflate(layoutId, null);
    }

    public void setOnClickListener(int id) {
        findView(id).setOnClickListener(this);
    }

    public void setOnClickListener(View v) {
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    public void goneView(View v) {
        ViewUtils.hideView(v);
    }

    public int fitDp(float dp) {
        return LayoutFitter.dpToPx(dp);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the strings one after another.
     */
    public void showToast(int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(getString(id));
        }
        showToast(text.toString());
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Every caller passes 0: there is one kind of loading, the dialog.
     */
    public void showLoading(int type) {
        // The type is ignored; this shows the decor's loading state, not the dialog of
        // startLoading.
        decorLayout.showLoading();
    }

    public void dismissLoading() {
        decorLayout.hideLoading();
    }

    @Override
    public void startLoading() {
        // Made once and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.dialog_loading);
        }
        loadingDialog.show();
    }

    @Override
    public void stopLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * True when back was pressed once before within two seconds.
     */
    public boolean isBackConfirmed() {
        long now = SystemClock.uptimeMillis();
        // Presses at 1000 and 2500 ms give 1500 < 2000, so true; the first call ever is false
        // because the time is still 0.
        boolean confirmed = backPressedTime != 0 && now - backPressedTime < BACK_CONFIRM_MILLIS;
        // Every call moves the time, so a third quick press is compared with the second one.
        backPressedTime = now;
        return confirmed;
    }

    /**
     * True when all are granted; otherwise asks for them, and onPermissionResult gets the answer.
     */
    public boolean checkPermissions(int requestCode, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the whole array, granted ones included, as soon as one is missing.
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, so it counts as denied.
        int result = grantResults.length == 0 ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                // The last value that is not granted wins: [0, -1] gives -1.
                result = grant;
            }
        }
        onPermissionResult(requestCode, result);
    }

    /**
     * result: PackageManager.PERMISSION_GRANTED (0) when all were granted.
     */
    public void onPermissionResult(int requestCode, int result) {
    }

    public void exeNetworkReq(int id, NetRequest request) {
        if (requestManager == null) {
            // Tagged with the subclass's full class name; made on the first request.
            requestManager = new RequestManager(getClass().getName(), this);
        }
        requestManager.request(id, request, this);
    }

    @Override
    public Object onNetworkResponse(int id, JsonBody body) throws Exception {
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
        // Hides the decor's loading state, then shows the error's message as a short toast.
        dismissLoading();
        showToast(error.getErrorMessage());
    }

    @Override
    public void onNetworkProgress(int id, float progress, long totalSize) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestManager != null) {
            // Clears every pending entry, so no result reaches this destroyed screen.
            requestManager.cancelAll();
        }
        // Closes a showing dialog so it is not left on a window that is going away.
        stopLoading();
    }
}
