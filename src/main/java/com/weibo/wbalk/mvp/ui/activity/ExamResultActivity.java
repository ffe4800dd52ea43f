/*
 * Shows the result of one exam, fetched by the id in the launching intent, and lets the user save
 * or share a certificate image and change the displayed name. initData asks the presenter for the
 * result. The presenter's callback getExamResult fills either a pass layout or a fail layout, and
 * also inflates an off-screen share layout held in contentView. Saving and sharing both fill that
 * share layout and render it to a bitmap with createViewBitmap. The bitmap is then either written
 * to disk on a worker thread, which handler finishes on the main thread, or passed to a social
 * ShareAction. showLoading and hideLoading share one progress dialog across all these paths.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerExamComponent;
import com.weibo.wbalk.mvp.contract.ExamContract;
import com.weibo.wbalk.mvp.model.entity.ExamResult;
import com.weibo.wbalk.mvp.presenter.ExamPresenter;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.PopupShare;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class ExamResultActivity extends BaseActivity<ExamPresenter> implements ExamContract.View {

    //region 成绩单
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.tv_certificate_num)
    TextView tvCertificateNum;
    @BindView(R.id.tv_certificate_time)
    TextView tvCertificateTime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_slogan)
    ImageView ivSlogan;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_exam_name)
    TextView tvExamName;

    @BindView(R.id.rl_close)
    View rlClose;
    /**
     * Footer shown for a passed exam; getExamResult hides it and shows llFooter2 when the result
     * is a fail.
     */
    @BindView(R.id.ll_footer)
    View llFooter;
    @BindView(R.id.ll_footer_2)
    View llFooter2;

    @BindView(R.id.ll_certificate_time)
    View ll_certificate_time;

    @BindView(R.id.ll_certificate_num)
    View ll_certificate_num;
    @BindView(R.id.rl_exam_name)
    View rl_exam_name;

    //失败之后用到
    @BindView(R.id.bg_exam_result_1)
    ImageView bg_exam_result_1;
    @BindView(R.id.bg_exam_result_2)
    ImageView bg_exam_result_2;
    @BindView(R.id.iv_exam_result_mid_1)
    ImageView iv_exam_result_mid_1;
    @BindView(R.id.iv_exam_result_mid_2)
    ImageView iv_exam_result_mid_2;
    @BindView(R.id.iv_exam_result_mid_3)
    ImageView iv_exam_result_mid_3;
    @BindView(R.id.iv_exam_result_mid_4)
    ImageView iv_exam_result_mid_4;
    @BindView(R.id.iv_exam_result_mid_5)
    ImageView iv_exam_result_mid_5;
    @BindView(R.id.bg_exam_result_stars)
    View bg_exam_result_stars;
    //endregion

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;
    @BindView(R.id.iv_ray)
    ImageView ivRay;
    @BindView(R.id.iv_stars)
    View ivStars;
    /**
     * Created by the first showLoading and reused after that; hideLoading only dismisses it, so it
     * stays null until loading is first shown.
     */
    Dialog processDialog;
    @Inject
    RxPermissions mRxPermissions;
    /**
     * Most recent rendering of the share layout, replaced on every save or share.
     */
    Bitmap resultBitmap;
    /**
     * Assigned on the worker thread in saveMyBitmap; handler gets the path from the message, not
     * from this field.
     */
    File imgFile;
    /**
     * Share popup most recently opened by showShare; the share listener dismisses it when a share
     * ends.
     */
    private PopupShare pop;
    //分享页面
    View contentView;
    /**
     * Taken from the intent extra "id", defaulting to 0; it is passed to the presenter and to
     * every statistics event.
     */
    int examId;
    /**
     * Null until the presenter delivers a result; save and share return early while it or
     * contentView is null.
     */
    ExamResult examResult;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the exam component with this activity as the view, which injects mPresenter and
        // the fields marked @Inject.
        DaggerExamComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_exam_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent before any content is loaded.
        UltimateBarX.with(this)
                // 是否设置成透明状态栏
                .fitWindow(true)
                .transparent()
                .applyStatusBar();
        examId = getIntent().getIntExtra("id", 0);
        // A missing id only shows a toast; the request below still runs with 0.
        if (examId==0){
            ArmsUtils.makeText(this, "获取考试成绩失败");
        }
        // If no presenter was injected, no result ever arrives, and save and share stay no-ops.
        if (mPresenter!=null){
            mPresenter.getExamResult(examId);
        }
        SimaStatisticHelper.sendSimaCustomEvent("college_exam_result_page", "show", examId + "", "");
    }



    @Override
    public void getExamResult(ExamResult examResult) {
        // Kept so the save and share handlers can read the certificate code and time later.
        this.examResult =  examResult;
        // A false isResult selects fail styling: fail images replace the pass ones, and the
        // certificate number, time, exam-name rows, rays and stars are hidden. Both branches load
        // the background from getImg; only the fallback image on error differs.
        if (!examResult.isResult()){
            mImageLoader.loadImage(getActivity(),
                    ImageConfigImpl
                            .builder()
                            .url(examResult.getImg())
                            .imageView(ivBack)
                            .errorPic(R.mipmap.ic_exam_result_certificate_fail)
                            .build());
            tvExamName.setTextColor(getResources().getColor(R.color.white));
            llFooter.setVisibility(View.GONE);
            llFooter2.setVisibility(View.VISIBLE);
            ivSlogan.setImageResource(R.mipmap.iv_exam_fail);
            ivRay.setVisibility(View.GONE);
            bg_exam_result_1.setImageResource(R.mipmap.bg_exam_result_fail_1);
            bg_exam_result_2.setImageResource(R.mipmap.bg_exam_result_fail_2);
            iv_exam_result_mid_1.setImageResource(R.mipmap.text_exam_result_fail_1);
            iv_exam_result_mid_2.setImageResource(R.mipmap.text_exam_result_fail_2);
            iv_exam_result_mid_3.setImageResource(R.mipmap.ic_exam_result_ribbon_fail_1);
            iv_exam_result_mid_4.setImageResource(R.mipmap.bg_exam_result_footer_fail);
            iv_exam_result_mid_5.setImageResource(R.mipmap.ic_exam_result_ribbon_fail_2);
            ll_certificate_num.setVisibility(View.GONE);
            ll_certificate_time.setVisibility(View.GONE);
            rl_exam_name.setVisibility(View.GONE);
            ivStars.setVisibility(View.GONE);
        }else {
            // Pass branch: fills the certificate number and time and shows the user's name in the
            // asset font.
            tvCertificateNum.setText(examResult.getCode());
            mImageLoader.loadImage(getActivity(),
                    ImageConfigImpl
                            .builder()
                            .url(examResult.getImg())
                            .imageView(ivBack)
                            .errorPic(R.mipmap.ic_exam_result_certificate)
                            .build());
            tvCertificateTime.setText(examResult.getTime());
            // The font is loaded from assets each time it is used; the save and share paths load
            // it again for the off-screen layout.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "hanyiyingkaijian.ttf");
            tvExamName.setText(StaticDataManager.getInstance().userInfo.getName());
            tvExamName.setTypeface(typeface);
        }
        // Avatar and name are shown for both pass and fail, with a placeholder while the avatar
        // loads.
        mImageLoader.loadImage(getActivity(),
                ImageConfigImpl
                        .builder()
                        .url(StaticDataManager.getInstance().userInfo.getUser_avatar())
                        .imageView(ivAvatar)
                        .placeholder(R.mipmap.ic_avatar)
                        .build());
        tvName.setText(StaticDataManager.getInstance().userInfo.getName());
        String exam_source ="分";
        // Score plus a one-character unit. For a score of 85 the text is "85分", and the span from
        // length-1 to length shrinks only the unit to 14dp.
        String score =examResult.getScore_user()+exam_source;
        Spannable itemTitleSpan = new SpannableString(score);
        itemTitleSpan.setSpan(new AbsoluteSizeSpan(14, true), score.length()-1, score.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvScore.setText(itemTitleSpan);
        //分享页面
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_exam_result_share, null);
        TextView tvNum = contentView.findViewById(R.id.tv_certificate_num);
        tvNum.setText(examResult.getCode());
        // This local shadows the ivBack field, so the load targets the share layout's image rather
        // than the on-screen one.
        ImageView ivBack = contentView.findViewById(R.id.iv_back_share);
        mImageLoader.loadImage(getActivity(),
                ImageConfigImpl
                        .builder()
                        .url(examResult.getImg())
                        .imageView(ivBack)
                        .errorPic(R.mipmap.ic_exam_result_certificate)
                        .isCenterCrop(true)
                        .build());
    }

    /**
     * One handler for every clickable id; the switch picks the action by view id.
     */
    @OnClick({R.id.ll_user_info,R.id.tv_footer,R.id.iv_save,R.id.tv_course,R.id.tv_exam_again,R.id.rl_close
    ,R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_footer:
                showShare();
                SimaStatisticHelper.sendSimaCustomEvent("college_exam_result_page", "click", examId + "", "share");
                break;
            case R.id.ll_user_info:
                showChangeNameDialog();
                break;
            // Both save controls share this path.
            case R.id.tv_save:
            case R.id.iv_save:
                // With no result yet there is nothing to render, so the tap is ignored and no save
                // statistic is sent.
                if (examResult == null || contentView == null) {
                    break;
                }
                // Without write permission, a dialog first explains why it is needed. Only its
                // positive button requests the permission, and rendering waits for the success
                // callback.
                if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    new AlertDialog.Builder(this, R.style.ALKAlertDialog)
                            .setTitle("读写存储权限申请")
                            .setMessage("用于缓存图片和视频，降低流量消耗")
                            .setNegativeButton("取消",(dialogInterface, which) -> dialogInterface.dismiss())
                            .setPositiveButton("开启",(dialogInterface, which) -> {
                                PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                                    @Override
                                    public void onRequestPermissionSuccess() {
                                        // Runs the same fill, render and save steps as the
                                        // already-granted branch below.
                                        showLoading();
                                        Typeface typeface = Typeface.createFromAsset(getAssets(), "hanyiyingkaijian.ttf");
                                        TextView tvExamName = contentView.findViewById(R.id.tv_exam_name);
                                        tvExamName.setText(StaticDataManager.getInstance().userInfo.getName());
                                        tvExamName.setTypeface(typeface);
                                        TextView tvNum = contentView.findViewById(R.id.tv_certificate_time);
                                        tvNum.setText(examResult.getTime());
                                        resultBitmap  = createViewBitmap(contentView);
                                        // The file name is "image" followed by the current time in
                                        // milliseconds, so each save writes a new file.
                                        saveMyBitmap("image" + System.currentTimeMillis(), resultBitmap);
                                    }

                                    @Override
                                    public void onRequestPermissionFailure(List<String> permissions) {
                                        ALKUtils.showPermissionNotice(getActivity(),"保存图片"+ ArmsUtils.getString(getActivity(),R.string.external_storage));
                                    }

                                    @Override
                                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                        ALKUtils.showPermissionNotice(getActivity(),"保存图片"+ArmsUtils.getString(getActivity(),R.string.external_storage));
                                    }
                                },mRxPermissions,mErrorHandler);
                                // The dialog closes as soon as the request starts, without waiting
                                // for the user's answer.
                                dialogInterface.dismiss();
                            })
                            .show();
                }else {
                    showLoading();
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "hanyiyingkaijian.ttf");
                    TextView tvExamName = contentView.findViewById(R.id.tv_exam_name);
                    tvExamName.setText(StaticDataManager.getInstance().userInfo.getName());
                    tvExamName.setTypeface(typeface);
                    TextView tvNum = contentView.findViewById(R.id.tv_certificate_time);
                    tvNum.setText(examResult.getTime());
                    resultBitmap  = createViewBitmap(contentView);
                    saveMyBitmap("image" + System.currentTimeMillis(), resultBitmap);
                }
                // Sent once the tap passes the null check, whether the permission is granted now,
                // later, or never.
                SimaStatisticHelper.sendSimaCustomEvent("college_exam_result_page", "click", examId + "", "save");
                break;

            case R.id.tv_course:
                // Opens the course list, finishes this screen and asks AppManager to close the
                // other exam-flow activities, so none of them sit under the course list.
                ARouter.getInstance()
                        .build("/course/list")
                        .navigation();
                finish();
                AppManager.getAppManager().killActivity(ExamActivity.class);
                AppManager.getAppManager().killActivity(ExamWelcomeActivity.class);
                AppManager.getAppManager().killActivity(ExamIntroductionActivity.class);
                AppManager.getAppManager().killActivity(ExamListActivity.class);
                SimaStatisticHelper.sendSimaCustomEvent("college_exam_result_page", "click", examId + "", "gostudy");
                break;
            case R.id.tv_exam_again:
                // Reopens the exam detail for the same id and finishes this result screen.
                ARouter.getInstance()
                        .build("/exam/detail")
                        .withInt("id",examId)
                        .navigation();
                finish();
                SimaStatisticHelper.sendSimaCustomEvent("college_exam_result_page", "click", examId + "", "re_exam");
                break;
            case R.id.rl_close:
                // Goes through the overridden onBackPressed, so the close button also opens the
                // exam list and logs the close event.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Renders a view that may not be attached to a window into a new bitmap at its natural size.
     */
    final Bitmap createViewBitmap(View v) {
        // A spec of 0 is UNSPECIFIED for both axes, so the view reports the size its content
        // wants.
        v.measure(0, 0);
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        // ARGB_8888 uses 4 bytes per pixel; a 1080 by 1920 layout takes 1080*1920*4 = 8,294,400
        // bytes.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // A detached view has no layout pass of its own; without this call its children have no
        // positions and would draw nothing useful.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    final void saveMyBitmap(final String bitName, final Bitmap bitmap) {
        // Writes the PNG off the main thread and hands the file path to handler as msg.obj. The
        // file goes into the app's own external "image" folder. On IOException a failure notice is
        // posted to handler instead.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = getActivity().getExternalFilesDir("image").getAbsolutePath();
                imgFile = new File(path + File.separator + bitName + ".png");
                try {
                    imgFile.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(imgFile);
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

                    Message msg = Message.obtain();
                    msg.obj = imgFile.getPath();
                    handler.sendMessage(msg);
                    fOut.flush();
                    fOut.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    // Posted runnables run on the handler's thread, so the toast and dialog
                    // dismissal happen on the main thread.
                    handler.post(() -> {
                        ArmsUtils.makeText(getActivity(), "图片保存失败");
                        hideLoading();
                    });
                }
            }
        }).start();
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it is bound to the main looper and handleMessage may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String path = (String) msg.obj;
            // Takes the last path segment as the gallery title; for "a/b/image123.png" the file
            // name is "image123.png".
            String[] split = path.split("/");
            String fileName = split[split.length - 1];
            String url = null;
            try {
                // Copies the file into the MediaStore image collection and returns the new content
                // URI as a string, or null if the insert fails.
                url = MediaStore.Images.Media.insertImage(
                        getApplicationContext().getContentResolver(),
                        path, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Only a non-empty URI counts as success. The content URI is resolved to a file path,
            // and a media-scan broadcast for that file is sent.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                String realPathFromURI = getRealPathFromURI(Uri.parse(url), getActivity());
                Uri uri = Uri.fromFile(new File(realPathFromURI));
                intent.setData(uri);
                sendBroadcast(intent);
                ArmsUtils.makeText(getActivity(), "图片保存成功");
            } else {
                ArmsUtils.makeText(getActivity(), "图片保存失败");
            }
            // Runs on both branches, so the loading dialog shown before saving is always closed
            // here.
            hideLoading();
        }
    };

    /**
     * Looks up the file path of a media content URI by querying only the DATA column and reading
     * the first row.
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    /**
     * Builds a fresh popup on each tap and replaces pop; each platform button runs share with its
     * own platform.
     */
    private void showShare() {
        pop = new PopupShare(getActivity());
        pop.setOnWeiboClick(view -> share(SHARE_MEDIA.SINA));
        pop.setOnWechatClick(view -> share(SHARE_MEDIA.WEIXIN));
        pop.setOnMomentsClick(view -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        pop.show();
    }

    /**
     * Fills the share layout, renders it, and hands the image to the chosen platform, logging one
     * statistics event per platform.
     */
    private void share(SHARE_MEDIA shareMedia) {
        if (examResult == null || contentView == null) {
            return;
        }
        // Masks the middle six characters. For an 18-character code, length/2 is 9, so indices 6
        // to 11 are replaced: "ABCDEF123456GHIJKL" becomes "ABCDEF******GHIJKL".
        if (!TextUtils.isEmpty(examResult.getCode())){
            StringBuilder certificateNum = new StringBuilder(examResult.getCode());
            certificateNum.replace(certificateNum.length()/2-3,certificateNum.length()/2+3,"******");
            TextView tvNum = contentView.findViewById(R.id.tv_certificate_num);
            tvNum.setText(certificateNum);
        }
        Typeface typeface = Typeface.createFromAsset(getAssets(), "hanyiyingkaijian.ttf");
        TextView tvExamName =contentView.findViewById(R.id.tv_exam_name);
        tvExamName.setText(StaticDataManager.getInstance().userInfo.getName());
        tvExamName.setTypeface(typeface);
        TextView tvNum = contentView.findViewById(R.id.tv_certificate_time);
        tvNum.setText(examResult.getTime());
        resultBitmap = createViewBitmap(contentView);
        Bitmap bmp = resultBitmap = createViewBitmap(contentView);
        // The rendered bitmap is wrapped as the share image and also set as its own thumbnail.
        UMImage image = new UMImage(ExamResultActivity.this, bmp);
        image.setThumb(image);  //缩略图
        image.setTitle("_Social案例");
        image.setDescription(" ");
        switch (shareMedia) {
            case WEIXIN:
                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .share();
                SimaStatisticHelper.sendSimaCustomEvent("college_exam_result_page", "click", examId + "", "share_wx");
                break;
            case WEIXIN_CIRCLE:
                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .share();
                SimaStatisticHelper.sendSimaCustomEvent("college_exam_result_page", "click", examId + "", "share_friends");
                break;
            case SINA:
                // Only SINA uses SCALE compression and sends an empty text along with the image.
                image.compressStyle = UMImage.CompressStyle.SCALE;
                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withText("")
                        .withMedia(image)
                        .share();

                SimaStatisticHelper.sendSimaCustomEvent("college_exam_result_page", "click", examId + "", "share_wb");
                break;
        }
    }

    /**
     * onStart shows the loading dialog; each of result, error and cancel dismisses the popup and
     * hides it again.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showLoading();
            Timber.e("Share-onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Timber.e("Share-onResult");
            if (pop != null) {
                pop.dismiss();
            }
            hideLoading();
        }

        // Every share error is reported as the target app not being installed; SINA gets its own
        // message, and every other platform gets the other one.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Timber.e("Share-onError = " + t.toString());
            if (SHARE_MEDIA.SINA.getName().equals(platform.getName())) {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微博，请安装后分享");
            } else {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微信，请安装后分享");
            }
            if (pop != null) {
                pop.dismiss();
            }
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Timber.e("Share-onCancel");
            if (pop != null) {
                pop.dismiss();
            }
            hideLoading();
        }
    };


    /**
     * Held in a field so that changeName can dismiss the sheet after the presenter confirms the
     * rename.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Inflates a new bottom sheet on each call, prefilled with the current user name.
     */
    private void showChangeNameDialog() {
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_change_name_exam, null);
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetEdit);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setContentView(sheetView);
        ALKUtils.setBottomSheetDialogExpanded(sheetView);
        ImageView iv_close = sheetView.findViewById(R.id.iv_close);
        EditText et_name = sheetView.findViewById(R.id.et_name);
        Button btn_save = sheetView.findViewById(R.id.btn_save);
        ImageButton btn_clear = sheetView.findViewById(R.id.btn_clear);
        et_name.setText(StaticDataManager.getInstance().userInfo.getName());
        iv_close.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });
        btn_clear.setOnClickListener(view -> {
            et_name.setText("");
        });
        btn_save.setOnClickListener(view -> {
            // The trimmed check rejects names made only of whitespace; the untrimmed text is what
            // gets sent.
            if (TextUtils.isEmpty(et_name.getText().toString()) || TextUtils.isEmpty(et_name.getText().toString().trim())) {
                ArmsUtils.makeText(getActivity(), "姓名不能为空");
                return;
            }
            if (mPresenter != null) {
                // The sheet stays open while the request runs; changeName dismisses it on success.
                showLoading();
                mPresenter.changeName(et_name.getText().toString());
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Presenter callback after a successful rename: updates both on-screen labels, stores the name
     * in the shared user info and persists it.
     */
    @Override
    public void changeName(String username) {
        tvName.setText(username);
        tvExamName.setText(username);
        StaticDataManager.getInstance().userInfo.setName(username);
        StaticDataManager.getInstance().setUserinfo(getActivity(), StaticDataManager.getInstance().userInfo);
        // Posts an empty event tagged "update_my_fragment" so subscribers registered for that tag
        // can refresh.
        EventBus.getDefault().post("", "update_my_fragment");
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Reuses the one dialog, so repeated calls never stack several progress dialogs.
        if (processDialog == null) {
            processDialog = ALKUtils.showProcessDialog(this);
        } else {
            processDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any progress dialog when the screen stops, so it is not left showing while the
        // activity is hidden.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mRxPermissions = null;
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen and then opens the exam list route.
        super.onBackPressed();
        ARouter.getInstance().build("/exam/list").navigation();
        SimaStatisticHelper.sendSimaCustomEvent("college_exam_result_page", "click", examId + "", "close");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share library can deliver the platform's
        // reply to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Activity getActivity() {
        // Satisfies the view contract with the activity itself.
        return this;
    }

}
