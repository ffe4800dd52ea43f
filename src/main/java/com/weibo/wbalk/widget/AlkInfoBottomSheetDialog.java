/*
 * Wraps a Material BottomSheetDialog showing a titled single-choice list of job entries. A Builder
 * collects the activity, the inflated content view, the data, title and listeners; the constructor
 * builds a transparent sheet that skips the collapsed state and, unless the init callback takes
 * over the view, wires the list adapter. Tapping a row stores it in previousPosition, reports its
 * name and id to the callback, and dismisses the dialog. The next show(String, Callback) marks
 * that row again or, if none is stored, the row whose name matches.
 */
package com.weibo.wbalk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.JobList;

import java.util.List;

public class AlkInfoBottomSheetDialog {

    Activity context;
    View viewParent;
    /**
     * The adapter and the click handler cast each element to JobList.JobEntity, so the list must
     * hold only those.
     */
    List data;
    String title;
    InitViewCallback initViewCallback;
    DialogInterface.OnDismissListener dismissListener;
    DialogInterface.OnCancelListener cancelListener;

    int layoutId;

    // dialog
    BottomSheetDialog dialog;
    BottomSheetBehavior bottomSheetBehavior;

    // list
    RecyclerView rvList;
    TextView tvTitle;
    BaseQuickAdapter adapter;

    /**
     * Data index of the selected row, not counting adapter headers; -1 means nothing selected yet.
     */
    int previousPosition = -1;

    // callback
    Callback callback;

    public AlkInfoBottomSheetDialog(Builder builder) {
        context = builder.context;
        viewParent = builder.viewParent;
        data = builder.data;
        title = builder.title;
        layoutId = builder.layoutId;
        initViewCallback = builder.initViewCallback;
        dismissListener = builder.dismissListener;
        cancelListener = builder.cancelListener;

        dialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
        dialog.setCancelable(true);
        dialog.setContentView(viewParent);

        // 透明背景，并跳过折叠状态
        View bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // With collapsing skipped, dragging the sheet down from expanded hides it instead of
        // stopping at the peek height.
        bottomSheetBehavior.setSkipCollapsed(true);


        dialog.setOnDismissListener(dismissListener);
        dialog.setOnCancelListener(cancelListener);

        // A true return means the callback prepared the view itself; the constructor then stops
        // and leaves rvList, tvTitle and adapter null, which show(String, Callback) relies on.
        if (null != initViewCallback && initViewCallback.onInitView(viewParent)) {
            return;
        }

        rvList = viewParent.findViewById(R.id.rv_list);
        tvTitle = viewParent.findViewById(R.id.tv_bottom_dialog_title);

        // 初始化title
        tvTitle.setText(!TextUtils.isEmpty(title) ? title : "");


        // 初始化列表
        adapter = new BaseQuickAdapter<JobList.JobEntity, BaseViewHolder>(R.layout.item_bottom_sheet_dialog, data) {
            @Override
            protected void convert(BaseViewHolder helper, JobList.JobEntity item) {
                helper.setText(R.id.tv_name, item.getName())
                        .addOnClickListener(R.id.view_parent);
                // Each row sets its own selected state when bound, comparing its data index with
                // previousPosition; with one header, adapter position 3 is data index 2.
                helper.itemView.setSelected(helper.getAdapterPosition() - getHeaderLayoutCount() == previousPosition);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 做单选
                if (previousPosition != -1) {
                    // Only a row that is currently laid out is touched; others are set when bound.
                    setRowSelected(previousPosition, false);
                }
                // The position is used as a data index, both for data.get and for setRowSelected,
                // which adds the header count back.
                previousPosition = position;
                if (callback != null) {
                    callback.onReturnValue(((JobList.JobEntity) data.get(position)).getName(), ((JobList.JobEntity) data.get(position)).getId());
                }
                // The tapped row is not marked here; the next show(String, Callback) marks it
                // through previousPosition.
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
        // Only this overload forces the expanded state after showing.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void show(String selectedName, Callback callback) {
        dialog.show();
        this.callback = callback;
        // A stored selection wins over selectedName; names are matched only while nothing is
        // selected.
        if (previousPosition != -1) {
            setRowSelected(previousPosition, true);
        } else {
            // 默认选中名称相同的条目
            for (Object item : data) {
                // No match leaves previousPosition at -1. When several entries share the name,
                // each overwrites previousPosition, and every posted task reads the field when it
                // runs, so the last match is marked.
                if (((JobList.JobEntity)item).getName().equals(selectedName)) {
                    previousPosition = data.indexOf(item);
                    // Posting defers the mark until after the pending layout pass, when the row's
                    // holder may exist.
                    rvList.post(() -> {
                        setRowSelected(previousPosition, true);
                    });
                }
            }

        }
    }

    private void setRowSelected(int position, boolean selected) {
        // A null holder means the row is not laid out; convert sets its state when it is bound.
        RecyclerView.ViewHolder holder = rvList.findViewHolderForAdapterPosition(position + adapter.getHeaderLayoutCount());
        if (holder != null) {
            holder.itemView.setSelected(selected);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void cancel() {
        dialog.cancel();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface Callback {
        void onReturnValue(String name, String id);
    }

    public static class Builder {
        Activity context;
        View viewParent;
        List data;
        String title;
        InitViewCallback initViewCallback;
        DialogInterface.OnDismissListener dismissListener;
        DialogInterface.OnCancelListener cancelListener;

        int layoutId;


        public Builder bind(Activity context) {
            this.context = context;
            return this;
        }

        public Builder inflate(int layoutId) {
            this.layoutId = layoutId;
            // Inflation uses the activity from bind, so bind must be called before inflate.
            viewParent = context.getLayoutInflater().inflate(layoutId, null);
            return this;
        }

        public Builder bindData(List data) {
            this.data = data;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder initView(InitViewCallback callback) {
            initViewCallback = callback;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public AlkInfoBottomSheetDialog build() {
            return new AlkInfoBottomSheetDialog(this);
        }

    }

    /**
     * Returning true skips the built-in title and list setup.
     */
    public interface InitViewCallback {
        boolean onInitView(View viewParent);
    }

    public void setPeekHeight(int peekHeight) {
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }
}
