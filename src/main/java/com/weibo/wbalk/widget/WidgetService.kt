/*
 * Refreshes the home-screen widget in the background: onHandleWork fetches the widget list through
 * the Retrofit service wrapped in an RxCache provider, fills two title and summary rows, and
 * attaches a click broadcast to each area. Every click broadcast targets ALKHomeWidget with the
 * same action and a scheme_url extra. The job thread waits on the stream, so the widget is updated
 * before the work ends; on error only the click targets are reset. The companion's enqueueWork
 * schedules a run through JobIntentService.
 */
package com.weibo.wbalk.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import androidx.core.app.JobIntentService

import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.api.cache.CommonCache
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WidgetEntity

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.rx_cache2.EvictProvider

import timber.log.Timber

class WidgetService : JobIntentService() {

    /**
     * Pushes the views to every placed instance of the ALKHomeWidget provider at once, replacing
     * their whole layout rather than applying a partial update.
     */
    fun update(context: Context, remoteViews: RemoteViews) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, ALKHomeWidget::class.java)
        appWidgetManager.updateAppWidget(componentName, remoteViews)
    }

    override fun onHandleWork(intent: Intent) {
        Timber.e("widget onHandleWork")
        // A fresh RemoteViews is built on each run, so any view not set below shows the layout's
        // defaults, not what an earlier run set.
        val remoteViews = RemoteViews(packageName, R.layout.widget_home)
        val repositoryManager = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
        val call = (repositoryManager.obtainRetrofitService(CommonService::class.java) as CommonService).widgetList
        // EvictProvider, driven by ALKUtils.getEvictCache, decides whether RxCache drops the
        // stored list and calls the network; the map then unwraps the cache reply to the
        // BaseResponse.
        Observable.just(call)
                .flatMap { call ->
                    (repositoryManager.obtainCacheService(CommonCache::class.java) as CommonCache)
                            .getWidgetList(call, EvictProvider(ALKUtils.getEvictCache(this)))//使用rxcache缓存
                            .map<BaseResponse<List<WidgetEntity>>> { listReply -> listReply.data }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .blockingSubscribe(object : Observer<BaseResponse<List<WidgetEntity>>> {

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(response: BaseResponse<List<WidgetEntity>>) {
                        // When the response is not a success or holds no entries, nothing is
                        // pushed and the widget keeps its previous content.
                        if (response.isSuccess && response.data.isNotEmpty()) {
                            // Once real data arrives, the four text views get a transparent
                            // background.
                            remoteViews.setInt(R.id.tv_title_1, "setBackgroundColor", ArmsUtils.getColor(this@WidgetService,R.color.transparent))
                            remoteViews.setInt(R.id.tv_title_2, "setBackgroundColor", ArmsUtils.getColor(this@WidgetService,R.color.transparent))
                            remoteViews.setInt(R.id.tv_author_1, "setBackgroundColor", ArmsUtils.getColor(this@WidgetService,R.color.transparent))
                            remoteViews.setInt(R.id.tv_author_2, "setBackgroundColor", ArmsUtils.getColor(this@WidgetService,R.color.transparent))

                            // Only the first two entries are shown; with one, the second row
                            // stays empty.
                            remoteViews.setTextViewText(R.id.tv_title_1, response.data[0].title)
                            remoteViews.setTextViewText(R.id.tv_title_2, response.data.getOrNull(1)?.title)
                            remoteViews.setTextViewText(R.id.tv_author_1, response.data[0].summary)
                            remoteViews.setTextViewText(R.id.tv_author_2, response.data.getOrNull(1)?.summary)

                            val intent1 = Intent(this@WidgetService, ALKHomeWidget::class.java).apply {
                                action = "com.weibo.action.CLICK"
                                putExtra("scheme_url", response.data[0].url)
                            }
                            // Request codes 0, 1 and 2 keep the three PendingIntents apart;
                            // intents differing only in extras would otherwise match one
                            // PendingIntent, and FLAG_UPDATE_CURRENT would overwrite its
                            // scheme_url with the last one set.
                            val pendingIntent1: PendingIntent = PendingIntent.getBroadcast(this@WidgetService, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT)

                            val intent2 = Intent(this@WidgetService, ALKHomeWidget::class.java).apply {
                                action = "com.weibo.action.CLICK"
                                // With a single entry this extra is null, so the second row still
                                // sends a click broadcast, only without a URL.
                                putExtra("scheme_url", response.data.getOrNull(1)?.url)
                            }
                            val pendingIntent2: PendingIntent = PendingIntent.getBroadcast(this@WidgetService, 1, intent2, PendingIntent.FLAG_UPDATE_CURRENT)

                            val intent3 = Intent(this@WidgetService, ALKHomeWidget::class.java).apply {
                                action = "com.weibo.action.CLICK"
                                // The right-hand area always sends an empty scheme_url.
                                putExtra("scheme_url", "")
                            }
                            val pendingIntent3: PendingIntent = PendingIntent.getBroadcast(this@WidgetService, 2, intent3, PendingIntent.FLAG_UPDATE_CURRENT)

                            remoteViews.setOnClickPendingIntent(R.id.rl_content_1, pendingIntent1)
                            remoteViews.setOnClickPendingIntent(R.id.rl_content_2, pendingIntent2)
                            remoteViews.setOnClickPendingIntent(R.id.ll_widget_right, pendingIntent3)

                            update(this@WidgetService, remoteViews)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        val intent = Intent(this@WidgetService, ALKHomeWidget::class.java).apply {
                            action = "com.weibo.action.CLICK"
                            putExtra("scheme_url", "")
                        }
                        // One PendingIntent with an empty URL is shared by all three areas, while
                        // titles and summaries are left as the layout defines them.
                        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(this@WidgetService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        remoteViews.setOnClickPendingIntent(R.id.rl_content_1, pendingIntent)
                        remoteViews.setOnClickPendingIntent(R.id.rl_content_2, pendingIntent)
                        remoteViews.setOnClickPendingIntent(R.id.ll_widget_right, pendingIntent)
                        update(this@WidgetService, remoteViews)
                    }

                    override fun onComplete() {

                    }
                })
    }

    companion object {
        /**
         * Returns Unit, since JobIntentService.enqueueWork returns nothing; JobIntentService
         * expects the same jobId for every enqueue of a given class.
         */
        fun enqueueWork(context: Context, cls: Class<*>, jobId: Int, workintent: Intent): Any {
            return JobIntentService.enqueueWork(context, cls, jobId, workintent)
        }
    }
}
