/*
 * Shows a popup listing the free courses of a pack and lets the user share an image card to Weibo,
 * WeChat or WeChat Moments. The content listener fills a vertical RecyclerView from the given list
 * and also builds an off-screen card with the current user's name and avatar. Pressing share draws
 * that card into a bitmap, closes the list popup and opens a PopupShare picker. Each picker button
 * sends the stored bitmap through the Umeng ShareAction. A single listener shows a progress dialog
 * while a share runs, and closes both the picker and the dialog when the share succeeds, fails or
 * is cancelled.
 */
package com.weibo.wbalk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.model.entity.CoursePackItem;
import com.weibo.wbalk.mvp.ui.adapter.CourseFreeAdapter;

import java.util.List;

import timber.log.Timber;

public class CoursePackFreeGetPopup {

    private ALKPopupWindow popupWindow;
    private Activity mContext;
    /**
     * Picker from the latest share press; the listener callbacks close it when a share finishes.
     */
    private PopupShare popupShare;
    /**
     * Card view kept only for drawing into resultBitmap; it is never added to a window.
     */
    private View purchaseShareView;
    /**
     * Bitmap sent to every share target; it is assigned in the share button handler right before
     * the picker opens.
     */
    private Bitmap resultBitmap;
    /**
     * Reused progress dialog; null until the first share starts.
     */
    private Dialog processDialog;

    public CoursePackFreeGetPopup(Activity activity,List<CoursePackItem> data){
        mContext=activity;
        popupWindow = ALKPopupWindow.builder()
                .contentView(ALKPopupWindow.inflateView(activity, R.layout.pop_course_pack_free_get))
                .listener(contentView -> {
                    // Dereferences StaticDataManager's userInfo, so it must be set before this
                    // popup's content is built.
                    initPurchaseShareView();
                    RecyclerView recyclerView=contentView.findViewById(R.id.rv_course_free);
                    Button btnShare=contentView.findViewById(R.id.btn_share);
                    ImageView ivClose=contentView.findViewById(R.id.iv_pop_close);

                    // The adapter shows the list as given. An empty list gives an empty
                    // RecyclerView, but sharing still works because the card does not use the
                    // list.
                    CourseFreeAdapter adapter=new CourseFreeAdapter(R.layout.item_course_free,data);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(adapter);

                    btnShare.setOnClickListener(v -> {
                        // Capturing first means all the picker's buttons share the same snapshot
                        // of the card.
                        resultBitmap=createViewBitmap(purchaseShareView);
                        dismiss();
                        showShare();
                    });
                    ivClose.setOnClickListener(v -> dismiss());
                })
                .backgroundDrawable(ArmsUtils.getDrawablebyResource(activity, R.color.pop_bg)).build();
    }

    public void show() {
        if (popupWindow != null) {
            ALKUtils.fitPopupWindowOverStatusBar(popupWindow);
            popupWindow.show();
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Measures the detached card with UNSPECIFIED width and height so it reports its natural size,
     * lays it out at that size and draws it into a new ARGB_8888 bitmap of the same size. A zero
     * measured size makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    private Bitmap createViewBitmap(View v) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(width, height);

        int measuredWidth = v.getMeasuredWidth();
        int measuredHeight = v.getMeasuredHeight();

        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without this layout call, the unattached view would still have zero bounds and would
        // draw nothing into the canvas.
        v.layout(0, 0, measuredWidth, measuredHeight);
        v.draw(canvas);
        return bitmap;
    }

    private void showShare() {
        // A fresh picker is made per press; each of its buttons calls share with the matching
        // SHARE_MEDIA.
        popupShare = new PopupShare(mContext);

        popupShare.setOnWeiboClick(v -> share(SHARE_MEDIA.SINA));

        popupShare.setOnWechatClick(v -> share(SHARE_MEDIA.WEIXIN));

        popupShare.setOnMomentsClick(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));

        popupShare.show();
    }

    private void share(SHARE_MEDIA shareMedia) {
        UMImage image = new UMImage(mContext, resultBitmap);
        // A fixed title and a one-space description are attached to every shared image, and the
        // image serves as its own thumbnail.
        image.setThumb(image);
        image.setTitle("_Social案例");
        image.setDescription(" ");

        // Three platforms are handled; any other value reaches no case and nothing is shared.
        switch (shareMedia) {
            case SINA:
                // Only Weibo gets scale compression and an empty text; WeChat friends and Moments
                // receive the image alone.
                image.compressStyle = UMImage.CompressStyle.SCALE;// 新浪分享使用 scale 压缩方式
                //新浪微博分享
                new ShareAction(mContext)
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withText("")
                        .withMedia(image)
                        .share();
                break;
            case WEIXIN:
                //微信好友分享
                new ShareAction(mContext)
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .share();
                break;
            case WEIXIN_CIRCLE:
                // 微信朋友圈分享(只有图片)
                new ShareAction(mContext)
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .share();
                break;
        }
    }


    /**
     * Shared by all three targets, so the dialog and picker handling is identical for each.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Paired with hideProcess in each of the three closing callbacks.
            showProcess();
            Timber.e("Share-onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Timber.e("Share-onResult");
            if (popupShare != null) {
                popupShare.dismiss();
            }
            hideProcess();
            ArmsUtils.makeText(mContext, "课程分享成功！");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Timber.e("Share-onError = " + throwable.toString());
            // Matching by name sends a Weibo failure to the Weibo message and any other platform's
            // failure to the WeChat not-installed message, regardless of the throwable.
            if (SHARE_MEDIA.SINA.getName().equals(share_media.getName())) {
                ArmsUtils.makeText(mContext, "暂时没有安装微博，请安装后分享");
            } else {
                ArmsUtils.makeText(mContext, "暂时没有安装微信，请安装后分享");
            }
            if (popupShare != null) {
                popupShare.dismiss();
            }
            hideProcess();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Timber.e("Share-onCancel");
            if (popupShare != null) {
                popupShare.dismiss();
            }
            hideProcess();
        }
    };

    public void showProcess() {
        // Creates the dialog only once, then shows the same instance on each later start.
        if (processDialog == null) {
            processDialog = ALKUtils.showProcessDialog(mContext);
        }
        processDialog.show();
    }

    public void hideProcess() {
        // Does nothing until a share has started and created the dialog.
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    private void initPurchaseShareView() {
        // A null root means the card is detached and its root layout_ attributes are ignored; its
        // size comes only from measuring in createViewBitmap.
        purchaseShareView = LayoutInflater.from(mContext).inflate(R.layout.activity_course_purchase_share, null);
        TextView tvName = purchaseShareView.findViewById(R.id.tv_name);
        tvName.setText(StaticDataManager.getInstance().userInfo.getName());

        ImageView ivAvator = purchaseShareView.findViewById(R.id.iv_avator);

        //分享图中隐藏底部栏和关闭按钮
        purchaseShareView.findViewById(R.id.ll_bottom).setVisibility(View.GONE);

        // GONE removes the bottom bar and close button from measurement, so the bitmap holds no
        // space for them.
        purchaseShareView.findViewById(R.id.rl_close).setVisibility(View.GONE);

        // A circular copy of the bundled avatar serves as the placeholder, matching the circle
        // crop of the downloaded one.
        Bitmap placeHolderBmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_avatar);
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), placeHolderBmp);
        roundedBitmapDrawable.setCircular(true);

        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .url(StaticDataManager.getInstance().userInfo.getUser_avatar())
                .placeholderDrawable(roundedBitmapDrawable)
                .imageView(ivAvator)
                .isCircle(true)
                .build());
    }
}
