package lib.ys.model;

/**
 * The app's models name {@link EnumsModel} this way; it is the same model.
 */
public class EnumModel<E extends Enum<E>> extends EnumsModel<E> {
}
