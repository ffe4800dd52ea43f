/*
 * Binds brand rows: each shows a round avatar from the first case's thumbnail, the brand name and
 * up to three case banners in fixed slots. The image loader is fetched when a holder is created
 * and reused in convert. Taps on the row and on each filled slot go through the adapter's
 * child-click listener.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;

import java.util.List;

public class AboutBrandAdapter extends BaseQuickAdapter<AboutBrandInfo, BaseViewHolder> {

    /**
     * Slot ids in display order; their count caps how many cases a row can show.
     */
    int[] caseIds = new int[]{R.id.iv_case_one,R.id.iv_case_two,R.id.iv_case_three};

    public AboutBrandAdapter(int layoutResId, @Nullable List<AboutBrandInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Set in onCreateDefViewHolder, which runs before convert for any holder.
     */
    private ImageLoader mImageLoader;

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBrandInfo item) {
        // With a null or empty case list the row's views are left untouched, since the avatar
        // needs case zero.
        if (item.getCaseList() == null || item.getCaseList().size() == 0){
            return;
        }



        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(item.getCaseList().get(0).getThumbnail())
                .imageView((ImageView) helper.getView(R.id.iv_about_brand))
                .isCircle(true)
                .isCrossFade(true)
                .build());

        helper.setText(R.id.tv_about_brand,item.getName());
        helper.addOnClickListener(R.id.ll_brand);

        // All slots are hidden first, so a recycled holder drops banners from a brand with more
        // cases.
        for (int caseId : caseIds) {
            helper.getView(caseId).setVisibility(View.INVISIBLE);
        }
        // This loop only ever makes slots visible; slots past the list size stay hidden from above.
        for (int i = 0;i<item.getCaseList().size();i ++){
            // With five cases, indexes 0 to 2 fill the slots and index 3 ends the bind here.
            if (i >= caseIds.length){
                return;
            }
            helper.getView(caseIds[i]).setVisibility(View.VISIBLE);
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .url(item.getCaseList().get(i).getBanner())
                    .imageView((ImageView) helper.getView(caseIds[i]))
                    .isCrossFade(true)
                    .build());

            helper.addOnClickListener(caseIds[i]);
        }
    }
}
