/*
 * Drives a paged, filterable case list screen: requestCaselist fetches one page through the model
 * on an IO thread, tags each item as video or picture, and on the main thread either replaces
 * (refresh) or appends (load more) the data in the shared adapter and the injected caseList.
 * loadMore compares the adapter's item count with the server total to choose between ending
 * pagination and requesting the next page. The moreErr flag makes a failed page be retried rather
 * than skipped. getCaseListRequest turns the filter panel's tag selections into the
 * CaseListRequest that is passed back into requestCaselist. getOutsideVideo fetches external video
 * data for a list position and hands the result, or null, to the view.
 */
package com.weibo.wbalk.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.VideoUtils;
import com.weibo.wbalk.mvp.contract.CompetitiveCaseListContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseFilterInfo;
import com.weibo.wbalk.mvp.model.entity.CaseFilterTagInfo;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseListRequest;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

@FragmentScope
public class CompetitiveCaseListPresenter extends BasePresenter<CompetitiveCaseListContract.Model, CompetitiveCaseListContract.View> {

    /**
     * Number of items the adapter holds after the last successful page; loadMore compares it with
     * TOTAL_COUNT, and a refresh resets it to 0.
     */
    private int mCurrentCount = 0;
    /**
     * Page index sent as "pg", starting at 1; only loadMore increments it and a refresh resets it
     * to 1.
     */
    private int mCurrentPage = 1;
    /**
     * Server-reported total from the last successful page. It is 0 until then, so a loadMore
     * before any success ends pagination because 0 >= 0.
     */
    private int TOTAL_COUNT = 0;
    /**
     * Set when a load-more page fails so the next loadMore asks for the same page again; cleared
     * at the start of every request.
     */
    private boolean moreErr = false;
    /**
     * Separator that getIds appends after each selected id and that getCaseListRequest trims from
     * the end.
     */
    private String DECOLLATOR = ",";

    private CaseListRequest caseListRequest;//筛选后失败不要重置筛选状态

    /**
     * Query parameters reused across requests: "pg" and "pz" are rewritten on every call, while
     * the filter keys are only written when a request object is given.
     */
    private HashMap<String, Object> requestMap = new HashMap<>();

    /**
     * Maps a list position to the time its external video request started; while an entry exists,
     * further requests for that position are skipped until the response or error removes it.
     */
    public HashMap<Integer,Long> videoRequestMap = new HashMap<>();

    /**
     * Kept in step with the adapter data: cleared and refilled on refresh, appended to on load
     * more.
     */
    @Inject
    List<CaseItemInfo> caseList;
    @Inject
    RxErrorHandler mRxErrorHandler;
    @Inject
    CaseAdapter caseAdapter;

