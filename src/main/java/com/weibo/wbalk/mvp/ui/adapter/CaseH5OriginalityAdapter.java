/*
 * Binds H5 creative rows with a title, a release date label and a thumbnail. The thumbnail comes
 * through the app component's image loader, which is obtained at holder creation.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.CaseH5Originality;

import java.util.List;

public class CaseH5OriginalityAdapter extends BaseQuickAdapter<CaseH5Originality, BaseViewHolder> {

    private ImageLoader mImageLoader;

    public CaseH5OriginalityAdapter(int layoutResId, @Nullable List<CaseH5Originality> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseH5Originality item) {
        // Only the text before the first space is kept: a value shaped "yyyy-MM-dd HH:mm:ss" shows
        // as "yyyy-MM-dd" after the label. A null release time throws here.
        helper.setText(R.id.tv_case_detail_article_title, item.getTitle())
                .setText(R.id.tv_case_detail_article_time, "上线时间：" + item.getRelease_time().split(" ")[0]);

        // No placeholder, crop or radius is set, so the loader's defaults apply.
        mImageLoader.loadImage(mContext,ImageConfigImpl.builder()
                .url(item.getThumbImg())
                .imageView((ImageView) helper.getView(R.id.iv_thumb_nail))
                .build());

    }
}
