/*
 * Shows and edits the signed-in user's profile. refreshView reads the cached user from
 * StaticDataManager, fills every row, and changes to fields go through bottom-sheet dialogs or
 * helper click listeners. Social binding takes two steps through UMShareAPI: a click sets
 * isBinding and deletes any old authorization, then deleteAuthListener calls bindAuth, and
 * bindAuthListener passes the platform profile to the presenter. A picked avatar comes back in
 * onActivityResult and is packed into a multipart form for the presenter to upload;
 * showStorageSign builds a second form from a server-issued signature. A "user_save" event with
 * true re-runs refreshView, which also closes the open sheets.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerMyInformationComponent
import com.weibo.wbalk.mvp.contract.MyInformationContract
import com.weibo.wbalk.mvp.model.entity.StorageSign
import com.weibo.wbalk.mvp.model.entity.UserInfo
import com.weibo.wbalk.mvp.presenter.MyInformationPresenter
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import com.weibo.wbalk.widget.AlkInfoBottomSheetDialog

import java.io.File

import javax.inject.Inject

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import me.jessyan.rxerrorhandler.core.RxErrorHandler

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.simple.eventbus.Subscriber

import timber.log.Timber

class MyInformationActivity : BaseActivity<MyInformationPresenter>(), MyInformationContract.View {

    /**
     * Holds whichever text-edit sheet changeUserInfo opened last (name or company), so refreshView
     * can dismiss it after a save.
     */
    private var nameDialog: BottomSheetDialog? = null

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * The three selection sheets are built once in initData, each from a different list of the
     * same job data, and refreshView dismisses them after each save.
     */
    @JvmField
    var jobDialog: AlkInfoBottomSheetDialog? = null
    @JvmField
    var companyTypeDialog: AlkInfoBottomSheetDialog? = null
    @JvmField
    var workingYearsDialog: AlkInfoBottomSheetDialog? = null

    /**
     * Created on the first showLoading call and reused for every later call.
     */
    var processDialog: Dialog? = null

    private var mImageLoader: ImageLoader? = null

    /**
     * Dismissed by refreshView along with the other sheets.
     */
    private var emailDialog: BottomSheetDialog? = null

    /**
     * Assigned by logoffNotice each time the logoff notice is opened.
     */
    @JvmField
    var logoffDialog: BottomSheetDialog? = null

    /**
     * Snapshot taken from StaticDataManager in refreshView. The Weibo and WeChat click handlers
     * read wbid and wxid from it to decide whether binding may start.
     */
    @JvmField
    var userInfo: UserInfo? = null

    /**
     * Tells deleteAuthListener whether the deletion is the first step of binding, so it continues
     * to bindAuth, or a plain unbind, so it only reports the result. The two bind click handlers
     * set it to true.
     */
    private var isBinding: Boolean = false

    /**
     * Last media item picked. Both upload paths only run when it is cropped and has a non-blank
     * cutPath.
     */
    private var localMedia: LocalMedia? = null

    /**
     * Receives the result of deleteOauth, the step that clears any stored authorization for a
     * platform before a new bind.
     */
    private var deleteAuthListener: UMAuthListener = object : UMAuthListener {
        /**
         * @desc 授权开始的回调
         */
        override fun onStart(share_media: SHARE_MEDIA) {
            Timber.e("deleteAuth-onStart")
        }

        /**
         * @desc 授权成功的回调
         */
        override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>?) {
            Timber.e("deleteAuth-onComplete = $i")
            if (isBinding) {
                bindAuth(share_media)
            } else {
                hideLoading()
                showMessage("解绑成功")
            }
        }

        /**
         * @desc 授权失败的回调
         */
        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
            Timber.e("deleteAuth-onError$throwable")
            // A failed deletion still continues to bindAuth while binding, so the bind goes ahead
            // whether or not there was an old authorization to remove.
            if (isBinding) {
                bindAuth(share_media)
            } else {
                hideLoading()
                showMessage("解绑失败")
            }
        }

        /**
         * @desc 授权取消的回调
         */
        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
            Timber.e("deleteAuth-onCancel")
            // Cancelling hides the loading dialog and stops there; no bind request follows.
            hideLoading()
        }
    }

    /**
     * Receives the platform profile from getPlatformInfo, which bindAuth starts.
     */
    private val bindAuthListener: UMAuthListener = object : UMAuthListener {
        /**
         * @desc 授权开始的回调
         */
        override fun onStart(share_media: SHARE_MEDIA) {
            Timber.e("bindAuth-onStart")
        }

        /**
         * @desc 授权成功的回调
         */
        override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>) {
            Timber.e("bindAuth-onComplete = $i")
            // The keys differ per platform: WeChat sends unionid, name and profile_image_url,
            // while Weibo sends access_token, uid and screen_name. A missing key reaches the
            // presenter as null.
            when (share_media) {
                SHARE_MEDIA.WEIXIN -> mPresenter?.bindWx(map["unionid"], map["name"], map["profile_image_url"])
                SHARE_MEDIA.SINA -> mPresenter?.bindWb(map["access_token"], map["uid"], map["screen_name"])
            }
        }

        /**
         * @desc 授权失败的回调
         */
        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
            Timber.e("bindAuth-onError = $throwable")
            hideLoading()
            // Every error is shown as the app not being installed, whatever the throwable holds.
            when (share_media) {
                SHARE_MEDIA.WEIXIN -> ArmsUtils.makeText(activity, "暂时没有安装微信，请安装后绑定")
                SHARE_MEDIA.SINA -> ArmsUtils.makeText(activity, "暂时没有安装微博，请安装后绑定")
            }
        }

        /**
         * @desc 授权取消的回调
         */
        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
            Timber.e("bindAuth-onCancel")
            hideLoading()
        }
    }


    /**
     * Dagger injects mErrorHandler and the presenter into this activity. The image loader comes
     * from the app-wide component.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMyInformationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
        mImageLoader = appComponent.imageLoader()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_information
    }

    /**
     * Sets up the status bar and title, fills the rows through refreshView, then wires one click
     * handler per row.
     */
    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar()
        findViewById<TextView>(R.id.toolbar_title).text = "个人资料"
        refreshView()
        findViewById<ImageView>(R.id.iv_avatar).setOnClickListener(AvatarClickListener(this))
        // The avatar row is disabled, so only the avatar image itself responds to taps.
        findViewById<LinearLayout>(R.id.ll_avatar).isEnabled = false
        val jobList = StaticDataManager.getInstance().jobList
        jobDialog = AlkInfoBottomSheetDialog.Builder()
            .bind(this)
            .inflate(R.layout.dialog_preserve_info)
            .setTitle("选择工作岗位")
            .bindData(jobList.post_list)
            .build()

        companyTypeDialog = AlkInfoBottomSheetDialog.Builder()
            .bind(this)
            .inflate(R.layout.dialog_preserve_info)
            .setTitle("选择公司类型")
            .bindData(jobList.company_type_list)
            .build()

        workingYearsDialog = AlkInfoBottomSheetDialog.Builder()
                .bind(this)
                .inflate(R.layout.dialog_preserve_info)
                .setTitle("选择从业时间")
                .bindData(jobList.working_years)
                .build()
        findViewById<LinearLayout>(R.id.ll_name).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                changeUserInfo("姓名设置", "请输入姓名")
            }
        })
        findViewById<LinearLayout>(R.id.ll_post).setOnClickListener(JobClickListener(this))
        findViewById<LinearLayout>(R.id.ll_company_type).setOnClickListener(CompanyTypeClickListener(this))
        findViewById<LinearLayout>(R.id.ll_company).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                changeUserInfo("公司设置", "请输入公司")
            }
        })
        findViewById<LinearLayout>(R.id.ll_working_time).setOnClickListener(WorkingYearsClickListener(this))
        findViewById<LinearLayout>(R.id.ll_email).setOnClickListener(EmailClickListener(this))
        // 绑定前先清除旧授权，在回调中再发起授权
        findViewById<LinearLayout>(R.id.ll_weibo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only starts when no Weibo id is stored. refreshView also disables this row once
                // an id exists.
                if (TextUtils.isEmpty(userInfo?.wbid)) {
                    showLoading()
                    isBinding = true
                    UMShareAPI.get(this@MyInformationActivity).deleteOauth(this@MyInformationActivity, SHARE_MEDIA.SINA, deleteAuthListener)
                }
            }
        })
        findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Same guard for WeChat, keyed on wxid.
                if (TextUtils.isEmpty(userInfo?.wxid)) {
                    showLoading()
                    isBinding = true
                    UMShareAPI.get(this@MyInformationActivity).deleteOauth(this@MyInformationActivity, SHARE_MEDIA.WEIXIN, deleteAuthListener)
                }
            }
        })
        findViewById<Button>(R.id.btn_logout).setOnClickListener(LogoutClickListener(this))

        // The logoff entry is hidden for internal users and shown for everyone else.
        findViewById<TextView>(R.id.tv_logoff).visibility = if (ALKUtils.isInternalUser()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_logoff).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                logoffNotice()
            }
        })
    }

    /**
     * Runs when the event bus posts a Boolean with tag "user_save". A false value is ignored.
     */
    @Subscriber(tag = "user_save")
    fun userSave(state: Boolean) {
        if (state) {
            refreshView()
        }
    }

    /**
     * Re-reads the user every time, so it shows whatever StaticDataManager holds now. A row's text
     * view is marked selected when its value is non-blank. Phone, Weibo and WeChat rows stay
     * enabled only while unbound.
     */
    override fun refreshView() {
        userInfo = StaticDataManager.getInstance().userInfo
        mImageLoader?.loadImage(this, ImageConfigImpl.builder()
                .url(userInfo?.user_avatar)
                .errorPic(R.mipmap.ic_avatar)
                .isCircle(true)
                .imageView(findViewById(R.id.iv_avatar))
                .build())

        findViewById<TextView>(R.id.tv_name).also {
            it.text = getText(userInfo?.name)
            // For example, a null or blank name shows the "请选择" placeholder with isSelected false.
            it.isSelected = userInfo?.name.isNullOrBlank().not()
        }
        findViewById<TextView>(R.id.tv_post).also {
            it.text = getText(userInfo?.post_id?.name)
            it.isSelected = userInfo?.post_id?.name.isNullOrBlank().not()
        }
        findViewById<TextView>(R.id.tv_company_type).also {
            it.text = getText(userInfo?.company_type?.name)
            it.isSelected = userInfo?.company_type?.name.isNullOrBlank().not()
        }
        findViewById<TextView>(R.id.tv_company).also {
            it.text = getText(userInfo?.company)
            it.isSelected = userInfo?.company.isNullOrBlank().not()
        }
        findViewById<TextView>(R.id.tv_working_time).also {
            it.text = getText(userInfo?.working_years?.name)
            it.isSelected = userInfo?.working_years?.name.isNullOrBlank().not()
        }
        // Once a phone number exists the row is disabled and the number is shown; until then it
        // reads "未绑定".
        findViewById<LinearLayout>(R.id.ll_phone).isEnabled = userInfo?.phone.isNullOrBlank()
        findViewById<TextView>(R.id.tv_phone).isSelected = userInfo?.phone.isNullOrBlank().not()
        if (userInfo?.phone.isNullOrBlank().not())
            findViewById<TextView>(R.id.tv_phone).text = userInfo?.phone
        else findViewById<TextView>(R.id.tv_phone).text = "未绑定"
        findViewById<TextView>(R.id.tv_email).isSelected = userInfo?.email.isNullOrBlank().not()
        if (userInfo?.email.isNullOrBlank().not())
            findViewById<TextView>(R.id.tv_email).text = userInfo?.email
        else findViewById<TextView>(R.id.tv_email).text = "未绑定"

        findViewById<LinearLayout>(R.id.ll_weibo).isEnabled = userInfo?.wbid.isNullOrBlank()
        findViewById<TextView>(R.id.tv_weibo).also {
            it.isSelected = userInfo?.wbid.isNullOrBlank().not()
            // For example, wbid "123" with a blank wbname shows "已绑定", hides the arrow and
            // disables the row. A non-blank wbname is shown instead.
            if (userInfo?.wbid.isNullOrBlank().not())
                it.text = if (userInfo?.wbname.isNullOrBlank().not()) userInfo?.wbname else "已绑定"
            else it.text = "未绑定"
        }
        findViewById<ImageView>(R.id.iv_weibo_arrows).visibility = if (userInfo?.wbid.isNullOrBlank().not()) View.INVISIBLE else View.VISIBLE

        findViewById<LinearLayout>(R.id.ll_wechat).isEnabled = userInfo?.wxid.isNullOrBlank()
        findViewById<TextView>(R.id.tv_wechat).also {
            it.isSelected = userInfo?.wxid.isNullOrBlank().not()
            if (userInfo?.wxid.isNullOrBlank().not())
                it.text = if (userInfo?.wxname.isNullOrBlank().not()) userInfo?.wxname else "已绑定"
            else it.text = "未绑定"
        }
        findViewById<ImageView>(R.id.iv_wechat_arrows).visibility = if (userInfo?.wxid.isNullOrBlank().not()) View.INVISIBLE else View.VISIBLE
        // Closes any open sheet, so a save made from one of them ends by dismissing it.
        jobDialog?.dismiss()
        companyTypeDialog?.dismiss()
        workingYearsDialog?.dismiss()
        emailDialog?.dismiss()
        nameDialog?.dismiss()
    }

    /**
     * Returns the placeholder for null, empty or whitespace-only input (for example "  "), and the
     * content unchanged otherwise.
     */
    private fun getText(content: String?): String {
        return if (content.isNullOrBlank()) {
            "请选择"
        } else content
    }

    override val activity: FragmentActivity get() {
        return this
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    /**
     * The first call creates the dialog through ALKUtils; later calls show the stored instance
     * again.
     */
    override fun showLoading() {
        if (processDialog == null) {
            processDialog = ALKUtils.showProcessDialog(this)
        } else {
            processDialog!!.show()
        }
    }

    /**
     * Does nothing if showLoading has never run.
     */
    override fun hideLoading() {
        if (processDialog != null) {
            processDialog!!.dismiss()
        }
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Registers upload_url under the domain name "upload" in RetrofitUrlManager, so requests
     * tagged with that domain go to it. Each missing parameter becomes an empty string in the
     * form. The file part takes its field name from file_field, and the form is only sent when
     * params is non-null.
     */
    override fun showStorageSign(storageSign: StorageSign?) {
        if (localMedia != null && localMedia!!.isCut && !localMedia!!.cutPath.isNullOrBlank()) {
            val path = localMedia!!.cutPath
            RetrofitUrlManager.getInstance().putDomain("upload", storageSign?.upload_url)
            val file = File(path)
            val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val key = storageSign?.params?.key?:""
            val acl = storageSign?.params?.acl?:""
            val policy = storageSign?.params?.Policy?:""
            val signature = storageSign?.params?.Signature?:""
            val awsAccessKeyId = storageSign?.params?.AWSAccessKeyId?:""
            val successActionStatus = storageSign?.params?.success_action_status?:""
            val fileField = storageSign?.file_field?:""
            val multipartBody = MultipartBody.Builder()
                    .addFormDataPart("key", key)
                    .addFormDataPart("acl", acl)
                    .addFormDataPart("Policy", policy)
                    .addFormDataPart("Signature", signature)
                    .addFormDataPart("AWSAccessKeyId", awsAccessKeyId)
                    .addFormDataPart("success_action_status", successActionStatus)
                    .addFormDataPart(fileField, file.name, body)
                    .setType(MultipartBody.FORM)
                    .build()
            if (storageSign?.params != null) mPresenter?.requestUploadFile(multipartBody)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded to UMShareAPI first, so the SDK can deliver its authorization callbacks for
        // requests it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK ->
                when (requestCode) {
                    PictureConfig.CHOOSE_REQUEST -> {
                        showLoading()
                        val selectList = PictureSelector.obtainMultipleResult(data)
                        // Only the last item of the selection is kept.
                        for (media in selectList) {
                            this.localMedia = media
                        }
                        uploadFile()
                    }
                }
        }
    }

    /**
     * Sends the cropped avatar with a signature: _s is the MD5 of the path "alk/avatar/", the file
     * name, the millisecond timestamp and the fixed literal. For example, file "a.jpg" at time
     * "12345" hashes "alk/avatar/a.jpg12345" followed by the literal. The same timestamp is sent
     * as _t.
     */
    private fun uploadFile() {
        if (localMedia != null && localMedia!!.isCut && !localMedia!!.cutPath.isNullOrBlank()) {
            val file = File(localMedia!!.cutPath)
            val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val fileName = file.name
            val timeStr = System.currentTimeMillis().toString()
            val multipartBody = MultipartBody.Builder()
                    .addFormDataPart("path", "alk/avatar/")
                    .addFormDataPart("name", fileName)
                    .addFormDataPart("_t", timeStr)
                    .addFormDataPart("_s", ArmsUtils.encodeToMD5("alk/avatar/" + fileName + timeStr + "UPLOAD_SIGN_SALT"))
                    .addFormDataPart("file", fileName, body)
                    .setType(MultipartBody.FORM)
                    .build()
            mPresenter?.requestUploadFile(multipartBody)
        }
    }

    /**
     * Asks the SDK for the user's profile on the chosen platform. Platforms other than WeChat and
     * Weibo are ignored.
     */
    private fun bindAuth(share_media: SHARE_MEDIA) {
        when (share_media) {
            SHARE_MEDIA.WEIXIN -> UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, bindAuthListener)
            SHARE_MEDIA.SINA -> UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.SINA, bindAuthListener)
        }
    }

    /**
     * Name and company editing share the nameDialog field. Each call replaces the reference with a
     * new sheet.
     */
    private fun changeUserInfo(title: String, hint: String) {
        nameDialog = ALKBottomSheetDialog.with(this, ChangeUserInfoDialog(this, title, hint))
        nameDialog?.show()
    }

    /**
     * Builds a new notice sheet on every tap and keeps it in logoffDialog.
     */
    private fun logoffNotice() {
        logoffDialog = ALKBottomSheetDialog.with(this, LogoffNoticeDialogBuilder(this))
        logoffDialog?.show()
    }
}
