/*
 * Shows the user's invitation count and gold, renders the invite link as a QR code, and shares
 * that link through the UMeng share SDK. initData asks the presenter for both, and
 * showInvitationGold and showQrcode are the view callbacks that fill the screen. showQrcode is the
 * only place inviteUrl is replaced. Tapping invite opens a PopupShare whose three buttons each
 * record currentShareMedia, show the loading dialog and start a share, and umShareListener then
 * dismisses the popup and the dialog. onPause also hides the dialog for the two WeChat targets,
 * and onActivityResult forwards results to UMShareAPI.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerInvitationComponent;
import com.weibo.wbalk.mvp.contract.InvitationContract;
import com.weibo.wbalk.mvp.model.entity.InvitationGold;
import com.weibo.wbalk.mvp.presenter.InvitationPresenter;
import com.weibo.wbalk.widget.PopupShare;

import java.util.Hashtable;
import java.util.Map;

import timber.log.Timber;

/**
 * 邀请界面
 */
public class InvitationActivity extends BaseActivity<InvitationPresenter> implements InvitationContract.View {

    @BindView(R.id.back)
    View back;

    @BindView(R.id.iv_upper)
    View ivUpper;

    @BindView(R.id.invite_count)
    TextView inviteCount;
    @BindView(R.id.gold)
    TextView gold;
    @BindView(R.id.invite)
    Button invite;
    @BindView(R.id.iv_qrcode)
    ImageView qrcode;

    /**
     * Recreated on every invite tap, and the share callbacks dismiss whichever popup is current.
     */
    private PopupShare pop;
    Dialog processDialog;
    /**
     * Replaced only by showQrcode with a non-empty value, so a share started before that callback
     * uses this initial value.
     */
    String inviteUrl = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInvitationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_invitation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .transparent()
                .light(false)
                .applyStatusBar();
        mPresenter.getInvitationGold();
        mPresenter.getInviteUrl();
        invite.setOnClickListener(v -> {
            pop = new PopupShare(getActivity());
            // The WEIXIN and WEIXIN_CIRCLE buttons share this UMWeb, which is built from inviteUrl
            // when invite is tapped. The SINA button instead reads inviteUrl when it is pressed.
            UMWeb umWeb = new UMWeb(ALKUtils.addShareFrom(inviteUrl));
            pop.setOnWeiboClick(v1 -> {
                // Recorded so onPause knows which target was chosen.
                currentShareMedia = SHARE_MEDIA.SINA;
                showLoading();
                UMImage image = new UMImage(getActivity(), R.mipmap.ic_weibo_share);
                // Asks the SDK to compress the image by scaling it.
                image.compressStyle = UMImage.CompressStyle.SCALE;
                // The SINA share posts text with the link appended plus an image, not a web card
                // like the other two targets.
                new ShareAction(getActivity()).setCallback(umShareListener).setPlatform(SHARE_MEDIA.SINA)
                        .withText("Social案例 |  一站式搜罗最新、最全、最IN的营销案例，查看或下载 " + ALKUtils.addShareFrom(inviteUrl))
                        .withMedia(image)
                        .share();
            });
            pop.setOnWechatClick(v1 -> {
                currentShareMedia = SHARE_MEDIA.WEIXIN;
                showLoading();
                // Thumb, title and description are set again on each press, so the shared UMWeb
                // carries the same content for either WeChat target.
                umWeb.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
                umWeb.setTitle("营销达人都在看Social案例");
                umWeb.setDescription("汇聚1000+精品案例供您下载查看");
                new ShareAction(getActivity()).withMedia(umWeb).setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN).share();
            });
            pop.setOnMomentsClick(v1 -> {
                currentShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                showLoading();
                umWeb.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
                umWeb.setTitle("营销达人都在看Social案例");
                umWeb.setDescription("汇聚1000+精品案例供您下载查看");
                new ShareAction(getActivity()).withMedia(umWeb).setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();

            });
            pop.show();
            SimaStatisticHelper.sendSimaCustomEvent("invite_page", "click", "", "invite");
        });

        back.setOnClickListener(v -> {
            finish();
            SimaStatisticHelper.sendSimaCustomEvent("invite_page", "click", "", "goback");
        });
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showInvitationGold(InvitationGold invitationGold) {
        inviteCount.setText(String.valueOf(invitationGold.getInviteCount()));
        gold.setText(String.valueOf(invitationGold.getGold()));
    }

    @Override
    public void showQrcode(String qrcodeUrl) {
        try {
            // An empty URL shows a toast and returns before inviteUrl is touched, so any earlier
            // link stays in use.
            if (TextUtils.isEmpty(qrcodeUrl)) {
                ArmsUtils.makeText(this, "二维码生成失败");
                return;
            }
            inviteUrl = qrcodeUrl;
            // 生成二维码
            Map<EncodeHintType, String> map = new Hashtable<>();
            // Hint so that non-ASCII characters in the URL are encoded as UTF-8.
            map.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Both sides are requested as 127 dp converted to pixels for this device.
            BitMatrix bitMatrix = new MultiFormatWriter().encode(qrcodeUrl, BarcodeFormat.QR_CODE,
                    (int) DeviceUtils.dpToPixel(this, 127), (int) DeviceUtils.dpToPixel(this, 127), map);

            // 二去矩阵转为二维码图片

            int width = bitMatrix.getWidth();
            // The size is read back from the matrix rather than reused from the request, because
            // the writer decides the final dimensions.
            int height = bitMatrix.getHeight();
            // Row-major ARGB buffer in which pixel (x, y) sits at y * width + x, so on a 300-wide
            // matrix (5, 2) lands at index 605. Cells left at 0 stay fully transparent, and set
            // cells become opaque black.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    }

                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the buffer has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            qrcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            ArmsUtils.makeText(this, "二维码获取异常");
        }
    }

    /**
     * Each ending callback dismisses the popup if there is one and hides the loading dialog, so
     * the dialog shown by a button press is cleared whatever the outcome.
     */
    UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Timber.e("Share-onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Timber.e("Share-onResult");
            if (pop != null) {
                pop.dismiss();
            }
            ArmsUtils.makeText(getActivity(), "分享成功");
            hideLoading();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Timber.e("Share-onError = " + t.toString());
            // Platforms are compared by name, and an error on any platform other than SINA gets
            // the WeChat message.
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

    private SHARE_MEDIA currentShareMedia;

    @Override
    protected void onPause() {
        super.onPause();
        // For the two WeChat targets the dialog is dismissed as soon as this activity pauses, not
        // only in umShareListener, while SINA shares wait for a callback. currentShareMedia is set
        // only by the share buttons, so later pauses keep following the last choice.
        if (SHARE_MEDIA.WEIXIN.equals(currentShareMedia) || SHARE_MEDIA.WEIXIN_CIRCLE.equals(currentShareMedia)) {
            hideLoading();
        }
    }

    @Override
    public void showLoading() {
        // The first call builds the dialog through ALKUtils.showProcessDialog, and later calls
        // reshow the same instance.
        if (null == processDialog) {
            processDialog = ALKUtils.showProcessDialog(this);
        } else {
            processDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never run.
        if (null != processDialog) {
            processDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the results returned from the platform apps to deliver the
        // umShareListener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }
}
