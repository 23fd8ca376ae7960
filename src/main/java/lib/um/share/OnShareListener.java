package lib.um.share;

/**
 * Hears how a share ended.
 */
public interface OnShareListener {

    void onShareSuccess();

    void onShareError();

    void onShareCancel();
}
