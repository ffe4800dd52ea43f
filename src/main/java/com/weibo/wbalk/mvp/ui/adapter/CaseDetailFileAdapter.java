/*
 * Lists a case's files and articles together. Each row gets a type label, a name, an authority
 * view and a selected state. Taps on the row go through the child-click listener. Holders are made
 * non-recyclable as they are created.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.CaseFileArticle;

import java.util.List;

public class CaseDetailFileAdapter extends BaseQuickAdapter<CaseDetail.File, BaseViewHolder> {
    int position = -1;

    public CaseDetailFileAdapter(int layoutResId, @Nullable List<CaseDetail.File> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);
        // A non-recyclable holder is not reused for other positions, so each row keeps its own
        // views.
        helper.setIsRecyclable(false);
        return helper;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseDetail.File item) {
        // Articles are a subtype of the file item and show their title. Other files map four
        // postfixes to a label, and any other postfix sets no type text.
        if (item instanceof CaseFileArticle){
            helper.setText(R.id.tv_type,"文章")
                    .setText(R.id.tv_file_name,"　　 "+((CaseFileArticle)item).getTitle());
        }else {
            // Switching on a null String throws, so every non-article file needs a postfix.
            switch (item.getPostfix()){
                case "pdf":
                    helper.setText(R.id.tv_type,"pdf");
                    break;
                case "mp4":
                    helper.setText(R.id.tv_type,"视频");
                    break;
                case "img":
                    helper.setText(R.id.tv_type,"图片");
                    break;
                case "ppt":
                    helper.setText(R.id.tv_type,"ppt");
                    break;
            }
            // Cut at the first dot: "plan.v2.pdf" shows as "plan".
            helper.setText(R.id.tv_file_name,"　　 "+item.getName().split("\\.")[0]);
        }

        helper.setGone(R.id.ltv_file,item.getAuthority() == 1)
                .addOnClickListener(R.id.cl_parent);
        if (item.isSelected()){
            helper.getView(R.id.cl_parent).setSelected(true);
        }else {
            helper.getView(R.id.cl_parent).setSelected(false);
        }
    }



}
