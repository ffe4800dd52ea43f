/*
 * Shows the screen after a course purchase and lets the user share an image of it. initData reads
 * the course id and gold count from the intent, fills the gold row, and prepares a detached share
 * layout with the user's name and avatar. Tapping bt_share renders that layout to a bitmap in
 * createViewBitmap. showShare then opens a popup whose three buttons call share with a platform.
 * share sends the bitmap through the share library and logs a statistics event, while
 * umShareListener drives the loading dialog and closes the popup when a share ends.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.widget.PopupShare;

import timber.log.Timber;

public class CoursePurchaseSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.ll_gold)
    View llGold;
    private ImageLoader mImageLoader;//用于加载图片的管理类
    /**
     * Bound by numeric id instead of an R.id name.
     */
    @BindView(2131363185)
    TextView title;
    /**
     * Set from contentView on each share tap and read by share when a popup button is pressed.
     */
    Bitmap resultBitmap;
    /**
     * Inflated with no parent and never attached in this class. It exists only to be drawn into
     * the share bitmap.
     */
    View contentView;
    /**
     * Course id, sent as the value of every share statistics event.
     */
    private int id;
    private int gold;
    private PopupShare pop;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Only the image loader is taken from the app component. No presenter is injected here.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras default to 0 when the launching intent omits them.
        id = getIntent().getIntExtra("id",0);
        gold = getIntent().getIntExtra("courseGold",0);
        // For courseGold 50 the text reads "50". For 0 or a missing extra the row becomes
        // INVISIBLE, which still keeps its layout space.
        if(gold!=0){
            tvGold.setText(gold+"");
        }else {
            llGold.setVisibility(View.INVISIBLE);
        }

        contentView = LayoutInflater.from(this).inflate(R.layout.activity_course_purchase_share, null);
        TextView nickName = contentView.findViewById(R.id.tv_nick_name);
        nickName.setText(StaticDataManager.getInstance().userInfo.getName());
        ImageView imageView = contentView.findViewById(R.id.iv_avatar);
        View llBottom = contentView.findViewById(R.id.ll_bottom);
        View rlClose = contentView.findViewById(R.id.rl_close);
        // The bottom bar and close button are hidden so they do not appear in the captured image.
        llBottom.setVisibility(View.GONE);
        rlClose.setVisibility(View.GONE);
        // Builds a circular default avatar from the bundled icon, used as the loader's
        // placeholder.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_avatar);
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bmp);
        roundedBitmapDrawable.setCircular(true);
        // The loader writes into the detached contentView's avatar view. Whatever that view holds
        // when bt_share is tapped is what gets captured.
        mImageLoader.loadImage(this, ImageConfigImpl.builder().url(StaticDataManager.getInstance().userInfo.getUser_avatar())
                .placeholderDrawable(roundedBitmapDrawable)
                .imageView(imageView)
                .isCircle(true)
                .build());

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_purchase_success;
    }

    @OnClick({R.id.bt_course, R.id.bt_share})
    public void onClick(View view) {
        // bt_course just closes this screen. bt_share captures contentView again on every tap
        // before opening the popup.
        switch (view.getId()) {
            case R.id.bt_course:
                finish();
                break;
            case R.id.bt_share:
                resultBitmap = createViewBitmap(contentView);
                showShare();
                break;
            default:
                break;
        }
    }

    //把view转成bitmap
    private Bitmap createViewBitmap(View view) {
        // A measure spec of 0 means UNSPECIFIED with size 0, so the view measures to its own
        // wanted size, and that size becomes the bitmap size.
        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // Bitmap.createBitmap throws if either measured dimension is 0.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The detached view has never been laid out, so layout must run before draw or its
        // children would have no positions.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 显示分享弹窗
     */
    private void showShare() {
        // Creates a new popup on each call and stores it in pop, where the share callbacks dismiss
        // it.
        pop = new PopupShare(getActivity());
        pop.setOnWeiboClick(view -> share(SHARE_MEDIA.SINA));
        pop.setOnWechatClick(view -> share(SHARE_MEDIA.WEIXIN));
        pop.setOnMomentsClick(view -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        pop.show();
    }

    private void share(SHARE_MEDIA platform) {
        // The image also serves as its own thumbnail.
        UMImage image = new UMImage(this, resultBitmap);
        image.setThumb(image);
        image.setTitle("_Social案例");
        image.setDescription(" ");
        // Each case shares to one platform, then logs a click event with the course id as text and
        // a per-platform label. Any other platform value does nothing.
        switch (platform) {
            case WEIXIN:
                new ShareAction(getActivity()).setCallback(umShareListener).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share();
                SimaStatisticHelper.sendSimaCustomEvent("college_exam_result_page","click",id+"","share_wx");
                break;
            case WEIXIN_CIRCLE:
                new ShareAction(getActivity()).setCallback(umShareListener).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
                SimaStatisticHelper.sendSimaCustomEvent("college_exam_result_page","click",id+"","share_friends");
                break;
            case SINA:
                // Only the SINA path sets SCALE compression and an empty text body.
                image.compressStyle = UMImage.CompressStyle.SCALE;
                new ShareAction(getActivity()).setCallback(umShareListener).setPlatform(SHARE_MEDIA.SINA).withText("").withMedia(image).share();
                SimaStatisticHelper.sendSimaCustomEvent("college_exam_result_page","click",id+"","share_wb");
                break;
        }

    }

    /**
     * umeng分享回调
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // showLoading reuses the stored dialog after its first call.
            showLoading();
            Timber.e( "Share-onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Timber.e( "Share-onResult");
            // Success, error and cancel each dismiss the popup and the loading dialog, so none of
            // them leaves either open.
            if (pop != null) {
                pop.dismiss();
            }
            hideLoading();
            ArmsUtils.makeText(getActivity(), "课程分享成功！");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Timber.e( "Share-onError = " + t.toString());
            // Errors are split by comparing platform names: SINA gets its own message, and any
            // other platform gets the second one.
            if (SHARE_MEDIA.SINA.getName().equals(platform.getName())) {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微博，请安装后分享");
            }else {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微信，请安装后分享");
            }
            if (pop != null) {
                pop.dismiss();
            }
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Timber.e( "Share-onCancel");
            if (pop != null) {
                pop.dismiss();
            }
            hideLoading();
        }
    };

    private Activity getActivity(){
        return this;
    }

    Dialog processDialog;
    public void showLoading() {
        // The first call creates the dialog through ALKUtils and stores it. Later calls only show
        // the stored dialog again.
        if(processDialog==null){
            processDialog = ALKUtils.showProcessDialog(this);
        }else {
            processDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing before the first showLoading.
        if(processDialog!=null){
            processDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses any loading dialog still showing from an unfinished share when the screen
        // stops.
        hideLoading();
    }
}
