/*
 * Presenter for a course list screen that loads courses page by page into an injected adapter and
 * builds a category and chapter tree for the view. requestCourseList and loadMore share the paging
 * state (mCurrentPage, mCurrentCount, TOTAL_COUNT, moreErr) and the last request filters. A
 * refresh call, requestCourseList(true, ...), has to succeed first, because TOTAL_COUNT starts at
 * 0 and loadMore ends paging until a response sets it. requestCourseCategory fetches the
 * categories and then fetches the chapters of each category in turn before handing the finished
 * list to the view.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.R
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.WeDreamCourseListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseCategory
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseChapter
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseRequest
import com.weibo.wbalk.mvp.ui.adapter.WeDreamCourseAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import timber.log.Timber
import javax.inject.Inject

/**
 * Scoped to one activity; the model and view come through the constructor, while the error
 * handler, the course list and the adapter are field-injected after construction.
 */
@ActivityScope
class WeDreamCourseListPresenter @Inject constructor(model: WeDreamCourseListContract.Model, rootView: WeDreamCourseListContract.View) : BasePresenter<WeDreamCourseListContract.Model, WeDreamCourseListContract.View>(model, rootView) {

    /**
     * 总剧集,用于上拉加载更多的判断
     */
    private var TOTAL_COUNT = 0

    /**
     * 当前请求的页数
     */
    private var mCurrentPage = 1
    /**
     * 已加载的条数
     */
    private var mCurrentCount: Int = 0

    /**
     * 是否已加载失败，处理特殊场景：第二页获取数据时，网络请求失败
     * 这个时候点击加载更多，则重新请求第二页，而不是第一页
     */
    private var moreErr: Boolean = false

    /**
     * Only the category and chapter subscribers use this handler; the course list request reports
     * errors through the load page view instead.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler
    /**
     * Kept in step with the adapter's data; its size becomes mCurrentCount after each successful
     * page.
     */
    @Inject
    lateinit var courseList: MutableList<WeDreamCourse>
    @Inject
    lateinit var courseAdapter: WeDreamCourseAdapter

    /**
     * Reused on every request; all six keys are overwritten each call, so a missing filter is
     * stored as a null value, not left over from the previous request.
     */
    private val requestMap: HashMap<String, Any?> = HashMap()

    /**
     * Remembers the filters of the last call so that loadMore asks for the next page with the same
     * category, chapter, sort and compulsory settings.
     */
    private var mWeDreamCourseRequest: WeDreamCourseRequest? = WeDreamCourseRequest()

