/*
 * Runs the search requests for each result tab and passes each page to the fragment's view. Each
 * getter asks the model for one page on an IO thread and handles the response on the main thread.
 * It stays bound until the fragment's DESTROY event, then shows the list, shows the no-data
 * screen, or passes null with a total of 0. The first page and later pages differ: an empty or
 * failed first page goes to the load page view, while a later page only tells the view it added
 * nothing. Successful searches post a count label on the EventBus tag search_result_total, and
 * getOutsideVideo uses videoRequestMap to track pending video lookups by play position.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.VideoUtils;
import com.weibo.wbalk.mvp.contract.SearchResultCaseContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.SearchResultTotalEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * One instance per fragment scope; mModel and mRootView reach BasePresenter through the
 * constructor, while mRxErrorHandler is set by field injection afterwards.
 */
@FragmentScope
public class SearchResultCasePresenter extends BasePresenter<SearchResultCaseContract.Model, SearchResultCaseContract.View> {
    /**
     * Set after the constructor returns, so it is still null inside the constructor; in this class
     * only getOutsideVideo passes it to a subscriber, while the tab requests use
     * ALKErrorHandleSubscriber on the load page view instead.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;
    //视频请求map
    public HashMap<Integer, Long> videoRequestMap=new HashMap<>();

    /**
     * Constructor injection supplies the model and view to BasePresenter; field injection of
     * mRxErrorHandler happens only after this returns.
     */
    @Inject
    public SearchResultCasePresenter(SearchResultCaseContract.Model model, SearchResultCaseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取案例详情数据
     */
    public void getCaseDetail(final String keyword, int pz, final int pg, String sortType) {
        // keyword, pz, pg and sortType go to the model unchanged; subscribeOn(io) keeps the
        // request off the main thread, observeOn(mainThread) lets the callbacks touch views, and
        // bindUntilEvent(DESTROY) stops delivery once the fragment is destroyed.
        mModel.getCaseDetail(keyword, pz, pg, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<CaseItemInfo>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<CaseItemInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // Unlike the other tabs, this also requires non-null data, because the
                            // loop and size() below read it; a success with total 0 or null data
                            // falls into the empty branch.
                            if (listBaseResponse.getTotal() != 0 && listBaseResponse.getData() != null) {
                                for (CaseItemInfo item : listBaseResponse.getData()) {
                                    // Each item is tagged VIDEO or PIC by VideoUtils.isVideo
                                    // before the list reaches the view, so one list can hold both
                                    // kinds.
                                    item.setItemType(VideoUtils.isVideo(item) ? CaseItemInfo.Companion.getVIDEO() : CaseItemInfo.Companion.getPIC());
                                }
                                mRootView.showCaseDetail(listBaseResponse.getData(), listBaseResponse.getTotal());
                                // hideLoading runs only on the non-empty path; the empty paths
                                // replace the page with loadNoData or pass null instead.
                                mRootView.hideLoading();
                                try {
                                    // Reports the number of rows in this page, not the overall
                                    // total; a JSONException from put is only printed, so the
                                    // count label below is still posted.
                                    SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "transform", new JSONObject().
                                            put("case_count", listBaseResponse.getData().size()).toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Tab index 0 with a label such as 共35个案例 when total is 35;
                                // nothing is posted when the case search is empty.
                                EventBus.getDefault().post(new SearchResultTotalEvent(0, "共" + listBaseResponse.getTotal() + "个案例"), "search_result_total");
                            } else {
                                // An empty first page shows the no-data screen with 无任何搜索结果; for
                                // pg 2 or later, for example pg=3 with total 0,
                                // showCaseDetail(null, 0) tells the view that the page added
                                // nothing.
                                if (pg == 1) {
                                    mRootView.getLoadPageView().loadNoData("无任何搜索结果");
                                } else {
                                    mRootView.showCaseDetail(null, 0);
                                }
                            }
                        } else {
                            // When the response is not a success, the server's error text becomes
                            // the no-data message on the first page; later pages get the same
                            // null, 0 signal.
                            if (pg == 1) {
                                mRootView.getLoadPageView().loadNoData(listBaseResponse.getError());
                            } else {
                                mRootView.showCaseDetail(null, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the first page uses the inherited error handling on the load page
                        // view; a failed later page is reported to the view as an empty page.
                        if (pg == 1) {
                            super.onError(t);
                        } else {
                            mRootView.showCaseDetail(null, 0);
                        }
                    }
                });
    }

    /**
     * 获取创意参考数据
     */
    public void getCaseReference(final String keyword, int pz, final int pg, String sortType) {
        // Same flow as getCaseDetail, except that emptiness is decided by total alone and the
        // items get no type.
        mModel.getCaseReference(keyword, pz, pg, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<CaseReference>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<CaseReference>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getTotal() == 0) {
                                if (pg == 1) {
                                    mRootView.getLoadPageView().loadNoData("无任何搜索结果");
                                } else {
                                    mRootView.showCaseReference(null, 0);
                                }
                            } else {
                                mRootView.showCaseReference(listBaseResponse.getData(), listBaseResponse.getTotal());
                                mRootView.hideLoading();
                                try {
                                    // Sends reference_count with the size of this page; a
                                    // JSONException is printed and does not stop the code that
                                    // follows.
                                    SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "transform", new JSONObject().
                                            put("reference_count", listBaseResponse.getData().size()).toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            // Posted for every successful response, empty or not, and as a plain
                            // String rather than a SearchResultTotalEvent, so a total of 0 posts
                            // 共0个创意参考.
                            EventBus.getDefault().post("共" + listBaseResponse.getTotal() + "个创意参考", "search_result_total");
                        } else {
                            if (pg == 1) {
                                mRootView.getLoadPageView().loadNoData(listBaseResponse.getError());
                            } else {
                                mRootView.showCaseReference(null, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (pg == 1) {
                            super.onError(t);
                        } else {
                            mRootView.showCaseReference(null, 0);
                        }
                    }
                });
    }

    /**
     * 获取合同文章数据
     */
    public void getContractArticle(final String keyword, int pz, final int pg, String sortType) {
        // Same flow as getCaseReference for articles; the count label is posted under tab index 1.
        mModel.getContractArticle(keyword, pz, pg, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<CaseArticle>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<CaseArticle>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getTotal() == 0) {
                                if (pg == 1) {
                                    mRootView.getLoadPageView().loadNoData("无任何搜索结果");
                                } else {
                                    mRootView.showContractArticle(null, 0);
                                }
                            } else {
                                mRootView.showContractArticle(listBaseResponse.getData(), listBaseResponse.getTotal());
                                mRootView.hideLoading();
                                try {
                                    SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "transform", new JSONObject().
                                            put("article_count", listBaseResponse.getData().size()).toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Tab index 1, posted for every successful response; a total of 12
                            // gives 共12篇文章.
                            EventBus.getDefault().post(new SearchResultTotalEvent(1, "共" + listBaseResponse.getTotal() + "篇文章"), "search_result_total");
                        } else {
                            if (pg == 1) {
                                mRootView.getLoadPageView().loadNoData(listBaseResponse.getError());
                            } else {
                                mRootView.showContractArticle(null, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (pg == 1) {
                            super.onError(t);
                        } else {
                            mRootView.showContractArticle(null, 0);
                        }
                    }
                });
    }

    /**
     * 获取创意博客数据
     */
    public void getCreativeBlog(final String keyword, int pz, final int pg, String sortType) {
        // Same flow for creative blogs; the items are typed before display and no statistics event
        // is sent.
        mModel.getCreativeBlog(keyword, pz, pg, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<Creative>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<Creative>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getTotal() == 0) {
                                if (pg == 1) {
                                    mRootView.getLoadPageView().loadNoData("无任何搜索结果");
                                } else {
                                    mRootView.showCreativeBlog(null, 0);
                                }
                            } else {
                                // Each item's type comes from ALKUtils.getCreativeBlogType before
                                // the list is handed to the view.
                                for (Creative item : listBaseResponse.getData()) {
                                    item.setItemType(ALKUtils.getCreativeBlogType(item));
                                }
                                mRootView.showCreativeBlog(listBaseResponse.getData(), listBaseResponse.getTotal());
                                mRootView.hideLoading();
                            }
                            // Index 2 is shared by the blog, picture and video tabs, all with the
                            // bare label 共N个, for example 共8个 when total is 8.
                            EventBus.getDefault().post(new SearchResultTotalEvent(2, "共" + listBaseResponse.getTotal() + "个"), "search_result_total");
                        } else {
                            if (pg == 1) {
                                mRootView.getLoadPageView().loadNoData(listBaseResponse.getError());
                            } else {
                                mRootView.showCreativeBlog(null, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (pg == 1) {
                            super.onError(t);
                        } else {
                            mRootView.showCreativeBlog(null, 0);
                        }
                    }
                });
    }

    /**
     * 获取创意图片数据
     */
    public void getCreativePic(final String keyword, int pz, final int pg, String sortType) {
        // Same flow as getCreativeBlog, but the types come from ALKUtils.getCreativePicType.
        mModel.getCreativePic(keyword, pz, pg, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<Creative>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<Creative>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getTotal() == 0) {
                                if (pg == 1) {
                                    mRootView.getLoadPageView().loadNoData("无任何搜索结果");
                                } else {
                                    mRootView.showCreativePic(null, 0);
                                }
                            } else {
                                // Picture items are typed one by one before showCreativePic
                                // receives the list.
                                for (Creative item : listBaseResponse.getData()) {
                                    item.setItemType(ALKUtils.getCreativePicType(item));
                                }
                                mRootView.showCreativePic(listBaseResponse.getData(), listBaseResponse.getTotal());
                                mRootView.hideLoading();

                            }
                            // Posted under the shared index 2 for empty and non-empty successes
                            // alike.
                            EventBus.getDefault().post(new SearchResultTotalEvent(2, "共" + listBaseResponse.getTotal() + "个"), "search_result_total");

                        } else {
                            if (pg == 1) {
                                mRootView.getLoadPageView().loadNoData(listBaseResponse.getError());
                            } else {
                                mRootView.showCreativePic(null, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (pg == 1) {
                            super.onError(t);
                        } else {
                            mRootView.showCreativePic(null, 0);
                        }

                    }
                });
    }

    /**
     * 获取创意视频数据
     */
    public void getCreativeVideo(final String keyword, int pz, final int pg, String sortType) {
        // Same flow as getCreativeBlog, but the types come from ALKUtils.getCreativeVideoType.
        mModel.getCreativeVideo(keyword, pz, pg, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<Creative>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<Creative>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getTotal() == 0) {
                                if (pg == 1) {
                                    mRootView.getLoadPageView().loadNoData("无任何搜索结果");
                                } else {
                                    mRootView.showCreativeVideo(null, 0);
                                }
                            } else {
                                // Video items are typed one by one before showCreativeVideo
                                // receives the list.
                                for (Creative item : listBaseResponse.getData()) {
                                    item.setItemType(ALKUtils.getCreativeVideoType(item));
                                }
                                mRootView.showCreativeVideo(listBaseResponse.getData(), listBaseResponse.getTotal());
                                mRootView.hideLoading();
                            }
                            // Posted under the shared index 2 for every successful response.
                            EventBus.getDefault().post(new SearchResultTotalEvent(2, "共" + listBaseResponse.getTotal() + "个"), "search_result_total");
                        } else {
                            if (pg == 1) {
                                mRootView.getLoadPageView().loadNoData(listBaseResponse.getError());
                            } else {
                                mRootView.showCreativeVideo(null, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (pg == 1) {
                            super.onError(t);
                        } else {
                            mRootView.showCreativeVideo(null, 0);
                        }
                    }
                });
    }

    /**
     * 获取站外视频
     */
    public void getOutsideVideo(String vid, final int playPosition) {
        // videoRequestMap maps a play position to the start time of its pending request. A
        // position that is still pending is skipped, so repeated calls start only one request.
        if (videoRequestMap.get(playPosition) != null) {
            return;
        }
        // The entry is written before subscribing, so a second call for the same position made
        // while this one is pending returns at the guard above.
        videoRequestMap.put(playPosition, System.currentTimeMillis());
        // Both overridden callbacks skip super, so a failure only clears the entry and passes null
        // to the view.
        mModel.getOutsideVideo(vid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OutsideVideo> response) {
                        // A null response, a response that is not a success, or missing data all
                        // lead to playVideoByOutside(null, playPosition).
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            OutsideVideo video = response.getData();
                            // The video counts as playable only if its list is non-empty and the
                            // first entry has at least one detail; otherwise null is passed for
                            // this position.
                            if (video.getList() != null && video.getList().size() > 0 && video.getList().get(0).getDetails() != null && video.getList().get(0).getDetails().size() > 0) {
                                mRootView.playVideoByOutside(video, playPosition);
                            } else {
                                mRootView.playVideoByOutside(null, playPosition);
                            }
                        } else {
                            mRootView.playVideoByOutside(null, playPosition);
                        }
                        // Removing the entry after the view call lets this position be requested
                        // again later.
                        videoRequestMap.remove(playPosition);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure also clears the entry before the view is told, so a later
                        // retry for this position is not blocked by the guard.
                        videoRequestMap.remove(playPosition);
                        mRootView.playVideoByOutside(null, playPosition);
                    }
                });
    }
}
