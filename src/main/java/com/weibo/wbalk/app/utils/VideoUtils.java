/*
 * Helpers for video playback: picking which rendition of an outside video to play, falling back to
 * an item's own url or size, building definition settings, formatting times and traffic warnings,
 * and checking touch edges, expiry and whether a case item holds video. Most selection goes
 * through getPlayVideo, which looks only at the first list entry and prefers the "标清" quality,
 * otherwise that entry's first detail. getDefinitionVideos builds the Setting list that getPlayUrl
 * and getDefinitionUrl then search by description.
 */
package com.weibo.wbalk.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.jess.arms.utils.DeviceUtils;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CreativeVideo;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.widget.videoplayer.entry.Setting;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 视频全屏的一些工具类
 */
public class VideoUtils {

    public static boolean isEdge(Context context, MotionEvent event) {
        // True when the raw touch point lies within 28dp of any screen edge. The right and bottom
        // bounds add the status bar and navigation bar heights to the reported screen size.
        int edgeSize = AutoSizeUtils.dp2px(context, 28);
        return event.getRawX() < edgeSize || event.getRawX() > DeviceUtils.getScreenWidth(context) + DeviceUtils.getStatusBarHeight(context) + ALKUtils.getNavigationBarHeight(context) - edgeSize
                || event.getRawY() < edgeSize || event.getRawY() > DeviceUtils.getScreenHeight(context) + DeviceUtils.getStatusBarHeight(context) + ALKUtils.getNavigationBarHeight(context) - edgeSize;
    }

    public static boolean isVideoValid(String vtimeLimit){
        if(ALKUtils.canParseLong(vtimeLimit)){
            // vtimeLimit is compared as Unix seconds. The video is valid only while that time is
            // still in the future, and unparseable input counts as invalid.
            long vtime = Long.parseLong(vtimeLimit);
            if(vtime > System.currentTimeMillis()/1000){
                return true;
            }
        }
        return false;
    }

    // 得到播放的视频
    public static OutsideVideo.ListEntry.DetailsEntry getPlayVideo(OutsideVideo video) {
        // A null video, a null or empty list, or a first entry without details all return null.
        if (video == null || video.getList() == null || video.getList().size() == 0){
            return null;
        }
        if(video.getList().get(0).getDetails() == null
        || video.getList().get(0).getDetails().size() == 0){
            return null;
        }
        for (int i = 0; i < video.getList().get(0).getDetails().size(); i++) {
            if ("标清".equals(video.getList().get(0).getDetails().get(i).getQuality_desc())) {
                return video.getList().get(0).getDetails().get(i);
            }
        }
        return video.getList().get(0).getDetails().get(0);
    }

    /**
     * Uses the outside rendition's url when it is non-empty, otherwise the bean's own url. All
     * three getVideoUrl overloads follow this rule.
     */
    public static String getVideoUrl(CaseItemInfo.VideoBean videoBean){
        if(VideoUtils.getPlayVideo(videoBean.getOutsideVideo()) !=null && !TextUtils.isEmpty(VideoUtils.getPlayVideo(videoBean.getOutsideVideo()).getUrl())){
            return VideoUtils.getPlayVideo(videoBean.getOutsideVideo()).getUrl();
        }else{
            return videoBean.getUrl();
        }
    }

    public static String getVideoUrl(CaseDetail.File file){
        if(VideoUtils.getPlayVideo(file.getOutsideVideo()) !=null && !TextUtils.isEmpty(VideoUtils.getPlayVideo(file.getOutsideVideo()).getUrl())){
            return VideoUtils.getPlayVideo(file.getOutsideVideo()).getUrl();
        }else{
            return file.getUrl();
        }
    }

    public static String getVideoUrl(CreativeVideo creativeVideo){
        if(VideoUtils.getPlayVideo(creativeVideo.getOutsideVideo()) !=null && !TextUtils.isEmpty(VideoUtils.getPlayVideo(creativeVideo.getOutsideVideo()).getUrl())){
            return VideoUtils.getPlayVideo(creativeVideo.getOutsideVideo()).getUrl();
        }else{
            return creativeVideo.getUrl();
        }
    }

