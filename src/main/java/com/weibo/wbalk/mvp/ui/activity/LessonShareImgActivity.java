/*
 * Shows a share card with the current user's name and circular avatar, and lets the user save the
 * card into the system gallery. Tapping download first checks write-storage permission. If it is
 * missing, a dialog explains why it is needed and then requests it through PermissionUtil. Once
 * permission is granted, or was already granted, a progress dialog appears and ImageUtils renders
 * llParent to a bitmap and saves it, passing the handler. The handler receives the saved path,
 * adds the file to MediaStore, broadcasts a media scan, shows a toast and hides the progress
 * dialog.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ResponseErrorListenerImpl;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LessonShareImgActivity extends BaseActivity {

    @BindView(R.id.rl_close)
    View rlBack;

    @BindView(R.id.ll_parent)
    View llParent;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.rl_download)
    View rlDownload;

    /**
     * Null until setupActivityComponent assigns it. initData uses it without a check.
     */
    ImageLoader mImageLoader;
    Context mContext;

    Bitmap resultBitmap;

    /**
     * Created by the first showLoading() and reused after that. hideLoading() only dismisses it,
     * so later showLoading() calls show the same dialog again.
     */
    Dialog processDialog;

    /**
     * Built without a Looper argument, so it is bound to the Looper of the thread that constructs
     * the activity. handleMessage casts msg.obj to a String file path.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String url = (String) msg.obj;
            // The title is the text after the last '/'. For example, "/dir/image123.jpg" gives
            // "image123.jpg", and a path with no '/' is used whole.
            String[] temp = url.split("/");
            String filename = temp[temp.length-1];
            // 把文件插入到系统图库
            String r  = null;
            // insertImage returns the new content URI as a string, or null on failure. A missing
            // file throws FileNotFoundException instead, which leaves r null and leads to the
            // failure toast.
            try {
                r = MediaStore.Images.Media.insertImage(getApplicationContext()
                        .getContentResolver(), url, filename, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(r)) {
                // 最后通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE );
                // Turns the content URI back into a filesystem path, so the scan broadcast can
                // carry a file URI.
                File file = new File(ImageUtils.getRealPathFromURI(Uri.parse(r), mContext));
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);
                ArmsUtils.makeText(mContext,"图片保存成功");
            }else {
                ArmsUtils.makeText(mContext,"图片保存失败");
            }
            // Runs on both success and failure, matching the showLoading() made before the save
            // began.
            hideLoading();
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_purchase_share;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        // Needs StaticDataManager to already hold userInfo; if userInfo is null, this line throws
        // a NullPointerException.
        tvName.setText(StaticDataManager.getInstance().userInfo.getName());
        // The bundled default avatar, made circular, is the placeholder shown while the user's
        // avatar URL loads.
        Bitmap bitmap = BitmapFactory.decodeResource(
                getResources(), R.mipmap.ic_avatar);

        RoundedBitmapDrawable roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        roundedBitmapDrawable.setCircular(true);

        mImageLoader.loadImage(this,
                ImageConfigImpl
                        .builder()
                        .url(StaticDataManager.getInstance().userInfo.getUser_avatar())
                        .placeholderDrawable(roundedBitmapDrawable)
                        .imageView(ivAvatar)
                        .isCircle(true)
                        .build()
        );
        rlDownload.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View view) {
                // isGranted only checks and never prompts. The system prompt appears only through
                // PermissionUtil, after the user taps the positive button.
                if (!new RxPermissions(LessonShareImgActivity.this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.ALKAlertDialog);
                    builder.setTitle("读写存储权限申请")
                            .setMessage("用于缓存图片和视频，降低流量消耗")
                            .setNegativeButton("取消",
                                    (dialogInterface, i) ->
                                            dialogInterface.dismiss())
                            .setPositiveButton("开启",
                                    (dialogInterface, i) -> {
                                        // On success this runs the same save as the
                                        // already-granted branch. Both failure callbacks show the
                                        // same notice.
                                        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                                            @Override
                                            public void onRequestPermissionSuccess() {
                                                showLoading();
                                                // The file name is "image" followed by the current
                                                // time in milliseconds, so saves made in different
                                                // milliseconds get distinct names.
                                                ImageUtils.saveMyBitmap(mContext, "image"+System.currentTimeMillis(),ImageUtils.createViewBitmap(llParent), handler);
                                            }

                                            @Override
                                            public void onRequestPermissionFailure(List<String> permissions) {
                                                ALKUtils.showPermissionNotice(LessonShareImgActivity.this, "下载图片" + ArmsUtils.getString(LessonShareImgActivity.this, R.string.external_storage));
                                            }

                                            @Override
                                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                                ALKUtils.showPermissionNotice(LessonShareImgActivity.this, "下载图片" + ArmsUtils.getString(LessonShareImgActivity.this, R.string.external_storage));
                                            }
                                        },
                                                new RxPermissions(LessonShareImgActivity.this),
                                                RxErrorHandler.builder()
                                                        .with(LessonShareImgActivity.this)
                                                        .responseErrorListener(new ResponseErrorListenerImpl()).build());
                                        // Dismisses the explanation dialog right after the request
                                        // starts, since the result comes back later through the
                                        // callbacks.
                                        dialogInterface.dismiss();
                                    })
                            .show();
                } else {
                    showLoading();
                    ImageUtils.saveMyBitmap(mContext, "image"+System.currentTimeMillis(),ImageUtils.createViewBitmap(llParent), handler);
                }
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void showLoading() {
        if (processDialog == null) {
            processDialog = ALKUtils.showProcessDialog(this);
        } else {
            processDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing when showLoading() has never created a dialog.
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }
}
