/*
 * Form screen that starts loading when it is created: onRetryClick runs right after the base
 * onCreate, so the base setup is already done.
 */
package lib.ys.activity.form;

import android.os.Bundle;

import lib.ys.adapter.ViewHolderEx;
import lib.ys.form.FormItemEx;

/**
 * 从服务器加载表单项的表单界面: 创建时即加载
 */
public abstract class NetFormActivityEx<T extends FormItemEx<VH>, VH extends ViewHolderEx> extends FormActivityEx<T, VH> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onRetryClick();
    }
}
