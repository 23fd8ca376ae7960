package lib.um.share;

/**
 * Holds the listener that ShareManager tells how each share ended; a later one replaces it.
 */
public class ShareHelper {

    static OnShareListener listener;

    public static void setShareListener(OnShareListener listener) {
        ShareHelper.listener = listener;
    }
}
