/*
 * Lets list screens check whether plain and grouped adapters are empty.
 */
package lib.ys.adapter.interfaces;

/**
 * 列表与分组列表适配器的共同部分
 */
public interface IBaseAdapter {

    boolean isEmpty();
}