    @Inject
    public CompetitiveCaseListPresenter(CompetitiveCaseListContract.Model model, CompetitiveCaseListContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Loads one page of cases. The request is stored so loadMore can reissue it with the same
     * filters. On refresh the page and count go back to the first page, and the view releases its
     * video player before loading.
     */
    public void requestCaselist(boolean isPullToRefresh, CaseListRequest caseListRequest) {
        moreErr = false;

        this.caseListRequest = caseListRequest;

        if (isPullToRefresh) {
            mCurrentPage = 1;
            mCurrentCount = 0;
            mRootView.releaseIjkVideoView();
        }

        requestMap.put("pg", mCurrentPage);
        requestMap.put("pz", ALKConstants.PAGE_SIZE);
        if (caseListRequest != null) {

            requestMap.put("sort_type", caseListRequest.getSort_type());
            requestMap.put("put_time_start", caseListRequest.getPut_time_start());
            requestMap.put("put_time_end", caseListRequest.getPut_time_end());
            requestMap.put("award", caseListRequest.getAward());
            requestMap.put("focus", caseListRequest.getFocus());
            requestMap.put("newest", caseListRequest.getNewest());
            requestMap.put("tag", caseListRequest.getTag());
            requestMap.put("product", caseListRequest.getProduct());
            requestMap.put("industry", caseListRequest.getIndustry());
        }

        // The second argument combines the current page with the sort type, taken from an empty
        // CaseListRequest when none was passed.
        mModel.getCaseList(requestMap,mCurrentPage+(caseListRequest != null ? caseListRequest : new CaseListRequest()).getSort_type())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<CaseItemInfo>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(CaseItemInfo response) {

                        // Each item is typed as video or picture before the success check, so the
                        // adapter can choose its layout.
                        if (response.getData() != null) {
                            for (CaseItemInfo info : response.getData()) {
                                info.setItemType(VideoUtils.isVideo(info)?CaseItemInfo.Companion.getVIDEO():CaseItemInfo.Companion.getPIC());
                            }
                        }

                        if (response.isSuccess()) {

                            // A successful but empty result shows the no-data page on a refresh,
                            // and marks load more as failed when appending.
                            if (response.getData() == null || response.getData().size() == 0) {
                                if (isPullToRefresh) {
                                    mRootView.filterIn();
                                    mRootView.getLoadViewPage().loadNoData();
                                } else {
                                    caseAdapter.loadMoreFail();
                                }
                            } else {
                                setListToSima(response.getData());
                                if (isPullToRefresh) {
                                    mRootView.setOnLoadMoreListener();

                                    // A refresh replaces both the adapter data and caseList with
                                    // this first page.
                                    caseAdapter.setNewData(response.getData());

                                    caseList.clear();
                                    caseList.addAll(response.getData());

                                    caseAdapter.setEnableLoadMore(true);//只有在第一页加载成功的时候设置可加载更多
                                } else {
                                    // Load more appends the page to both and closes the loading
                                    // footer.
                                    caseAdapter.addData(response.getData());

                                    caseList.addAll(response.getData());

                                    caseAdapter.loadMoreComplete();
                                }

                                // The count comes from the adapter rather than from this page:
                                // after pages of 10 and 10 it is 20, and loadMore compares that
                                // with this total.
                                TOTAL_COUNT = response.getTotal();
                                mCurrentCount = caseAdapter.getData().size();

                                mRootView.hideLoading();
                            }
                        } else {
                            if (!isPullToRefresh) {//刷新异常的话会自动显示重试界面，加载更多异常我们需要手动显示
                                caseAdapter.loadMoreFail();
                                moreErr = true;
                            }else{
                                // A failed refresh shows the no-data page with the error text from
                                // the response.
                                mRootView.filterIn();
                                mRootView.getLoadViewPage().loadNoData(response.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!isPullToRefresh) {//刷新异常的话会自动显示重试界面，加载更多异常我们需要手动显示
                            caseAdapter.loadMoreFail();
                            moreErr = true;
                        }else{
                            // Refresh errors go on to the parent subscriber, which was built with
                            // the view's load page.
                            mRootView.filterIn();
                            super.onError(t);
                        }

                    }
                });

    }

    /**
     * Called when the list reaches its end. Example: with 20 items loaded of 35 in total, the next
     * page is requested. With 20 of 20, pagination ends, and loadMoreEnd gets true only when the
     * total is 10 or fewer.
     */
    public void loadMore() {

        if (mCurrentCount >= TOTAL_COUNT) {
            caseAdapter.loadMoreEnd(TOTAL_COUNT > 10 ? false : true);
        } else {
            if (!moreErr)//当加载失败的时候 点击回重新加载 而不是直接下一页
                mCurrentPage++;
            requestCaselist(false, caseListRequest);
        }
    }

    /**
     * Returns true if any tag other than 全部 is selected in any filter group. A selected 全部 on its
     * own, or an empty list, gives false.
     */
    public boolean hasSelected(List<CaseFilterInfo> list) {
        boolean s = false;
        for (CaseFilterInfo info : list) {
            for (CaseFilterTagInfo taginfo : info.getTagList()) {
                if (!("全部".equals(taginfo.getName()))) {
                    if (taginfo.getSelected()) {
                        s = true;
                        break;
                    }
                }
            }
        }

        return s;
    }

    /**
     * 通过FilterList获得请求CaselistRequest
     */
    public CaseListRequest getCaseListRequest(List<CaseFilterInfo> list) {
        // Starts from a fresh CaseListRequest, so groups with no selection keep its defaults.
        CaseListRequest request = new CaseListRequest();
        for (CaseFilterInfo info : list) {
            // In the time group the first matching selected tag wins. The 自定义 tag copies whichever
            // of its start and end times are non-empty, and any other selected tag copies both of
            // its times. A selected 自定义 with neither time set is passed over and the scan
            // continues.
            if ("投放时间".equals(info.getFilterTitle())) {
                for (CaseFilterTagInfo taginfo2 : info.getTagList()) {
                    if ("自定义".equals(taginfo2.getName())) {
                        if (taginfo2.getSelected()) {
                            if (!TextUtils.isEmpty(taginfo2.getStartTime()) && !TextUtils.isEmpty(taginfo2.getEndTime())) {
                                request.setPut_time_start(taginfo2.getStartTime());
                                request.setPut_time_end(taginfo2.getEndTime());
                                break;
                            } else if (!TextUtils.isEmpty(taginfo2.getStartTime())) {
                                request.setPut_time_start(taginfo2.getStartTime());
                                break;
                            } else if (!TextUtils.isEmpty(taginfo2.getEndTime())) {
                                request.setPut_time_end(taginfo2.getEndTime());
                                break;
                            }
                        }
                    } else {
                        if (taginfo2.getSelected()) {
                            request.setPut_time_start(taginfo2.getStartTime());
                            request.setPut_time_end(taginfo2.getEndTime());
                            break;
                        }
                    }

                }
            } else if ("特征标签".equals(info.getFilterTitle())) {
                for (CaseFilterTagInfo taginfo2 : info.getTagList()) {

                    // A selected 全部 zeroes all three flags. The other tags then set their own flag
                    // from their selection, so a tag listed after 全部 can still turn its flag back
                    // on.
                    if ("全部".equals(taginfo2.getName())) {
                        if (taginfo2.getSelected()) {
                            request.setAward(0);
                            request.setFocus(0);
                            request.setNewest(0);
                        }
                    } else if ("最新案例".equals(taginfo2.getName())) {
                        request.setNewest(taginfo2.getSelected() ? 1 : 0);
                    } else if ("焦点案例".equals(taginfo2.getName())) {
                        request.setFocus(taginfo2.getSelected() ? 1 : 0);
                    } else if ("获奖案例".equals(taginfo2.getName())) {
                        request.setAward(taginfo2.getSelected() ? 1 : 0);
                    }
                }
            } else if ("热门标签".equals(info.getFilterTitle())) {
                // The tag, product and industry groups become comma-joined id strings; the string
                // is passed to ALKUtils.removeTheEndStr with the separator.
                request.setTag(ALKUtils.removeTheEndStr(getIds(info), DECOLLATOR));
            } else if ("营销工具".equals(info.getFilterTitle())) {
                request.setProduct(ALKUtils.removeTheEndStr(getIds(info), DECOLLATOR));
            } else if ("行业类型".equals(info.getFilterTitle())) {
                request.setIndustry(ALKUtils.removeTheEndStr(getIds(info), DECOLLATOR));
            }
        }

        return request;
    }

    /**
     * Joins selected tag ids, each followed by DECOLLATOR, so selected ids 3 and 7 give "3,7,". A
     * selected 全部 tag stops the scan: only ids before it are kept, and if it comes first the
     * result is empty.
     */
    private String getIds(CaseFilterInfo info) {
        String ids = "";
        for (CaseFilterTagInfo taginfo : info.getTagList()) {
            if ("全部".equals(taginfo.getName())) {
                if (taginfo.getSelected()) {
                    break;
                }
            } else {
                if (taginfo.getSelected()) {
                    ids += (taginfo.getId() + DECOLLATOR);
                }
            }
        }
        return ids;
    }

    /**
     * Joins the ids of the items just loaded, so ids 5 and 9 give "5,9," before trimming, and
     * sends them with a fixed type in one custom event.
     */
    private void setListToSima(List<CaseItemInfo> list) {//向sima上报案例列表内容
        JSONObject object = new JSONObject();
        String ids = "";
        for (CaseItemInfo info : list) {
            ids += (info.getId() + ",");
        }
        ids = ALKUtils.removeTheEndStr(ids, ",");
        try {
            object.put("ids", ids);
            object.put("type", "案例");
        }catch (Exception e){
            e.printStackTrace();
        }
        SimaStatisticHelper.sendSimaCustomEvent("cast_list_page", "case_show", "0", "list",object.toString());
    }

    /**
     * Fetches external video data for the case at playPosition and answers the view through
     * playVideoByOutside in both onNext and onError, passing data only when it is usable.
     */
    public void getOutsideVideo(String id,int playPosition){
        if(videoRequestMap.get(playPosition) != null){//同一位置的请求未返回前不重复请求
            return;
        }
        videoRequestMap.put(playPosition,System.currentTimeMillis());
        mModel.getOutsideVideo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OutsideVideo> response) {
                        if(response!=null&&response.isSuccess()){
                            if(response.getData()!=null){
                                OutsideVideo data = response.getData();
                                // Data is passed only when the list has a first entry with a
                                // non-empty details list; every other outcome passes null.
                                if(data.getList()!=null&&data.getList().size()>0&&data.getList().get(0).getDetails()!=null&&data.getList().get(0).getDetails().size()>0){
                                    mRootView.playVideoByOutside(data,playPosition);
                                }else{
                                    mRootView.playVideoByOutside(null,playPosition);
                                }
                            }else{
                                mRootView.playVideoByOutside(null,playPosition);
                            }
                        }else{
                            mRootView.playVideoByOutside(null,playPosition);
                        }
                        // Removing the entry lets the same position be requested again.
                        videoRequestMap.remove(playPosition);
                    }

                    @Override
                    public void onError(Throwable t) {
                        videoRequestMap.remove(playPosition);
                        mRootView.playVideoByOutside(null,playPosition);//当出现异常的时候 传入空值 让view自己判断播放内置视频还是加载视频失败
                    }
                });
    }
}
