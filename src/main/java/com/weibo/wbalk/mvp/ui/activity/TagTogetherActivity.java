/*
 * Shows a two-pane tag directory: a left list of tag groups and a three-column grid on the right
 * that holds group headers and tag items. Tapping a left group scrolls the grid so that group's
 * header sits at the top. Scrolling the grid updates a sticky header, which in turn selects and
 * centers the matching left item. The panes are matched by tag name, not by index, and
 * rightPosition, leftPosition and move carry scroll state between the click handler, the scroll
 * listener and the sticky callback. Tapping a tag item records it in search history and opens
 * search with its name.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerTagTogetherComponent;
import com.weibo.wbalk.mvp.contract.TagTogetherContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.TagMultipleItem;
import com.weibo.wbalk.mvp.model.entity.TagTogetherInfo;
import com.weibo.wbalk.mvp.presenter.TagTogetherPresenter;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherAdapter;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherLeftAdapter;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.sticky.OnStickyChangeListener;
import com.weibo.wbalk.widget.sticky.StickyHeadContainer;
import com.weibo.wbalk.widget.sticky.StickyItemDecoration;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * <p>      TagTogetherActivity </p>
 * <p>      标签聚合页 </p>
 *
 */
public class TagTogetherActivity extends BaseActivity<TagTogetherPresenter> implements TagTogetherContract.View {
    @BindView(R.id.toolbar)
    Toolbar           toolbar;
    @BindView(R.id.toolbar_title)
    TextView          toolbarTitle;
    @BindView(R.id.loadPageView)
    LoadPageView      loadPageView;
    @BindView(R.id.rv_tag_left)
    RecyclerView      rvTagLeft;
    @BindView(R.id.ll_tag_head)
    LinearLayout      llTagHead;
    @BindView(R.id.tv_tag_head)
    TextView          tvTagHead;
    @BindView(R.id.rv_tag)
    RecyclerView      rvTag;
    @BindView(R.id.shc_tag)
    StickyHeadContainer     shcTag;
    /**
     * Injected adapters and lists; the name lookups here read leftList, rightList and each
     * adapter's data.
     */
    @Inject
    TagTogetherLeftAdapter  leftAdapter;
    @Inject
    TagTogetherAdapter      rightAdapter;
    @Inject
    List<TagTogetherInfo>   leftList;
    @Inject
    List<TagMultipleItem>   rightList;

    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager   gridLayoutManager;
    /**
     * Set when the target header lies below the visible range; the scroll listener then does a
     * second scroll to bring it to the top.
     */
    private boolean             move = false;
    /**
     * Last matched indices; when no name matches, the previous index is reused.
     */
    private int                 leftPosition = 0;
    private int                 rightPosition = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTagTogetherComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tag_together;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //沉浸式状态栏
        UltimateBarX.with(this).fitWindow(true).light(true).applyStatusBar();
        toolbarTitle.setText("全部案例标签");
        // Loading state and tag request run before the adapters are attached; the reload handler
        // repeats the same pair.
        showLoading();
        mPresenter.requestTags();

