/*
 * Binds a case's downloadable files and shows each one's cache state. A row's path is the default
 * save root plus the file name, and it is stored as a tag on the row so download callbacks can
 * tell whether the row still shows that file. When a task exists for the path, its status picks
 * not cached, caching or cached. A listener on the running task then keeps the row and item status
 * (0, 1, 2) in step.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloader;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKFormatter;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.widget.MyDownloadListener;

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class CaseDetailDownloadAdapter extends BaseQuickAdapter<CaseDetail.File, BaseViewHolder> {
    public CaseDetailDownloadAdapter(int layoutResId, @Nullable List<CaseDetail.File> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseDetail.File item) {
        // The extension is dropped: "report.pdf" shows as "report". A name whose only dot is
        // first, like ".cfg", is shown whole because the index must be above zero.
        helper.setText(R.id.tv_download_name, !TextUtils.isEmpty(item.getName()) ? (item.getName().lastIndexOf(".") > 0 ? item.getName().substring(0,item.getName().lastIndexOf("."))
                : item.getName()): "")
                .setText(R.id.tv_download_file_type, ALKUtils.getPostfixName(item.getPostfix()))
                .setText(R.id.tv_download_file_size, ALKFormatter.formatFileSize(mContext,item.getOrig_size()))
                .setGone(R.id.ltv_file,item.getAuthority() == 1);
        String rootPath = ALKUtils.getDefaultSaveRootPath();
        String filename = item.getName();
        // The full name, extension included, forms the path, so files sharing a name share one
        // task.
        final String path = rootPath+ File.separator+filename;
        // Rewritten on every bind, so a callback from an earlier bind sees a different path in
        // isBoundTo.
        helper.itemView.setTag(R.id.tv_download_name, path);


        // With no task for this path the row is shown as not cached.
        if (LocalDataSourceManager.getInstance().getSingleDownloadTask(path) != null) {
            Timber.e("fileState = "+FileDownloader.getImpl().getStatus(LocalDataSourceManager.getInstance().getSingleDownloadTask(path).getId(), path));
            int fileState = FileDownloader.getImpl().getStatus(LocalDataSourceManager.getInstance().getSingleDownloadTask(path).getId(), path);
            // FileDownloader status codes
            switch (fileState) {
                case -4:
                case -1:
                case 0:
                    setNocache(helper, item);
                    break;
                case -2:
                case 1:
                case 2:
                case 3:
                case 6:
                case 10:
                case 11:
                    setIsCaching(helper, item);
                    break;
                case -3:
                    setIsCached(helper, item);
                    break;
            }
            // A listener is set only while the task is held in FileDownloadList.
            if (FileDownloadList.getImpl().get(LocalDataSourceManager.getInstance().getSingleDownloadTask(path).getId()) != null) {
                FileDownloadList.getImpl().get(LocalDataSourceManager.getInstance().getSingleDownloadTask(path).getId()).getOrigin().setListener(new MyDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                        // If the row now shows another file, only the item's status is updated and
                        // the row's views are left alone.
                        if (isBoundTo(helper, path)) setIsCaching(helper,item); else item.setStatus(1);

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        if (isBoundTo(helper, path)) setIsCached(helper,item); else item.setStatus(2);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        if (isBoundTo(helper, path)) setNocache(helper, item); else item.setStatus(0);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                        if (isBoundTo(helper, path)) setNocache(helper, item); else item.setStatus(0);
                    }
                });
            }
        } else {
            setNocache(helper, item);
        }

        // Selection is mirrored onto the row and four text views for their selected-state styling.
        helper.getView(R.id.rl_download_item).setSelected(item.isSelected());
        helper.getView(R.id.tv_download_name).setSelected(item.isSelected());
        helper.getView(R.id.tv_download_file_type).setSelected(item.isSelected());
        helper.getView(R.id.tv_download_file_size).setSelected(item.isSelected());
        helper.getView(R.id.tv_download_file_state).setSelected(item.isSelected());
    }

    /**
     * True only while the row's tag still equals the path captured at bind time.
     */
    private boolean isBoundTo(BaseViewHolder helper, String path) {
        return path.equals(helper.itemView.getTag(R.id.tv_download_name));
    }

    private void setNocache(BaseViewHolder helper,CaseDetail.File item){
        helper.setGone(R.id.tv_download_file_state,false);
        item.setStatus(0);
    }

    /**
     * Activated marks caching; setIsCached clears it, which tells the two visible states apart.
     */
    private void setIsCaching(BaseViewHolder helper,CaseDetail.File item){
        helper.setGone(R.id.tv_download_file_state,true);
        helper.getView(R.id.tv_download_file_state).setActivated(true);
        helper.setText(R.id.tv_download_file_state,"缓存中...");
        item.setStatus(1);
    }

    private void setIsCached(BaseViewHolder helper,CaseDetail.File item){
        helper.setGone(R.id.tv_download_file_state,true);
        helper.getView(R.id.tv_download_file_state).setActivated(false);
        helper.setText(R.id.tv_download_file_state,"已缓存");
        item.setStatus(2);
    }
}
