/*
 * Drives the order flow through its screens against the stub server. confirm() passes an
 * installment link to Project2Activity's WebViewClient and waits for PayEditActivity's eight form
 * rows. pick() taps a picker row and feeds the chosen option back as the result of the started
 * wheel activity. ordersShowing() reopens the orders screen until the expected text appears,
 * because payment finishes after the screen returns. The test creates one paid order and one
 * unpaid order, then checks the recomputed amounts, the order list's groups and colours, and both
 * progress screens.
 */
package zmjh.hm.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import lib.base.R;
import lib.base.model.ModelKeys;
import lib.ys.form.FormItemEx.Attr;
import lib.ys.util.res.ColorResolver;
import zmjh.hm.AppCase;
import zmjh.hm.activity.Project2Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderActivitiesTest extends AppCase {

    /** Opens the order-confirm screen for a new order through an installment link. */
    private static PayEditActivity confirm(String name, String price) throws Exception {
        Project2Activity project = start(Project2Activity.class, new Intent());
        WebView web = (WebView) project.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://installment.example/?name=" + name + "&price=" + price + "&orderId=1");
        PayEditActivity pay = next(project, PayEditActivity.class);
        awaitSize(pay.getData(), 8);
        return pay;
    }

    /** Taps a picker row and answers its wheel with option k. */
    private static void pick(PayEditActivity pay, int row, int k) {
        tap((ListView) pay.findViewById(R.id.list_view), row);
        // This takes the wheel activity that the row tap started and answers it with RESULT_OK and
        // WHEEL_ITEM k, as if option k had been chosen.
        ShadowActivity.IntentForResult wheel = shadowOf(pay).getNextStartedActivityForResult();
        shadowOf(pay).receiveResult(wheel.intent, Activity.RESULT_OK, new Intent().putExtra(ModelKeys.WHEEL_ITEM, k));
    }

    /** The orders screen, opened again until it shows the text (the pay request runs on). */
    private static OrdersActivity ordersShowing(final String text) throws Exception {
        // A one-element array lets the anonymous Callable hand back the last screen it started,
        // because it can only capture final locals.
        final OrdersActivity[] orders = new OrdersActivity[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // A fresh OrdersActivity is started on each try, so each check sees the server's
                // current orders.
                orders[0] = start(OrdersActivity.class, null);
                awaitSize(orders[0].getData(), 1);
                return texts(orders[0]).contains(text);
            }
        });
        return orders[0];
    }

    @Test
    public void confirmRecomputesAndPaysOrdersShowStatesAndProgress() throws Exception {
        // With takesPayment on, the first order is paid; turning it off afterwards leaves the
        // second order unpaid.
        server.takesPayment = true;
        PayEditActivity skin = confirm("Skin care", "980");
        // Row 7 holds the order id, which the progress screen must later receive as its DATA
        // extra.
        String paidId = skin.getItem(7).getString(Attr.val);
        skin.findViewById(zmjh.hm.app.R.id.footer_btn).performClick();
        ordersShowing("查看服务进度");
        server.takesPayment = false;
        PayEditActivity pay = confirm("Teeth whitening", "2000");
        pick(pay, 2, 2);
        // Option 2 on row 2 gives 200.0 on row 3 and leaves 2000 − 200 = 1800.0 on row 4; row 6 is
        // 1800 / 6 = 300.0.
        assertEquals("200.0", pay.getItem(3).getString(Attr.val));
        assertEquals("1800.0", pay.getItem(4).getString(Attr.val));
        assertEquals("300.0", pay.getItem(6).getString(Attr.val));
        // Choosing option 2 on row 5 sets 12 periods, so the instalment becomes 1800 / 12 = 150.0.
        pick(pay, 5, 2);
        assertTrue(texts(pay).contains("150.0"));
        pay.findViewById(zmjh.hm.app.R.id.footer_btn).performClick();
        // The footer click shows a loading dialog; waiting for it to close means the pay request
        // has ended.
        final Dialog loading = ShadowDialog.getLatestDialog();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing();
            }
        });

        OrdersActivity orders = ordersShowing("Price\n2000.00\nTo pay\n1800.00\nPeriods\n12\n");
        ExpandableListView list = (ExpandableListView) orders.findViewById(R.id.list_view);
        // Group 0 holds the unpaid order and group 1 the paid one, and both start expanded.
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        // This is the flat list position of group 1's header, which is used both to read that
        // row's colour and to click it.
        int paid = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
        assertEquals(ColorResolver.getColor(R.color.order_bg_un_pay), ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        assertEquals(ColorResolver.getColor(R.color.order_bg_paid),
                ((ColorDrawable) list.getChildAt(paid).getBackground()).getColor());
        assertTrue(texts(orders).contains("查看服务进度\nPrice\n980.00\n"));

        // The unpaid row opens a progress screen that shows only the waiting state.
        list.performItemClick(null, 0, 0);
        OPActivity unpaid = next(orders, OPActivity.class);
        awaitSize(unpaid.getData(), 2);
        assertTrue(texts(unpaid).contains("Waiting for payment\n"));
        list.performItemClick(null, paid, 0);
        OPActivity progress = next(orders, OPActivity.class);
        // The paid row hands over the order id read earlier from row 7.
        assertEquals(paidId, progress.getIntent().getStringExtra(ModelKeys.DATA));
        awaitSize(progress.getData(), 2);
        ListView steps = (ListView) progress.findViewById(R.id.list_view);
        assertTrue(texts(progress).contains("Order created\n"));
        assertTrue(texts(progress).contains("Paid\n"));
        // In the step timeline the first step hides its top line and the last step hides its
        // bottom line.
        assertEquals(View.INVISIBLE, steps.getChildAt(0).findViewById(R.id.op_line_top).getVisibility());
        assertEquals(View.VISIBLE, steps.getChildAt(0).findViewById(R.id.op_line_bottom).getVisibility());
        assertEquals(View.INVISIBLE, steps.getChildAt(1).findViewById(R.id.op_line_bottom).getVisibility());
    }
}
