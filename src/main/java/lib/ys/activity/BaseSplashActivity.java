/*
 * Shows its layout, then after a fixed delay opens the next screen through toNextActivity and
 * finishes itself; the wait starts in setViews, once the views are in place.
 */
package lib.ys.activity;

import lib.ys.util.ProcessCleaner;

/**
 * 启动页: 显示片刻后调用toNextActivity()并关闭
 */
public abstract class BaseSplashActivity extends ActivityEx {

    private static final long SPLASH_MILLIS = 2000;

    @Override
    public void setViews() {
        ProcessCleaner.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Skips navigation when the screen was already closed during the wait, for example
                // by back.
                if (!isFinishing()) {
                    toNextActivity();
                    finish();
                }
            }
        }, SPLASH_MILLIS);
    }

    protected abstract void toNextActivity();
}
