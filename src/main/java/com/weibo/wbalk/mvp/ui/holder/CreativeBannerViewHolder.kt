/*
 * Supplies one page view for the MZ banner. createView inflates the item layout, keeps its image
 * view and takes the app's image loader. onBind later loads the item's image URL into that kept
 * view. createView must run before onBind, because onBind reads both fields that createView sets.
 */
package com.weibo.wbalk.mvp.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo
import com.weibo.wbalk.widget.banner.MZViewHolder

class CreativeBannerViewHolder : MZViewHolder<BannerItemInfo> {

    /**
     * Null until createView runs; onBind passes it to the image config as it stands.
     */
    private var ivBanner: ImageView? = null
    private var mImageLoader: ImageLoader? = null


    override fun createView(context: Context?): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_creative_banner, null, false)
        ivBanner = view.findViewById(R.id.iv_banner)
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
        return view
    }

    override fun onBind(context: Context?, position: Int, data: BannerItemInfo?) {
        // When the context fails the Glide validity check, nothing is loaded and the view keeps
        // what it last showed. A null item passes a null URL to the config.
        if (ALKUtils.isValidContextForGlide(context))
            mImageLoader?.apply {
                loadImage(context, ImageConfigImpl
                        .builder()
                        .url(data?.image)
                        .placeholder(R.mipmap.ic_case_default)
                        .errorPic(R.mipmap.ic_case_default)
                        .imageView(ivBanner)
                        .build())
            }
    }

}
