/*
 * A single callback with no arguments that a menu item runs.
 */
package lib.ys.action;

/**
 * 菜单项执行的动作
 */
public interface Action {
    void perform();
}
