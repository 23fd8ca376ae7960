package lib.ys.loading;

/**
 * Shows and hides the loading that the loading decor stands for.
 */
public interface LoadingController {
    void startLoading();

    void stopLoading();
}
