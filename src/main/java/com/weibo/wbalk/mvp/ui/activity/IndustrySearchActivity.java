/*
 * Lets the user search industries by text, shows the matches in a three-column grid, and toggles
 * one industry's selection on tap. Each edit of the search field runs a new query through
 * LocalDataSourceManager and replaces the adapter's data, and an empty field clears the grid. A
 * tap updates the shared StaticDataManager lists and passes the new flag to the local data source.
 * It then posts an update_selected_industry event and closes the screen. The close button clears
 * the text, which re-runs the watcher, and the cancel button finishes without changing any
 * selection.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.ui.adapter.FirstChooseAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class IndustrySearchActivity extends BaseActivity {
    @BindView(R.id.rv_first_choose)
    RecyclerView mRecyclerView;

    @BindView(R.id.cancel)
    View cancel;
    @BindView(R.id.search_view)
    EditText mEtSearch;

    @BindView(R.id.close)
    View close;
    FirstChooseAdapter mAdapter;

    int count;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_industry_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is built here first because the text watcher registered next uses mAdapter
        // on every edit.
        initRecyclerView();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query clears the grid rather than running a search.
                if (s.length() == 0) {
                    mAdapter.setNewData(null);
                } else {
                    // Each change queries with the whole current text, and the result replaces the
                    // previous list rather than narrowing it.
                    List<Industry> industries = LocalDataSourceManager.getInstance().queryIndustry(s.toString());
                    mAdapter.setNewData(industries);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish only schedules the close, so this statistics event is still sent
                // afterwards.
                SimaStatisticHelper.sendSimaCustomEvent("select_industry", "click", "", "goback");

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged with length 0, which clears the
                // results.
                mEtSearch.setText("");
                SimaStatisticHelper.sendSimaCustomEvent("select_industry", "click", "", "delete");
            }
        });
    }

    private void initRecyclerView() {
        count = getIntent().getIntExtra("count", 0);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new FirstChooseAdapter(R.layout.item_first_choose, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item belongs to the search results, not to StaticDataManager's lists,
                // so those lists are updated below by matching id.
                Industry industry = (Industry) adapter.getData().get(position);
                // If the item is unselected and three are already chosen, nothing changes, but the
                // event is still posted and the screen still closes. For example, with two chosen
                // a tap adds a third, and with three chosen a further tap is ignored.
                if (!industry.getSelected()) {
                    // at most 3 industries can be selected
                    if (StaticDataManager.getInstance().getIndustryListSelected().size() != 3) {
                        // Every master-list entry with this id is flagged, so the main list shows
                        // the choice even though it holds different objects.
                        for (Industry item : StaticDataManager.getInstance().getIndustryList()) {
                            if (item.getId() == industry.getId()) {
                                item.setSelected(true);
                            }
                        }
                        StaticDataManager.getInstance().getIndustryListSelected().add(industry);
                        LocalDataSourceManager.getInstance().updateIndustry(industry.getId(), true);
                        try {
                            // A JSONException from put is only logged, and by then the selection
                            // has already been applied.
                            SimaStatisticHelper.sendSimaCustomEvent("select_industry", "click", new JSONObject().put("id", industry.getId()).toString(), "select_result");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    for (Industry item : StaticDataManager.getInstance().getIndustryList()) {
                        if (item.getId() == industry.getId()) {
                            item.setSelected(false);
                        }
                    }
                    // The selected entry is found by id, not by reference, because it may be a
                    // different object from the tapped one. If several entries match, the last one
                    // is the one removed.
                    Industry temp = null;
                    for (Industry item : StaticDataManager.getInstance().getIndustryListSelected()) {
                        if (item.getId() == industry.getId()) {
                            temp = item;
                        }
                    }
                    StaticDataManager.getInstance().getIndustryListSelected().remove(temp);
                    LocalDataSourceManager.getInstance().updateIndustry(industry.getId(), false);
                }
                // This runs after either branch, including the ignored pick beyond three.
                // Subscribers are matched by the tag.
                EventBus.getDefault().post("", "update_selected_industry");
                finish();
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

}