    /**
     * 请求课程列表
     * @param weDreamCourseRequest
     */
    fun requestCourseList(isPullToRefresh: Boolean, weDreamCourseRequest: WeDreamCourseRequest?) {
        // loadMore reads moreErr before calling here, so clearing it now means one failed page is
        // retried once and not repeated forever.
        moreErr = false

        // Stored even when null, in which case every filter entry below becomes null.
        mWeDreamCourseRequest = weDreamCourseRequest;

        if (isPullToRefresh) {//如果是下拉刷新则 加载数据的页数重置为1
            mCurrentPage = 1
            mCurrentCount = 0
        }

        // After a refresh this sends pg=1; each successful loadMore raises it, so the third page
        // asked for is pg=3.
        requestMap["pg"] = mCurrentPage
        requestMap["pz"] = ALKConstants.PAGE_SIZE
        requestMap["category_id"] = mWeDreamCourseRequest?.category_id
        requestMap["chapter_id"] = mWeDreamCourseRequest?.chapter_id
        requestMap["sort_type"] = mWeDreamCourseRequest?.sort_type
        requestMap["is_compulsory"] = mWeDreamCourseRequest?.is_compulsory

        // The request runs on the io scheduler, results arrive on the main thread, and the
        // subscription is disposed when the activity is destroyed.
        @Suppress("UNCHECKED_CAST")
        mModel.getCourseList(requestMap as HashMap<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<WeDreamCourse>>>(mRootView.getLoadPageView()) {
                    override fun onNext(response: BaseResponse<List<WeDreamCourse>>) {
                        val isSuccess = response.isSuccess
                        if (isSuccess) {
                            // A success with a null or empty list is not treated as data; it goes
                            // to the no-data or end-of-list branch below.
                            if (!response.data.isNullOrEmpty()) {
                                if (isPullToRefresh) {
                                    courseAdapter.run {
                                        setNewData(response.data)
                                        courseList.clear()
                                        courseList.addAll(response.data!!)
                                        // If a refresh already returns the whole set, for example
                                        // 8 items with total 8, paging is ended at once so no
                                        // load-more is offered.
                                        if (response.data!!.size >= response.total) {
                                            loadMoreEnd()
                                        }
                                    }
                                } else {
                                    courseAdapter.run {
                                        addData(response.data!!)
                                        courseList.addAll(response.data!!)
                                        loadMoreComplete()
                                    }
                                }
                                // The latest response's total replaces the old one. With total 25
                                // and 10 per page, the count reaches 10, then 20, and then 25,
                                // where loadMore stops.
                                TOTAL_COUNT = response.total
                                mCurrentCount = courseList.size

                                mRootView.hideLoading()
                            } else {
                                // An empty first page shows the placeholder page; an empty later
                                // page just ends paging.
                                if (isPullToRefresh) {
                                    mRootView.getLoadPageView()?.loadNoData("课程筹备中，敬请期待",R.mipmap.ic_load_no_data_course_list)
                                } else {
                                    courseAdapter.loadMoreEnd(false)
                                }
                            }
                        } else {
                            // A server-side failure is handled like a transport error in onError:
                            // refresh shows the error text, load-more is marked failed for a
                            // retry.
                            if (isPullToRefresh) {
                                mRootView.getLoadPageView()?.loadNoData(response.error)
                            } else {
                                courseAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    // A refresh falls back to the no-data page here. A load-more is marked failed
                    // and moreErr is set, so the next load-more repeats the same page.
                    override fun onError(t: Throwable) {
                        if (isPullToRefresh) {
                            mRootView.getLoadPageView()?.loadNoData()
                        } else {
                            courseAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // This also covers the state before any successful response, when both values are 0 and
        // paging ends at once.
        if (mCurrentCount >= TOTAL_COUNT) {
            //如果条目超过或等于总数,则不再请求
            courseAdapter.loadMoreEnd(false)
        } else {
            // For example, if page 2 fails, moreErr is true, the page stays at 2 and the same page
            // is asked for again; requestCourseList then clears the flag.
            if (!moreErr) {
                //只有服务器正常响应的情况下才增长
                mCurrentPage++
            }
            requestCourseList(false,mWeDreamCourseRequest)
        }
    }


    /**
     * 获取课程分类
     */
    fun requestCourseCategory() {
        //使用rxjava,将 mModel.getCourseCategory() 和 mModel.getChapterList(int id) 整合到一起
        //先转换，再发射
        mModel.getCourseCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WeDreamCourseCategory>>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<List<WeDreamCourseCategory>>) {
                        // Only a successful, non-empty category response leads on to chapter
                        // loading; otherwise showCourseCategory is not called at all.
                        if (response.isSuccess && response.data != null && response.data!!.isNotEmpty()) {
                            val categoryList = response.data?.toMutableList()
                            // A synthetic first category with id 0 is inserted, and its chapters
                            // are fetched with id 0 like the others, so position 0 matches that
                            // first response.
                            categoryList?.add(0, WeDreamCourseCategory(0, "全部", null, true))
                            // Captured and changed by the chapter callbacks, which all run on the
                            // main thread, so it needs no synchronisation.
                            var position = 0

                            @Suppress("UNREACHABLE_CODE")
                            Observable.fromIterable(categoryList)
                                    .concatMap { category -> mModel.getChapterList(category.id) }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                                    .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WeDreamCourseChapter>>>(mRxErrorHandler) {
                                        // concatMap requests chapters one category at a time and
                                        // keeps their order, so position counts through
                                        // categoryList in step with these responses. It
                                        // advances on every response.
                                        override fun onNext(response: BaseResponse<List<WeDreamCourseChapter>>) {
                                            if (response.isSuccess) {
                                                if (!response.data.isNullOrEmpty()) {
                                                    val chapterList = response.data?.toMutableList()
                                                    // Each non-empty chapter list gets its own id-0
                                                    // entry in front, mirroring the category list.
                                                    chapterList?.add(0, WeDreamCourseChapter(0, "全部", true))
                                                    // A failed or empty chapter response leaves that
                                                    // category's chapterList as it was built.
                                                    categoryList?.get(position)?.chapterList = chapterList
                                                }
                                            }
                                            position++
                                        }

                                        // Categories are shown once every chapter request has
                                        // completed or one has failed, with chapter lists attached
                                        // where they were returned.
                                        override fun onComplete() {
                                            super.onComplete()
                                            Timber.e("onComplete categoryList = %s", categoryList)
                                            mRootView.showCourseCategory(categoryList)
                                        }

                                        override fun onError(t: Throwable) {
                                            super.onError(t)
                                            mRootView.showCourseCategory(categoryList)
                                        }
                                    })
                        }
                    }
                })

    }

    /**
     * Fetches chapters for a single category id on the io scheduler, bound to activity destroy,
     * with errors passed to mRxErrorHandler.
     */
    fun requestCourseChapter(id: Int) {
        mModel.getChapterList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WeDreamCourseChapter>>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<List<WeDreamCourseChapter>>) {
                        if (response.isSuccess && response.data != null && response.data!!.isNotEmpty()) {

                        }
                    }
                })
    }
}
