/*
 * Holds three child search pages in a ViewPager and keeps the index of the page shown. The search
 * page drives it in two ways: a "searchCreativeTabClick" event moves the pager, and search()
 * forwards a query to the current child. Every page change, whether from a swipe or a click, posts
 * the new index as "searchCreativeTabSlide".
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.FragmentUtils;
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果-创意参考：博文、图片、视频三个子页。搜索页的筛选点击切换子页，滑动子页时通知搜索页同步筛选并重新搜索。
 */
public class SearchResultCreativeFragment extends BaseFragment implements BaseSearchResultFragment {

    /**
     * Filled once by getFragments and then reused, so the pager adapter and search() see the same
     * child instances.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private ViewPager viewPager;
    /** 当前子页：0 博文 1 图片 2 视频 */
    private int currentItem = 0;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result_creative, container, false);
    }

    /**
     * No presenter of its own: each child page loads its results.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on getView(), which is null until the view from initView is in place, so this
        // must run after that.
        viewPager = getView().findViewById(R.id.view_pager);
        // The titles are in the same order in which getFragments() adds the children, which is
        // also the order that currentItem counts.
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), getFragments(), new String[]{"博文", "图片", "视频"}));
        // A limit of 2 keeps both neighbours of any page alive, so all three children stay created
        // and keep their results while the user switches between them.
        viewPager.setOffscreenPageLimit(2);
        // Jumps without animation to the saved index, which is 0 on a first build.
        viewPager.setCurrentItem(currentItem, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // The int is boxed to an Integer, so subscribers to the "searchCreativeTabSlide"
                // tag receive that type.
                EventBus.getDefault().post(position, "searchCreativeTabSlide");
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    private List<Fragment> getFragments() {
        if (fragmentList.isEmpty()) {
            fragmentList.add(FragmentUtils.getSearchResultCreativeBlogFragment());
            fragmentList.add(FragmentUtils.getSearchResultCreativePicFragment());
            fragmentList.add(FragmentUtils.getSearchResultCreativeVideoFragment());
        }
        return fragmentList;
    }

    /**
     * 搜索页的博文/图片/视频筛选点击
     */
    @Subscriber(tag = "searchCreativeTabClick")
    public void onCreativeTabClick(int item) {
        // viewPager is null until initData has run, so a click event that arrives earlier is
        // dropped.
        if (viewPager != null) {
            // Selecting another page reports it back through "searchCreativeTabSlide".
            viewPager.setCurrentItem(item);
        }
    }

    /**
     * Runs the search on the child page shown; a child not loaded yet keeps the values for its
     * first load.
     */
    @Override
    public void search(String key, String tag) {
        ((BaseSearchResultFragment) getFragments().get(currentItem)).search(key, tag);
    }
}
