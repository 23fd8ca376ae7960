package lib.ys;

/**
 * 公共常量
 */
public interface ConstantsEx {
}
