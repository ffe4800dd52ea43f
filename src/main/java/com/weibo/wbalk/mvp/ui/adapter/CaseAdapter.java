/*
 * Binds case cards of two types, picture and video, each with its own layout. Every card shows the
 * brand avatar and name, a badge row (new tag, award, file count) and a banner. Picture cards pad
 * the title by the badges shown. Video cards load the banner into the controller's thumbnail and
 * attach the holder's player config and controller to the video view.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.holder.VideoViewHolder;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CaseAdapter extends BaseMultiItemQuickAdapter<CaseItemInfo,VideoViewHolder> {


    public CaseAdapter(List<CaseItemInfo> data) {
        super(data);
        // The item's type value picks the layout; convert compares the same values to choose the
        // banner target and the player setup.
        addItemType(CaseItemInfo.Companion.getPIC(),R.layout.item_case_with_pic);
        addItemType(CaseItemInfo.Companion.getVIDEO(),R.layout.item_case_with_video);
    }

    @Override
    protected void convert(VideoViewHolder helper, CaseItemInfo item) {

        helper.getImageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .url(item.getThumbnail())
                        .imageView((ImageView) helper.getView(R.id.iv_case_brand))
                        .isCircle(true)
                        .isCrossFade(true)
                        .build());
        // True when the case started less than 180 days ago. The limit is 3600*24*180 = 15,552,000
        // seconds, so a start 100 days back (8,640,000 seconds) is true.
        boolean isMoreThan180Day = (System.currentTimeMillis() - ALKUtils.getTimeMillis(item.getStart_time()))/1000 <  3600*24*180;
        // setGone shows a view when its flag is true. So iv_new appears for recent cases, and the
        // file count appears only above one: a count of 3 shows as "3个文件".
        helper.setGone(R.id.iv_new, isMoreThan180Day)
                .setText(R.id.tv_case_brand,item.getBrand().getName())
                .setGone(R.id.tv_award,item.getIsaward() == 1)
                .setText(R.id.tv_award,"获奖")
                .setGone(R.id.tv_file_count,item.getFile_count() > 1)
                .setText(R.id.tv_file_count,item.getFile_count() + "个文件");
        ImageView iv_new = helper.getView(R.id.iv_new);
        // The set drawable must be an animation list or the cast fails; it is started as a
        // one-shot on every bind.
        iv_new.setImageResource(R.drawable.anim_case_new_tag);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_new.getDrawable();
        animationDrawable.setOneShot(true);
        animationDrawable.start();

        if (helper.getItemViewType() == CaseItemInfo.Companion.getPIC()){
            // The lead spaces grow with the badges shown: longest with both award and file count,
            // shorter for either alone, none without badges.
            if (item.getIsaward() == 1 && item.getFile_count() > 1){
                helper.setText(R.id.tv_case_title,"                       "+item.getActivity_name());
            }else if (item.getIsaward() == 1){
                helper.setText(R.id.tv_case_title,"         "+item.getActivity_name());
            }else if (item.getFile_count() > 1){
                helper.setText(R.id.tv_case_title,"               "+item.getActivity_name());
            }else {
                helper.setText(R.id.tv_case_title,item.getActivity_name());
            }
        }else {
            helper.setText(R.id.tv_case_title,item.getActivity_name());
        }


        helper.getImageLoader().loadImage(mContext,ImageConfigImpl.builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(item.getBanner())
                .imageView(helper.getItemViewType() == CaseItemInfo.Companion.getVIDEO() ? helper.getVideoController().getThumb() : (ImageView) helper.getView(R.id.iv_case_banner))
                .imageRadius(AutoSizeUtils.dp2px(mContext,12))
                .isCenterCrop(true)
                .build());

        if (helper.getItemViewType() == CaseItemInfo.Companion.getVIDEO()){
            helper.setVisible(R.id.iv_case_banner,false);
            IjkVideoView ijkVideoView = helper.getView(R.id.mIjkVideoView);
            ijkVideoView.setPlayerConfig(helper.getPlayerConfig());
            ijkVideoView.setVideoController(helper.getVideoController());
        }else {
            helper.setVisible(R.id.iv_case_banner,true);
        }
    }
}
