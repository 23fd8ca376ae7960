/*
 * Exercises DecorLayout, which wraps a screen's layouts with a title bar, a header, content, a
 * footer, a progress view and an error decor. It uses real measure and layout passes on a 480x800
 * box. layOut builds each layout with a LoadingController that logs start and stop into calls,
 * inflates three layouts, adds a title, and lays the result out. The tests then compare child
 * edges, visibilities and the calls log. Tests change static settings in DecorStyle and
 * DecorConfig before building, so reset restores the defaults after each test.
 */
package lib.ys.decor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import lib.ys.R;
import lib.ys.config.DecorConfig;
import lib.ys.config.DecorConfig.DecorMode;
import lib.ys.config.DecorStyle;
import lib.ys.decor.DecorLayout.Placement;
import lib.ys.decor.DecorLayout.ViewState;
import lib.ys.inst.ErrorDecorInst;
import lib.ys.interfaces.OnRetryListener;
import lib.ys.loading.LoadingController;

@RunWith(RobolectricTestRunner.class)
public class DecorLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    /**
     * Registered by class through DecorConfig.setErrorDecorClass.
     * configSetsBackgroundAndErrorDecor then finds an instance of it as the layout's last child,
     * in place of the default error decor.
     */
    public static class CustomErrorDecor extends ErrorDecorEx {
        public CustomErrorDecor(Context context) {
            super(context);
        }
    }

    @After
    public void reset() {
        // Back to linear placement, a background of 0 and no custom error decor, so one test's
        // settings never shape the next test's layout.
        DecorStyle.setPlacement(Placement.linear);
        DecorConfig.setBackgroundColor(0);
        DecorConfig.setErrorDecorClass(null);
    }

    /**
     * placement may be null, as in aboveLetsTheTitleBarCoverTheHeader; there the placement set
     * through DecorStyle takes effect instead.
     */
    private DecorLayout layOut(Placement placement, int mode) {
        DecorLayout decor = new DecorLayout(context, placement, mode, new LoadingController() {
            @Override
            public void startLoading() {
                calls.add("start");
            }

            @Override
            public void stopLoading() {
                calls.add("stop");
            }
        });
        decor.inflateViews(R.layout.layout_list, R.layout.test_item, R.layout.layout_wheel_item);
        decor.getTitleBarEx().addTitleText("title");
        // Exact 480x800 specs followed by a layout at the same box fix every child's position, so
        // the tests can compare tops and bottoms as plain numbers.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        return decor;
    }

    @Test
    public void linearStacksTitleHeaderContentFooter() {
        DecorLayout decor = layOut(Placement.linear, DecorMode.ONE);
        View header = decor.findViewById(R.id.content_header_view);
        assertSame(decor.getHeaderView(), header);
        // Linear placement stacks the children with no gaps: title bottom equals header top,
        // header bottom equals content top, content bottom equals footer top, and the footer ends
        // at 800.
        assertEquals(decor.getTitleBarEx().getBottom(), header.getTop());
        assertEquals(header.getBottom(), decor.getContentView().getTop());
        assertEquals(decor.getFooterView().getTop(), decor.getContentView().getBottom());
        assertEquals(800, decor.getFooterView().getBottom());
    }

    @Test
    public void aboveLetsTheTitleBarCoverTheHeader() {
        DecorStyle.setPlacement(Placement.above);
        DecorLayout decor = layOut(null, DecorMode.ONE);
        // In above placement the header starts at 0, under the title bar. The title bar comes
        // after the content in child order, so it is drawn over them.
        assertEquals(0, decor.getHeaderView().getTop());
        assertEquals(decor.getHeaderView().getBottom(), decor.getContentView().getTop());
        assertTrue(decor.indexOfChild(decor.getTitleBarEx()) > decor.indexOfChild(decor.getContentView()));
    }

    @Test
    public void contentLoadingErrorAndRetry() {
        DecorLayout decor = layOut(Placement.linear, DecorMode.ONE);
        decor.setOnRetryClickListener(new OnRetryListener() {
            @Override
            public void onRetryClick() {
                calls.add("retry");
            }
        });
        View progress = decor.findViewById(R.id.progress_view);
        assertEquals(View.VISIBLE, decor.getContentView().getVisibility());
        // In the content state the progress view is INVISIBLE rather than GONE. While loading, it
        // is the content that becomes GONE.
        assertEquals(View.INVISIBLE, progress.getVisibility());

        decor.setViewState(ViewState.STATE_LOADING);
        assertEquals(View.GONE, decor.getContentView().getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());

        decor.setViewState(ViewState.STATE_ERROR);
        assertEquals(View.INVISIBLE, progress.getVisibility());
        // The error decor is the layout's last child, so it is found by index instead of by id.
        View errorDecor = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(errorDecor instanceof ErrorDecorInst);
        assertEquals(View.VISIBLE, errorDecor.getVisibility());
        // Clicking the error decor forwards to the retry listener set above.
        errorDecor.performClick();
        assertEquals("[retry]", calls.toString());

        decor.setViewState(ViewState.STATE_CONTENT);
        assertEquals(View.VISIBLE, decor.getContentView().getVisibility());
        // Returning to content hides the error decor with GONE, not INVISIBLE.
        assertEquals(View.GONE, errorDecor.getVisibility());
    }

    @Test
    public void loadingDecorWithoutDialogDrivesTheController() {
        // With DecorMode.UNSET, loading goes through the LoadingController. The loading state and
        // showLoading each log start; the content state and hideLoading each log stop.
        DecorLayout decor = layOut(Placement.linear, DecorMode.UNSET);
        // Cleared so that only the four calls below are compared.
        calls.clear();
        decor.setViewState(ViewState.STATE_LOADING);
        decor.setViewState(ViewState.STATE_CONTENT);
        decor.showLoading();
        decor.hideLoading();
        assertEquals("[start, stop, start, stop]", calls.toString());
    }

    @Test
    public void configSetsBackgroundAndErrorDecor() {
        DecorConfig.setBackgroundColor(0xFF112233);
        DecorConfig.setErrorDecorClass(CustomErrorDecor.class);
        DecorLayout decor = layOut(Placement.linear, DecorMode.ONE);
        // The configured color 0xFF112233 comes back as the color of the layout's ColorDrawable
        // background.
        assertEquals(0xFF112233, ((ColorDrawable) decor.getBackground()).getColor());
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof CustomErrorDecor);
    }
}