    public static long getVideoSize(CaseDetail.File file){
        // Takes the rendition's size only when it is positive, otherwise the file's original size.
        if(VideoUtils.getPlayVideo(file.getOutsideVideo()) !=null &&  VideoUtils.getPlayVideo(file.getOutsideVideo()).getSize() > 0){
            return VideoUtils.getPlayVideo(file.getOutsideVideo()).getSize();
        }else{
            return file.getOrig_size();
        }
    }

    public static String getDataNotification(Context context, long totalSize){
        // A positive size gives a message with the formatted traffic estimate. Zero or a negative
        // size gives a generic prompt about operator charges.
        if(totalSize > 0){
            return "当前非WIFI,播放预计预计消耗" + ALKFormatter.formatFileSize(context, totalSize)+"流量";
        }else{
            return "当前非WIFI，运营商将会收取流量费用，是否继续观看？";
        }
    }

    // 时间格式化
    public static String getTime(long timeMs) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

        // Worked trace: 3,725,000 ms becomes 3725 s, which is "1:02:05", while 65,000 ms becomes
        // "01:05". Hours appear only when non-zero.
        long totalSeconds = timeMs / 1000;

        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0
                ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    public static List<Setting> getDefinitionVideos(OutsideVideo video){
        List<Setting> videos = new ArrayList<>();
        // Reads only the first list entry and skips details with a null or empty url. Unlike
        // getPlayVideo, it does no null or empty checks on the video, its list or its details.
        for(OutsideVideo.ListEntry.DetailsEntry videoDetail : video.getList().get(0).getDetails()){
            if(videoDetail != null && !TextUtils.isEmpty(videoDetail.getUrl())){
                videos.add(new Setting(videoDetail.getUrl(),videoDetail.getQuality_label(),videoDetail.getQuality_desc(), "definition",false));
            }
        }
        return videos;
    }

    public static boolean hasOutsideVideo(OutsideVideo video){
        return VideoUtils.getPlayVideo(video) !=null && !TextUtils.isEmpty(VideoUtils.getPlayVideo(video).getUrl());
    }

    /**
     * 清晰度名称转换为分辨率别名，默认360P
     * @param desc
     * @return
     */
    public static String getRateAlias(String desc){
        String alias = "360P";
        if("超清".equals(desc) ){
            alias = "1080P";
        }else if("高清".equals(desc)){
            alias = "720P";
        }else if("标清".equals(desc)){
            alias = "480P";
        }
        return alias;
    }

    /**
     * 得到要播放的视频地址
     * @param videos
     */
    public static String getPlayUrl(List<Setting> videos) {
        String playUrl = "";
        // Returns an empty string when the list is null or empty, or when its first value is null.
        // Otherwise it returns the first "标清" entry's value, or else the first entry's value.
        if (videos == null || videos.size() == 0 || videos.get(0).getValue() == null) {
            return playUrl;
        } else {
            for (Setting setting : videos) {
                if ("标清".equals(setting.getDesc())) {
                    return setting.getValue();
                }
            }
            return videos.get(0).getValue();
        }
    }

    /**
     * 根据desc返回对应清晰度的url
     * @param desc
     * @return
     */
    public static String getDefinitionUrl(String desc, List<Setting> videos){
        for(Setting setting : videos){
            // An empty or null desc never matches, and neither does a missing description, so the
            // result is then the empty string.
            if(!TextUtils.isEmpty(desc) && desc.equals(setting.getDesc())){
                return setting.getValue();
            }
        }
        return "";
    }

    public static boolean isVideo(List<CaseItemInfo> caseList, int position){
        // The position must be inside the list. An item counts as video when its video object has
        // either a url or a video token.
        return caseList != null && caseList.size() > 0 && position >= 0 && caseList.size() > position && caseList.get(position).getVideo() != null && (!TextUtils.isEmpty(caseList.get(position).getVideo().getUrl()) || !TextUtils.isEmpty(caseList.get(position).getVideo().getVideo_token()));
    }

    public static boolean isVideo(CaseItemInfo info){
        return info != null && info.getVideo() != null && (!TextUtils.isEmpty(info.getVideo().getUrl()) || !TextUtils.isEmpty(info.getVideo().getVideo_token()));
    }
}
