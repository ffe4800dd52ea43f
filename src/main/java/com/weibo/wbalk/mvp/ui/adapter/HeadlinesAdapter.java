/*
 * Shows each banner item's name as a line of headline text. Both holder-creation overrides only
 * call BaseQuickAdapter, so holder creation behaves as in the base class and convert is the only
 * added behaviour.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;

import java.util.List;

public class HeadlinesAdapter extends BaseQuickAdapter<BannerItemInfo, BaseViewHolder> {

    public HeadlinesAdapter(int layoutResId, List<BannerItemInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        return super.onCreateDefViewHolder(parent, viewType);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerItemInfo item) {
        ((TextView)helper.getView(R.id.tv_headlines)).setText(item.getName());
    }
}
