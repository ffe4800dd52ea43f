/*
 * Binds each WeDreamCourse row in the course list. It loads the banner with rounded corners,
 * builds a row of label icons from downloaded image files, fills in the name, lesson, profile and
 * study-count texts, and sets up two circular progress bars for lessons and quizzes. The label
 * icons arrive asynchronously after convert returns. Each bind therefore stamps the tag container
 * with a fresh token, and a late callback adds its icon only while that token is still current.
 * This matters because a recycled holder can be rebound before its earlier downloads finish.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder
import com.weibo.wbalk.widget.CircleProgressBar
import java.io.File
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 微梦课程列表
 */

class WeDreamCourseAdapter(layoutResId: Int, data: List<WeDreamCourse?>?)
    : BaseQuickAdapter<WeDreamCourse, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: WeDreamCourse?) {
        helper?.imageLoader?.loadImage(
            mContext,
            ImageConfigImpl
                .builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(item?.banner)
                .imageView(helper.getView(R.id.iv_course_img))
                .imageRadius(AutoSizeUtils.dp2px(mContext, 4f))
                .isCenterCrop(true)
                .build()
        )

        // 标签处理
        val tagView = helper?.getView<LinearLayout>(R.id.ll_tag)
        // The container is hidden when label is null or empty, so a course without labels takes no
        // space in the row.
        if (tagView != null) {
            tagView.visibility = if (item?.label.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // A new identity object is made per bind and compared by reference in the callback, so
        // each bind of the same view gets a distinct marker.
        val bindToken = Any()
        if (tagView != null) {
            // Old icons must be cleared before new downloads start, or a recycled row would keep
            // showing another course's labels next to the new ones.
            tagView.removeAllViews()
            tagView.setTag(R.id.ll_tag, bindToken)
        }
        // Each label gets its own download, and a null picture is requested as an empty string.
        // Icons are appended as their callbacks run, so their order may differ from the label
        // order.
        item?.label?.forEach { it ->

            GlideArms.with(mContext)
                .downloadOnly()
                .load(it?.picture ?: "")
                .addListener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide, and no icon is added
                        // for this label.
                        return false
                    }

                    override fun onResourceReady(
                        resource: File?,
                        model: Any?,
                        target: Target<File>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // decodeFile yields null for a file it cannot decode. That case, and zero
                        // dimensions, skip the icon, which also keeps the division by height below
                        // from ever seeing zero.
                        val bitmap = BitmapFactory.decodeFile(resource?.path)
                        if (bitmap != null && bitmap.height > 0 && bitmap.width > 0) {
                            // post runs the view insertion on the UI thread, queued after the
                            // current work.
                            tagView?.post {
                                // If the row was rebound since this download began, the token no
                                // longer matches and the stale icon is dropped.
                                if (tagView?.getTag(R.id.ll_tag) !== bindToken) return@post
                                val imageView = ImageView(mContext)
                                // The height is fixed at 16dp and the width keeps the bitmap's
                                // aspect ratio. For example, a 60x20 bitmap at a density where
                                // 16dp is 32px gets 60/20*32 = 96px wide and 32px high.
                                val layoutParams = LinearLayout.LayoutParams(
                                    (bitmap.width.toFloat() / bitmap.height.toFloat() * AutoSizeUtils.dp2px(
                                        mContext,
                                        16f
                                    )).toInt(), AutoSizeUtils.dp2px(mContext, 16f)
                                )
                                // A 10dp gap follows every icon, including the last one.
                                layoutParams.rightMargin =
                                    AutoSizeUtils.dp2px(mContext, 10f)
                                imageView.layoutParams = layoutParams
                                imageView.setImageBitmap(bitmap)
                                tagView?.addView(imageView)
                            }
                        }
                        return false
                    }
                })
                .submit()
        }

        // Here setGone(id, true) shows the view. The compulsory tag appears only when
        // is_compulsory is 1. The lesson count and study count appear only when they are above 0.
        // The lesson progress views appear only with lessons, and the quiz views only with exams.
        // Both progress texts read "(finished/total)", for example "(3/8)".
        helper?.setText(R.id.tv_course_name, item?.name)
            ?.setGone(
                R.id.tv_course_tag,
                item?.is_compulsory ?: 0 == 1
            )
            ?.setGone(R.id.tv_course_lesson, item?.lesson_count ?: 0 > 0)
            ?.setText(R.id.tv_course_lesson, "${item?.lesson_count.toString()}节课")
            ?.setText(R.id.tv_course_profile, item?.profile)
            ?.setGone(R.id.ll_study_count, item?.study_count ?: 0 > 0)
            ?.setText(R.id.tv_study_count, item?.study_count.toString())
            ?.setText(
                R.id.tv_study_progress,
                "(${item?.lesson_finish_count.toString()}/${item?.lesson_count.toString()})"
            )
            ?.setText(
                R.id.tv_quiz_progress,
                "(${item?.exam_finish_count.toString()}/${item?.exam_count.toString()})"
            )?.setGone(R.id.cpb_study, item != null && item.lesson_count > 0)
            ?.setGone(R.id.tv_study, item != null && item.lesson_count > 0)
            ?.setGone(R.id.tv_study_progress, item != null && item.lesson_count > 0)
            ?.setGone(R.id.cpb_quiz, item != null && item.exam_count > 0)
            ?.setGone(R.id.tv_quiz, item != null && item.exam_count > 0)
            ?.setGone(R.id.tv_quiz_progress, item != null && item.exam_count > 0)

        // 学习进度条
        helper?.getView<CircleProgressBar>(R.id.cpb_study)?.apply {
            // The primary color is orange once the finished count equals the total, and blue
            // otherwise. With 0 lessons the counts also match, but the bar is hidden then.
            setBackgroundColor(ArmsUtils.getColor(mContext, R.color.gray_ef))
            setPrimaryColor(
                if (item != null && item.lesson_count == item.lesson_finish_count)
                    ArmsUtils.getColor(mContext, R.color.orange_da)
                else
                    ArmsUtils.getColor(mContext, R.color.blue_33)
            )
            setCircleWidth(AutoSizeUtils.dp2px(mContext, 2f))
            // Without lessons, max falls back to 10, so the bar never gets a max of 0. For
            // example, 8 lessons with 3 finished draw 3/8 of the ring.
            max = if (item != null && item.lesson_count > 0) {
                item.lesson_count
            } else {
                10
            }
            progress = item?.lesson_finish_count ?: 0
        }

        // 测验进度条
        helper?.getView<CircleProgressBar>(R.id.cpb_quiz)?.apply {
            // The quiz ring follows the same rules as the lesson ring, using exam_count and
            // exam_finish_count.
            setBackgroundColor(ArmsUtils.getColor(mContext, R.color.gray_ef))
            setPrimaryColor(
                if (item != null && item.exam_count == item.exam_finish_count)
                    ArmsUtils.getColor(mContext, R.color.orange_da)
                else
                    ArmsUtils.getColor(mContext, R.color.blue_33)
            )
            setCircleWidth(AutoSizeUtils.dp2px(mContext, 2f))
            max = if (item != null && item.exam_count > 0) {
                item.exam_count
            } else {
                10
            }
            progress = item?.exam_finish_count ?: 0
        }

    }

}
