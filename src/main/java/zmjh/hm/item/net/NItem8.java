/*
 * A captcha form item: refresh watches its input and hands taps on the captcha view to the item's
 * click listener, keeping that view for startCountDown.
 */
package zmjh.hm.item.net;

import lib.base.holder.FormItemHolder;
import lib.base.item.net.NItem;
import lib.ys.view.CaptchaView;

import zmjh.hm.app.R;

/**
 * 验证码项: 输入的验证码为值, 点击获取按钮交给界面处理, 请求成功后startCountDown开始倒数
 */
public class NItem8 extends NItem {

    private CaptchaView captchaView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_form_item_captcha;
    }

    @Override
    protected void refresh(FormItemHolder holder) {
        super.refresh(holder);
        watchInput(holder);
        captchaView = holder.getCaptchaView();
        setOnClickListener(captchaView);
    }

    /**
     * Needs refresh to have run first, since that is where captchaView is set.
     */
    public void startCountDown() {
        captchaView.start();
    }
}
