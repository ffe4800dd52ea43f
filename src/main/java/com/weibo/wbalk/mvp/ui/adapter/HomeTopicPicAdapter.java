/*
 * Presents a list of picture urls as an effectively endless RecyclerView. The item count is
 * reported as the largest int, and each bound position is mapped back onto the list by remainder.
 * Each view holder looks up its image view and the app-wide image loader once, so binding only
 * pushes a new url into that view.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;

import java.util.List;

public class HomeTopicPicAdapter extends RecyclerView.Adapter<HomeTopicPicAdapter.MyViewHolder> {

    private List<String> mPics;

    public HomeTopicPicAdapter(List<String> data) {
        mPics = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_topic_pic, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * With three pictures, position 7 gives 7 % 3 = 1 and shows the second url. A null or empty
     * list skips the remainder, which avoids dividing by zero, and loads an empty url, leaving the
     * default case image.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // 列表无限循环，按位置取模复用图片
        holder.imageLoader.loadImage(holder.imageView.getContext(), ImageConfigImpl.builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(mPics != null && mPics.size() > 0 ? mPics.get(position % mPics.size()) : "")
                .imageView(holder.imageView)
                .isCenterCrop(true)
                .build());
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageLoader imageLoader;

        MyViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.iv_home_topic_pic);
            imageLoader = ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader();
        }

    }
}
