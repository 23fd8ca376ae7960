package lib.ys.crash;

/**
 * Decides whether a crash ends the process (true) or goes on to the previous handler (false).
 */
public interface CrashFilter {
    boolean handleCrash(Throwable e);
}
