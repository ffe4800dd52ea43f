/*
 * Feeds a home-page picture carousel that appears endless because it reports far more positions
 * than there are pictures. Each position maps back to a picture by modulo, and each holder keeps
 * its own image view and the app-wide image loader.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R

class HomeWeeklyPicAdapter(private val mPics: List<String>?) :
        RecyclerView.Adapter<HomeWeeklyPicAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_weekly_pic, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.imageLoader.loadImage(holder.imageView.context, ImageConfigImpl
                .builder()
                .url(if (!mPics.isNullOrEmpty()) mPics[position % mPics.size] else "")
                .imageView(holder.imageView)
                .isCenterCrop(true)
                .build())
    }

    override fun getItemCount(): Int {
        // With 3 pictures the count is 1500, and position 4 shows picture 4 % 3 = 1. A null or
        // empty list gives 0 items, so nothing is bound.
        return (mPics?.size ?: 0) * 500
    }

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var imageView: ImageView = v.findViewById(R.id.iv_home_weekly_pic)
        var imageLoader: ImageLoader = ArmsUtils.obtainAppComponentFromContext(v.context).imageLoader()
    }

}
