/*
 * Starts the avatar change flow from a click: if write-storage permission is already held, it
 * opens the image picker at once; otherwise it first shows an explanation dialog and asks for the
 * permission only when the user accepts. The picker takes one image, crops it to a square under a
 * circular mask and compresses it. Its result goes back to the host activity under
 * PictureConfig.CHOOSE_REQUEST, so the host must handle that request code. Both paths build the
 * same picker configuration, so an edit to one chain has to be copied to the other.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.view.View
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.GlideEngine
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 头像点击弹窗
 */
internal class AvatarClickListener(private val activity: MyInformationActivity) :
    View.OnClickListener {
    /**
     * Every click checks the permission again rather than remembering an earlier answer, so a
     * permission revoked in system settings is noticed on the next tap.
     */
    override fun onClick(v: View) {
        val rxPermissions = RxPermissions(activity.activity)
        // When the permission is missing, nothing is requested yet; the user must first confirm
        // the dialog, and 取消 just closes it with no further action.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder(activity, R.style.ALKAlertDialog)
                .setTitle("读写存储权限申请")
                .setMessage("用于设置个人头像")
                .setPositiveButton(
                    "开启"
                ) { dialog, which ->
                    requestExternalStorage(RxPermissions(activity.activity))
                    // The dialog closes right after the request starts; the outcome arrives later
                    // through the callbacks in requestExternalStorage, not here.
                    dialog.dismiss()
                }
                .setNegativeButton(
                    "取消"
                ) { dialog, which -> dialog.dismiss() }.create().show()
        } else {
            // isSingleDirectReturn returns as soon as one image is tapped, and because cropping is
            // enabled the crop screen follows. withAspectRatio(1, 1) with circleDimmedLayer gives
            // a square output seen through a round mask, with rotation, frame and grid hidden.
            // cutOutQuality(90) sets the quality of the saved crop, and minimumCompressSize(100)
            // leaves files below that threshold uncompressed.
            PictureSelector.create(activity.activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                .setPictureUIStyle(PictureSelectorUIStyle.ofDefaultStyle())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(false)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .circleDimmedLayer(true)
                .setCropDimmedColor(
                    ArmsUtils.getColor(
                        activity.activity,
                        R.color.my_information_avatar_crop_bg
                    )
                )
                .setCircleDimmedBorderColor(ArmsUtils.getColor(activity.activity, R.color.white))
                .setCircleStrokeWidth(AutoSizeUtils.dp2px(activity.activity, 1f))
                .setPictureCropStyle(PictureCropParameterStyle.ofDefaultCropStyle())
                .rotateEnabled(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }

    /**
     * 申请存储权限，成功后打开相册选择头像
     */
    private fun requestExternalStorage(rxPermissions: RxPermissions) {
        // Hands the request to PermissionUtil together with the given RxPermissions and the host's
        // mErrorHandler; the callbacks below decide what happens next.
        PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                // Uses the same picker setup as onClick, so the user reaches the gallery right
                // after granting.
                PictureSelector.create(activity.activity)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                    .setPictureUIStyle(PictureSelectorUIStyle.ofDefaultStyle())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .isCamera(false)
                    .isEnableCrop(true)
                    .withAspectRatio(1, 1)
                    .isCompress(true)
                    .circleDimmedLayer(true)
                    .setCropDimmedColor(
                        ArmsUtils.getColor(
                            activity.activity,
                            R.color.my_information_avatar_crop_bg
                        )
                    )
                    .setCircleDimmedBorderColor(ArmsUtils.getColor(activity.activity, R.color.white))
                    .setCircleStrokeWidth(AutoSizeUtils.dp2px(activity.activity, 1f))
                    .setPictureCropStyle(PictureCropParameterStyle.ofDefaultCropStyle())
                    .rotateEnabled(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }

            // A plain denial shows a notice built from a fixed prefix and the external_storage
            // string resource. No retry is made, so the next avatar tap starts the whole flow
            // again.
            override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                ALKUtils.showPermissionNotice(
                    activity.activity,
                    "选择图片" + ArmsUtils.getString(activity.activity, R.string.external_storage)
                )
            }

            // A permanent denial shows exactly the same notice as a plain one.
            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                ALKUtils.showPermissionNotice(
                    activity.activity,
                    "选择图片" + ArmsUtils.getString(activity.activity, R.string.external_storage)
                )
            }
        }, rxPermissions, activity.mErrorHandler)
    }
}
