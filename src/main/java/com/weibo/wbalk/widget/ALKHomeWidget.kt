/*
 * Drives a home-screen widget that shows two content rows. Both updates and click broadcasts call
 * getData. getData fetches the widget list through the app's cached network service on an IO
 * thread. Then, on the main thread, it fills in titles and summaries, attaches click broadcasts
 * aimed back at this provider and pushes the views to the widget. A click carrying the custom
 * action opens the splash activity with that row's scheme URL and fetches again. On error, every
 * area gets a click with an empty URL and a background work item is queued.
 */
package com.weibo.wbalk.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.api.cache.CommonCache
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WidgetEntity
import com.weibo.wbalk.mvp.ui.activity.SplashActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.rx_cache2.EvictProvider
import timber.log.Timber

/**
 * Implementation of App Widget functionality.
 */
class ALKHomeWidget : AppWidgetProvider() {

    /**
     * appWidgetIds is not used, because getData updates the widget by component name.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Timber.e("onUpdate")
        getData(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Timber.e("onDeleted")

    }

    /**
     * super runs first so the standard widget actions still reach onUpdate and the other
     * callbacks. The custom click action is handled after that.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Timber.e("onReceive action = %s", intent.action)
        // This string must match the action set on every PendingIntent in getData. An empty or
        // null URL is forwarded unchanged.
        if (intent.action.equals("com.weibo.action.CLICK")) {
            val launchIntent = Intent(context, SplashActivity::class.java)
            launchIntent.putExtra("scheme_url", intent.getStringExtra("scheme_url"))
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP
            // clears any activities stacked above an existing splash instance.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ArmsUtils.startActivity(launchIntent)
            // Each click also starts a new fetch and redraw.
            getData(context)
        }

    }

    override fun onEnabled(context: Context) {
        Timber.e("onEnabled")
    }

    override fun onDisabled(context: Context) {
        Timber.e("onDisabled")
    }

    fun getData(context: Context) {
        // A fresh RemoteViews is built on each call, so only what onNext or onError sets on it is
        // sent.
        val views = RemoteViews(context.packageName, R.layout.widget_home)
        val repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
        val repository = repositoryManager.obtainRetrofitService(CommonService::class.java)
                .widgetList

        Observable
                .just(repository)
                .flatMap { observable -> repositoryManager.obtainCacheService(CommonCache::class.java).getWidgetList(observable, EvictProvider(ALKUtils.getEvictCache(context))).map { it.data } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(response: Any) {
                        val resp = response as BaseResponse<MutableList<WidgetEntity>>
                        // Only a successful response with at least one item redraws the widget.
                        // Otherwise nothing is sent and the previous content stays.
                        if (resp.isSuccess() && resp.data.isNotEmpty()) {
                            Timber.e("getData success")
                            views.setInt(R.id.tv_title_1, "setBackgroundColor", ArmsUtils.getColor(context, R.color.transparent))
                            views.setInt(R.id.tv_title_2, "setBackgroundColor", ArmsUtils.getColor(context, R.color.transparent))
                            views.setInt(R.id.tv_author_1, "setBackgroundColor", ArmsUtils.getColor(context, R.color.transparent))
                            views.setInt(R.id.tv_author_2, "setBackgroundColor", ArmsUtils.getColor(context, R.color.transparent))
                            // With a single item the second row stays empty.
                            views.setTextViewText(R.id.tv_title_1, resp.data[0].title)
                            views.setTextViewText(R.id.tv_title_2, resp.data.getOrNull(1)?.title)
                            views.setTextViewText(R.id.tv_author_1, resp.data[0].summary)
                            views.setTextViewText(R.id.tv_author_2, resp.data.getOrNull(1)?.summary)

                            // Request codes 0, 1 and 2 keep the three PendingIntents apart. The
                            // intents differ only in their extras, so with equal codes
                            // FLAG_UPDATE_CURRENT would merge them into one, and the last URL
                            // would apply to every area.
                            val pendingIntent1 = Intent(context, ALKHomeWidget::class.java).run {
                                action = "com.weibo.action.CLICK"
                                putExtra("scheme_url", resp.data[0].url)
                                PendingIntent.getBroadcast(context, 0, this, PendingIntent.FLAG_UPDATE_CURRENT)
                            }
                            val pendingIntent2 = Intent(context, ALKHomeWidget::class.java).run {
                                action = "com.weibo.action.CLICK"
                                // With a single item, getOrNull yields a null URL, which then
                                // reaches SplashActivity as a null extra.
                                putExtra("scheme_url", resp.data.getOrNull(1)?.url)
                                PendingIntent.getBroadcast(context, 1, this, PendingIntent.FLAG_UPDATE_CURRENT)
                            }
                            val pendingIntent3 = Intent(context, ALKHomeWidget::class.java).run {
                                action = "com.weibo.action.CLICK"
                                // The right-hand area opens the app without a target URL.
                                putExtra("scheme_url", "")
                                PendingIntent.getBroadcast(context, 2, this, PendingIntent.FLAG_UPDATE_CURRENT)
                            }
                            views.setOnClickPendingIntent(R.id.rl_content_1, pendingIntent1)
                            views.setOnClickPendingIntent(R.id.rl_content_2, pendingIntent2)
                            views.setOnClickPendingIntent(R.id.ll_widget_right, pendingIntent3)
                            update(context, views)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e("getData error")
                        e.printStackTrace()
                        val pendingIntent3 = Intent(context, ALKHomeWidget::class.java).run {
                            action = "com.weibo.action.CLICK"
                            putExtra("scheme_url", "")
                            // Request code 0 matches the first row's intent from an earlier
                            // success. FLAG_UPDATE_CURRENT therefore replaces that row's URL with
                            // an empty one.
                            PendingIntent.getBroadcast(context, 0, this, PendingIntent.FLAG_UPDATE_CURRENT)
                        }
                        // The rows keep the text that the layout defines, and all three areas
                        // share the one empty-URL intent.
                        views.setOnClickPendingIntent(R.id.rl_content_1, pendingIntent3)
                        views.setOnClickPendingIntent(R.id.rl_content_2, pendingIntent3)
                        views.setOnClickPendingIntent(R.id.ll_widget_right, pendingIntent3)
                        update(context, views)

                        // Queues work on WidgetService with job id 0 and an empty intent, after
                        // the error state has been pushed.
                        WidgetService.enqueueWork(context, WidgetService::class.java, 0, Intent())

                    }

                    override fun onComplete() {

                    }

                })
    }

    fun update(context: Context, remoteViews: RemoteViews) {
        // Updating by ComponentName replaces the views of every placed instance of this provider
        // at once.
        AppWidgetManager.getInstance(context).updateAppWidget(ComponentName(context, ALKHomeWidget::class.java), remoteViews)
    }

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        // 小部件的大小发生变化的时候调用
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Timber.e("onAppWidgetOptionsChanged")
    }

}
