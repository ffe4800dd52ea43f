/*
 * Lets the user take a single face photo with the picture library's custom camera before an exam,
 * uploads it, and can then open the exam screen. A click on the camera card checks the camera and
 * storage permissions and, if any is missing, asks for them through a dialog and PermissionUtil.
 * openCamera then fills the shared PictureSelectionConfig and starts the camera for
 * REQUEST_CAMERA. onActivityResult keeps the returned LocalMedia, shows the progress dialog and
 * calls uploadFile, which sends a signed multipart form with sessionId to the presenter. examStart
 * and showStorageSign are View callbacks that rely on sessionId and name from initData, and
 * showStorageSign also relies on an earlier camera result.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.cardview.widget.CardView
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.luck.picture.lib.PictureCustomCameraActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.camera.CustomCameraType
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.mikepenz.iconics.view.IconicsImageView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.GlideEngine
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerWeDreamExamVerifyComponent
import com.weibo.wbalk.mvp.contract.WeDreamExamVerifyContract
import com.weibo.wbalk.mvp.model.entity.ExamIntroductEntity
import com.weibo.wbalk.mvp.model.entity.StorageSign
import com.weibo.wbalk.mvp.presenter.WeDreamExamVerifyPresenter
import com.yalantis.ucrop.UCrop
import java.io.File
import javax.inject.Inject
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

/**
 * 打开摄像头，获取人脸照片信息
 */
