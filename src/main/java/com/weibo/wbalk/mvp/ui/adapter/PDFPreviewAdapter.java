/*
 * Shows PDF page previews as rounded images, marks the selected page and covers locked pages with
 * a lock view. The image loader is taken from the app component when a view holder is created and
 * used on every bind.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.PDFPreview;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PDFPreviewAdapter extends BaseQuickAdapter<PDFPreview, BaseViewHolder> {

    /**
     * Assigned in onCreateDefViewHolder, which runs before a holder is first bound, so convert can
     * use it.
     */
    private ImageLoader mImageLoader;

    public PDFPreviewAdapter(int layoutResId, List<PDFPreview> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();//从AppComponent获取ImageLoader
        return super.onCreateDefViewHolder(parent, viewType);
    }
    @Override
    protected void convert(BaseViewHolder helper, PDFPreview item) {
        //使用 ImageLoader 加载图片
        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.getUrl())
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .fallback(R.mipmap.ic_case_default)
                .imageView((ImageView) helper.getView(R.id.iv_pdf_preview_item))
                .imageRadius(AutoSizeUtils.dp2px(mContext, 4))
                .isCrossFade(true)
                .build());

        // Selected state is set on every bind, so a recycled holder never keeps another page's
        // selection.
        helper.getView(R.id.rl_pdf_preview_item).setSelected(item.isSelected());
        helper.addOnClickListener(R.id.iv_pdf_preview_item);

        // setGone with true makes the view visible, so the lock view shows only for locked pages
        // and is gone for the rest.
        helper.setGone(R.id.rl_lock,item.isLock());
    }
}
