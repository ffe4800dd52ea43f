/*
 * Converts course and lesson entities into SongInfo items for the audio player and answers
 * questions about what MusicManager is playing now. A lesson counts as playable audio when its
 * file has a non-empty postfix and it is either an audition or consumed. Each playlist item
 * carries cid, lid and fid, and the now-playing checks match lessons on those same fields.
 * getTime() formats second counts for display.
 */
package com.weibo.wbalk.app.utils;

import android.text.TextUtils;

import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.model.entity.CourseDetail;
import com.weibo.wbalk.mvp.model.entity.Lesson;
import com.weibo.wbalk.mvp.model.entity.LessonDetail;
import com.weibo.wbalk.mvp.model.entity.WeDreamLessonDetail;
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager;
import com.weibo.wbalk.widget.audioplayer.model.SongInfo;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class AudioUtils {

    /**
     * 格式化时间
     */
    public static String getTime(int time) {
        // Splits a count of seconds: 3725 gives 1 hour, 2 minutes, 5 seconds.
        int second = time % 60;
        int minute = (time / 60) % 60;
        int hour = time / 3600;
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        formatBuilder.setLength(0);
        // The hour field appears only from one hour up, so 3725 gives "1:02:05" and 125 gives
        // "02:05".
        if (hour > 0) {
            return formatter.format("%d:%02d:%02d", hour, minute, second).toString();
        } else {
            return formatter.format("%02d:%02d", minute, second).toString();
        }
    }

    public static boolean isAudio(Lesson lesson) {
        // A lesson with no file object, or with an empty postfix, is not audio.
        return lesson.getFile() != null && !TextUtils.isEmpty(lesson.getFile().getPostfix());
    }

    public static boolean isAudio(LessonDetail lessonDetail) {
        return lessonDetail.getFile() != null && !TextUtils.isEmpty(lessonDetail.getFile().getPostfix());
    }

    /**
     * 是否有音频试听
     */
    public static boolean hasAudition(List<Lesson> lessonList) {
        // A null or empty list reports no audition; otherwise the loop stops at the first lesson
        // with audition 1.
        if (lessonList == null)
            return false;
        boolean hasAudition = false;
        for (int i = 0; i < lessonList.size(); i++) {
            if (lessonList.get(i).getAudition() == 1) {
                hasAudition = true;
                break;
            }
        }
        return hasAudition;
    }


    /**
     * 第一节课若是音频，则是音频课程
     */
    public static boolean isAudioCourse(List<Lesson> lessonList) {
        // Only the first lesson decides: an empty list, or a first lesson that is not audio, means
        // the course is not an audio course, whatever the other lessons hold.
        if (lessonList != null && lessonList.size() > 0 && isAudio(lessonList.get(0))) {
            return true;
        }
        return false;

    }

    /**
     * 转换为播放列表songinfo
     */
    public static List<SongInfo> getSongInfos(CourseDetail courseDetail, List<Lesson> lessonList) {
        List<SongInfo> songInfos = new ArrayList<>();

        for (int i = 0; i < lessonList.size(); i++) {
            Lesson lesson = lessonList.get(i);
            // Lessons that are not audio, or neither an audition nor consumed, are skipped, so the
            // result can be shorter than the input or empty.
            if ((lesson.getAudition() == 1 || lesson.getIsConsume() == 1) && AudioUtils.isAudio(lesson)) {
                SongInfo songInfo = new SongInfo();
                //唯一id
                String songId = "" + lesson.getCid() + lesson.getId() + lesson.getFid();
                songInfo.setSongId(songId);
                // The cover and artist come from the course, the title from the lesson.
                songInfo.setSongCover(courseDetail.getBanner());
                songInfo.setSongName(lesson.getTitle());
                songInfo.setArtist(courseDetail.getName());
                songInfo.setCid(lesson.getCid());
                songInfo.setLid(lesson.getId());
                songInfo.setFid(lesson.getFid());
                songInfos.add(songInfo);
            }
        }
        return songInfos;
    }

    /**
     * 转换为播放列表songinfo
     */
    public static SongInfo getSongInfo(CourseDetail courseDetail, LessonDetail lessonDetail) {
        // Same playable rule as the list version; null means this lesson cannot be queued.
        if ((lessonDetail.getAudition() == 1 || lessonDetail.getIsConsume() == 1) && AudioUtils.isAudio(lessonDetail)) {
            SongInfo songInfo = new SongInfo();
            //唯一id
            String songId = "" + lessonDetail.getCid() + lessonDetail.getId() + lessonDetail.getFid();
            songInfo.setSongId(songId);
            songInfo.setSongCover(courseDetail.getBanner());
            songInfo.setSongName(lessonDetail.getTitle());
            songInfo.setArtist(courseDetail.getName());
            songInfo.setCid(lessonDetail.getCid());
            songInfo.setLid(lessonDetail.getId());
            songInfo.setFid(lessonDetail.getFid());
            return songInfo;
        }
        return null;
    }


    /**
     * 转换为播放列表songinfo
     */
    public static SongInfo getSongInfo(Course course, Lesson lesson) {
        // Same rule and id scheme as the CourseDetail overload, with cover and name from the
        // summary Course.
        if ((lesson.getAudition() == 1 || lesson.getIsConsume() == 1) && AudioUtils.isAudio(lesson)) {
            SongInfo songInfo = new SongInfo();
            //唯一id
            String songId = "" + lesson.getCid() + lesson.getId() + lesson.getFid();
            songInfo.setSongId(songId);
            songInfo.setSongCover(course.getBanner());
            songInfo.setSongName(lesson.getTitle());
            songInfo.setArtist(course.getName());
            songInfo.setCid(lesson.getCid());
            songInfo.setLid(lesson.getId());
            songInfo.setFid(lesson.getFid());
            return songInfo;
        }
        return null;
    }


    /**
     * 转换为播放列表songinfo
     */
    public static SongInfo getSongInfo(WeDreamLessonDetail weDreamLessonDetail) {
        // There is no audition or consume check here; only a null argument yields null.
        SongInfo songInfo = null;
        if (weDreamLessonDetail != null) {
            songInfo = new SongInfo();
            //唯一id
            String songId = "" + weDreamLessonDetail.getId() + weDreamLessonDetail.getCourse_id();
            songInfo.setSongId(songId);
            songInfo.setSongCover(weDreamLessonDetail.getCover().getUrl());
            songInfo.setSongName(weDreamLessonDetail.getName());
            // Unlike the other converters, this one sets the playback URL directly and leaves cid,
            // lid and fid unset.
            songInfo.setSongUrl(weDreamLessonDetail.getMaterial().getUrl());
        }
        return songInfo;
    }

    /**
     * 获取lessonlist 当前播放的index
     */
    public static int getCurrentPlayIndex(List<Lesson> lessonList) {
        // 0 is returned both when nothing is playing or nothing matches and when the first lesson
        // matches; callers cannot tell these apart.
        int currentPlayIndex = 0;
        SongInfo playInfo = MusicManager.getInstance().getNowPlayingSongInfo();
        for (int i = 0; i < lessonList.size(); i++) {
            // A match needs course id, lesson id and file id all equal, the three fields set on
            // each playlist item.
            if (playInfo != null && playInfo.getCid() == lessonList.get(i).getCid() && playInfo.getLid() == lessonList.get(i).getId() && playInfo.getFid() == lessonList.get(i).getFid()) {
                currentPlayIndex = i;
                break;
            }
        }
        return currentPlayIndex;
    }

    /**
     * 当前播放的是不是该课程
     */
    public static boolean isCurrentPlayCourse(int cid) {
        boolean isCurrentPlayCourse = false;
        SongInfo playInfo = MusicManager.getInstance().getNowPlayingSongInfo();
        // Only the course id is compared, so any lesson of the course counts.
        if (playInfo != null && playInfo.getCid() == cid) {
            isCurrentPlayCourse = true;
        }
        return isCurrentPlayCourse;
    }


    /**
     * 当前播放的是否是该课节
     */
    public static boolean isCurrentPlayLesson(int cid, int lid) {
        boolean isCurrentPlayLesson = false;
        SongInfo playInfo = MusicManager.getInstance().getNowPlayingSongInfo();
        // Course and lesson ids are compared, but the file id is not.
        if (playInfo != null && playInfo.getCid() == cid && playInfo.getLid() == lid) {
            isCurrentPlayLesson = true;
        }
        return isCurrentPlayLesson;
    }

}
