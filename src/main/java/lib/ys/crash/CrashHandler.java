/*
 * Installs itself as the default uncaught-exception handler and, for each uncaught throwable,
 * either ends the process itself or passes the throwable on to the handler that was installed
 * before it; a CrashFilter decides which.
 */
package lib.ys.crash;

import lib.ys.Logger;
import lib.ys.util.ProcessCleaner;

/**
 * Handler of uncaught exceptions.
 * @see #install(CrashFilter)
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler{

    public static final String TAG = CrashHandler.class.getSimpleName();

    private static CrashHandler instance = null;
    private Thread.UncaughtExceptionHandler previousHandler;
    private CrashFilter filter;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }


    /**
     * Saves the current default handler before replacing it, so crashes the filter does not claim
     * can still reach it.
     */
    public void install(CrashFilter filter) {
        this.filter = filter;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (filter.handleCrash(e) || previousHandler == null) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e1) {
                Logger.e(TAG, e1);
            }

            // The process exits with status 1 after the 3000 ms pause and the cleanup, even if the
            // pause was interrupted.
            cleanUp();
            System.exit(1);
        } else {
            previousHandler.uncaughtException(thread, e);
        }

    }

    private void cleanUp() {
        ProcessCleaner.clean();
    }
}
