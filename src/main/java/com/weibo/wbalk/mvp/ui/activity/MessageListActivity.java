/*
 * Shows a pull-to-refresh, paged list of messages whose data comes from MessagePresenter. Dagger
 * injects the presenter, adapter and a list, and initData wires the RecyclerView, the adapter
 * listeners and the back button. Each onResume and each pull refresh call getMessageList(true).
 * The presenter pushes results back through showMessageList and hideLoading, and reaching the end
 * of the list calls loadMore. Tapping an item opens a notice route using the id of the entry at
 * that position in messageList.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerMessageComponent;
import com.weibo.wbalk.mvp.contract.MessageContract;
import com.weibo.wbalk.mvp.model.entity.MessageEntity;
import com.weibo.wbalk.mvp.presenter.MessagePresenter;
import com.weibo.wbalk.mvp.ui.adapter.MessageListAdapter;
import com.weibo.wbalk.widget.CommonLoadMoreView;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.List;

import javax.inject.Inject;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity<MessagePresenter> implements MessageContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.back)
    View back;

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    @BindView(R.id.srl_message)
    SwipeRefreshLayout srlMessage;

    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;

    @Inject
    MessageListAdapter mAdapter;

    /**
     * Starts as the injected list; each showMessageList call then replaces this reference.
     */
    @Inject
    List<MessageEntity> messageList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar();

        // Attaches the load-more listener to rvMessage so the adapter can detect scrolling to the
        // end.
        setOnLoadMoreListener();

        mAdapter.setLoadMoreView(new CommonLoadMoreView());
        mAdapter.setOnItemClickListener(itemClickListener);

        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setHasFixedSize(true);
        rvMessage.setAdapter(mAdapter);

        srlMessage.setOnRefreshListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first start, so the list is fetched
        // again after coming back from another screen.
        mPresenter.getMessageList(true);
    }

    @Override
    public void showMessageList(List<MessageEntity> list) {
        messageList = list;
        // The adapter gets the same list that messageList now holds, so click positions match the
        // rows it shows.
        mAdapter.setNewData(list);
    }

    @Override
    public void showMessageDetail(MessageEntity entity) {
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while the refresh runs, so a next-page request does not
        // overlap the reload.
        mAdapter.setEnableLoadMore(false);
        mPresenter.getMessageList(true);
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return loadPageView;
    }

    @Override
    public void setOnLoadMoreListener() {
        mAdapter.setOnLoadMoreListener(loadMoreListener, rvMessage);
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void hideLoading() {
        // Both views are checked for null because this may be called after the bindings are
        // cleared.
        if (loadPageView != null) {
            loadPageView.loaded();
        }
        if (srlMessage != null) {
            srlMessage.setRefreshing(false);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Indexes messageList by adapter position, so that list must hold the adapter's current data,
     * or the id read may belong to the wrong entry or the index may fall past the end.
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) ->
            ARouter.getInstance()
                    .build("/notice/view")
                    .withInt("id", messageList.get(position).getId())
                    .navigation();

    /**
     * Hands the next-page request to the presenter when the adapter reports that the end of the
     * list was reached.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () ->
            mPresenter.loadMore();
}
