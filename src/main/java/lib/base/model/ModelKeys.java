/*
 * String keys for reading model data; DATA, TITLE and URL are not final, so they can be reassigned
 * at run time.
 */
package lib.base.model;

public class ModelKeys {
    public static String DATA = "data";
    public static String TITLE = "title";
    public static String URL = "url";

    public static final String WHEEL_ITEM = "wheel_item";
    public static final String PIC_COUNT = "pic_count";
}
