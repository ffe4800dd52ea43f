package com.weibo.wbalk.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.weibo.wbalk.R;

/**
 * The list footer of the planet note lists, in light text for their dark background: a spinner
 * while the next page loads, a retry text when it failed, and a closing line when there is
 * nothing more.
 */
public class PlanetLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_planet_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
