/*
 * Shows search results of case references in a two-column grid, with pull to refresh, paging and a
 * retry view. Search, refresh, retry and load more all ask the presenter for pages of 10 with the
 * current keyword and sort, and showCaseReference takes each page back. On page 1 it replaces the
 * data, and on later pages it appends. The fields mCurrentPage, mCurrentCount, TOTAL_COUNT and
 * moreErr are shared by these paths and decide whether load more fetches a new page, retries the
 * same page or ends. Tapping an image opens the album screen, and a refreshLastList event replaces
 * that item in place.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.di.component.DaggerFragmentComponent;
import com.weibo.wbalk.mvp.contract.SearchResultCaseContract;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter;
import com.weibo.wbalk.mvp.ui.activity.SearchResultActivity;
import com.weibo.wbalk.mvp.ui.adapter.CaseReferenceAdapter;
import com.weibo.wbalk.widget.CommonLoadMoreView;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchResultReferenceFragment extends BaseLazyLoadFragment<SearchResultCasePresenter>
    implements SearchResultCaseContract.View, BaseSearchResultFragment {

  @BindView(R.id.srl_result)
  SwipeRefreshLayout srlResult;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.load_page_view)
  LoadPageView loadPageView;

  /**
   * This value is sent to the presenter as the sort order until search replaces it.
   */
  String sortType = "start_time";
  /**
   * The keyword stays null until lazyLoadData reads it from the activity or search sets it.
   */
  String keyword;

  CaseReferenceAdapter mAdapter;
  /**
   * Holds the index of the last tapped item. refreshReferenceList replaces the entry at this
   * index.
   */
  int mCurrentPosition = 0;
  /**
   * Copy of the loaded rows that click lookups and counts read. resetListview clears it.
   */
  List<CaseReference> list = new ArrayList<>();
  /**
   * The total the server reports for the current query. Load more stops once mCurrentCount reaches
   * it.
   */
  private int TOTAL_COUNT = 0;
  private int mCurrentCount = 0;
  private int mCurrentPage = 1;
  /**
   * Set when a page comes back null, so that the next load more asks for the same page again
   * instead of advancing.
   */
  private boolean moreErr = false;

  BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener =
      (adapter, view, position) -> {
        if (view.getId() == R.id.iv_reference && getActivity() != null) {
          // Ignores a position outside the loaded rows, such as a click that arrives after a reset
          // cleared them.
          if (list == null || position >= list.size()) {
            return;
          }
          mCurrentPosition = position;
          // The album gets one image and its reference only, so it opens on just the tapped item.
          ArrayList<String> imgs = new ArrayList<>();
          imgs.add(list.get(position).getImage().getBig());
          ArrayList<CaseReference> caseReferenceList = new ArrayList<>();
          caseReferenceList.add(list.get(position));
          ARouter.getInstance()
              .build("/native/PhotoAlbumActivity")
              .withStringArrayList("image_list", imgs)
              .withParcelableArrayList("reference_list", caseReferenceList)
              .withString("from", "caseReference")
              .navigation();
          // The analytics event carries only the item id as JSON. A JSON failure is printed, and
          // the navigation above has already happened.
          try {
            SimaStatisticHelper.sendSimaCustomEvent(
                "search_page",
                "click",
                new JSONObject().put("id", list.get(position).getId()).toString(),
                "reference");
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      };

  SwipeRefreshLayout.OnRefreshListener onRefreshListener =
      () -> {
        // Refresh starts again at page 1 with the same keyword and sort.
        resetListview();
        getCaseReferenceList();
      };

  BaseQuickAdapter.RequestLoadMoreListener loadMoreListener =
      () -> {
        // Example with 25 results in pages of 10: counts of 10 and 20 fetch pages 2 and 3. At 25
        // it calls loadMoreEnd(false), and the end footer stays because 25 > 10. A total of 10 or
        // fewer hides the footer.
        if (mCurrentCount >= TOTAL_COUNT) {
          mAdapter.loadMoreEnd(TOTAL_COUNT <= 10); // gone footer
        } else {
          if (!moreErr) {
            mCurrentPage++;
          }
          getCaseReferenceList();
        }
      };

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    // Builds the Dagger component with this fragment as the view and injects it, which sets
    // mPresenter.
    DaggerFragmentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override
  public View initView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_search_result_case, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {}

  @Override
  public void setData(Object data) {}

  @Override
  protected void lazyLoadData() {
    // Only the adapter and listeners are set up here. No request is sent until search, a refresh
    // or a tap on the load page view.
    showLoading();
    mAdapter = new CaseReferenceAdapter(R.layout.item_case_reference, list);
    // Tying load more to the RecyclerView lets the adapter call loadMoreListener when the list
    // nears its end.
    mAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
    mAdapter.setLoadMoreView(new CommonLoadMoreView());
    mAdapter.setOnItemChildClickListener(onItemChildClickListener);

    mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    mRecyclerView.setAdapter(mAdapter);
    srlResult.setOnRefreshListener(onRefreshListener);
    if (getActivity() != null) {
      // The host must be a SearchResultActivity, or the cast throws.
      keyword = ((SearchResultActivity) getActivity()).getKeyword();
    }
  }

  @OnClick(R.id.load_page_view)
  public void onClick(View v) {
    if (v.getId() == R.id.load_page_view) {
      showLoading();
      getCaseReferenceList();
    }
  }

  @Override
  public void showCaseReference(List<CaseReference> lists, int totalCount) {
    // A null list counts as a failed page.
    if (lists != null) {
      this.TOTAL_COUNT = totalCount;
      // Page 1 replaces the adapter data and scrolls to the top. It also turns load more back on,
      // which resetListview had turned off.
      if (mCurrentPage == 1) {
        mAdapter.setNewData(lists);
        list.addAll(lists);
        mCurrentCount = list.size();
        mAdapter.setEnableLoadMore(true);
        mRecyclerView.scrollToPosition(0);
      } else {
        mAdapter.addData(lists);
        list.addAll(lists);
        mCurrentCount = list.size();
        mAdapter.loadMoreComplete();
      }
    } else {
      // The failure footer appears, and moreErr keeps mCurrentPage unchanged, so the next load
      // more repeats this page.
      mAdapter.loadMoreFail();
      moreErr = true;
    }
  }

  private void getCaseReferenceList() {
    // Requests are dropped quietly until injection has set the presenter.
    if (mPresenter == null) {
      return;
    }
    // The error flag is cleared at the start of every request.
    moreErr = false;
    // Page size is fixed at 10, the same number loadMoreListener compares TOTAL_COUNT against.
    mPresenter.getCaseReference(keyword, 10, mCurrentPage, sortType);
  }

  @Override
  public LoadPageView getLoadPageView() {
    return loadPageView;
  }

  @Override
  public void search(String keyword, String sortType) {
    // The new keyword and sort apply to this request and to all later pages, refreshes included.
    this.sortType = sortType;
    this.keyword = keyword;
    resetListview();
    showLoading();
    getCaseReferenceList();
  }

  private void resetListview() {
    // Load more is switched off until page 1 arrives, so the old footer cannot fetch a page of the
    // previous query. mAdapter is null before lazyLoadData.
    mCurrentCount = 0;
    mCurrentPage = 1;
    list.clear();
    if (mAdapter != null) {
      mAdapter.setEnableLoadMore(false);
    }
  }

  @Override
  public void showLoading() {
    // Posts an event tagged search_result_total on the default EventBus before showing the loading
    // state.
    EventBus.getDefault().post("", "search_result_total");
    if (loadPageView != null) {
      loadPageView.loading();
    }
  }

  @Override
  public void hideLoading() {
    // Both views are checked for null because unbind sets them to null once the views are gone.
    if (loadPageView != null) {
      loadPageView.loaded();
    }
    if (srlResult != null) {
      srlResult.setRefreshing(false);
    }
  }

  /**
   * Replaces the item at mCurrentPosition with the first element of the event's list, then gives
   * the adapter a new copy of list.
   */
  @Subscriber(tag = "refreshLastList")
  public void refreshReferenceList(List<CaseReference> referenceList) {
    list.remove(mCurrentPosition);
    list.add(mCurrentPosition, referenceList.get(0));
    mAdapter.setNewData(new ArrayList<>(list));
  }
}
