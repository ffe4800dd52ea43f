/*
 * Lists a case's attached files. Each row gets a type label from the file's postfix, its name cut
 * at the first dot, and a selected highlight driven by the item's own flag. Clicks on the row
 * container are registered with the base adapter.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;

import java.util.List;

public class HotpointDetailFileAdapter extends BaseQuickAdapter<CaseDetail.File, BaseViewHolder> {

    int previousPosition = 0;
    List<CaseDetail.File> fileList;

    public HotpointDetailFileAdapter(@LayoutRes int layoutResId, @Nullable List<CaseDetail.File> data) {
        super(layoutResId, data);
        fileList = data;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Holders are marked non-recyclable, so each row keeps its own view rather than being
        // reused for another file.
        holder.setIsRecyclable(false);
        return holder;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, CaseDetail.File item) {
        switch (item.getPostfix()) {
            case "pdf":
                helper.setText(R.id.tv_type, "pdf");
                break;
            case "img":
                helper.setText(R.id.tv_type, "图片");
                break;
            case "ppt":
                helper.setText(R.id.tv_type, "ppt");
                break;
            // Any postfix other than pdf, img or ppt is labelled as a document.
            default:
                helper
                        .setText(R.id.tv_type, "文档");
                break;
        }
        // Only the text before the first dot is kept, so report.v2.pdf shows as report. The name
        // is prefixed with full-width spaces.
        helper.setText(R.id.tv_file_name, "　　 " + item.getName().split("\\.")[0])
                .addOnClickListener(R.id.cl_parent);

        // Selection is set in both directions, so a rebind after the flag clears also removes the
        // highlight.
        if (item.isSelected()) {
            helper.getView(R.id.cl_parent).setSelected(true);
        } else {
            helper.getView(R.id.cl_parent).setSelected(false);
        }
    }
}
