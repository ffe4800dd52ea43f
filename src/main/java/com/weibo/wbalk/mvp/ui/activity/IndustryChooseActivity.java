/*
 * Lets the user choose up to three industries from a grid and upload the choice. The full list and
 * the current selection are held in StaticDataManager and mirrored in LocalDataSourceManager.
 * initData either builds the grid from the cached list or asks the presenter to load it, which
 * calls back into showIndustries and then initRecyclerView. Clicks on the grid and on the
 * horizontal selected strip both edit the shared selection and the local store, then refresh both
 * adapters, the empty-state text and the counter on the commit button. Commit uploads the ids and
 * the presenter answers through updateIndustry; leaving with back restores the selection captured
 * on entry.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.di.component.DaggerFirstChooseComponent;
import com.weibo.wbalk.mvp.contract.FirstChooseContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.presenter.FirstChoosePresenter;
import com.weibo.wbalk.mvp.ui.adapter.FirstChooseAdapter;
import com.weibo.wbalk.mvp.ui.adapter.IndustryChooseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class IndustryChooseActivity extends BaseActivity<FirstChoosePresenter> implements FirstChooseContract.View {

    @BindView(R.id.rv_first_choose)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_text)
    View titleText;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.tv_no_selected)
    TextView tvNoSelected;
    @BindView(R.id.selected)
    RecyclerView mRecyclerViewSelected;
    @BindView(R.id.iv_close)
    View close;
    @BindView(R.id.tv_select_more)
    View tvSelectMore;

    /**
     * Created only in initRecyclerView, so it stays null until industry data is available.
     */
    FirstChooseAdapter mAdapter;
    IndustryChooseAdapter mSelectedAdapter;

    private List<Industry> tempList = new ArrayList<Industry>();
    private List<Industry> originSelected=new ArrayList<Industry>();
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_industry_choose; //初始化view
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A non-empty cached list builds the grid at once; otherwise the presenter's result
        // arrives in showIndustries, which builds it.
        if (StaticDataManager.getInstance().getIndustryList() != null && StaticDataManager.getInstance().getIndustryList().size() != 0) {
            initRecyclerView();
        }else {
            mPresenter.getIndustries(); //初始化数据
        }
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: selected ids 4 and 9 build "4,9,", and the trailing comma is removed to
                // send "4,9"; no selection sends the empty string and logs the "empty" event.
                StringBuilder sb = new StringBuilder();
                for (Industry industry:StaticDataManager.getInstance().getIndustryListSelected()
                     ) {
                    sb.append(industry.getId()+",");
                }
                // The builder is empty only when the selected list had no entries.
                if (!TextUtils.isEmpty(sb)) {
                    mPresenter.uploadIndustries(sb.deleteCharAt(sb.length() - 1).toString());
                }else {
                    mPresenter.uploadIndustries("");
                    SimaStatisticHelper.sendSimaCustomEvent("change_industry", "click", "", "empty");
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimaStatisticHelper.sendSimaCustomEvent("change_industry", "click", "", "close");
                onBackPressed();
            }
        });
    }

    @Override
    public void updateIndustry(){ finish();
        EventBus.getDefault().post("","update_industries");
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFirstChooseComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    private void initRecyclerView() {
        // Remember the selection on entry so it can be restored when leaving without saving
        for (Industry mySelectIndustry : StaticDataManager.getInstance().getIndustryListSelected()) {
            originSelected.add(mySelectIndustry);
        }
        // Shows either the strip or the no-selection text, depending on whether the selection on
        // entry is empty.
        setBottomSelectedVisible();

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new FirstChooseAdapter(R.layout.item_first_choose, StaticDataManager.getInstance().getIndustryList());
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerViewSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The strip adapter takes the list returned by getIndustryListSelected; later edits go
        // through the same getter and are followed by notifyDataSetChanged.
        mSelectedAdapter = new IndustryChooseAdapter(R.layout.item_first_choose_selected, StaticDataManager.getInstance().getIndustryListSelected());
        mRecyclerViewSelected.setAdapter(mSelectedAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // The clicked view's selected flag decides whether this click removes or adds the
                // industry.
                if (view.isSelected()) {
                    view.setSelected(false);
                    mAdapter.notifyItemChanged(position);

                    Industry industry = (Industry) mAdapter.getData().get(position);
                    industry.setSelected(false);
                    Industry industryTemp = null;
                    // Matches by id, not by object identity; if several entries share the id, the
                    // last one found is removed.
                    for (Industry indus : StaticDataManager.getInstance().getIndustryListSelected()
                    ) {
                        if (indus.getId() == industry.getId()) {
                            industryTemp = indus;
                        }
                    }
                    if (industryTemp != null) {
                        StaticDataManager.getInstance().getIndustryListSelected().remove(industryTemp);
                        LocalDataSourceManager.getInstance().updateIndustry(industryTemp.getId(), false);
                    }
                    mSelectedAdapter.notifyDataSetChanged();
                } else {
                    // With three already chosen, the add is refused and the tvSelectMore hint is
                    // shown; the strip and the counter are left unchanged.
                    if (StaticDataManager.getInstance().getIndustryListSelected().size() == 3) {
                        tvSelectMore.setVisibility(View.VISIBLE);
                        return;
                    }
                    view.setSelected(true);
                    Industry industry = (Industry) adapter.getData().get(position);
                    industry.setSelected(true);
                    mAdapter.notifyItemChanged(position);
                    StaticDataManager.getInstance().getIndustryListSelected().add(industry);
                    LocalDataSourceManager.getInstance().updateIndustry(industry.getId(), true);

                    mSelectedAdapter.notifyDataSetChanged();
                }
                setBottomSelectedVisible();
                // The counter shows the selection size out of three, for example 2/3 after two
                // picks.
                commit.setText("确定（" + StaticDataManager.getInstance().getIndustryListSelected().size() + "/3）");

            }
        });
        mSelectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is removed by its position in the selected list, and the grid item is
                // cleared by id, because positions in the two lists differ.
                Industry industry = (Industry) adapter.getData().get(position);
                LocalDataSourceManager.getInstance().updateIndustry(industry.getId(), false);
                StaticDataManager.getInstance().getIndustryListSelected().remove(position);
                for (Industry keyword : (mAdapter.getData())
                ) {
                    if (keyword.getId() == industry.getId()) {
                        keyword.setSelected(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                mSelectedAdapter.notifyDataSetChanged();
                setBottomSelectedVisible();
                commit.setText("确定（" + StaticDataManager.getInstance().getIndustryListSelected().size() + "/3）");
            }
        });
        commit.setText("确定（" + StaticDataManager.getInstance().getIndustryListSelected().size() + "/3）");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LocalDataSourceManager.getInstance().unselectedAllIndustries();
        for (Industry mySelectIndustry : originSelected) {
            LocalDataSourceManager.getInstance().updateIndustry(mySelectIndustry.getId(),true);
        }
        StaticDataManager.getInstance().setIndustryList(LocalDataSourceManager.getInstance().queryAllIndustry());
        StaticDataManager.getInstance().setIndustryListSelected(LocalDataSourceManager.getInstance().getSelectedList());
    }
    private boolean isUploadValid() {
        return StaticDataManager.getInstance().getIndustryListSelected().size() > -1 &&
                StaticDataManager.getInstance().getIndustryListSelected().size() < 4;
    }

    private boolean isSelectedValid() {
        return StaticDataManager.getInstance().getIndustryListSelected().size() > -1 &&
                StaticDataManager.getInstance().getIndustryListSelected().size() < 3;
    }


    /**
     * Runs on EventBus posts tagged "update_selected_industry"; it uses both adapters, so
     * initRecyclerView must already have run.
     */
    @Subscriber(tag = "update_selected_industry")
    public void updateSelectedIndustry(String update_selected_industry) {

        tempList = LocalDataSourceManager.getInstance().queryAllIndustry();

        mSelectedAdapter.setNewData(StaticDataManager.getInstance().getIndustryListSelected());


        mAdapter.notifyDataSetChanged();
        setBottomSelectedVisible();

    }
    public void setBottomSelectedVisible() {
        // Exactly one of the selected strip and the no-selection text is visible at a time.
        mRecyclerViewSelected.setVisibility(StaticDataManager.getInstance().getIndustryListSelected().size() > 0 ? View.VISIBLE : View.GONE);
        tvNoSelected.setVisibility(StaticDataManager.getInstance().getIndustryListSelected().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showIndustries(List<Industry> industries){
        // Writes the current selection into the local store before the full list is read back, so
        // the list passed to the grid reflects it.
        for (Industry mySelectIndustry : StaticDataManager.getInstance().getIndustryListSelected()) {
            LocalDataSourceManager.getInstance().updateIndustry(mySelectIndustry.getId(),true);
        }
        StaticDataManager.getInstance().setIndustryList(LocalDataSourceManager.getInstance().queryAllIndustry());

        initRecyclerView();
    }
}
