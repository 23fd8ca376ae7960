package lib.ys.fragment;

/**
 * 只有内容的Fragment: 不往标题栏加东西, 标题栏便不显示
 */
public abstract class PlainFragmentEx extends FragmentEx {
}
