package com.weibo.wbalk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索结果案例接口
 *
 */
public interface SearchResultCaseContract {

    /**
     * 搜索结果视图接口类
     */
    interface View extends IView {
        /**
         * 视频解析网络回调
         */
        default void playVideoByOutside(OutsideVideo outsideVideo, int position) {
        }

        /**
         * Every show callback has an empty default body. A View overrides only the callbacks for
         * the result types it displays, and each one receives the list and a total count.
         */
        default void showCaseReference(List<CaseReference> list, int total) {
        }

        /**
         * Receives CaseItemInfo, the element type getCaseDetail emits.
         */
        default void showCaseDetail(List<CaseItemInfo> caseItemInfoList, int total) {
        }

        /**
         * Pictures, videos and blogs all arrive as Creative lists. Which callback fires is the
         * only thing that tells them apart.
         */
        default void showCreativePic(List<Creative> list, int total) {
        }

        /**
         * Receives the list getCreativeVideo emits, plus the total.
         */
        default void showCreativeVideo(List<Creative> list, int total) {
        }

        /**
         * Receives the list getCreativeBlog emits, plus the total.
         */
        default void showCreativeBlog(List<Creative> list, int total) {
        }

        /**
         * Receives CaseArticle, the element type getContractArticle emits.
         */
        default void showContractArticle(List<CaseArticle> list, int total) {
        }

        /**
         * This is the only View method without a default, so every implementation must supply a
         * LoadPageView.
         */
        LoadPageView getLoadPageView();
    }

    /**
     * 搜索结果模型
     * 这里可以定义些和Model相关的接口方法
     */
    interface Model extends IModel {

        /**
         * 获取案例列表
         *
         * @param keyword  关键词
         * @param pz       每页返回数量
         * @param pg       页码(第一页为1)
         * @param sortType 排序方式
         * @return 案例列表接口
         */
        Observable<BaseResponse<List<CaseItemInfo>>> getCaseDetail(String keyword, int pz, int pg, String sortType);

        /**
         * 获取案例借鉴列表
         *
         * @param keyword  关键词
         * @param pz       每页返回数量
         * @param pg       页码(第一页为1)
         * @param sortType 排序方式
         * @return 案例借鉴列表接口
         */
        Observable<BaseResponse<List<CaseReference>>> getCaseReference(String keyword, int pz, int pg, String sortType);

        /**
         * 获取创意图片列表
         *
         * @param keyword  关键词
         * @param pz       每页返回数量
         * @param pg       页码(第一页为1)
         * @param sortType 排序方式
         * @return 创意图片列表
         */
        Observable<BaseResponse<List<Creative>>> getCreativePic(String keyword, int pz, int pg, String sortType);

        /**
         * 获取创意视频列表
         *
         * @param keyword  关键词
         * @param pz       每页返回数量
         * @param pg       页码(第一页为1)
         * @param sortType 排序方式
         * @return 创意视频列表
         */
        Observable<BaseResponse<List<Creative>>> getCreativeVideo(String keyword, int pz, int pg, String sortType);

        /**
         * 获取营销博客列表
         *
         * @param keyword  关键词
         * @param pz       每页返回数量
         * @param pg       页码(第一页为1)
         * @param sortType 排序方式
         * @return 营销博客列表
         */
        Observable<BaseResponse<List<Creative>>> getCreativeBlog(String keyword, int pz, int pg, String sortType);

        /**
         * 获取合同列表
         *
         * @param keyword  关键词
         * @param pz       每页返回数量
         * @param pg       页码(第一页为1)
         * @param sortType 排序方式
         * @return 合同列表
         */
        Observable<BaseResponse<List<CaseArticle>>> getContractArticle(String keyword, int pz, int pg, String sortType);

        /**
         * 外部视频的解析网络请求
         */
        Observable<BaseResponse<OutsideVideo>> getOutsideVideo(String video_id);
    }
}