class WeDreamExamVerifyActivity : BaseActivity<WeDreamExamVerifyPresenter>(),
    WeDreamExamVerifyContract.View {
    /**
     * Exam session id from the "id" extra, 0 when absent; it is sent with both upload requests and
     * passed to the exam screen.
     */
    private var sessionId: Int = 0
    /**
     * Created by the first showLoading and reused afterwards; while it is still null, hideLoading
     * does nothing.
     */
    var processDialog: Dialog? = null
    /**
     * Assigned from PictureSelectionConfig.getInstance() in init; openCamera writes the camera
     * options into this instance before starting the camera.
     */
    private val config: PictureSelectionConfig
    /**
     * Exam name from the "name" extra; toString() turns a missing extra into the text "null"
     * rather than an empty string.
     */
    private var name: String = ""
    /**
     * Last item of the most recent camera result; it stays null until a photo returns, and both
     * upload paths send nothing while it is null.
     */
    private var localMedia: LocalMedia? = null

    @Inject
    lateinit var mRxPermissions: RxPermissions

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_we_dream_exam_verify
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeDreamExamVerifyComponent
            .builder().appComponent(appComponent).view(this)
            .build().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this).fitWindow(true).light(true).applyStatusBar()
        sessionId = intent.getIntExtra("id", 0)
        name = intent.getStringExtra("name").toString()


        findViewById<IconicsImageView>(R.id.toolbar_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<CardView>(R.id.cv_camera).setOnClickListener {
            // The camera opens at once only if all three permissions are already granted; if any
            // one is missing, an explanation dialog is shown first.
            if (mRxPermissions.isGranted(Manifest.permission.CAMERA) &&
                mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {

                openCamera()
            } else {
                AlertDialog.Builder(activity, R.style.ALKAlertDialog)
                    .setTitle("相机和读写存储权限申请")
                    .setMessage("用于考试认证，提升考试的安全性")
                    .setPositiveButton("开启") { dialogInterface, i ->
                        PermissionUtil.requestPermission(object :
                            PermissionUtil.RequestPermission {
                            override fun onRequestPermissionSuccess() {
                                openCamera()
                            }

                            override fun onRequestPermissionFailure(permissions: List<String>) {

                                ALKUtils.showPermissionNotice(
                                    activity,
                                    "打开相机" + ArmsUtils.getString(activity, R.string.camera)
                                )
                            }

                            override fun onRequestPermissionFailureWithAskNeverAgain(
                                permissions: List<String>
                            ) {
                                ALKUtils.showPermissionNotice(
                                    activity,
                                    "打开相机" + ArmsUtils.getString(activity, R.string.camera)
                                )
                            }
                        }
                            , mRxPermissions,
                            mErrorHandler,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        // The explanation dialog is dismissed as soon as the request is issued,
                        // without waiting for its result.
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton("取消") { dialogInterface, i ->

                        dialogInterface.dismiss()
                    }.create().show()
            }

        }
    }

    /**
     * Sets capture-only, no-crop settings with compression at quality 60 in the shared config and
     * makes Glide the image engine. It then starts PictureCustomCameraActivity for a result under
     * REQUEST_CAMERA, the code that onActivityResult checks.
     */
    internal fun openCamera() {

        config.camera = true
        //相机模式
        config.isUseCustomCamera = true
        config.isCameraAroundState = true
        config.enableCrop = false

        config.suffixType = ""
        //图片压缩
        config.isCompress = true
        config.compressQuality = 60

        //相机按钮功能
        config.buttonFeatures = CustomCameraType.BUTTON_STATE_ONLY_CAPTURE
        PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine()
        // 跳转到相机界面
        var intent = Intent(activity, PictureCustomCameraActivity::class.java)
        startActivityForResult(intent, PictureConfig.REQUEST_CAMERA)
        // The enter animation comes from the library's window animation style; the second
        // argument, a fade-in, is this screen's exit animation.
        overridePendingTransition(
            PictureSelectionConfig.windowAnimationStyle.activityEnterAnimation,
            R.anim.picture_anim_fade_in
        )
    }

    override val activity: Activity
        get() = this

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK or UCrop.RESULT_ERROR are ignored without any message.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                // The result may hold several items; the loop keeps only the last one, and an
                // empty list leaves the previous localMedia unchanged.
                val selectList: List<LocalMedia?> = PictureSelector.obtainMultipleResult(data)
                for (media in selectList) {
                    localMedia = media
                }
                Timber.e("localMedia = " + localMedia)
                // The progress dialog is shown before the upload starts; nothing in this class
                // calls hideLoading.
                showLoading()

                uploadFile()
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            showMessage("上传失败")
        }
    }

    /**
     * Builds the upload form for the photo and hands it to the presenter; if localMedia is null or
     * no non-blank path is found, nothing is sent.
     */
    private fun uploadFile() {
        var localFilePath: String? = null

        // Chooses the path in this order: on Android Q or later a non-blank androidQToPath, then a
        // non-blank compressPath, then the raw path. For example, on API 28 with compressPath set,
        // the compressed file is uploaded.
        localFilePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            && !localMedia?.androidQToPath.isNullOrBlank()
        ) {

            localMedia?.getAndroidQToPath()
        } else if (!localMedia?.compressPath.isNullOrBlank()) {
            localMedia?.compressPath
        } else {
            localMedia?.path
        }

        if (localMedia != null && !localFilePath.isNullOrBlank()) {
            val file = File(localFilePath)
            val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val filename = file.name

            // The millisecond timestamp goes into both _t and the signed string, so each request
            // carries a different signature.
            val ts: String = System.currentTimeMillis().toString()
            // _s is the MD5 of the folder "alk/avatar/", the file name, the _t value and a fixed
            // trailing string; for a.jpg it hashes alk/avatar/a.jpg, then the timestamp, then that
            // suffix. The file part comes last, under the same name.
            val filepathBody = MultipartBody.Builder()
                .addFormDataPart("path", "alk/avatar/")
                .addFormDataPart("name", filename)
                .addFormDataPart("_t", ts)
                .addFormDataPart(
                    "_s",
                    ArmsUtils.encodeToMD5("alk/avatar/$filename${ts}<UPLOAD_SIGN_SECRET>")
                )
                .addFormDataPart("file", filename, fileBody)
                .setType(MultipartBody.FORM)
                .build()
            mPresenter?.requestUploadFile(
                filepathBody,
                sessionId
            )
        }
    }

    /**
     * Packs sessionId and name into an ExamIntroductEntity only to read them back as route extras.
     * It opens /exam/view with type wedream_exam, then finishes, so Back from the exam does not
     * return here.
     */
    override fun examStart() {
        var entity: ExamIntroductEntity = ExamIntroductEntity()
        entity.id = sessionId
        entity.name = name


        ARouter.getInstance()
            .build("/exam/view")
            .withString("type", "wedream_exam")
            .withString("title", entity.name)
            .withInt("id", entity.id)
            .navigation()
        finish()
    }

    /**
     * Uses the same path order as uploadFile but builds a storage-policy form from storageSign's
     * params. Each missing param becomes an empty string, and the photo part's field name is
     * file_field, or empty if that is null.
     */
    override fun showStorageSign(storageSign: StorageSign?) {
        var localFilePath: String? = null

        localFilePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            && !localMedia?.androidQToPath.isNullOrBlank()
        ) {

            localMedia?.getAndroidQToPath()
        } else if (!localMedia?.compressPath.isNullOrBlank()) {
            localMedia?.compressPath
        } else {
            localMedia?.path
        }

        if (localMedia != null && !localFilePath.isNullOrBlank()) {
            // Registers storageSign's upload_url under the domain name "upload" in
            // RetrofitUrlManager before the form is built.
            RetrofitUrlManager.getInstance().putDomain("upload", storageSign?.upload_url)

            val file = File(localFilePath)
            val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val filename = file.name
            val filepathBody = MultipartBody.Builder()
                .addFormDataPart("key", storageSign?.params?.key ?: "")
                .addFormDataPart("acl", storageSign?.params?.acl ?: "")
                .addFormDataPart("Policy", storageSign?.params?.Policy ?: "")
                .addFormDataPart("Signature", storageSign?.params?.Signature ?: "")
                .addFormDataPart("AWSAccessKeyId", storageSign?.params?.AWSAccessKeyId ?: "")
                .addFormDataPart(
                    "success_action_status",
                    storageSign?.params?.success_action_status ?: ""
                )
                .addFormDataPart(storageSign?.file_field ?: "", filename, fileBody)
                .setType(MultipartBody.FORM)
                .build()
            //上传
            storageSign?.let {
                // The form is sent only when storageSign and its params are both non-null;
                // otherwise the built form is dropped with no message.
                if (it.params != null) {

                    mPresenter?.requestUploadFile(
                        filepathBody,
                        sessionId
                    )
                }
            }
        }
    }

    override fun showLoading() {
        // Shows the stored dialog if there is one; otherwise it only stores the dialog returned by
        // ALKUtils.showProcessDialog and does not call show() on it here.
        processDialog?.let {
            it.show()
        } ?: run {
            processDialog = ALKUtils.showProcessDialog(this)
        }
    }

    override fun hideLoading() {
        processDialog?.dismiss()
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    init {
        // Runs at construction, before initData, so config is set whenever openCamera runs.
        config = PictureSelectionConfig.getInstance()
    }
}
