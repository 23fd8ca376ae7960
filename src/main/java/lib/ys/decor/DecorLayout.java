/*
 * Builds a screen as a RelativeLayout that stacks a title bar, an optional header and footer, the
 * content, a loading decor and an error decor, and shows one of content, loading or error at a
 * time. The constructor applies the configured background and adds the title bar. inflateViews
 * must run next, because it creates every other child, and the retry, loading and view-state
 * methods use those children. Content, loading and error share one params object, so they fill the
 * same region and setViewState switches between them.
 */
package lib.ys.decor;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lib.ys.R;
import lib.ys.config.DecorConfig;
import lib.ys.config.DecorConfig.DecorMode;
import lib.ys.config.DecorStyle;
import lib.ys.ex.TitleBarEx;
import lib.ys.interfaces.OnRetryListener;
import lib.ys.inst.ErrorDecorInst;
import lib.ys.loading.LoadingController;
import lib.ys.util.DecorFactory;
import lib.ys.util.view.LayoutUtils;
import lib.ys.util.view.ViewUtils;

/**
 * 装饰者模式，加载各种装饰组件：内容，页头，页脚，标题栏，错误视图，加载视图<br>
 */
public class DecorLayout extends RelativeLayout{

    private static final String TAG = DecorLayout.class.getSimpleName();

    private static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    private TitleBarEx titleBar;
    private ErrorDecorEx errorDecor;
    private LoadingDecor loadingDecor;
    private View headerView;
    private View contentView;
    private View footerView;
    private int viewState = ViewState.STATE_CONTENT;

    private Placement placement = null;
    private int mode = DecorMode.UNSET;
    private LoadingController loadingController;

    public DecorLayout(Context context, Placement placement, int mode, LoadingController loadingController) {
        super(context);
        this.placement = placement;
        this.mode = mode;
        this.loadingController = loadingController;

        init(context);
    }

    @SuppressWarnings("ResourceType")
    private void init(Context context) {
        LayoutParams params = LayoutUtils.getRelativeParams(MATCH_PARENT, MATCH_PARENT);
        setLayoutParams(params);
        // A background resource wins over a color, and color 0 counts as unset, so with neither
        // set the layout gets no background of its own.
        if (DecorConfig.getBackgroundRes() != 0) {
            setBackgroundResource(DecorConfig.getBackgroundRes());
        } else if (DecorConfig.getBackgroundColor() != 0) {
            setBackgroundColor(DecorConfig.getBackgroundColor());
        }

        titleBar = new TitleBarEx(context);
        RelativeLayout.LayoutParams barParams = LayoutUtils.getRelativeParams(MATCH_PARENT, WRAP_CONTENT);
        addView(titleBar, barParams);
        titleBar.init();
    }


