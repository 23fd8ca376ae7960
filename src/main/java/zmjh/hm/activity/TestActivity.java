/*
 * Builds a menu whose entries each launch one screen by class, giving direct access to the main,
 * login, order, settings, authentication and message screens.
 */
package zmjh.hm.activity;

import lib.base.menu.MenuActivity;

import zmjh.hm.activity.me.MsgActivity;
import zmjh.hm.activity.me.SetupActivity;
import zmjh.hm.activity.order.OPActivity;
import zmjh.hm.activity.order.OrdersActivity;
import zmjh.hm.activity.order.PayEditActivity;
import zmjh.hm.activity.user.LoginActivity;
import zmjh.hm.activity.user.UserAuthActivity;

public class TestActivity extends MenuActivity {

    @Override
    public void addItems() {
        addClassItem("首页", MainActivity.class);
        addClassItem("登录", LoginActivity.class);
        addClassItem("订单信息确认", PayEditActivity.class);
        addClassItem("设置", SetupActivity.class);
        // A second label that opens PayEditActivity, the same class as the order-confirmation
        // entry above.
        addClassItem("分期订单确认", PayEditActivity.class);
        addClassItem("认证", UserAuthActivity.class);
        addClassItem("我的消息", MsgActivity.class);
        addClassItem("我的订单", OrdersActivity.class);
        addClassItem("服务进度", OPActivity.class);
    }

}
