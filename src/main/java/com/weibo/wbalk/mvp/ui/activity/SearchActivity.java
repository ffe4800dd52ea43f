/*
 * Runs a search screen whose first hot keyword serves as the input hint, with tappable chips for
 * hot keywords and for recent history. `initData` wires everything up, draws the hot keyword chips
 * once through `showHotkey` and asks `mPresenter` for history, which comes back through
 * `showSearchHistory`. Submitting from the keyboard stores the term in local history, routes to
 * "/search/view" and closes this screen. A "refresh_search_history" event clears the history chips
 * and asks for them again. Most taps also send a statistics event through `SimaStatisticHelper`.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerSearchResultComponent;
import com.weibo.wbalk.mvp.contract.SearchResultContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.SearchHistory;
import com.weibo.wbalk.mvp.presenter.SearchResultPresenter;
import com.weibo.wbalk.widget.ALKSpannableString;
import com.weibo.wbalk.widget.FlowLayout;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class SearchActivity extends BaseActivity<SearchResultPresenter> implements SearchResultContract.View {
    @BindView(R.id.fl_hotkey)
    FlowLayout flHotkey;
    @BindView(R.id.fl_history)
    FlowLayout flHistory;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.cancel)
    View cancel;

    @BindView(R.id.search_parent)
    View parent;

    @BindView(R.id.tv_history)
    View tvHistory;

    @BindView(R.id.tv_delete_history)
    TextView tvDeleteHistory;

    @BindView(R.id.ll_history)
    View llHistory;

    @BindView(R.id.close)
    View close;
    @BindView(R.id.ll_search_root)
    LinearLayout llSearchRoot;
    @BindView(R.id.ll_search_edit)
    LinearLayout llSearchEdit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .colorRes(R.color.basement_bg)
                .light(true)
                .applyStatusBar();
        llSearchRoot.setSelected(true);
        llSearchEdit.setSelected(true);
        close.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);

        // With a non-empty hotkey list the hint is its first entry, which the empty-input branch
        // below also searches for. With a null or empty list a fixed prompt is shown, and an empty
        // search then only finishes.
        if (StaticDataManager.getInstance().hotkey != null && StaticDataManager.getInstance().hotkey.size() > 0) {
            ALKSpannableString hint = new ALKSpannableString(Typeface.DEFAULT, StaticDataManager.getInstance().hotkey.get(0), 0, (float) AutoSizeUtils.sp2px(getActivity(), 14));
            etSearch.setHint(hint);
        } else {
            ALKSpannableString hint = new ALKSpannableString(Typeface.DEFAULT, "请输入关键词", 0, (float) AutoSizeUtils.sp2px(getActivity(), 14));
            etSearch.setHint(hint);
        }
        showHotkey();
        // The presenter answers through `showSearchHistory`, which appends chips to `flHistory`.
        mPresenter.getSearchHistory();
        // Only `IME_ACTION_SEARCH` is handled, and returning false leaves the event unconsumed.
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Intent i = new Intent();
                // Trimmed text decides emptiness and is what goes into history, but the untrimmed
                // text is routed. For example, input " cat " stores "cat" but navigates with " cat
                // ".
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    LocalDataSourceManager.getInstance().insertSearchHistory(etSearch.getText().toString().trim());
                    i.putExtra("keyword", etSearch.getText().toString());
                    try {
                        JSONObject o = new JSONObject();
                        o.put("id", etSearch.getText().toString());
                        String param = o.toString().trim();
                        // Navigation sits inside the try, so it runs only after the JSON parameter
                        // has been built.
                        ARouter.getInstance().build("/search/view").withString("keyword",etSearch.getText().toString()).navigation();
                        SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "main_area", param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Empty input: search for the first hot keyword shown as hint
                    if (StaticDataManager.getInstance().hotkey != null && StaticDataManager.getInstance().hotkey.size() > 0) {
                        LocalDataSourceManager.getInstance().insertSearchHistory(StaticDataManager.getInstance().hotkey.get(0));
                        ARouter.getInstance().build("/search/view").withString("keyword",StaticDataManager.getInstance().hotkey.get(0)).navigation();
                        try {
                            JSONObject o = new JSONObject();
                            o.put("id", StaticDataManager.getInstance().hotkey.get(0));
                            String param = o.toString();
                            SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "main_area", param);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs for every search action, including the case where nothing was opened
                // because both the input and the hotkey list were empty.
                finish();
            }
            return false;
        });

        cancel.setOnClickListener(view -> {
            finish();
            SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "close_entry");
        });
        // Focus goes to the input so typing can start at once.
        etSearch.requestFocus();

        tvDeleteHistory.setOnClickListener(view -> {
            // Returning early avoids building a dialog on an activity that is finishing or already
            // destroyed.
            if (getActivity() == null || isFinishing() || isDestroyed()) {
                return;
            }
            new AlertDialog.Builder(getActivity(), R.style.ALKAlertDialog).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Confirming hides the history section, drops its chips and wipes stored
                    // history. The negative button only dismisses.
                    llHistory.setVisibility(View.GONE);
                    flHistory.removeAllViews();
                    LocalDataSourceManager.getInstance().removeAllSearchHistory();
                    SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "empty_histroy");

                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).setMessage("是否删除搜索记录").create().show();
        });
        close.setOnClickListener(view -> {
            etSearch.setText("");
            SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "empty_key");
        });
    }

    @Override
    public void showSearchHistory(List<SearchHistory> data) {
        // A null or empty list hides the whole history section.
        if(data == null || data.size() == 0)
        {
            llHistory.setVisibility(View.GONE);
        }else {
            llHistory.setVisibility(View.VISIBLE);
            // Newest entries first, at most 10 of them
            for (int i = data.size() - 1; i >= 0; i--) {
                // `data.size() - i` counts the entries shown so far, including this one. With 15
                // entries, `i` runs from 14 down to 5 (counts 1 to 10), and at `i` = 4 the count
                // is 11 and the loop stops.
                if (data.size() - i > 10) {
                    break;
                }
                // The anonymous listener needs an effectively final copy of the loop index.
                final int index = i;
                // Chips are appended to whatever `flHistory` already holds, so repeat callers must
                // clear it first, as `refresh` does.
                View item = getLayoutInflater().inflate(R.layout.item_flow_layout, null, false);
                TextView key = item.findViewById(R.id.tv_key);
                key.setText(data.get(i).getWord());
                item.findViewById(R.id.item_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the search action, tapping a history chip neither re-inserts the
                        // word nor finishes this screen.
                        ARouter.getInstance().build("/search/view").withString("keyword", data.get(index).getWord()).navigation();
                        try {
                            SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "history", new JSONObject().put("keyword", data.get(index).getWord()).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                flHistory.addView(item);
                tvHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showHotkey() {
        // A null list adds nothing, and an empty list adds no chips.
        if (StaticDataManager.getInstance().hotkey == null) {
            return;
        }
        for (String s : StaticDataManager.getInstance().hotkey) {
            View item = getLayoutInflater().inflate(R.layout.item_flow_layout, null, false);
            item.findViewById(R.id.item_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A hot keyword tap records the word in history before routing, and, like
                    // history taps, leaves this screen open.
                    LocalDataSourceManager.getInstance().insertSearchHistory(s);
                    ARouter.getInstance().build("/search/view").withString("keyword", s).navigation();
                    try {
                        SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "recommend", new JSONObject().put("keyword",s).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            TextView key = item.findViewById(R.id.tv_key);
            key.setText(s);
            flHotkey.addView(item);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses the foreground, such as when a result
        // page opens on top.
        DeviceUtils.hideSoftKeyboard(this, etSearch);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Every id bound by the `@BindView` fields must exist in this layout.
        return R.layout.activity_search;
    }

    /**
     * Receives the tagged EventBus message, whose text is unused. Clearing first matters because
     * `showSearchHistory` only appends.
     */
    @Subscriber(tag = "refresh_search_history")
    public void refresh(String message) {
        flHistory.removeAllViews();
        mPresenter.getSearchHistory();
    }
}
