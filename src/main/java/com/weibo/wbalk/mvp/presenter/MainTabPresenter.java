/*
 * Loads data for the main tab screen and builds its case filter panel. Filter building is a chain:
 * each hot-label response calls requestMarketingTools, and each marketing-tools response calls
 * requestIndustry. requestIndustry converts the cached industries, and then initFilterDatas
 * assembles five filter groups and hands them to setFilterData. An error in either network step
 * ends the chain, so the view gets no filter data. The remaining methods are separate requests for
 * search hot words, app updates, exam lists, answer cards and push status. Each runs on the io
 * scheduler and delivers on the main thread.
 */
package com.weibo.wbalk.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.CommonUtils;
import com.weibo.wbalk.mvp.contract.MainTabContract;
import com.weibo.wbalk.mvp.model.entity.AnswerCard;
import com.weibo.wbalk.mvp.model.entity.AppUpdate;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseFilterInfo;
import com.weibo.wbalk.mvp.model.entity.CaseFilterTagInfo;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.mvp.model.entity.Industry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MainTabPresenter extends BasePresenter<MainTabContract.Model, MainTabContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    /**
     * Set by the request chain only on a successful response and otherwise left null. addFirstTag
     * turns null into a list holding only the "全部" tag.
     */
    private List<CaseFilterTagInfo> hotLabelList;
    private List<CaseFilterTagInfo> marketingToolList;
    /**
     * Starts empty and is appended to by requestIndustry from StaticDataManager's cached
     * industries.
     */
    private List<CaseFilterTagInfo> industryList = new ArrayList<>();

    /**
     * Group titles in display order. initFilterDatas matches these exact strings to pick each
     * group's tags, so a title changed here without its matching check gets no tag list.
     */
    private String[] filterTitle = { "投放时间", "特征标签", "热门标签", "营销工具", "行业类型" };
    /**
     * Time options. arrayToTagList gives date ranges only to the three fixed ones and leaves "自定义"
     * with no start or end time.
     */
    private String[] time = { "自定义", "今天", "3天内", "7天内" };
    private String[] feature = { "全部", "最新案例", "焦点案例", "获奖案例" };

    @Inject
    public MainTabPresenter(MainTabContract.Model model, MainTabContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 热门标签
     */
    public void requestHotLabel() {
        // A successful response replaces hotLabelList, and any response moves the chain on to
        // marketing tools. The explicit onError only defers to the shared handler.
        mModel.getHotLabel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CaseFilterTagInfo>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CaseFilterTagInfo>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            hotLabelList = baseResponse.getData();
                        }
                        requestMarketingTools();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 营销工具
     */
    public void requestMarketingTools() {
        // Stores the list on success and proceeds to requestIndustry whenever a response arrives.
        // An error ends the chain here.
        mModel.getMarketingTools()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CaseFilterTagInfo>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CaseFilterTagInfo>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            marketingToolList = baseResponse.getData();
                        }
                        requestIndustry();
                    }
                });
    }

    /***
     * 行业
     */
    public void requestIndustry() {
        // Runs synchronously on the main thread. A null cached list leaves industryList unchanged,
        // and an empty industryList gives the 行业类型 group only its default tag.
        if (StaticDataManager.getInstance().getIndustryList() != null) {
            for (Industry item : StaticDataManager.getInstance().getIndustryList()) {
                CaseFilterTagInfo tagInfo = new CaseFilterTagInfo();
                tagInfo.setId(item.getId());
                tagInfo.setName(item.getName());
                industryList.add(tagInfo);
            }
        }
        initFilterDatas();
    }

    /**
     * 组装各项筛选条件并交给界面
     */
    private void initFilterDatas() {
        // One CaseFilterInfo is built per title, and only 投放时间 calls setSingleChoice(true).
        ArrayList<CaseFilterInfo> list = new ArrayList<>();
        for (int i = 0; i < filterTitle.length; i++) {
            CaseFilterInfo filterInfo = new CaseFilterInfo();
            filterInfo.setFilterTitle(filterTitle[i]);
            if ("投放时间".equals(filterTitle[i])) {
                filterInfo.setSingleChoice(true);
                filterInfo.setTagList(arrayToTagList(time, filterTitle[i]));
            }
            if ("特征标签".equals(filterTitle[i])) {
                filterInfo.setTagList(arrayToTagList(feature, filterTitle[i]));
            }
            if ("热门标签".equals(filterTitle[i])) {
                filterInfo.setTagList(addFirstTag(hotLabelList));
            }
            if ("营销工具".equals(filterTitle[i])) {
                filterInfo.setTagList(addFirstTag(marketingToolList));
            }
            if ("行业类型".equals(filterTitle[i])) {
                filterInfo.setTagList(addFirstTag(industryList));
            }
            list.add(filterInfo);
        }
        mRootView.setFilterData(list);
    }

    /**
     * String[] 转换为 List<CaseFilterTagInfo>
     *
     * @param array
     * @return
     */
    private List<CaseFilterTagInfo> arrayToTagList(String[] array, String type) {
        List<CaseFilterTagInfo> tagList = new ArrayList<>();
        // The time group has no "全部" entry, so none of its tags starts selected. The feature group
        // starts with its "全部" tag selected.
        for (int i = 0; i < array.length; i++) {
            CaseFilterTagInfo tagInfo = new CaseFilterTagInfo();
            tagInfo.setName(array[i]);
            if ("全部".equals(array[i])) {
                tagInfo.setSelected(true);
            }
            if ("投放时间".equals(type)) {
                if ("今天".equals(array[i])) {
                    // Ranges are built from getDateByDay offsets. 3天内 spans offset -2 through
                    // today, which is three calendar days, and 7天内 spans offset -6 through today.
                    // Each range runs from 00:00:00 on the first day to 23:59:59 on the last.
                    tagInfo.setStartTime(CommonUtils.getDateByDay(0) + " 00:00:00");
                    tagInfo.setEndTime(CommonUtils.getDateByDay(0) + " 23:59:59");
                } else if ("3天内".equals(array[i])) {
                    tagInfo.setStartTime(CommonUtils.getDateByDay(-2) + " 00:00:00");
                    tagInfo.setEndTime(CommonUtils.getDateByDay(0) + " 23:59:59");
                } else if ("7天内".equals(array[i])) {
                    tagInfo.setStartTime(CommonUtils.getDateByDay(-6) + " 00:00:00");
                    tagInfo.setEndTime(CommonUtils.getDateByDay(0) + " 23:59:59");
                }
            }
            tagList.add(tagInfo);
        }
        return tagList;
    }

    /**
     * 每项过滤条件前加一个全部
     *
     * @param tagList
     * @return
     */
    private List<CaseFilterTagInfo> addFirstTag(List<CaseFilterTagInfo> tagList) {
        // A null list from a failed or missing response becomes an empty list, so the group still
        // shows the default tag.
        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        CaseFilterTagInfo defaultTag = new CaseFilterTagInfo();
        defaultTag.setName("全部");
        defaultTag.setSelected(true);
        // Inserts into the passed list itself rather than a copy, so the field it came from now
        // also begins with the default tag.
        tagList.add(0, defaultTag);
        return tagList;
    }

    /**
     * 獲取默认搜索词汇
     */
    public void requestHotKey() {
        // Hot search words are cached in StaticDataManager.hotkey only on success, and nothing is
        // sent to the view.
        mModel.hotKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<String>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<String>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            StaticDataManager.getInstance().hotkey = baseResponse.getData();
                        }
                    }
                });
    }

    /**
     * 检查app版本更新
     */
    public void requestAppUpdate() {
        mModel.appUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppUpdate>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AppUpdate> baseResponse) {
                        // A version check happens only for a successful response with a non-empty
                        // download url.
                        if (baseResponse.isSuccess() && !TextUtils.isEmpty(baseResponse.getData().getInfo().getUrl())) {
                            // Versions are compared numerically, component by component. base above
                            // "3.4.1" passes true, otherwise last above "3.4.1" passes false.
                            if (CommonUtils.compareVersion(baseResponse.getData().getVersions().getBase(), "3.4.1") > 0) {
                                mRootView.showUpgradePop(true, baseResponse.getData());
                            } else if (CommonUtils.compareVersion(baseResponse.getData().getVersions().getLast(), "3.4.1") > 0) {
                                mRootView.showUpgradePop(false, baseResponse.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Passes the exam list to the view on success. An unsuccessful response reaches the view by no
     * path.
     */
    public void getExamList() {
        mModel.getExamList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ExamEntity>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ExamEntity>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.getExamList(listBaseResponse.getData());
                        }
                    }
                });
    }


    /**
     * Any failure closes the activity. An unsuccessful response shows its error and then finishes,
     * while a thrown error goes to the shared handler and then finishes. hideLoading is called
     * after each of these outcomes and after success.
     */
    public void getAnswerCard(String type, int id) {
        mModel.getAnswerCard(type, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AnswerCard>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AnswerCard> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.getAnswerCard(baseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getError());
                            mRootView.getActivity().finish();
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getActivity().finish();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Sends the push identified by pushId and pushSendId with the given type. The response is
     * ignored, and the request is not tied to the activity lifecycle.
     */
    public void requestPushState(int pushId, int pushSendId, String type) {
        mModel.pushStatus(pushId, pushSendId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }
}
