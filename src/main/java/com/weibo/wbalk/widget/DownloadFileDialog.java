/*
 * Builds the bottom-sheet dialogs for downloading an item's attached files: a points-shortage
 * sheet, or a file picker that caches one file locally, opens an already cached file, or emails
 * one or all files. getBottomSheetDialog chooses the sheet. The picker's buttons lead to
 * localCache, openFile or sendEmail, and the first and last of these call the pretreat endpoint
 * through Retrofit and RxJava before starting a DownloadManager task or requesting an email.
 * Selection is kept as a flag on the shared CaseDetail.File objects. One reused progress dialog is
 * shown before each request and dismissed when it ends.
 */
package com.weibo.wbalk.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.ResponseErrorListenerImpl;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKFormatter;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.DownloadManager;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.DownloadFile;
import com.weibo.wbalk.mvp.model.entity.GoldLog;
import com.weibo.wbalk.mvp.ui.adapter.CaseDetailDownloadAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Holds one activity and one DownloadFile for a dialog flow. The sheet fields are kept so that
 * button listeners, which run after the sheets are built, can dismiss the sheet they belong to.
 */
public class DownloadFileDialog {

    private Activity mActivity;
    private DownloadFile mDownloadFile;
    /**
     * Created on the first showLoading call and reused after that, so concurrent requests share
     * one progress dialog.
     */
    private Dialog processDialog;

    public DownloadFileDialog(Activity activity, DownloadFile downloadFile) {
        this.mActivity = activity;
        mDownloadFile = downloadFile;

        // Clears every file's selected flag, because the flag lives on the file objects and
        // selection from an earlier dialog would otherwise carry over. The picker then selects the
        // first file itself. A null file list is skipped.
        if (downloadFile.getFiles() != null) {
            for (CaseDetail.File file : downloadFile.getFiles()) {
                file.setSelected(false);
            }
        }
    }

    /**
     * 获取 BottomSheetDialog
     */
    public BottomSheetDialog getBottomSheetDialog() {
        // The shortage sheet is chosen only when all four checks pass: the user is not internal,
        // the type is "case", gold is below 3, and downloaded is not 1. For example, an external
        // user with 2 gold gets the shortage sheet for an unbought case but the picker for a case
        // whose downloaded is 1. Every other type gets the picker whatever the gold.
        if (!ALKUtils.isInternalUser()
                && "case".equals(mDownloadFile.getType())
                && StaticDataManager.getInstance().userInfo.getGold() < 3
                && mDownloadFile.getDownloaded() != 1) {
            // Stored so that the sheet's own button can dismiss it. Its click handler only acts
            // when this field is set.
            pointNotEnoughPopupWindow = getPointNotEnoughDialog();
            return pointNotEnoughPopupWindow;
        } else {
            // Stored before any click can happen, because the picker's buttons dismiss the sheet
            // through downloadPopupWindow.
            downloadPopupWindow = getDownLoadDialog(mDownloadFile);
            downloadPopupWindow.setOnDismissListener(dialogInterface -> {
                List<CaseDetail.File> files = mDownloadFile.getFiles();
                // On dismiss, clears the selected flag so a reopened dialog does not start with
                // two files selected. Because getSelectedPosition falls back to 0, this is true
                // for any non-empty list, and it only skips a missing or empty list.
                if (files != null && getSelectedPosition(files) < files.size()) {
                    files.get(getSelectedPosition(files)).setSelected(false);
                }
            });
            return downloadPopupWindow;
        }
    }

    /**
     * 积分不足
     */
    private BottomSheetDialog pointNotEnoughPopupWindow;

    /**
     * 下载文件
     */
    private BottomSheetDialog downloadPopupWindow;

    /**
     * 邮箱绑定
     */
    private BottomSheetDialog emailBindingPopupWindow;

    /**
     * Holds the file ids of successful send-all requests. It is cleared when a send-all round
     * starts, so the count at 512 only includes ids from the current round.
     */
    private ArrayList<Integer> internalDownloadIds = new ArrayList<>();

