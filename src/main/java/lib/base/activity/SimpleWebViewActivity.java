package lib.base.activity;

import lib.base.activity.base.BaseTitleEditActivity;

/**
 * Web page screen: loads the URL given under ModelKeys.URL, titled by ModelKeys.TITLE or else by
 * the page's own title.
 */
public class SimpleWebViewActivity extends BaseTitleEditActivity {
}
