/*
 * Supplies empty initData and setViews bodies, so BasicFragmentEx subclasses override only the
 * steps they use.
 */
package lib.base.form;

import lib.ys.fragment.BasicFragmentEx;

public abstract class BaseFormEventFragment extends BasicFragmentEx {

    @Override
    public void initData() {

    }

    @Override
    public void setViews() {

    }
}