    public void inflateViews(@LayoutRes int contentLayoutRes, @LayoutRes int headerLayoutRes,
                             @LayoutRes int footerLayoutRes){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        RelativeLayout.LayoutParams params = LayoutUtils.getRelativeParams(MATCH_PARENT, MATCH_PARENT);
        // The layout's own placement takes precedence and DecorStyle's default applies only when
        // it is null; if both are null, above is false and the layout behaves as linear.
        Placement placement = this.placement == null ? DecorStyle.getPlacement() : this.placement;
        boolean above =  placement == Placement.above;

        if (headerLayoutRes != 0) {
            headerView = inflater.inflate(headerLayoutRes, null);
            headerView.setId(R.id.content_header_view);
            RelativeLayout.LayoutParams headerParams = LayoutUtils.getRelativeParams(MATCH_PARENT, WRAP_CONTENT);
            if (above) {
                // In above mode each region view is inserted at index 0, before the title bar, so
                // it is drawn beneath it; the header also gets no BELOW rule and sits at the top.
                addView(headerView, 0, headerParams);
            } else {
                headerParams.addRule(RelativeLayout.BELOW, titleBar.getId());
                addView(headerView, headerParams);
            }

            // The content region starts below the header in both modes; for example, linear with a
            // header stacks the title bar, then the header, then the content.
            params.addRule(RelativeLayout.BELOW, headerView.getId());
        } else {
            if (!above) {
                params.addRule(RelativeLayout.BELOW, titleBar.getId());
            }
        }

        // view state: content
        contentView = inflater.inflate(contentLayoutRes, null);

        if (footerLayoutRes != 0) {
            footerView = inflater.inflate(footerLayoutRes, null);
            footerView.setId(R.id.content_footer_view);
            // The content region ends above the footer, which is pinned to the parent bottom, so
            // it fills only the space between the header or title bar and the footer.
            params.addRule(RelativeLayout.ABOVE, footerView.getId());
        }

        // contentView in down direction occupied the whole space.
        if (above) {
            addView(contentView, 0, params);
        } else {
            addView(contentView, params);
        }

        // footer
        if (footerView != null) {
            RelativeLayout.LayoutParams footerParams = LayoutUtils.getRelativeParams(MATCH_PARENT, WRAP_CONTENT);
            footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            addView(footerView, footerParams);
        }

        // view state: loading
        loadingDecor = new LoadingDecor(getContext(), mode, loadingController);
        if (above) {
            // Loading reuses the content's params object, so it covers exactly the content region.
            addView(loadingDecor, 0, params);
        } else {
            addView(loadingDecor, params);
        }
        hideView(loadingDecor);

        // view state: error
        errorDecor = DecorFactory.newInstance(DecorConfig.getErrorDecorClass(), getContext());
        // The configured class is tried first and ErrorDecorInst is the fallback, so errorDecor is
        // non-null after this step.
        if (errorDecor == null) {
            errorDecor = new ErrorDecorInst(getContext());
        }
        if (above) {
            addView(errorDecor, 0, params);
        } else {
            addView(errorDecor, params);
        }
        hideView(errorDecor);


    }


    public void setContentView(@LayoutRes int layoutRes){
        inflateViews(layoutRes, 0, 0);
    }

    public TitleBarEx getTitleBarEx() {
        return this.titleBar;
    }

    public View getContentView() {
        return this.contentView;
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setViewState(int state) {
        // Repeating the current state does nothing; viewState starts as STATE_CONTENT and loading
        // and error are hidden at inflate, so a first setViewState(STATE_CONTENT) changes nothing.
        if (this.viewState == state) {
            return;
        }

        this.viewState = state;
        // Each known state shows one of the three region views and hides the other two; an unknown
        // value is stored but changes no visibility.
        switch (this.viewState) {
            case ViewState.STATE_CONTENT: {
                // contentView visible
                showView(contentView);
                // others hidden
                hideView(errorDecor);
                hideView(loadingDecor);
                break;
            }

            case ViewState.STATE_LOADING: {
                // loadingDecor visible
                showView(loadingDecor);
                // others hidden
                hideView(contentView);
                hideView(errorDecor);
                break;
            }

            case ViewState.STATE_ERROR: {
                showView(errorDecor);
                hideView(contentView);
                hideView(loadingDecor);
                break;
            }
        }
    }

    private void showView(View view) {
        ViewUtils.showView(view);
    }

    private void hideView(View view) {
        ViewUtils.hideView(view);
    }

    /**
     * a listener invoked when retry button clicked.
     */
    public void setOnRetryClickListener(OnRetryListener listener) {
        // errorDecor exists only after inflateViews, so this must be called after it.
        errorDecor.setOnRetryClickListener(listener);
    }

    @ViewState
    public int getViewState() {
        return viewState;
    }


    public void showLoading() {
        // Only drives the LoadingController through LoadingDecor and does not change visibility,
        // so the loading region appears only after setViewState(STATE_LOADING).
        loadingDecor.startLoading();
    }

    public void hideLoading() {
        loadingDecor.stopLoading();
    }


    //////////////////////////////////////////////////////////////////////////////////////
    /**
     * 内容的位置：linear 排在标题栏下方，above 被标题栏覆盖
     */
    public enum Placement {
        linear,
        above
    }

    /**
     * 装饰的视图状态：
     * 内容，加载, 错误
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewState {
        int STATE_CONTENT = 0;
        int STATE_LOADING = 1;
        int STATE_ERROR = 2;
    }


}