    /**
     * A null downloadFile gets the shortage sheet in place of the picker.
     */
    private BottomSheetDialog getDownLoadDialog(DownloadFile downloadFile) {
        if (downloadFile == null) {
            return getPointNotEnoughDialog();
        }
        // The content-view listener wires every view once the layout is inflated. The button
        // listeners it installs capture files and downloadFile, so they act on the same objects
        // the adapter shows.
        return ALKBottomSheetDialog.Companion.with(mActivity, builder -> {
            builder.setLayoutId(R.layout.pop_case_detail_download);
            builder.listener(contentView -> {
                Button btnLocalCache = contentView.findViewById(R.id.btn_local_cache);
                Button btnSendEmailAll = contentView.findViewById(R.id.btn_send_email_all);
                Button btnSendEmail = contentView.findViewById(R.id.btn_send_email);
                RecyclerView rvDownload = contentView.findViewById(R.id.rv_download);
                TextView tvTopName = contentView.findViewById(R.id.tv_top_name);
                TextView tvDeductPoint = contentView.findViewById(R.id.tv_deduct_point);
                TextView tvAllPoint = contentView.findViewById(R.id.tv_all_point);
                LinearLayout llNotice = contentView.findViewById(R.id.ll_notice);

                final List<CaseDetail.File> files = downloadFile.getFiles();
                // With a null or empty file list, none of the text, adapter or button listeners
                // below are set, and the sheet shows the layout as inflated.
                if (files != null && files.size() != 0) {
                    // The first file is preselected, and its status decides the cache button's
                    // label. Status 2 switches the label to open-file mode.
                    files.get(0).setSelected(true);
                    // This label is more than display text: the cache button's click handler reads
                    // it to choose between opening the file and downloading it.
                    btnLocalCache.setText(files.get(0).getStatus() == 2 ? "打开文件" : "本地缓存");

                    // Sets the layout for each type. "case" hides the point-cost label for
                    // internal users, shows "已购买" when downloaded is 1, and shows the current
                    // gold. "hotpoint" and "document" show send-all and hide local cache.
                    // "welesson" and any other type hide the point rows and change the title.
                    if ("case".equals(downloadFile.getType())) {
                        if (ALKUtils.isInternalUser()) {
                            tvDeductPoint.setVisibility(View.GONE);
                        } else {
                            if (downloadFile.getDownloaded() == 1) {
                                tvDeductPoint.setText("已购买");
                            }
                        }
                        tvAllPoint.setText("(账户积分：" + StaticDataManager.getInstance().userInfo.getGold() + "个)");
                    } else if ("hotpoint".equals(downloadFile.getType()) || "document".equals(downloadFile.getType())) {
                        tvTopName.setText("下载");
                        tvDeductPoint.setVisibility(View.GONE);
                        llNotice.setVisibility(View.GONE);
                        btnSendEmailAll.setVisibility(View.VISIBLE);
                        btnLocalCache.setVisibility(View.GONE);
                    } else if ("welesson".equals(downloadFile.getType())) {
                        tvTopName.setText("下载");
                        tvDeductPoint.setVisibility(View.GONE);
                        llNotice.setVisibility(View.GONE);
                    } else {
                        tvTopName.setText("将免积分下载该文件");
                        tvDeductPoint.setVisibility(View.GONE);
                        llNotice.setVisibility(View.GONE);
                    }

                    rvDownload.setLayoutManager(new LinearLayoutManager(mActivity));
                    CaseDetailDownloadAdapter adapter = new CaseDetailDownloadAdapter(R.layout.item_case_detail_download, files);
                    // Keeps a single selection. The loop clears the one selected file only when
                    // the tapped row is not already selected. For example, with A selected,
                    // tapping B clears A, selects B and sets the cache button from B's status.
                    // Tapping B again changes nothing, and only the refresh runs.
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        for (CaseDetail.File file : files) {
                            if (file.isSelected() && !files.get(position).isSelected()) {
                                file.setSelected(false);
                                break;
                            }
                        }
                        if (!files.get(position).isSelected()) {
                            files.get(position).setSelected(true);
                            // Status 0 enables caching, 1 shows the same label but disables the
                            // button, and 2 turns it into open-file. Any other status leaves the
                            // button as it was.
                            switch (files.get(position).getStatus()) {
                                case 0:
                                    btnLocalCache.setText("本地缓存");
                                    btnLocalCache.setEnabled(true);
                                    break;
                                case 1:
                                    btnLocalCache.setText("本地缓存");
                                    btnLocalCache.setEnabled(false);
                                    break;
                                case 2:
                                    btnLocalCache.setText("打开文件");
                                    btnLocalCache.setEnabled(true);
                                    break;
                            }
                            // Any new selection re-enables single-file email.
                            btnSendEmail.setEnabled(true);
                        }
                        // A full refresh is needed because both the old and the new row can
                        // change.
                        adapter.notifyDataSetChanged();
                    });
                    rvDownload.setAdapter(adapter);

                    btnLocalCache.setOnClickListener(v -> {
                        // Read at click time. getSelectedPosition returns 0 when nothing is
                        // selected.
                        int selectedPosition = getSelectedPosition(files);
                        // The mode comes from the label set at build time or by the item click
                        // handler.
                        if ("打开文件".equals(btnLocalCache.getText().toString())) {
                            openFile(downloadFile, selectedPosition);
                            if (downloadPopupWindow != null) {
                                downloadPopupWindow.dismiss();
                            }
                        } else {
                            // Mobile data asks for confirmation with the data-usage text from
                            // getDataNotification. Wi-Fi downloads at once, and any other value
                            // only shows the no-network message.
                            if (ALKUtils.getNetworkType(mActivity) == ALKConstants.NETWORK.NETWORK_MOBILE) {
                                AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.ALKAlertDialog)
                                        .setTitle("温馨提示")
                                        .setMessage(getDataNotification(mActivity, files.get(selectedPosition).getOrig_size()))
                                        .setNegativeButton("取消", (dialog, which) -> {
                                            dialog.dismiss();
                                        })
                                        .setPositiveButton("确定", (dialog, which) -> {
                                            // Builds the URL from the API domain, the item type,
                                            // the item id and the file id. It is set on the file
                                            // object before localCache, and that same object is
                                            // later passed to DownloadManager.startDownloadTask.
                                            files.get(selectedPosition).setDownloadUrl(Api.APP_DOMAIN
                                                    + "download/file?type=" + downloadFile.getType()
                                                    + "&id=" + downloadFile.getId()
                                                    + "&fid=" + files.get(selectedPosition).getId());

                                            // localCache only starts an asynchronous request, so
                                            // the sheets are dismissed before the pretreat result
                                            // arrives.
                                            localCache(downloadFile, selectedPosition);
                                            dialog.dismiss();
                                            if (downloadPopupWindow != null) {
                                                downloadPopupWindow.dismiss();
                                            }
                                        })
                                        .create();
                                alertDialog.show();
                            } else if (ALKUtils.getNetworkType(mActivity) == ALKConstants.NETWORK.NETWORK_WIFI) {
                                // Builds the same URL as the mobile-data branch, without asking
                                // for confirmation.
                                files.get(selectedPosition).setDownloadUrl(Api.APP_DOMAIN
                                        + "download/file?type=" + downloadFile.getType()
                                        + "&id=" + downloadFile.getId()
                                        + "&fid=" + files.get(selectedPosition).getId());

                                localCache(downloadFile, selectedPosition);
                                if (downloadPopupWindow != null) {
                                    downloadPopupWindow.dismiss();
                                }
                            } else {
                                showMessage("暂无网络，请打开网络后重试");
                            }
                        }
                    });

                    // Send-all swaps to the email-binding sheet when no email is set. Otherwise it
                    // sends one email request per file, each with isSendAll true, and closes the
                    // picker at once.
                    btnSendEmailAll.setOnClickListener(v -> {
                        if (TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getEmail())) {
                            if (downloadPopupWindow != null) {
                                downloadPopupWindow.dismiss();
                            }
                            emailBindingPopupWindow = getEmailBindingDialog(downloadFile);
                            emailBindingPopupWindow.show();
                        } else {
                            // Cleared first so the completion count in requestDownloadEmailSingle
                            // compares only this round's successes against the file count.
                            internalDownloadIds.clear();
                            // The requests run concurrently. Each one calls showLoading, which
                            // reuses the single progress dialog.
                            for (int i = 0; i < downloadFile.getFiles().size(); i++) {
                                requestDownloadEmailSingle(downloadFile.getType(), downloadFile.getId(),
                                        downloadFile.getFiles().get(i).getId(), true);
                            }
                            if (downloadPopupWindow != null) {
                                downloadPopupWindow.dismiss();
                            }
                        }
                    });

                    btnSendEmail.setOnClickListener(v -> {
                        // Also treats a whitespace-only email as missing, which the send-all
                        // check, using only TextUtils.isEmpty, does not.
                        if (TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getEmail())
                                || StaticDataManager.getInstance().userInfo.getEmail().trim().length() == 0) {
                            if (downloadPopupWindow != null) {
                                downloadPopupWindow.dismiss();
                            }
                            emailBindingPopupWindow = getEmailBindingDialog(downloadFile);
                            emailBindingPopupWindow.show();
                        } else {
                            // mDownloadFile is the same object as downloadFile here, because
                            // getBottomSheetDialog passes mDownloadFile in.
                            sendEmail(mDownloadFile, getSelectedPosition(files));
                            if (downloadPopupWindow != null) {
                                downloadPopupWindow.dismiss();
                            }
                        }
                    });
                }
                return null;
            });
            return builder.build();
        });
    }

    /**
     * 积分不足 dialog
     */
    private BottomSheetDialog getPointNotEnoughDialog() {
        // Reuses the error layout and hides its email-binding area. It shows the current gold, and
        // its button goes to the invite page.
        return ALKBottomSheetDialog.Companion.with(mActivity, builder -> {
            builder.setLayoutId(R.layout.pop_case_detail_download_error);
            builder.listener(contentView -> {
                TextView tvDownloadTitle = contentView.findViewById(R.id.tv_download_title);
                TextView tvDownloadContent = contentView.findViewById(R.id.tv_download_content);
                TextView tvDownloadPoint = contentView.findViewById(R.id.tv_download_point);
                Button btnDownloadError = contentView.findViewById(R.id.btn_download_error);
                View rlEmailBind = contentView.findViewById(R.id.rl_email_bind);
                rlEmailBind.setVisibility(View.GONE);

                tvDownloadTitle.setText("抱歉积分不足");
                tvDownloadContent.setText("无法下载案例赶快去任务列表看看，赚取积分吧！");
                tvDownloadPoint.setText(String.valueOf(StaticDataManager.getInstance().userInfo.getGold()));

                btnDownloadError.setText("赚取积分");

                btnDownloadError.setOnClickListener(v -> {
                    // Navigation sits inside this check, so it only happens when the sheet was
                    // stored in pointNotEnoughPopupWindow, as getBottomSheetDialog stores it.
                    if (pointNotEnoughPopupWindow != null) {
                        pointNotEnoughPopupWindow.dismiss();
                        ARouter.getInstance().build("/my/invite").navigation();
                    }
                });
                return null;
            });
            return builder.build();
        });
    }

    /**
     * 绑定邮箱 dialog
     */
    private BottomSheetDialog getEmailBindingDialog(DownloadFile downloadFile) {
        // Reuses the same error layout with the download item and point rows hidden. The message
        // names courseware for "welesson" and a case for every other type.
        return ALKBottomSheetDialog.Companion.with(mActivity, builder -> {
            builder.setLayoutId(R.layout.pop_case_detail_download_error);
            builder.listener(contentView -> {
                TextView tvDownloadTitle = contentView.findViewById(R.id.tv_download_title);
                LinearLayout llDownloadPoint = contentView.findViewById(R.id.ll_download_point);
                Button btnDownloadError = contentView.findViewById(R.id.btn_download_error);
                TextView tvEmailContent = contentView.findViewById(R.id.tv_email_content);
                View rlDownloadItem = contentView.findViewById(R.id.rl_download_item);

                rlDownloadItem.setVisibility(View.GONE);

                tvDownloadTitle.setText("温馨提示");
                llDownloadPoint.setVisibility(View.GONE);

                btnDownloadError.setText("立即绑定邮箱");
                tvEmailContent.setText("抱歉，尚未绑定邮箱，无法发送" + ("welesson".equals(downloadFile.getType()) ? "课件" : "案例") + "文件");

                // Dismisses this sheet, opens BindEmailBottomSheetDialog with a callback that
                // returns null, and logs an email-click event with the item id.
                btnDownloadError.setOnClickListener(v -> {
                    if (emailBindingPopupWindow != null) {
                        emailBindingPopupWindow.dismiss();
                        new BindEmailBottomSheetDialog(mActivity).show(s -> null);
                        if (mDownloadFile != null) {
                            try {
                                SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click",
                                        new JSONObject().put("id", mDownloadFile.getId()).toString(), "email");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                return null;
            });
            return builder.build();
        });
    }

    /**
     * Returns the index of the first selected file, or 0 when none is selected or the list is
     * empty. For example, flags [false, true, true] give 1 and [false, false] give 0. Callers that
     * index with the result need a non-empty list, which is why the dismiss listener checks the
     * bound.
     */
    private int getSelectedPosition(List<CaseDetail.File> files) {
        int selectedPosition = 0;
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).isSelected()) {
                selectedPosition = i;
                break;
            }
        }
        return selectedPosition;
    }

    /**
     * A positive size is formatted through ALKFormatter into the message. Zero or a negative size
     * gives the generic warning without an amount.
     */
    private String getDataNotification(Context context, long size) {
        if (size > 0) {
            return "当前在移动网络，预计会消耗" + ALKFormatter.formatFileSize(context, size) + "流量，确认继续下载？";
        }
        return "当前在移动网络，运营商将会收取流量费用，确认继续下载？";
    }

    /**
     * Starts the pretreat request in "cache" mode, then logs an analytics event right away without
     * waiting for the result. "case" logs the item id, "welesson" logs under its SimaG key with a
     * fileid payload, and other types log nothing.
     */
    private void localCache(DownloadFile downloadFile, int selectedPosition) {
        requestDownloadPretreatFile(downloadFile, selectedPosition, "cache");
        if ("case".equals(downloadFile.getType())) {
            try {
                SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click",
                        new JSONObject().put("id", downloadFile.getId()).toString(), "local_cache");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("welesson".equals(downloadFile.getType())) {
            try {
                SimaStatisticHelper.sendSimaCustomEvent(downloadFile.getSimaG(), "click", "0", "local_cache",
                        new JSONObject().put("fileid", downloadFile.getId()).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 文件下载预处理接口
     */
    private void requestDownloadPretreatFile(DownloadFile downloadFile, int selectedPosition, String type) {
        // Shows the progress dialog, builds an RxErrorHandler that uses ResponseErrorListenerImpl,
        // and calls downloadPretreatFile on the io scheduler. Results are observed on the main
        // thread, where the views and the progress dialog are touched.
        showLoading(mActivity);
        RxErrorHandler rxErrorHandler = RxErrorHandler
                .builder()
                .with(mActivity)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        ((CommonService) ArmsUtils.obtainAppComponentFromContext(mActivity).repositoryManager().obtainRetrofitService(CommonService.class))
                .downloadPretreatFile(downloadFile.getType(), downloadFile.getId(), downloadFile.getFiles().get(selectedPosition).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.isSuccess()) {
                            // When the response carries gold entries, the first entry is posted as
                            // "fileDownloadState", a page refresh is posted, and the stored gold
                            // is updated from that entry. Without entries, only types other than
                            // "case" post the refresh.
                            if (response.getGoldList() != null && response.getGoldList().size() > 0) {
                                EventBus.getDefault().post(response.getGoldList().get(0), "fileDownloadState");
                                //刷新页面
                                EventBus.getDefault().post("", "update_my_fragment");
                                StaticDataManager.getInstance().updateGold(mActivity, (GoldLog) response.getGoldList().get(0));
                            } else {
                                if (!"case".equals(downloadFile.getType())) {
                                    //刷新页面
                                    EventBus.getDefault().post("", "update_my_fragment");
                                }
                            }
                            // Cache mode starts the download task and ends the loading here. Send
                            // mode chains the email request and leaves the loading up, because
                            // that request hides it when it finishes.
                            if ("cache".equals(type)) {
                                DownloadManager.getInstance().startDownloadTask(
                                        downloadFile.getFiles().get(selectedPosition), DownloadManager.getInstance().createDownloadListener());
                                hideLoading();
                                showMessage("文件将下载至本地，可在“离线缓存”中查看");
                            } else {
                                requestDownloadEmailSingle(downloadFile.getType(), downloadFile.getId(),
                                        downloadFile.getFiles().get(selectedPosition).getId(), false);
                            }
                        } else {
                            // A response that is null or not successful picks its failure text by
                            // mode: cache failure or send failure.
                            showMessage("cache".equals(type) ? "文件缓存失败" : "发送失败");
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to the RxErrorHandler first, then the
                        // local failure message is shown and the loading ends.
                        super.onError(t);
                        showMessage("cache".equals(type) ? "文件缓存失败" : "发送失败");
                        hideLoading();
                    }
                });
    }

    /**
     * Logs an open-file event for each type, then opens the cached copy from the default save root
     * joined with the file name. The postfix chooses the screen.
     */
    private void openFile(DownloadFile downloadFile, int selectedPosition) {
        if ("case".equals(downloadFile.getType())) {
            try {
                SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click",
                        new JSONObject().put("id", downloadFile.getId()).toString(), "open_file");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("welesson".equals(downloadFile.getType())) {
            try {
                SimaStatisticHelper.sendSimaCustomEvent(downloadFile.getSimaG(), "click", "0", "open_file",
                        new JSONObject().put("fileid", downloadFile.getId()).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        CaseDetail.File file = downloadFile.getFiles().get(selectedPosition);
        String path = ALKUtils.getDefaultSaveRootPath() + File.separator + file.getName();
        // "mp4" goes to the video player and "img" to the photo album, each given a URI from
        // ALKUtils.getFileUri. Any other postfix goes to the unknown-file screen, which is given
        // the plain path instead.
        if ("mp4".equals(file.getPostfix())) {
            ARouter.getInstance()
                    .build("/native/PlayVideoActivity")
                    .withString("from", "offlineCache")
                    .withString("videoUrl", ALKUtils.getFileUri(mActivity, new File(path)).toString())
                    .withString("title", file.getName())
                    .withInt("fileId", file.getId())
                    .navigation();
        } else if ("img".equals(file.getPostfix())) {
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(ALKUtils.getFileUri(mActivity, new File(path)).toString());
            ARouter.getInstance().build("/native/PhotoAlbumActivity")
                    .withBoolean("can_share", true)
                    .withString("from", "offlineCache")
                    .withStringArrayList("image_list", imgList)
                    .withInt("fileId", file.getId())
                    .navigation();
        } else {
            ARouter.getInstance().build("/native/OfflineCacheUnknownFileActivity")
                    .withString("filePath", path)
                    .withString("fileName", file.getName())
                    .withInt("fileId", file.getId())
                    .navigation();
        }
    }

    /**
     * Starts the pretreat request in "send" mode. Its success chains requestDownloadEmailSingle
     * with isSendAll false. The analytics event is sent at once: "send_case" for "case", or
     * "send_email" under SimaG for "welesson".
     */
    private void sendEmail(DownloadFile downloadFile, int selectedPosition) {
        requestDownloadPretreatFile(downloadFile, selectedPosition, "send");
        if ("case".equals(downloadFile.getType())) {
            try {
                SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click",
                        new JSONObject().put("id", downloadFile.getId()).toString(), "send_case");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("welesson".equals(downloadFile.getType())) {
            try {
                SimaStatisticHelper.sendSimaCustomEvent(downloadFile.getSimaG(), "click", "0", "send_email",
                        new JSONObject().put("fileid", downloadFile.getId()).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 单个文件发邮件
     */
    private void requestDownloadEmailSingle(String type, int caseId, int fileId, boolean isSendAll) {
        // Requests the email for one file. The type check for the send-all rule reads
        // mDownloadFile, not the type parameter.
        showLoading(mActivity);
        RxErrorHandler rxErrorHandler = RxErrorHandler
                .builder()
                .with(mActivity)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        ((CommonService) ArmsUtils.obtainAppComponentFromContext(mActivity).repositoryManager().obtainRetrofitService(CommonService.class))
                .downloadEmailSingle(type, caseId, fileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.isSuccess()) {
                            // During send-all for "hotpoint" or "document", each success adds its
                            // file id, and only the success that brings the count to the file
                            // count shows the message and hides the loading. For example, with 3
                            // files the first two successes keep the dialog up, and the third,
                            // making the size 3, ends it. A failure shows the failure text and
                            // hides the loading as soon as it arrives.
                            if (isSendAll && ("hotpoint".equals(mDownloadFile.getType()) || "document".equals(mDownloadFile.getType()))) {
                                internalDownloadIds.add(fileId);
                                if (internalDownloadIds.size() == mDownloadFile.getFiles().size()) {
                                    showMessage("发送成功");
                                    hideLoading();
                                }
                            } else {
                                // Single sends, and send-all for any other type, report every
                                // success at once.
                                showMessage("发送成功");
                                hideLoading();
                            }
                        } else {
                            showMessage("发送失败");
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showMessage("发送失败");
                        hideLoading();
                    }
                });
    }

    /**
     * Shows a short toast through ArmsUtils with the activity as context.
     */
    private void showMessage(String message) {
        ArmsUtils.makeText(mActivity, message);
    }

    /**
     * The first call creates the dialog with ALKUtils.showProcessDialog. Later calls show the same
     * instance again.
     */
    private void showLoading(Context context) {
        if (processDialog == null) {
            processDialog = ALKUtils.showProcessDialog(context);
        } else {
            processDialog.show();
        }
    }

    /**
     * Does nothing until the first showLoading has created the dialog.
     */
    private void hideLoading() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

}
