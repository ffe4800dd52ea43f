/*
 * Shows the locally stored download tasks as a list, with the last stored task at the top. From
 * the list the user can pause or resume a task, open a finished file in a viewer chosen by its
 * postfix, or delete a task through a long-press context menu. initData copies the tasks from
 * LocalDataSourceManager into taskList and hands that list to the adapter, and the click handlers
 * index both with the same adapter position. A long press records its position in itemPosition,
 * and onContextItemSelected later reads that position, so the long press must come first. Each
 * time the activity restarts, checkFiles drops tasks whose files have disappeared from disk.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.DownloadManager;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerOfflineCacheComponent;
import com.weibo.wbalk.mvp.contract.OfflineCacheContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.DownloadTaskEntity;
import com.weibo.wbalk.mvp.presenter.OfflineCachePresenter;
import com.weibo.wbalk.mvp.ui.adapter.OfflineCacheAdapter;
import com.weibo.wbalk.widget.MyDownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class OfflineCacheActivity extends BaseActivity<OfflineCachePresenter> implements OfflineCacheContract.View {


    /**
     * Set by the Dagger component built in setupActivityComponent, through
     * OfflineCacheActivity_MembersInjector.injectAdapter, which is why this field is not private.
     */
    @Inject
    OfflineCacheAdapter adapter;
    @BindView(R.id.rv_download)
    RecyclerView rvDownload;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_no_data)
    View llNoData;

    /**
     * The click handlers read this list with adapter positions, so it must keep the same order as
     * the adapter's data. Both initData and checkFiles fill it from the store and then reverse it.
     */
    List<DownloadTaskEntity> taskList = new ArrayList<>();
    /**
     * Adapter position of the most recently long-pressed item child. It starts at 0 and is read
     * only by onContextItemSelected.
     */
    private int itemPosition;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component with this activity as the contract view,
        // then injects the presenter and the adapter fields.
        DaggerOfflineCacheComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_offline_cache;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar();

        // Records a page-show statistics event each time the list is set up.
        SimaStatisticHelper.sendSimaCustomEvent("my_file_page", "show", "", "page_show");

        toolbarTitle.setText("离线缓存");
        rvDownload.setAdapter(adapter);
        rvDownload.setLayoutManager(new LinearLayoutManager(this));

        // Reversing the stored order puts the last stored task at index 0. For stored tasks [A, B,
        // C], the list shows C, B, A.
        taskList.addAll(LocalDataSourceManager.getInstance().getDownloadTasks());
        Collections.reverse(taskList);
        adapter.setNewData(taskList);
        // Only shows the placeholder here. The layout decides its starting visibility.
        if (taskList.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        }
        // Lets a long press on the list open the delete menu built in onCreateContextMenu.
        registerForContextMenu(rvDownload);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the progress circle toggles the task. Error or paused starts it again,
                // progress or pending pauses it, and any other status, such as completed, does
                // nothing.
                if (view.getId() == R.id.circle_progress) {
                    DownloadTaskEntity entity = (DownloadTaskEntity) adapter.getData().get(position);
                    // The status comes from FileDownloader, keyed by the task id and its target
                    // path, not from the entity itself.
                    final int status = FileDownloader.getImpl().getStatus(entity.getId(), entity.getPath());
                    if (status == FileDownloadStatus.error || status == FileDownloadStatus.paused) {
                        // formatTask converts the stored entity into a download task. The listener
                        // redraws this row once the task reaches the pending state, using the
                        // position captured at click time.
                        DownloadManager.getInstance().startDownloadTask(DownloadManager.getInstance().formatTask(entity), new MyDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                super.pending(task, soFarBytes, totalBytes);
                                adapter.notifyItemChanged(position);
                            }
                        });
                        // The statistics event takes the file id from taskList at the same
                        // position, which relies on taskList matching the adapter's data order.
                        SimaStatisticHelper.sendSimaCustomEvent("my_file_page", "click", "" + taskList.get(position).getFileId(), "re_download");
                    } else if (status == FileDownloadStatus.progress || status == FileDownloadStatus.pending) {
                        // The row is redrawn right after the pause request rather than from a
                        // listener callback.
                        DownloadManager.getInstance().pauseDownloadTask(entity, DownloadManager.getInstance().createDownloadListener());
                        adapter.notifyItemChanged(position);
                        SimaStatisticHelper.sendSimaCustomEvent("my_file_page", "click", "" + taskList.get(position).getFileId(), "suspend");
                    }
                } else if (view.getId() == R.id.tv_open) {
                    SimaStatisticHelper.sendSimaCustomEvent("my_file_page", "click", "" + taskList.get(position).getFileId(), "detail");
                    if ("mp4".equals(taskList.get(position).getPostfix())) {
                        // The video player receives a URI string built by ALKUtils.getFileUri from
                        // the local path, not the raw path.
                        ARouter.getInstance()
                                .build("/native/PlayVideoActivity")
                                .withString("from", "offlineCache")
                                .withString("videoUrl", ALKUtils.getFileUri(getActivity(), new File(taskList.get(position).getPath())).toString())
                                .withString("title", taskList.get(position).getName())
                                .withInt("fileId", taskList.get(position).getFileId())
                                .navigation();

                    } else if ("img".equals(taskList.get(position).getPostfix())) {
                        // The album screen takes a list of image URIs, so the single cached image
                        // is wrapped in a one-element list.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(ALKUtils.getFileUri(getActivity(), new File(taskList.get(position).getPath())).toString());
                        ARouter.getInstance()
                                .build("/native/PhotoAlbumActivity")
                                .withBoolean("can_share", true)
                                .withString("from", "offlineCache")
                                .withStringArrayList("image_list", list)
                                .withInt("fileId", taskList.get(position).getFileId())
                                .navigation();
                    } else {
                        // Passes the raw path, the name and the file id under the extra keys that
                        // OfflineCacheUnknownFileActivity.initData reads.
                        ARouter.getInstance().build("/native/OfflineCacheUnknownFileActivity")
                                .withString("filePath", taskList.get(position).getPath())
                                .withString("fileName", taskList.get(position).getName())
                                .withInt("fileId", taskList.get(position).getFileId())
                                .navigation();
                    }
                }
            }
        });


        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning false leaves the long press unconsumed, so the context menu registered
                // on the list can still open and use this stored position.
                itemPosition = position;
                return false;
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater menuInflater = new MenuInflater(this);
        // Inflates the delete menu again each time a context menu is shown.
        menuInflater.inflate(R.menu.delete_download_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            // Removal goes through the presenter using the position saved by the last long press.
            // The item count is read only after that call, so the placeholder appears when the
            // deletion empties the adapter.
            mPresenter.removeDownloadTask(itemPosition);
            if (adapter.getItemCount() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            }
            SimaStatisticHelper.sendSimaCustomEvent("my_file_page", "click", "", "delete");
        }

        // Reports every context item as handled, including items other than delete.
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Checks the files again each time the activity comes back from the stopped state.
        checkFiles();
    }

    private void checkFiles() {
        boolean needToUpdate = false;
        for (DownloadTaskEntity entity : taskList) {
            File file = new File(entity.getPath());
            File tempFile = new File(entity.getPath() + ".temp");
            // A task is dropped only when both the final file and its ".temp" file are missing.
            // For a path of /d/a.mp4, /d/a.mp4 and /d/a.mp4.temp are both checked, so a task that
            // still has only its temp file is kept.
            if (!file.exists() && !tempFile.exists()) {
                // Removes the entry from the store, not from taskList, so the list being looped
                // over is not changed during the loop.
                LocalDataSourceManager.getInstance().removeDownloadTask(entity);
                needToUpdate = true;
            }
        }

        if (needToUpdate) {
            // Rebuilds the list from the store with the same reversal as initData, so positions
            // keep matching the displayed order.
            taskList.clear();
            taskList.addAll(LocalDataSourceManager.getInstance().getDownloadTasks());
            Collections.reverse(taskList);
            if (taskList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            }
            // A full refresh is used because any number of rows may have been removed.
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showMessage(String message) {

    }

    /**
     * Exposes the injected adapter through the contract's View interface.
     */
    @Override
    public OfflineCacheAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SimaStatisticHelper.sendSimaCustomEvent("my_file_page", "click", "", "goback");
    }


    /**
     * Returns this activity, which the open handlers pass to ALKUtils.getFileUri.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
