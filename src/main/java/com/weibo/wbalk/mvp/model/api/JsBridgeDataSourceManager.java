/*
 * Carries out the native side of calls coming from web pages through the JS bridge. Each public
 * method takes the page's argument as an object whose toString is JSON and parses it. It then
 * returns a value directly, completes a CompletionHandler later, or opens a screen, dialog or
 * popup. Raw H5 requests go through OkHttp, while case references and outside videos go through
 * Retrofit with RxJava, and results are delivered back on the main thread. One shared instance
 * keeps the progress dialog and the mail-binding popup in fields, so showProcess and hideProcess
 * pair up across methods and a newer dialog replaces an older one. Login state and tokens live in
 * StaticDataManager; they are read when adding auth headers and written when a signup response
 * arrives.
 */
package com.weibo.wbalk.mvp.model.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.IntentUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ToastUtils;
import com.weibo.wbalk.app.utils.VideoUtils;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.api.service.JsBridgeService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.model.entity.DownloadFile;
import com.weibo.wbalk.mvp.model.entity.GoldLog;
import com.weibo.wbalk.mvp.model.entity.JSEntity.PhotoBrowse;
import com.weibo.wbalk.mvp.model.entity.JSEntity.ShareButtonEntity;
import com.weibo.wbalk.mvp.model.entity.JSEntity.ShowToastEntity;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.widget.ALKPopupWindow;
import com.weibo.wbalk.widget.DownloadFileDialog;
import com.weibo.wbalk.widget.dsbridge.CompletionHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class JsBridgeDataSourceManager {

    private final int SHOW_POP = 1;
    /**
     * Built once per instance with a 30 second connect timeout and a 60 second read timeout.
     */
    OkHttpClient client;

    /**
     * Returns the lazily created shared instance. The holder class is initialized only on the
     * first call, and JVM class initialization makes that creation happen once even under
     * concurrent calls.
     */
    public static JsBridgeDataSourceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final JsBridgeDataSourceManager INSTANCE = new JsBridgeDataSourceManager();
    }

    /**
     * The constructor is public, so instances created directly get their own progress dialog and
     * popup fields rather than sharing the singleton's.
     */
    public JsBridgeDataSourceManager() {
        client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时时间
                .readTimeout(60, TimeUnit.SECONDS) //设置读取超时时间
                .build();
    }

    /**
     * Opens the photo album for the images in the message's list array, always starting at
     * position 0. The share, download, title and subtitle options are taken from the first item
     * only and apply to the whole album. The same acknowledgement string is returned whether the
     * album opened, the list was empty or the JSON failed to parse.
     */
    public String photoBrowse(Activity mContext, Object msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg.toString());
            // The list field is read as a string with optString and then parsed again by Gson into
            // an array.
            PhotoBrowse[] photoBrowse = new Gson().fromJson(jsonObject.optString("list"), PhotoBrowse[].class);
            if (photoBrowse.length == 0) return "[同步成功]";
            Postcard postcard = ARouter.getInstance().build("/native/PhotoAlbumActivity");
            ArrayList<String> imgList = new ArrayList<>();
            for (PhotoBrowse browse : photoBrowse) {imgList.add(browse.getImg());}
            postcard.withStringArrayList("image_list", imgList)
                    .withInt("position", 0) //开始位置
                    .withBoolean("can_share", photoBrowse[0].isShareable())
                    .withBoolean("can_download", photoBrowse[0].isDownloadable())
                    .withString("title", photoBrowse[0].getTitle())
                    .withString("subtitle", photoBrowse[0].getSubTitle());
            // A non-empty postfix is passed on as type; otherwise from is set to adReappear, so
            // exactly one of type or from is added.
            if (!TextUtils.isEmpty(photoBrowse[0].getPostfix())) { //有postfix的传入type
                postcard.withString("type", photoBrowse[0].getPostfix());
            } else { //没有的就是再现预览
                postcard.withString("from", "adReappear");
            }
            postcard.navigation(mContext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "[同步成功]";
    }

    /**
     * Proxies an HTTP call for the page. The request URL is Api.H5_REQUEST with the message's path
     * appended, auth headers come from getHeader, and the result reaches the page through handler.
     * Only the exact method strings GET and POST are sent; any other value, including lowercase,
     * returns at once without completing the handler. Example: path user/save with method POST
     * sends the message's data string as a JSON body to Api.H5_REQUEST followed by user/save.
     */
    public void request(Activity mContext, Object msg, CompletionHandler<Object> handler) throws JSONException {
        JSONObject data = new JSONObject(msg.toString());
        StringBuffer url = new StringBuffer(Api.H5_REQUEST).append(data.optString("path"));

        Request.Builder builder = getHeader(mContext, new Request.Builder().url(url.toString()));
        Request request = null;
        if (data.optString("method").equals("GET")) {
            request = builder.build();
        } else if (data.optString("method").equals("POST")) {
            request =
                    builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.optString("data")))
                            .build();
        } else {
            return;
        }

        // Sent on the app-wide OkHttp client from the component, not on this instance's client,
        // and enqueued so the callbacks run on OkHttp's worker threads.
        ArmsUtils.obtainAppComponentFromContext(AlkApplication.getInstance())
                .okHttpClient()
                .newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure still completes the handler, with the same error object that
                // completeWithError builds.
                try {
                    //{"errno":10001,"error":"所示错误信息"}
                    handler.complete(new JSONObject()
                            .put("errno", 10086)
                            .put("error", "网络异常，请重新尝试")
                    );
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                Timber.e("失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read here on the network thread because reading it does I/O and
                    // can be done only once; only the JSON handling moves to the UI thread.
                    String body = response.body().string();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // Side effects are chosen by substring match on the path, so any
                                // path containing passport/signup counts as a signup. This branch
                                // stores the user from the response's data field and the tokens
                                // from its top-level user_token and guest_token, which getHeader
                                // then sends on later requests.
                                if (data.optString("path").contains("passport/signup")) {
                                    //保存USER
                                    UserInfo userInfo = new Gson().fromJson(jsonObject.optString("data"), UserInfo.class);
                                    StaticDataManager.getInstance().userInfo = userInfo;
                                    // The tokens are set on the stored object before setUserinfo
                                    // is called, so the user passed there already carries them.
                                    StaticDataManager.getInstance().userInfo.setUserToken(jsonObject.optString("user_token"));
                                    StaticDataManager.getInstance().userInfo.setGuestToken(jsonObject.optString("guest_token"));
                                    StaticDataManager.getInstance().setUserinfo(mContext, userInfo);
                                    StaticDataManager.getInstance().resetRelatedIndustries(mContext);
                                    // sendFile checks this flag before allowing a download.
                                    StaticDataManager.getInstance().isLogin = true;
                                    //Webview刷新页面
                                    EventBus.getDefault().post("", "refresh_webview");
                                    EventBus.getDefault().post(new LoginEvent(), "login");
                                } else if (data.optString("path").contains("user/save")) {
                                    //弹框GOLD增加
                                    showAddGoldToast(mContext, jsonObject.optString("gold"));
                                    //保存USER
                                    UserInfo userInfo = new Gson().fromJson(data.optString("data"), UserInfo.class);
                                    StaticDataManager.getInstance().setUserinfo(mContext, userInfo);
                                    //更新首页====我的
                                    EventBus.getDefault().post("", "update_my_fragment");
                                } else if (data.optString("path").contains("praise/add") || data.optString("path").contains("favorite/add")) {
                                    //弹框GOLD增加
                                    showAddGoldToast(mContext, jsonObject.optString("gold"));
                                    //更新首页====我的
                                    EventBus.getDefault().post("", "update_my_fragment");
                                }
                                jsonObject.optString("error");
                                // Every response that parses as a JSON object goes to the page
                                // unchanged, whatever its errno, after the path-specific side
                                // effects above.
                                handler.complete(jsonObject);
                                // 登录响应里带有token，不写入日志
                                if (!data.optString("path").contains("passport/signup")) {
                                    Log.e("JsBridge", jsonObject.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("JsBridge", "解析JsonObject失败");
                                // A body that is not a JSON object is reported to the page as the
                                // generic network error.
                                completeWithError(handler);
                            }
                        }
                    });
                } else {
                    // Non-2xx responses are closed without reading the body, which releases the
                    // connection, and are reported as the generic network error.
                    response.close();
                    completeWithError(handler);
                }
            }
        });
    }

    /**
     * Completes the page's callback with the fixed errno and message used for failures in request.
     * A JSONException from put is only logged, and the handler is then left uncompleted.
     */
    private void completeWithError(CompletionHandler<Object> handler) {
        try {
            handler.complete(new JSONObject()
                    .put("errno", 10086)
                    .put("error", "网络异常，请重新尝试"));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * Parses the message into ShowToastEntity and shows its text as a short toast. It returns the
     * original message with a marker appended, so the page gets its own input back.
     */
    public String showToast(Activity mContext, Object msg) throws JSONException {
        ShowToastEntity showToastEntity = new Gson().fromJson(msg.toString(), ShowToastEntity.class);
        Toast.makeText(mContext, showToastEntity.getText(), Toast.LENGTH_SHORT).show();
        return msg + "［showToast]";
    }

    /**
     * Serializes the stored user through Gson into a JSONObject for the page; any exception
     * returns null rather than propagating.
     */
    public Object getUser(Activity mContext, Object arg) {
        try {
            return new JSONObject(new Gson().toJson(StaticDataManager.getInstance().getUserInfo(mContext), UserInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Ignores the message, opens the industry tag picker and returns a fixed confirmation string.
     */
    public String showRelatedIndustry(Object msg) {
        ARouter.getInstance().build("/industry/tags").navigation();
        return "跳转行业选择页成功";
    }

    /**
     * Fetches a case reference by the message's id, which becomes 0 if missing, and opens the
     * album with its big image and the reference parcel. The progress dialog is shown before the
     * call and hidden on success, on an unsuccessful response and on error, so each path closes
     * it.
     */
    public void showCaseReference(Activity mContext, Object msg) throws JSONException {
        int caseReferenceId = new JSONObject(msg.toString()).optInt("id");
        showProcess(mContext);
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(JsBridgeService.class)
                .getCaseReference(caseReferenceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CaseReference>>
                        (ALKUtils.getRxErrorHandler(mContext)) {
                    @Override
                    public void onNext(BaseResponse<CaseReference> response) {
                        if (response.isSuccess()) {
                            CaseReference caseReference = response.getData();
                            ArrayList<String> imgList = new ArrayList<>();
                            imgList.add(caseReference.getImage().getBig());
                            ArrayList<CaseReference> referenceList = new ArrayList<>();
                            referenceList.add(caseReference);
                            ARouter.getInstance().build("/native/PhotoAlbumActivity")
                                    .withStringArrayList("image_list", imgList)
                                    .withParcelableArrayList("reference_list", referenceList)
                                    .withString("from", "caseReference")
                                    .navigation(mContext);
                        } else {
                            showMessage(mContext, ArmsUtils.getString(mContext, R.string.network_error));
                        }
                        hideProcess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared RxErrorHandler report the error before the
                        // dialog is hidden.
                        super.onError(t);
                        hideProcess();
                    }
                });
    }

    /**
     * Opens the login screen for a result with request code 1, tagged with the calling activity's
     * simple class name. The handler is posted as a sticky event under showLogin, so a subscriber
     * that registers after this post still receives it and can complete the page's call.
     */
    public void showLogin(Activity activity, Object msg, CompletionHandler<Object> handler) {
        ARouter.getInstance().build("/native/login")
                .withParcelable("eventbus", new LoginEvent(activity.getClass().getSimpleName()))
                .navigation(activity, 1);
        EventBus.getDefault().postSticky(handler, "showLogin");
    }

    /**
     * Forwards the parsed share-button settings to showShareButton subscribers and echoes the raw
     * message back to the page.
     */
    public Object showShareButton(Object msg) {
        ShareButtonEntity shareButtonEntity = new Gson().fromJson(msg.toString(), ShareButtonEntity.class);
        EventBus.getDefault().post(shareButtonEntity, "showShareButton");
        return msg;
    }

    /**
     * Shows the reappear explanation layout as a full-screen focusable popup over the activity's
     * decor view. The understand button dismisses it, and args is not read.
     */
    public void showADNote(Activity mContext, Object args) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reappear, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        contentView.findViewById(R.id.tv_reappear_understand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Plays a video either from a direct url or, when video_token is set, from the outside-video
     * record that the token resolves to. With a token, a usable record needs a non-empty list
     * whose first entry has non-empty details; the size passed on then comes from
     * VideoUtils.getPlayVideo. Any other outcome, including errors, passes an empty url, which
     * makes jumpPlayVideo show the network error instead of falling back to the message's url.
     */
    public void showVideo(Activity mContext, Object msg) throws JSONException {
        JSONObject jsonObject = new JSONObject(msg.toString());
        String url = jsonObject.optString("url");
        long size = jsonObject.optLong("orig_size");
        String name = jsonObject.optString("name");
        String preview = jsonObject.optString("preview");
        String videoToken = jsonObject.optString("video_token");
        // Hidden again by jumpPlayVideo, since every branch below ends in one of its overloads.
        showProcess(mContext);
        if (!TextUtils.isEmpty(videoToken)) {
            ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                    .obtainRetrofitService(CommonService.class)
                    .getOutsideVideo(videoToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(ALKUtils.getRxErrorHandler(mContext)) {
                        @Override
                        public void onNext(BaseResponse<OutsideVideo> response) {
                            if (response != null && response.isSuccess() && response.getData() != null) {
                                OutsideVideo outsideVideo = response.getData();
                                if (outsideVideo.getList() != null && outsideVideo.getList().size() > 0
                                        && outsideVideo.getList().get(0).getDetails() != null && outsideVideo.getList().get(0).getDetails().size() > 0) {
                                    jumpPlayVideo(mContext, outsideVideo, name, preview, VideoUtils.getPlayVideo(outsideVideo).getSize());
                                } else {
                                    jumpPlayVideo(mContext, "", name, preview, size);
                                }
                            } else {
                                jumpPlayVideo(mContext, "", name, preview, size);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            jumpPlayVideo(mContext, "", name, preview, size);
                        }
                    });
        } else {
            jumpPlayVideo(mContext, url, name, preview, size);
        }
    }

    /**
     * Plays a resolved outside video with an empty direct url.
     */
    private void jumpPlayVideo(Context context, OutsideVideo outsideVideo, String title, String preview, long size) {
        jumpPlayVideo(context, outsideVideo, "", title, preview, size);
    }

    /**
     * Plays a direct url with no outside video; an empty url leads to the network error.
     */
    private void jumpPlayVideo(Context context, String videoUrl, String title, String preview, long size) {
        jumpPlayVideo(context, null, videoUrl, title, preview, size);
    }

    /**
     * Needs either an outside video or a non-empty url; otherwise it shows the network error. On
     * mobile data it asks for confirmation with a data-usage note built from size, on Wi-Fi it
     * opens the player directly, and on any other network type it shows a no-network message. The
     * progress dialog is hidden before the confirmation is answered.
     */
    private void jumpPlayVideo(Context context, OutsideVideo outsideVideo, String videoUrl, String title, String preview, long size) {
        if (outsideVideo == null && TextUtils.isEmpty(videoUrl)) {
            showMessage(context, ArmsUtils.getString(context, R.string.network_error));
            hideProcess();
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/native/PlayVideoActivity");
        postcard.withString("videoUrl", videoUrl)
                .withParcelable("outsideVideo", outsideVideo)
                .withString("title", title)
                .withString("preview", preview);
        if (ALKUtils.getNetworkType(context) == ALKConstants.NETWORK.NETWORK_MOBILE) {
            new AlertDialog.Builder(context, R.style.ALKAlertDialog)
                    .setTitle("温馨提示")
                    .setMessage(VideoUtils.getDataNotification(context, size))
                    .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        postcard.navigation(context);
                        dialogInterface.dismiss();
                    }).create().show();
        } else if (ALKUtils.getNetworkType(context) == ALKConstants.NETWORK.NETWORK_WIFI) {
            postcard.navigation(context);
        } else {
            showMessage(context, "暂无网络，请打开网络后重试");
        }
        hideProcess();
    }

    /**
     * One progress dialog shared by every caller of this instance. showProcess replaces it, and
     * hideProcess dismisses it but leaves the field set.
     */
    private Dialog processDialog;
    /**
     * Kept in a field because the click listeners created in bindMail dismiss the popup through
     * it.
     */
    ALKPopupWindow alkPopupWindow;
    /**
     * Shows a popup saying no mailbox is bound. It reuses the download-error layout with its
     * title, text and button relabelled and the ll_download_point row hidden. The button closes
     * the popup and opens email binding.
     */
    public void bindMail(Activity mContext, Object args) {
        alkPopupWindow = ALKPopupWindow.builder()
                .contentView(ALKPopupWindow.inflateView(mContext, R.layout.pop_case_detail_download_error))
                .listener((contentView) -> {
                    ImageView ivPopupClose = contentView.findViewById(R.id.iv_pop_close);
                    TextView tvDownloadTitle = contentView.findViewById(R.id.tv_download_title);
                    TextView tvDownloadContent = contentView.findViewById(R.id.tv_download_content);
                    LinearLayout llDownloadPoint = contentView.findViewById(R.id.ll_download_point);
                    Button btnDownloadError = contentView.findViewById(R.id.btn_download_error);
                    tvDownloadTitle.setText("温馨提示");
                    tvDownloadContent.setText("抱歉，尚未绑定邮箱，无法发送文件");
                    llDownloadPoint.setVisibility(View.GONE);
                    btnDownloadError.setText("去绑定邮箱");
                    // These lambdas read alkPopupWindow when clicked, so they act on the popup
                    // most recently built by bindMail.
                    ivPopupClose.setOnClickListener((v) -> {
                        alkPopupWindow.dismiss();
                    });
                    btnDownloadError.setOnClickListener((v) -> {
                        alkPopupWindow.dismiss();
                        ARouter.getInstance().build("/native/EmailBindActivity").navigation(mContext);
                    });

                })
                .backgroundDrawable(ArmsUtils.getDrawablebyResource(mContext, R.color.pop_bg))
                .build();
        alkPopupWindow.show();
    }

    /**
     * Returns a fixed marker string and does nothing else.
     */
    public String showTalker(Activity mContext, Object arg) {
        return "[showTalker]";
    }

    /**
     * Opens a fixed user profile through IntentUtils, taking no arguments from the page.
     */
    public void showBlueV() {
        IntentUtils.jumpWeiBoUser("5521023040");
    }

    /**
     * Forwards page, action, ID, module and ext to the statistics helper. Missing fields are sent
     * as empty strings, and unparseable JSON is only logged.
     */
    public void collectData(Object args) {
        try {
            JSONObject jsonObj = new JSONObject(args.toString());
            SimaStatisticHelper.sendSimaCustomEvent(
                    jsonObj.optString("page"),
                    jsonObj.optString("action"),
                    jsonObj.optString("ID"),
                    jsonObj.optString("module"),
                    jsonObj.optString("ext")
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Enqueues a GET to path on a new default OkHttp client with the same auth header as request,
     * so the instance timeouts do not apply.
     */
    private void requestData(Activity activity, String path, Callback responseCallback) {
        new OkHttpClient().newCall(getHeader(activity, new Request.Builder()
                .url(path)).build()).enqueue(responseCallback);
    }

    /**
     * Enqueues a JSON POST on a new default client without any auth header.
     */
    private void requestPostData(String url, String jsonBody, Callback responseCallback) {
        new OkHttpClient().newCall(new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody))
                .build()).enqueue(responseCallback);
    }

    /**
     * Adds at most one auth header: user-token when the stored user has one, else guest-token when
     * present. Otherwise the builder is returned unchanged, as it also is when no user is stored.
     * Example: a user holding both tokens sends only user-token.
     */
    private Request.Builder getHeader(Activity activity, Request.Builder builder) {
        if (StaticDataManager.getInstance().userInfo == null) {
            return builder;
        } else {
            if (!TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getUserToken())) {
                return builder.header("user-token", StaticDataManager.getInstance().userInfo.getUserToken());
            } else if (!TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getGuestToken())) {
                return builder.header("guest-token", StaticDataManager.getInstance().userInfo.getGuestToken());
            } else {
                return builder;
            }
        }
    }

    /**
     * Returns the last popup built by bindMail, or null if bindMail has not run on this instance.
     */
    private ALKPopupWindow showBindMailPop() {
        return alkPopupWindow;
    }

    /**
     * Parses gold as a JSON array of GoldLog, returning at once on an empty string. When entries
     * exist, only the first is shown and applied to the stored gold. The work is posted to the
     * activity's main looper, so this may be called from any thread.
     */
    private void showAddGoldToast(Activity mContext, String goldLogStr) {
        if (TextUtils.isEmpty(goldLogStr)) return;
        List<GoldLog> goldLogList = new Gson().fromJson(goldLogStr, new TypeToken<List<GoldLog>>() {}.getType());
        if (goldLogList != null && goldLogList.size() > 0) {
            Handler mainHandler = new Handler(mContext.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    GoldLog goldLog = goldLogList.get(0);
                    ToastUtils.makeText(mContext, goldLog.getType(), String.valueOf(goldLog.getChange()));
                    StaticDataManager.getInstance().updateGold(mContext, goldLog);
                }
            });
        }
    }

    /**
     * Sends a file only for a logged-in user; otherwise it opens login with the LOGIN request code
     * and returns without reading the message. The file field is itself a JSON string, parsed into
     * one CaseDetail.File and wrapped with id and type into a DownloadFile holding that single
     * file.
     */
    public void sendFile(Activity mContext, Object msg) {
        if (!StaticDataManager.getInstance().isLogin) {
            ARouter.getInstance().build("/native/login").navigation(mContext, ALKConstants.RequestCode.LOGIN);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(msg.toString());
            String type = jsonObject.optString("type");
            int id = jsonObject.optInt("id");
            String fileStr = jsonObject.optString("file");
            CaseDetail.File file = new Gson().fromJson(fileStr, CaseDetail.File.class);

            DownloadFile downloadFile = new DownloadFile();
            downloadFile.setId(id);
            downloadFile.setType(type);
            List<CaseDetail.File> fileList = new ArrayList<>();
            fileList.add(file);
            downloadFile.setFiles(fileList);

            // The bottom sheet is created and shown on the main looper so this works when called
            // off the UI thread; dismissing it hides the status bar again.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    BottomSheetDialog bottomSheetDialog = new DownloadFileDialog(ALKUtils.scanForActivity(mContext), downloadFile).getBottomSheetDialog();
                    bottomSheetDialog.setOnDismissListener(dialog -> ALKUtils.hideStatusBar(mContext));
                    bottomSheetDialog.show();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON shows a failure message instead of the dialog.
            showMessage(mContext, "文件缓存失败");
        }
    }

    private void showMessage(Context context, String message) {
        ArmsUtils.makeText(context, message);
    }

    /**
     * 显示加载
     */
    public void showProcess(Activity activity) {
        // Dismisses any dialog still showing first, so repeated calls leave only the newest one on
        // screen.
        hideProcess();
        processDialog = ALKUtils.showProcessDialog(activity);
    }

    /**
     * 隐藏加载
     */
    public void hideProcess() {
        // Does nothing when no dialog has been shown yet.
        if (processDialog != null) processDialog.dismiss();
    }
}
