/*
 * Lets the user pick industries from a two-column grid and sends the choice through the presenter.
 * The grid comes from the StaticDataManager cache when that list is non-empty; otherwise the
 * presenter fetches the list and the grid is built when showIndustries is called. Tapping an item
 * toggles its state in three places: the Industry object, the LocalDataSourceManager store and the
 * cached selected list. Commit joins the selected ids and uploads them, and the presenter's
 * updateIndustry callback then opens the main tab. Skip leaves without uploading, and back undoes
 * the selection through resetSelected.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerFirstChooseComponent;
import com.weibo.wbalk.mvp.contract.FirstChooseContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.presenter.FirstChoosePresenter;
import com.weibo.wbalk.mvp.ui.adapter.FirstChooseAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FirstChooseActivity extends BaseActivity<FirstChoosePresenter> implements FirstChooseContract.View {

    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    @BindView(R.id.rv_first_choose)
    RecyclerView mRecyclerView;

    @BindView(R.id.commit)
    Button commit;

    @BindView(R.id.tv_next)
    View next;

    /**
     * Replaced on every initRecyclerView call, and null until the industry list is available.
     */
    FirstChooseAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity as the contract View, which injects the mPresenter that initData
        // and the click handlers call.
        DaggerFirstChooseComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_first_choose;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        UltimateBarX.with(this)
                .fitWindow(false)
                .light(true)
                .applyStatusBar();

        // fitWindow(false) lets content extend under the status bar, so the header gets top
        // padding to keep its contents clear of it.
        UltimateBarX.addStatusBarTopPadding(llHeader);

        // A null or empty cache triggers a fetch, and the grid is built later in showIndustries. A
        // non-empty cache is shown at once with no request.
        if (StaticDataManager.getInstance().getIndustryList() == null
                || StaticDataManager.getInstance().getIndustryList().size() == 0) {
            mPresenter.getIndustries();
        } else {
            initRecyclerView(StaticDataManager.getInstance().getIndustryList());
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip uploads nothing and leaves the local store and the selected list exactly as
                // they are.
                ARouter.getInstance().build("/native/MainTabActivity").navigation();
                finish();

                SimaStatisticHelper.sendSimaCustomEvent("select_industry", "click", "","ignore");
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For selected ids 3 and 7, the builder holds "3,7," and the trailing comma is
                // then cut off to give "3,7".
                StringBuilder industryIds = new StringBuilder();

                for (Industry industry : StaticDataManager.getInstance().getIndustryListSelected()) {
                    industryIds.append(industry.getId() + ",");
                }

                // An empty builder means nothing is selected, and in that case an empty string is
                // uploaded instead.
                if (!TextUtils.isEmpty(industryIds)) {
                    String ids = industryIds.deleteCharAt(industryIds.length() - 1).toString();
                    mPresenter.uploadIndustries(ids);

                    try {
                        SimaStatisticHelper.sendSimaCustomEvent("select_industry","click",
                                new JSONObject().put("id",ids).toString(),"confirm");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mPresenter.uploadIndustries("");
                }

                // deleteCharAt changed the builder in place, so related_industry gets the same
                // comma-free string that was uploaded, e.g. "3,7". With no user info, or nothing
                // selected, the field is left unchanged.
                if(StaticDataManager.getInstance().userInfo != null){
                    if(!TextUtils.isEmpty(industryIds)){
                        StaticDataManager.getInstance().userInfo.setRelated_industry(industryIds.toString());
                    }
                }
            }
        });
    }

    /**
     * The order matters here. The loop reads the selected list, which the last step clears. The
     * full list is reloaded from the store only after the flags are reset, so the cache's selected
     * states match the store.
     */
    private void resetSelected() {

        for (Industry industry : StaticDataManager.getInstance().getIndustryListSelected()) {
            LocalDataSourceManager.getInstance().updateIndustry(industry.getId(), false);
        }

        StaticDataManager.getInstance().setIndustryList(LocalDataSourceManager.getInstance().queryAllIndustry());
        StaticDataManager.getInstance().clearIndustryListSelected();
    }


    @Subscriber(tag = "update_selected_industry")
    public void updateSelectedIndustry(String message){
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving with back throws the selection away, both in the local store and in the cache.
        super.onBackPressed();
        resetSelected();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showIndustries(List<Industry> industries) {
        initRecyclerView(industries);
    }

    @Override
    public void updateIndustry() {
        // This is the presenter's callback after an upload. It opens the main tab, finishes, and
        // posts an empty string under the tag update_industries for anyone subscribed to that tag.
        ARouter.getInstance().build("/native/MainTabActivity").navigation(this);
        finish();
        EventBus.getDefault().post("", "update_industries");
    }

    private void initRecyclerView(List<Industry> industries) {

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mAdapter = new FirstChooseAdapter(R.layout.item_first_choose,industries);
        mRecyclerView.setAdapter(mAdapter);

        // The tapped view's own selected state decides the direction of the toggle. The Industry
        // object, the store and the selected list are then brought into line with it.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimaStatisticHelper.sendSimaCustomEvent("select_industry","click","","select_area");
                if(view.isSelected()){
                    view.setSelected(false);
                    Industry industry = (Industry)adapter.getData().get(position);
                    industry.setSelected(false);

                    mAdapter.notifyItemChanged(position);

                    LocalDataSourceManager.getInstance().updateIndustry(industry.getId(),false);

                    // Looks up the cached entry by id, not by reference, so it also finds a
                    // different object with the same id. If several match, the last one is
                    // removed. If none match, remove is called with null.
                    Industry subIndustry = null;
                    for(Industry item:StaticDataManager.getInstance().getIndustryListSelected()) {
                        if (industry.getId() == item.getId()) {
                            subIndustry = item;
                        }
                    }
                    StaticDataManager.getInstance().getIndustryListSelected().remove(subIndustry);
                }else{
                    view.setSelected(true);
                    Industry industry = (Industry)adapter.getData().get(position);
                    industry.setSelected(true);

                    mAdapter.notifyItemChanged(position);

                    // The adapter's own object is added, so the grid and the selected list share
                    // the same Industry instance.
                    StaticDataManager.getInstance().getIndustryListSelected().add(industry);
                    LocalDataSourceManager.getInstance().updateIndustry(industry.getId(),true);
                }
            }
        });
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
