/*
 * Shows the signed-in user's learning center: name, department, avatar, counts of finished
 * lessons, exams and published notes, and entry points to error collection, notes and a feedback
 * sheet. initData wires the views and asks the presenter for center data and feedback types, which
 * come back through showMyCenter and showFeedbackType. Tapping the avatar checks storage
 * permission and opens a picker for one square cropped image. onActivityResult keeps that image in
 * localMedia and uploadFile sends it as a signed multipart form through requestUploadFile;
 * showStorageSign builds an alternative form from server-issued fields. The selected flags in
 * feedbackTypeList are shared by the sheet's checkboxes and its submit handler.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.mikepenz.iconics.view.IconicsImageView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.UMShareAPI
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.GlideEngine
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerWeDreamMyCenterComponent
import com.weibo.wbalk.mvp.contract.WeDreamMyCenterContract
import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.model.entity.StorageSign
import com.weibo.wbalk.mvp.model.entity.WeDreamMyCenter
import com.weibo.wbalk.mvp.presenter.WeDreamMyCenterPresenter
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import com.weibo.wbalk.widget.FlowLayout
import com.weibo.wbalk.widget.cardview.CardView

import java.io.File

import javax.inject.Inject

import me.jessyan.autosize.utils.AutoSizeUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import me.jessyan.rxerrorhandler.core.RxErrorHandler

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class WeDreamMyCenterActivity : BaseActivity<WeDreamMyCenterPresenter>(), WeDreamMyCenterContract.View {

    /**
     * The last image returned by the picker; an upload is only built from it when it was cropped
     * and has a non-blank cutPath.
     */
    private var localMedia: LocalMedia? = null
    /**
     * Starts empty, so showFeedBackDialog returns early until showFeedbackType delivers a
     * non-empty list.
     */
    private var feedbackTypeList: List<CommonData>? = ArrayList()
    /**
     * Kept so the submit handler and onDestroy can dismiss the sheet that is currently shown.
     */
    private var feedbackDialog: BottomSheetDialog? = null

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Taken from the AppComponent during injection; while it is null, showAvatar does nothing.
     */
    private var mImageLoader: ImageLoader? = null
    /**
     * Created on the first showLoading call and reused after that.
     */
    var processDialog: Dialog? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeDreamMyCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)

        this.mImageLoader = appComponent.imageLoader()
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_we_dream_my_center

    override fun initData(savedInstanceState: Bundle?) {
        // 沉浸式状态栏
        UltimateBarX.with(this)
                .fitWindow(true)
                .transparent()
                .applyStatusBar()

        // The status bar is made transparent, so each of these three top views gets the status bar
        // height as extra top padding and is not drawn under it.
        val toolbarBack = findViewById<IconicsImageView>(R.id.toolbar_back)
        UltimateBarX.addStatusBarTopPadding(toolbarBack)

        val ivWeiboLogo = findViewById<ImageView>(R.id.iv_weibo_logo)
        UltimateBarX.addStatusBarTopPadding(ivWeiboLogo)

        val cvMyInfo = findViewById<CardView>(R.id.cv_my_info)
        UltimateBarX.addStatusBarTopPadding(cvMyInfo)

        showAvatar()

        val staticDataManager = StaticDataManager.getInstance()
        // With no insider user info, the name and department keep whatever the layout shows;
        // otherwise the department reads as department and position joined by a slash.
        if (staticDataManager.userInfoInsider != null) {
            findViewById<TextView>(R.id.tv_name).text = staticDataManager.userInfoInsider.erp_info?.employee_name
            findViewById<TextView>(R.id.tv_department).text = staticDataManager.userInfoInsider.department_name + "/" + staticDataManager.userInfoInsider.position_name
        }

        findViewById<ImageView>(R.id.iv_avatar).apply {
            setOnClickListener {

                // Without storage permission, a dialog first explains the request and the picker
                // opens only after PermissionUtil reports success; with the permission already
                // granted the picker opens at once.
                val rxPermissions = RxPermissions(this@WeDreamMyCenterActivity)
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    val alertDialog = AlertDialog.Builder(this@WeDreamMyCenterActivity, R.style.ALKAlertDialog)
                            .setTitle("读写存储权限申请")
                            .setMessage("用于设置个人头像")
                            .setPositiveButton("开启") { dialog, _ ->
                                PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
                                    override fun onRequestPermissionSuccess() {
                                        // Single image from the gallery only, cropped 1:1 under a
                                        // circular mask and compressed; the CHOOSE_REQUEST code is
                                        // what onActivityResult matches to start the upload.
                                        PictureSelector.create(this@WeDreamMyCenterActivity)
                                                .openGallery(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .setPictureUIStyle(PictureSelectorUIStyle.ofDefaultStyle())
                                                .selectionMode(PictureConfig.SINGLE)
                                                .isSingleDirectReturn(true)
                                                .isCamera(false)
                                                .isEnableCrop(true)
                                                .withAspectRatio(1, 1)
                                                .isCompress(true)
                                                .circleDimmedLayer(true)
                                                .setCropDimmedColor(ArmsUtils.getColor(this@WeDreamMyCenterActivity, R.color.my_information_avatar_crop_bg))
                                                .setCircleDimmedBorderColor(ArmsUtils.getColor(this@WeDreamMyCenterActivity, R.color.white))
                                                .setCircleStrokeWidth(AutoSizeUtils.dp2px(this@WeDreamMyCenterActivity, 1f))
                                                .setPictureCropStyle(PictureCropParameterStyle.ofDefaultCropStyle())
                                                .rotateEnabled(false)
                                                .showCropFrame(false)
                                                .showCropGrid(false)
                                                .cutOutQuality(90)
                                                .minimumCompressSize(100)
                                                .forResult(PictureConfig.CHOOSE_REQUEST)

                                    }

                                    // A denial and a "never ask again" denial show the same
                                    // notice.
                                    override fun onRequestPermissionFailure(permissions: MutableList<String>?) {
                                        ALKUtils.showPermissionNotice(this@WeDreamMyCenterActivity, "选择图片${ArmsUtils.getString(this@WeDreamMyCenterActivity, R.string.external_storage)}")
                                    }

                                    override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>?) {
                                        ALKUtils.showPermissionNotice(this@WeDreamMyCenterActivity, "选择图片${ArmsUtils.getString(this@WeDreamMyCenterActivity, R.string.external_storage)}")
                                    }

                                }, RxPermissions(this@WeDreamMyCenterActivity), mErrorHandler)
                                // The explanation dialog closes as soon as the permission request
                                // has been started.
                                dialog.dismiss()
                            }
                            .setNegativeButton("取消") { dialog, i ->
                                dialog.dismiss()
                            }
                            .create()
                    alertDialog.show()
                } else {
                    PictureSelector.create(this@WeDreamMyCenterActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .setPictureUIStyle(PictureSelectorUIStyle.ofDefaultStyle())
                            .selectionMode(PictureConfig.SINGLE)
                            .isSingleDirectReturn(true)
                            .isCamera(false)
                            .isEnableCrop(true)
                            .withAspectRatio(1, 1)
                            .isCompress(true)
                            .circleDimmedLayer(true)
                            .setCropDimmedColor(ArmsUtils.getColor(this@WeDreamMyCenterActivity, R.color.my_information_avatar_crop_bg))
                            .setCircleDimmedBorderColor(ArmsUtils.getColor(this@WeDreamMyCenterActivity, R.color.white))
                            .setCircleStrokeWidth(AutoSizeUtils.dp2px(this@WeDreamMyCenterActivity, 1f))
                            .setPictureCropStyle(PictureCropParameterStyle.ofDefaultCropStyle())
                            .rotateEnabled(false)
                            .showCropFrame(false)
                            .showCropGrid(false)
                            .cutOutQuality(90)
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.CHOOSE_REQUEST)

                }


            }
        }

        // Each row opens its screen by ARouter path; no extras are passed.
        findViewById<LinearLayout>(R.id.ll_wrong_collection).setOnClickListener {
            ARouter.getInstance().build("/wedream/mine/error").navigation()
        }

        findViewById<LinearLayout>(R.id.ll_my_note).setOnClickListener {
            ARouter.getInstance().build("/wedream/mine/notes").navigation()
        }

        findViewById<LinearLayout>(R.id.ll_feedback).setOnClickListener {
            showFeedBackDialog()
        }

        // Results arrive later through showMyCenter and showFeedbackType. hideLoading only
        // dismisses processDialog, which is still null on a first start, so that call has no
        // effect then.
        mPresenter?.requestMyCenter()
        mPresenter?.requestFeedbackType()
        hideLoading()

    }

    /**
     * Each count is shown as received; a null myCenter sets null text, which a TextView displays
     * as empty.
     */
    override fun showMyCenter(myCenter: WeDreamMyCenter?) {
        findViewById<TextView>(R.id.tv_lesson).text = myCenter?.cnt_lesson_finished
        findViewById<TextView>(R.id.tv_exam).text = myCenter?.cnt_exam_finished
        findViewById<TextView>(R.id.tv_note).text = myCenter?.cnt_notes_published
    }

    /**
     * A null or empty list is ignored and the previous list is kept. Otherwise the first type is
     * marked selected, so the feedback sheet opens with its first topic checked.
     */
    override fun showFeedbackType(typeList: List<CommonData>?) {
        if (!typeList.isNullOrEmpty()) {
            this.feedbackTypeList = typeList
            val commonData = typeList[0]
            commonData?.selected = true
        }
    }

    /**
     * The "upload" domain of RetrofitUrlManager is pointed at upload_url, and the cropped file is
     * sent with the signed policy fields under the form field name given by file_field. The
     * request goes out only when both storageSign and its params are non-null.
     */
    override fun showStorageSign(storageSign: StorageSign?) {
        if (localMedia != null && localMedia!!.isCut) {
            if (!localMedia!!.cutPath.isNullOrBlank()) {
                // 按存储签名参数构建 MultipartBody 上传裁剪后的图片
                RetrofitUrlManager.getInstance().putDomain("upload", storageSign?.upload_url)
                val file = File(localMedia?.cutPath ?: "")
                val fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                val fileRequestBody2 = MultipartBody.Builder()
                        .addFormDataPart("key", storageSign?.params?.key ?: "")
                        .addFormDataPart("acl", storageSign?.params?.acl ?: "")
                        .addFormDataPart("Policy", storageSign?.params?.Policy ?: "")
                        .addFormDataPart("Signature", storageSign?.params?.Signature ?: "")
                        .addFormDataPart("AWSAccessKeyId", storageSign?.params?.AWSAccessKeyId ?: "")
                        .addFormDataPart("success_action_status", storageSign?.params?.success_action_status ?: "")
                        .addFormDataPart(storageSign?.file_field ?: "", file.name, fileRequestBody)
                        .setType(MultipartBody.FORM)
                        .build()
                if (storageSign != null && storageSign.params != null) {
                    mPresenter?.requestUploadFile(fileRequestBody2)
                }
            }
        }
    }

    /**
     * Loads the user's avatar URL, cropped to a circle, into iv_avatar; it is also called from
     * initData.
     */
    override fun showAvatar() {
        mImageLoader?.loadImage(this,
                ImageConfigImpl
                        .builder()
                        .url(StaticDataManager.getInstance().userInfo.user_avatar)
                        .isCircle(true)
                        .imageView(findViewById<ImageView>(R.id.iv_avatar))
                        .build())
    }

    /**
     * Nothing opens until at least one feedback type has been loaded.
     */
    private fun showFeedBackDialog() {
        if (feedbackTypeList.isNullOrEmpty()) {
            return
        }

        // The listener builds the sheet's content from feedbackTypeList each time the sheet is
        // created.
        this@WeDreamMyCenterActivity.feedbackDialog = ALKBottomSheetDialog.with(this@WeDreamMyCenterActivity) {
            layoutId = R.layout.dialog_we_dream_feedback
            isCancelable = true
            listener { view ->
                val flOwnGoal = view.findViewById<FlowLayout>(R.id.fl_topic)
                val etContent = view.findViewById<EditText>(R.id.et_content)
                val btnFeedbackSubmit = view.findViewById<Button>(R.id.btn_feedback_submit)

                // Clears the topic container first, so the topic views are not added twice.
                flOwnGoal.removeAllViews()

                // Checkboxes are added in the same order as feedbackTypeList, so
                // checkBoxList[index] belongs to feedbackTypeList[index]; both click handlers
                // depend on this.
                val checkBoxList = ArrayList<CheckBox>()
                feedbackTypeList!!.forEach { feedbackType ->
                    val checkBoxView = LayoutInflater.from(this@WeDreamMyCenterActivity).inflate(R.layout.item_we_dream_feedback_topic, null, false)
                    val cbTopic = checkBoxView.findViewById<CheckBox>(R.id.cb_topic)
                    checkBoxList.add(cbTopic)
                    val tvTopic = checkBoxView.findViewById<TextView>(R.id.tv_topic).apply {
                        text = feedbackType?.name
                    }

                    cbTopic.isChecked = feedbackType?.selected == true

                    // Acts as a single choice: a tap on a label or a box selects only the types
                    // whose name equals that label. With types A, B and C, tapping B leaves the
                    // flags false, true, false and the boxes unchecked, checked, unchecked.
                    tvTopic.setOnClickListener {
                        feedbackTypeList?.forEachIndexed { index, feedbackType ->
                            feedbackType?.selected = feedbackType?.name.equals(tvTopic.text.toString())
                            checkBoxList[index].isChecked = feedbackType?.selected == true
                        }
                    }

                    cbTopic.setOnClickListener {
                        feedbackTypeList?.forEachIndexed { index, feedbackType ->
                            feedbackType?.selected = feedbackType?.name.equals(tvTopic.text.toString())
                            checkBoxList[index].isChecked = feedbackType?.selected == true
                        }
                    }

                    flOwnGoal.addView(checkBoxView)
                }

                // Mirrors focus in the field's selected state, so a selector background can mark
                // the field being edited.
                etContent.setOnFocusChangeListener { view, hasFocus -> etContent.isSelected = hasFocus }

                btnFeedbackSubmit.apply {
                    setOnClickListener {
                        // The request is sent only for a selected type. If none is selected the
                        // tap does nothing. Blank text or text over 100 characters shows a message
                        // and stops the whole handler. Otherwise the type id is sent as an Int (0
                        // when null) with the text, and the sheet is dismissed.
                        feedbackTypeList?.forEach { feedbackType ->
                            if (feedbackType?.selected == true) {
                                if (etContent.text.toString().isBlank()) {
                                    showMessage("反馈内容不能为空")
                                    return@setOnClickListener
                                }
                                if (etContent.text.toString().length > 100) {
                                    showMessage("反馈内容不能超过100字")
                                    return@setOnClickListener
                                }
                                mPresenter?.requestFeedbackSave(feedbackType?.id?.toInt() ?: 0, etContent.text.toString())
                                feedbackDialog?.dismiss()
                            }
                        }
                    }
                }
            }
            // Finishes the sheet inside the builder block, so its result is stored in
            // feedbackDialog before show is called.
            build()
        }
        feedbackDialog?.show()
    }

    /**
     * The result is passed to UMShareAPI first. For a successful CHOOSE_REQUEST the loading dialog
     * is shown, localMedia is set to the last item of the returned list, and the upload starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this@WeDreamMyCenterActivity).onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    showLoading()

                    PictureSelector.obtainMultipleResult(data).forEach {
                        localMedia = it
                    }
                    uploadFile()
                }
            }
        }
    }

    /**
     * Builds the avatar upload form. _t is the current time in milliseconds, and _s is the MD5 of
     * the path, the file name, that time and a fixed suffix. For "crop.jpg" at 1700000000000, the
     * hashed text begins "alk/avatar/crop.jpg1700000000000". A result that is not cropped, or has
     * a blank cutPath, sends nothing.
     */
    private fun uploadFile() {
        if (localMedia != null && localMedia!!.isCut) {
            if (!localMedia!!.cutPath.isNullOrBlank()) {
                // 构建带签名的 MultipartBody 上传头像
                val file = File(localMedia?.cutPath ?: "")
                val fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                val fileName = file.name
                val timestamp = System.currentTimeMillis()
                val fileRequestBody2 = MultipartBody.Builder()
                        .addFormDataPart("path", "alk/avatar/")
                        .addFormDataPart("name", fileName)
                        .addFormDataPart("_t", timestamp.toString())
                        .addFormDataPart("_s", ArmsUtils.encodeToMD5("alk/avatar/${fileName}${timestamp}UPLOAD_SIGN_SALT_PLACEHOLDER"))
                        .addFormDataPart("file", fileName, fileRequestBody)
                        .setType(MultipartBody.FORM)
                        .build()

                mPresenter?.requestUploadFile(fileRequestBody2)
            }
        }
    }

    /**
     * Gives the contract's callers this activity as its FragmentActivity.
     */
    override val activity: FragmentActivity
        get() = this

    /**
     * Shows the message through ArmsUtils.makeText.
     */
    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }

    /**
     * The first call creates the dialog through ALKUtils; later calls show the same instance
     * again.
     */
    override fun showLoading() {
        if (processDialog == null)
            processDialog = ALKUtils.showProcessDialog(this@WeDreamMyCenterActivity)
        else
            processDialog?.show()
    }

    /**
     * Dismisses the progress dialog only if it has been created; otherwise nothing happens.
     */
    override fun hideLoading() {
        processDialog?.dismiss()
    }

    /**
     * The feedback sheet is dismissed and its reference dropped before the activity is destroyed,
     * so an open sheet is not left on the closing activity's window.
     */
    override fun onDestroy() {
        feedbackDialog?.dismiss()
        feedbackDialog = null
        super.onDestroy()
    }

}
