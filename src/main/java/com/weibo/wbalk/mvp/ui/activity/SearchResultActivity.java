/*
 * Shows search results for one keyword across three ViewPager pages, each a
 * BaseSearchResultFragment, with a search box, a sort popup and, on the third page only, a row of
 * three content filters. The keyword and a page type come from the launching intent. initData
 * fills the per-page sort lists, wires the listeners and then builds the pager, in that order.
 * currentItem and currentFragment track the visible page. Each re-search (page change, search key,
 * sort pick, filter change) calls currentFragment.search with the box text and the sort value
 * marked selected in that page's list. Result totals and filter changes arrive through EventBus
 * tags, and clicks send SimaStatisticHelper events.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKFont;
import com.weibo.wbalk.app.utils.FragmentUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerSearchResultComponent;
import com.weibo.wbalk.mvp.contract.SearchResultContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.SearchHistory;
import com.weibo.wbalk.mvp.model.entity.SearchResultTotalEvent;
import com.weibo.wbalk.mvp.model.entity.SortFilter;
import com.weibo.wbalk.mvp.presenter.SearchResultPresenter;
import com.weibo.wbalk.mvp.ui.adapter.SearchResultFragmentAdapter;
import com.weibo.wbalk.mvp.ui.fragment.BaseSearchResultFragment;
import com.weibo.wbalk.widget.ALKSpannableString;
import com.weibo.wbalk.widget.SortFilterPopup;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchResultActivity extends BaseActivity<SearchResultPresenter> implements SearchResultContract.View {

    private final String TAG = SearchResultActivity.class.getSimpleName();

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Holds the three result fragments in page order 0, 1, 2; onPageSelected reads them back from
     * it by page index.
     */
    SearchResultFragmentAdapter fragmentAdapter;
    @BindView(R.id.tabs)
    TabLayout mTabs;

    @BindView(R.id.ll_search_root)
    LinearLayout llSearchRoot;
    @BindView(R.id.ll_search_edit)
    LinearLayout llSearchEdit;
    @BindView(R.id.search_edit)
    EditText etSearch;
    @BindView(R.id.total)
    TextView tvTotal;
    @BindView(R.id.cancel)
    View cancel;
    @BindView(R.id.close)
    View close;

    @BindView(R.id.rl_list_header)
    RelativeLayout rlListHeader;
    @BindView(R.id.tv_sort_left)
    TextView tvSortLeft;
    @BindView(R.id.iiv_sort_left)
    IconicsImageView iivSortLeft;

    @BindView(R.id.tv_filter_blog)
    TextView tvFilterBlog;
    @BindView(R.id.tv_filter_pic)
    TextView tvFilterPic;
    @BindView(R.id.tv_filter_video)
    TextView tvFilterVideo;

    @BindView(R.id.ll_filter_creative)
    LinearLayout llFilterCreative;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The fragment of the visible page. It is set to page 0's fragment in setupViewPager and
     * replaced on each page change, so searches go to the page on screen.
     */
    BaseSearchResultFragment currentFragment;
    String keyword;
    /**
     * Intent value that picks the starting page: "case" is 0, "article" is 1 and "originality" is
     * 2. Any other value, including null, leaves the start page at currentItem's existing value.
     */
    String type;
    /**
     * Last sort value sent through setSortRequest; it starts as "start_time", the case list's
     * default.
     */
    String sortType = "start_time";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so keyword and type are already set before
        // any code the base class runs during creation.
        keyword = getIntent().getStringExtra("keyword");
        type = getIntent().getStringExtra("type");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .colorRes(R.color.global_bg)
                .light(true)
                .applyStatusBar();
        llSearchRoot.setSelected(false);
        llSearchEdit.setSelected(false);
        cancel.setVisibility(View.VISIBLE);
        close.setVisibility(View.VISIBLE);
        // Use the first hot keyword as the hint when available
        if (StaticDataManager.getInstance().hotkey != null && StaticDataManager.getInstance().hotkey.size() > 0) {
            // The hint is drawn in the default typeface at 14sp, converted to pixels for the
            // current screen.
            etSearch.setHint(new ALKSpannableString(Typeface.DEFAULT, StaticDataManager.getInstance().hotkey.get(0), 0, (float) AutoSizeUtils.sp2px(getActivity(), 14)));
        } else {
            etSearch.setHint(new ALKSpannableString(Typeface.DEFAULT, "请输入关键词", 0, (float) AutoSizeUtils.sp2px(getActivity(), 14)));
        }
        etSearch.setText(keyword);
        // Order matters here. The sort lists must be filled before setupViewPager, because its
        // setFilterCreative(0) call looks up the selected sort. The page listener is attached
        // before the pager picks its start page.
        initSortData();
        initListener();
        setupViewPager(mViewPager);
        // The tabs are linked after the adapter is set, so they take their titles from it.
        mTabs.setupWithViewPager(mViewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        fragmentAdapter = new SearchResultFragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.addFragment(FragmentUtils.getSearchResultCaseFragment(), "经典案例");
        fragmentAdapter.addFragment(FragmentUtils.getSearchResultArticleFragment(), "行业资讯");
        fragmentAdapter.addFragment(FragmentUtils.getSearchResultCreativeFragment(), "创意参考");

        // currentFragment must be set before setFilterCreative(0), because that call searches
        // through it. While currentItem is still its initial 0, that search uses the case list's
        // selected sort, "start_time".
        currentFragment = (BaseSearchResultFragment) fragmentAdapter.getItem(0);
        setFilterCreative(0);

        viewPager.setAdapter(fragmentAdapter);
        // A limit of count - 1, here 2, keeps all three fragments alive, so switching pages does
        // not recreate them.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount() - 1);
        if ("case".equals(type)) {
            currentItem = 0;
        } else if ("article".equals(type)) {
            currentItem = 1;
        } else if ("originality".equals(type)) {
            currentItem = 2;
        }
        // The creative filter row is visible only on page 2.
        llFilterCreative.setVisibility(currentItem == 2 ? View.VISIBLE : View.GONE);
        // Jumps to the start page without animation.
        viewPager.setCurrentItem(currentItem, false);
    }

    /**
     * Returns the keyword from the intent, not the current text in the box.
     */
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void showHotkey() {
    }

    @Override
    public void showSearchHistory(List<SearchHistory> data) {
    }

    /**
     * Index of the visible page, 0 to 2. It chooses the sort list, which page totals are shown
     * for, and whether the filter row shows.
     */
    int currentItem = 0;

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int pixels) {
            }

            // A newly selected page re-runs its search with the current box text and that page's
            // selected sort, so results follow edits made while another page was shown.
            @Override
            public void onPageSelected(int i) {
                currentItem = i;
                currentFragment = (BaseSearchResultFragment) fragmentAdapter.getItem(i);
                // The search runs only when the index maps to a list and that list has a selected
                // entry. Each list starts with one selected entry, and setSortFilterList keeps it
                // at exactly one.
                if (getSortFilterList(currentItem) != null && getSortFilter(getSortFilterList(currentItem)) != null) {
                    currentFragment.search(etSearch.getText().toString(), getSortFilter(getSortFilterList(currentItem)).getValue());
                    tvSortLeft.setText(getSortFilter(getSortFilterList(i)).getName());
                }
                DeviceUtils.hideSoftKeyboard(getActivity(), etSearch);
                llFilterCreative.setVisibility(currentItem == 2 ? View.VISIBLE : View.GONE);
                // The statistics label maps 0 to case, 1 to article and any other index to
                // creative.
                SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", i == 0 ? "case" : i == 1 ? "article" : "creative");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "goback");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Empty text shows a prompt and
                // returns true to consume the action. Otherwise the text is saved to search
                // history, the visible page searches with its selected sort, and the keyboard is
                // hidden.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        showMessage("请输入关键词");
                        return true;
                    } else {
                        LocalDataSourceManager.getInstance().insertSearchHistory(etSearch.getText().toString());
                        if (getSortFilterList(currentItem) != null && getSortFilter(getSortFilterList(currentItem)) != null) {
                            currentFragment.search(etSearch.getText().toString(), getSortFilter(getSortFilterList(currentItem)).getValue());
                        }
                        DeviceUtils.hideSoftKeyboard(getActivity(), etSearch);
                        return false;
                    }
                }
                return false;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
    }

    /**
     * Handles the sort header and the three creative filter labels. A filter click only posts the
     * index 0, 1 or 2 under the searchCreativeTabClick tag. The highlight and re-search are done
     * by setFilterCreative, which listens on the searchCreativeTabSlide tag.
     */
    @OnClick({R.id.ll_sort_left, R.id.tv_filter_blog, R.id.tv_filter_pic, R.id.tv_filter_video})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sort_left:
                DeviceUtils.hideSoftKeyboard(getActivity(), etSearch);
                setSortView(currentItem);
                break;
            case R.id.tv_filter_blog:
                EventBus.getDefault().post(0, "searchCreativeTabClick");
                break;
            case R.id.tv_filter_pic:
                EventBus.getDefault().post(1, "searchCreativeTabClick");
                break;
            case R.id.tv_filter_video:
                EventBus.getDefault().post(2, "searchCreativeTabClick");
                break;
        }
    }

    /**
     * Per-page sort options: page 0 uses the case list, 1 the article list and 2 the creative list
     * (see getSortFilterList). Each entry pairs a display name with the value passed to search and
     * a selected flag.
     */
    private List<SortFilter> caseSortFilterList = new ArrayList<>();
    private List<SortFilter> creativeSortFilterList = new ArrayList<>();
    private List<SortFilter> articleSortFilterList = new ArrayList<>();

    /**
     * Refills the three lists and marks the first entry of each as selected: start_time for cases
     * and release_time for articles and creative. Clearing first keeps repeated calls from adding
     * duplicates.
     */
    private void initSortData() {
        caseSortFilterList.clear();
        caseSortFilterList.add(new SortFilter("最新投放", "start_time", true));
        caseSortFilterList.add(new SortFilter("最新发布", "update_time", false));
        caseSortFilterList.add(new SortFilter("相关性", "default", false));


        articleSortFilterList.clear();
        articleSortFilterList.add(new SortFilter("最新发布", "release_time", true));
        articleSortFilterList.add(new SortFilter("相关性", "default", false));

        creativeSortFilterList.clear();
        creativeSortFilterList.add(new SortFilter("最新发布", "release_time", true));
        creativeSortFilterList.add(new SortFilter("最新投放", "start_time", false));
        creativeSortFilterList.add(new SortFilter("相关性", "default", false));
        creativeSortFilterList.add(new SortFilter("最多收藏", "favorite", false));
    }

    /**
     * Opens the sort popup below the list header for the given page. The parameter shadows the
     * field, so the lambda updates the list of the page that was visible when the popup opened.
     * Picking an item sends a statistics event, re-searches, relabels the header and moves the
     * selection to that item. The arrow icon turns up on show and back down on dismiss.
     */
    private void setSortView(int currentItem) {
        SortFilterPopup sortFilterPopup = new SortFilterPopup(getActivity(), rlListHeader, getSortFilterList(currentItem));
        sortFilterPopup.setSortFilterItemClickListener(((sortFilterList, position) -> {
            // The try covers JSONObject.put, which declares JSONException. A failure only skips
            // this event, and the re-search below still runs.
            try {
                SimaStatisticHelper.sendSimaCustomEvent("search_page",
                        "click", "0", currentItem == 0 ? "case_sort" : currentItem == 1 ? "article_sort" : "creative_sort", new JSONObject().put("type", sortFilterList.get(position).getValue()).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            setSortRequest(sortFilterList.get(position).getValue());
            tvSortLeft.setText(sortFilterList.get(position).getName());
            setSortFilterList(currentItem, position);
        }));
        sortFilterPopup.setDismissListener(() -> {
            iivSortLeft.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_more_down)
                    .apply(iconicsDrawable -> {
                        iconicsDrawable.setColorList(getActivity().getResources().getColorStateList(R.color.case_sort_text_selected));
                        return null;
                    }));
        });
        sortFilterPopup.show();
        iivSortLeft.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_more_up)
                .apply(iconicsDrawable -> {
                    iconicsDrawable.setColorList(getActivity().getResources().getColorStateList(R.color.case_sort_text_selected));
                    return null;
                }));
    }

    /**
     * Re-searches the visible page with the given sort value and records it in sortType; it does
     * nothing while no fragment is set.
     */
    private void setSortRequest(String type) {
        if (currentFragment != null) {
            currentFragment.search(etSearch.getText().toString(), type);
            sortType = type;
            SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "sort", type);
        }
    }

    /**
     * Returns the first entry whose selected flag is set, or null for a null list or a list with
     * none selected.
     */
    private SortFilter getSortFilter(List<SortFilter> list) {
        if (list == null) return null;
        for (SortFilter sortFilter : list) {
            if (sortFilter.isSelected()) {
                return sortFilter;
            }
        }
        return null;
    }

    /**
     * Maps a page index to its sort list. Any index other than 0, 1 or 2 gives null, which callers
     * treat as nothing to search.
     */
    private List<SortFilter> getSortFilterList(int currentItem) {
        if (currentItem == 0) {
            return caseSortFilterList;
        } else if (currentItem == 1) {
            return articleSortFilterList;
        } else if (currentItem == 2) {
            return creativeSortFilterList;
        }
        return null;
    }

    /**
     * Clears every flag in the page's list, then selects position, leaving exactly one selected.
     * position must be a valid index into that list. Example: picking position 2 on page 0 selects
     * the case entry "default".
     */
    private void setSortFilterList(int currentItem, int position) {
        if (currentItem == 0) {
            setFilterListSelect(caseSortFilterList, false);
            caseSortFilterList.get(position).setSelected(true);
        } else if (currentItem == 1) {
            setFilterListSelect(articleSortFilterList, false);
            articleSortFilterList.get(position).setSelected(true);
        } else if (currentItem == 2) {
            setFilterListSelect(creativeSortFilterList, false);
            creativeSortFilterList.get(position).setSelected(true);
        }
    }

    private void setFilterListSelect(List<SortFilter> sortFilterList, boolean selected) {
        for (SortFilter sortFilter : sortFilterList) {
            sortFilter.setSelected(selected);
        }
    }

    /**
     * Shows the total from a search_result_total event only when the event's item matches the
     * visible page; a null event or one for another page hides it. Example: on page 1, an event
     * for item 2 hides the count.
     */
    @Subscriber(tag = "search_result_total")
    public void setTotal(SearchResultTotalEvent searchResultTotalEvent) {
        if (searchResultTotalEvent == null || searchResultTotalEvent.getItem() != currentItem) {
            tvTotal.setVisibility(View.GONE);
        } else {
            tvTotal.setText(searchResultTotalEvent.getTotal());
            tvTotal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights filter 0, 1 or 2, re-runs the visible page's search with its selected sort and
     * relabels the header. It then hides the keyboard and sends a creative_type event, mapping 0
     * to bowen, 1 to image and anything else to video. It is reached from searchCreativeTabSlide
     * events and once from setupViewPager with 0.
     */
    @Subscriber(tag = "searchCreativeTabSlide")
    public void setFilterCreative(int item) {
        tvFilterBlog.setSelected(item == 0);
        tvFilterPic.setSelected(item == 1);
        tvFilterVideo.setSelected(item == 2);

        if (getSortFilterList(currentItem) != null && getSortFilter(getSortFilterList(currentItem)) != null) {
            currentFragment.search(etSearch.getText().toString(), getSortFilter(getSortFilterList(currentItem)).getValue());
            tvSortLeft.setText(getSortFilter(getSortFilterList(currentItem)).getName());
        }
        DeviceUtils.hideSoftKeyboard(getActivity(), etSearch);
        try {
            SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "creative_type", new JSONObject().put("type", item == 0 ? "bowen" : item == 1 ? "image" : "video").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, posts an empty string under refresh_search_history for
        // its listeners.
        EventBus.getDefault().post("", "refresh_search_history");
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
