/*
 * Fills a course detail page from a WeDreamCourseDetail passed in the arguments under
 * "courseDetail". It shows an introduction section, a core-content section and a tutor list, and
 * hides each part whose text, picture or list is null, blank or empty. Both pictures are
 * downloaded to a file with Glide, decoded, then sized and set on the main thread. Tapping either
 * picture opens the photo album route through jumpPhotoAlbum.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseDetail
import com.weibo.wbalk.mvp.ui.adapter.CourseTeacherAdapter
import com.weibo.wbalk.widget.DividerItemDecoration
import me.jessyan.autosize.utils.AutoSizeUtils
import java.io.File

class WeDreamCourseIntroFragment : BaseLazyLoadFragment<BasePresenter<*, *>>() {

    private var mImageLoader: ImageLoader? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        mImageLoader = appComponent.imageLoader()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_we_dream_course_intro, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * All binding happens here, when the base class fires the lazy load, so every requireView()
     * call depends on the fragment's view existing by then.
     */
    override fun lazyLoadData() {
        // If the argument is missing, courseDetail is null, and the null-safe checks below treat
        // every field as blank, so every section is hidden.
        val courseDetail : WeDreamCourseDetail? = arguments?.getParcelable("courseDetail")

        // The title and the body use the same content check, so a heading never shows without its
        // text.
        requireView().findViewById<TextView>(R.id.tv_course_intro_title).visibility = if (courseDetail?.content.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.tv_course_intro).visibility = if (courseDetail?.content.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The picture container is toggled on its own field, so a picture can show with no intro
        // text.
        requireView().findViewById<RelativeLayout>(R.id.rl_intro_pic).visibility = if (courseDetail?.picture.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.tv_course_intro).text = courseDetail?.content
        if (!courseDetail?.picture.isNullOrBlank()) {
            // downloadOnly gives the cached File instead of a drawable, and submit() starts the
            // request with no view target, so the picture appears only if onResourceReady sets it
            // itself.
            GlideArms.with(mContext).downloadOnly().load(courseDetail?.picture).addListener(object : RequestListener<File> {
                override fun onResourceReady(file: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // decodeFile yields null for a null path or an undecodable file, and zero
                    // sizes are rejected too, so the height-to-width ratio below never divides by
                    // zero.
                    val bitmap = BitmapFactory.decodeFile(file?.path)
                    if (bitmap != null && bitmap.height > 0 && bitmap.width > 0) {
                        // post() moves the layout change onto the view's thread. If the fragment's
                        // view is already gone, view is null and nothing is scheduled.
                        view?.findViewById<ImageView>(R.id.iv_course_intro)?.post(object : Runnable{
                            override fun run() {
                                // The view is checked again when the runnable runs, since it may
                                // have been destroyed after the post.
                                val layoutParams = (view ?: return).findViewById<ImageView>(R.id.iv_course_intro).layoutParams
                                // Height is the screen width times the image's height/width ratio,
                                // while width is the screen minus 40 dp. For a 1080 px screen, a
                                // 600×400 image and 40 dp = 120 px, the height is 720 and the
                                // width 960.
                                layoutParams.height = (DeviceUtils.getScreenWidth(mContext) * (bitmap.height.toFloat() / bitmap.width)).toInt()
                                layoutParams.width = DeviceUtils.getScreenWidth(mContext) - AutoSizeUtils.dp2px(mContext, 40.0f)
                                requireView().findViewById<ImageView>(R.id.iv_course_intro).layoutParams = layoutParams
                                requireView().findViewById<ImageView>(R.id.iv_course_intro).setImageBitmap(bitmap)
                            }

                        })
                    }
                    // Returning false leaves the request unconsumed, so Glide carries on with its
                    // usual handling.
                    return false
                }

                // On failure nothing is changed, so a visible picture container stays empty.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                    return false
                }

            }).submit()
        }
        // The listener is attached even when there is no picture; the album then receives a
        // one-element list holding null.
        requireView().findViewById<ImageView>(R.id.iv_course_intro).setOnClickListener {
            val imageList = arrayListOf<String?>()
            imageList.add(courseDetail?.picture)
            jumpPhotoAlbum(imageList, requireView().findViewById(R.id.iv_course_intro))
        }

        requireView().findViewById<TextView>(R.id.tv_course_core_title).visibility =  if (courseDetail?.core_content.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.tv_course_core_content).visibility =  if (courseDetail?.core_content.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_core_content_pic).visibility = if (courseDetail?.core_picture.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The v_course_core view follows the core text, not the core picture.
        requireView().findViewById<View>(R.id.v_course_core).visibility = if (courseDetail?.core_content.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.tv_course_core_content).text = courseDetail?.core_content
        if (!courseDetail?.core_picture.isNullOrBlank()) {
            // This repeats the intro picture's download, decode and resize steps for
            // iv_course_core_content, with the same ratio formula.
            GlideArms.with(mContext).downloadOnly().load(courseDetail?.core_picture).addListener(object : RequestListener<File> {
                override fun onResourceReady(file: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    val bitmap = BitmapFactory.decodeFile(file?.path)
                    if (bitmap != null && bitmap.height > 0 && bitmap.width > 0) {
                        view?.findViewById<ImageView>(R.id.iv_course_core_content)?.post(object : Runnable{
                            override fun run() {
                                val layoutParams = (view ?: return).findViewById<ImageView>(R.id.iv_course_core_content).layoutParams
                                layoutParams.height = (DeviceUtils.getScreenWidth(mContext) * (bitmap.height.toFloat() / bitmap.width)).toInt()
                                layoutParams.width = DeviceUtils.getScreenWidth(mContext) - AutoSizeUtils.dp2px(mContext, 40.0f)
                                requireView().findViewById<ImageView>(R.id.iv_course_core_content).layoutParams = layoutParams
                                requireView().findViewById<ImageView>(R.id.iv_course_core_content).setImageBitmap(bitmap)
                            }

                        })
                    }
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                    return false
                }

            }).submit()        }
        // The tap handler is attached unconditionally, like the intro picture's handler.
        requireView().findViewById<ImageView>(R.id.iv_course_core_content).setOnClickListener {
            val imageList = arrayListOf<String?>()
            imageList.add(courseDetail?.core_picture)
            jumpPhotoAlbum(imageList, requireView().findViewById(R.id.iv_course_core_content))
        }

        // The tutor title and list appear only when tutors has at least one entry.
        requireView().findViewById<TextView>(R.id.tv_teacher_title).visibility = if (courseDetail?.tutors.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(R.id.rv_course_teacher).visibility = if (courseDetail?.tutors.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (!courseDetail?.tutors.isNullOrEmpty()) {
            // The empty-list fallback only satisfies the nullable type, because the check above
            // has already excluded null and empty.
            val teacherAdapter = CourseTeacherAdapter(R.layout.item_course_teacher, courseDetail?.tutors ?: listOf())
            // The decoration is given a 16 dp size and the white colour.
            requireView().findViewById<RecyclerView>(R.id.rv_course_teacher).addItemDecoration(
                DividerItemDecoration(activity, LinearLayoutManager.HORIZONTAL, AutoSizeUtils.dp2px(activity, 16.0f), ArmsUtils.getColor(activity, R.color.white))
            )
            requireView().findViewById<RecyclerView>(R.id.rv_course_teacher).layoutManager =  LinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.rv_course_teacher).adapter = teacherAdapter
        }

    }

    override fun setData(data: Any?) {

    }

    /**
     * Opens the photo album route with the image list, sharing turned off and this screen's route
     * as "from". The scale-up starts from the centre of transView at zero size; for a 900×600 view
     * that point is (450, 300).
     */
    private fun jumpPhotoAlbum(imageList: ArrayList<String?>, transView: View?) {
        try {
            val compat = transView?.let { ActivityOptionsCompat.makeScaleUpAnimation(transView, transView.width / 2
                , transView.height / 2, 0, 0) }
            ARouter.getInstance().build("/native/PhotoAlbumActivity")
                .withStringArrayList("image_list", imageList)
                .withBoolean("can_share", false)
                .withString("from", "/native/WeDreamCourseIntroFragment")
                .withOptionsCompat(compat)
                .navigation()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            ARouter.getInstance().build("/native/PhotoAlbumActivity")
                .withStringArrayList("image_list", imageList)
                .withBoolean("can_share", false)
                .withString("from", "/native/WeDreamCourseIntroFragment")
                .navigation()
            // Without the options, the entry animation is applied as a pending transition just
            // after navigation, with no exit animation.
            activity?.overridePendingTransition(R.anim.album_enter_anim, 0)
        }
    }

}