        linearLayoutManager = new LinearLayoutManager(this);
        rvTagLeft.setLayoutManager(linearLayoutManager);
        rvTagLeft.setAdapter(leftAdapter);
        //左栏点击，右栏定位到对应标签
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            SimaStatisticHelper.sendSimaCustomEvent("tag_page", "click", "0", "type");
            // Finds the first grid entry whose header tag name equals the clicked group's name;
            // entries with no tag info are skipped.
            for (int i = 0; i < rightList.size(); i++) {
                if (rightList.get(i).getTagInfo() != null && leftAdapter.getData().get(position).getName().equals(rightList.get(i).getTagInfo().getName())) {
                    rightPosition = i;
                    break;
                }
            }
            smoothMoveToPosition(rightPosition);
        });

        //右栏展示
        gridLayoutManager = new GridLayoutManager(this, 3);
        rvTag.setLayoutManager(gridLayoutManager);
        //标签头部
        StickyItemDecoration decoration = new StickyItemDecoration(shcTag, 2);
        //标签头部可见监听
        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int headPos) {
                shcTag.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                shcTag.reset();
                shcTag.setVisibility(View.INVISIBLE);
            }
        });
        rvTag.addItemDecoration(decoration);
        rvTag.setAdapter(rightAdapter);
        rvTag.addOnScrollListener(new RecyclerViewListener());
        //点击搜索标签
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only TYPE_DATA items open search. The tag name is stored in search history before
            // navigating.
            if (rightAdapter.getItemViewType(position) == TagMultipleItem.TYPE_DATA) {
                SimaStatisticHelper.sendSimaCustomEvent("tag_page", "click",
                        String.valueOf(rightAdapter.getData().get(position).getTagInfoChild().getId()), "tag");
                LocalDataSourceManager.getInstance().insertSearchHistory(rightAdapter.getData().get(position).getTagInfoChild().getName());
                ARouter.getInstance().build("/search/view")
                        .withString("keyword", rightAdapter.getData().get(position).getTagInfoChild().getName())
                        .navigation();
            }

        });
        //吸顶标签更新
        shcTag.setDataCallback(pos -> {
            // Runs when the sticky header moves to grid position pos. It shows that group's name,
            // then finds the left index with the same name and selects and centers it.
            tvTagHead.setText(rightAdapter.getData().get(pos).getTagInfo().getName());
            //左栏选中
            for (int i = 0; i < leftList.size(); i++) {
                if (leftList.get(i).getName().equals(rightAdapter.getData().get(pos).getTagInfo().getName())) {
                    leftPosition = i;
                    break;
                }
            }
            leftAdapter.setSelection(leftPosition);
            moveToCenter(leftPosition);
            //计算FooterView高度
            if (rightAdapter.getFooterLayoutCount() == 0) {
                setFooterHeight();
            }
        });
    }

    // 指定位置滚动到顶部
    private void smoothMoveToPosition(int newPosition) {
        //获取当前屏幕可见的第一项和最后一项的Position
        int firstItem = gridLayoutManager.findFirstVisibleItemPosition();
        int lastItem = gridLayoutManager.findLastVisibleItemPosition();
        // At or above the first visible item, scrollToPosition already puts the target at the top.
        if (newPosition <= firstItem) {
            rvTag.scrollToPosition(newPosition);
        }else if (newPosition <= lastItem) {
            // Visible target: scrolling by its child's top aligns it to the top. The child index
            // is relative to the first visible item; for example, target 10 with first visible 7
            // uses child 3.
            int top = rvTag.getChildAt(newPosition - firstItem).getTop();
            rvTag.scrollBy(0, top);
        }else {
            // Below the visible range, scrollToPosition only brings the target into view at the
            // bottom, so move asks the listener to finish the alignment.
            rvTag.scrollToPosition(newPosition);
            //记录需要在接下来滚动的时候置顶
            move = true;
        }
    }

    //RecyclerView 滚动监听
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // If move is still set when scrolling goes idle, the same top alignment is done with a
            // smooth scroll.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                int pos = rightPosition - gridLayoutManager.findFirstVisibleItemPosition();
                if (pos >= 0 && pos < rvTag.getChildCount()) {
                    int top = rvTag.getChildAt(pos).getTop();
                    rvTag.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The first onScrolled after scrollToPosition clears move and scrolls by the target
            // child's top. The bounds check skips this when the target is not among the attached
            // children.
            if (move) {
                move = false;
                int pos = rightPosition - gridLayoutManager.findFirstVisibleItemPosition();
                if (pos >= 0 && pos < rvTag.getChildCount()) {
                    int top = rvTag.getChildAt(pos).getTop();
                    rvTag.scrollBy(0, top);
                }
            }
        }
    }


    private void moveToCenter(int position) {
        //将选中的Item滚动到列表中间
        View childAt = rvTagLeft.getChildAt(position - linearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            // Scrolls so the item's top lands at the list's vertical middle; for example, top 600
            // in an 800px-high list scrolls by 600-400=200. Nothing happens when the item is off
            // screen, since getChildAt then returns null.
            int y = (childAt.getTop() - (rvTagLeft.getHeight() / 2));
            rvTagLeft.smoothScrollBy(0, y);
        }
    }

    /**
     * 计算FooterView高度
     */
    private void setFooterHeight() {
        // Adds a spacer footer so the last group's header can scroll to the top. It finds that
        // header by the last left group's name, then counts rows after it: for example, 10 items
        // at 3 per row give ceil(10/3)=4 rows of 54dp. A position of 0 (header first or not found)
        // adds no footer.
        int lastChildPosition = 0;
        for (int i = 0; i < rightList.size(); i++) {
            if (rightList.get(i).getTagInfo() != null && leftList.get(leftList.size() - 1).getName().equals(rightList.get(i).getTagInfo().getName())) {
                lastChildPosition = i;
                break;
            }
        }
        //最后一组标签的位置
        if (lastChildPosition > 0 && lastChildPosition <= rightList.size() - 1) {
            int dpChildHeight = AutoSizeUtils.dp2px(this, 54);
            int size = (int) Math.ceil((rightList.size() - 1 - lastChildPosition) / 3.0f);

            View view = new View(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Real screen height minus the toolbar bottom, the sticky header height and those
            // rows, plus 3dp; no footer is added when this is not positive.
            params.height = DeviceUtils.getRealScreenSize(this)[1] - toolbar.getBottom() - shcTag.getHeight()
                    - dpChildHeight * size + AutoSizeUtils.dp2px(this, 3);
            if (params.height > 0) {
                view.setLayoutParams(params);
                rightAdapter.addFooterView(view);
            }
        }
    }

    /**
     * 重新加载
     */
    @OnClick({R.id.loadPageView})
    public void onClick(@NonNull View view) {
        // Tapping the load view retries the tag request.
        if (view.getId() == R.id.loadPageView) {
            showLoading();
            mPresenter.requestTags();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void showLoading() {
        loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        loadPageView.loaded();
    }

    @Override
    public LoadPageView getLoadViewPage() {
        // Exposes the load view so loading, loaded and other states can be driven from outside.
        return loadPageView;
    }

}
