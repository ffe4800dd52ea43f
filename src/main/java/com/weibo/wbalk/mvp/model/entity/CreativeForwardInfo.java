/*
 * Holds repost statistics: a total and a level, five counts split by account group, a list of
 * label and value pairs, and one top user. The fields have no accessors, so only same-package code
 * or reflection reads them.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

public class CreativeForwardInfo {
    int repost_count;
    int repost_level;
    int repost_acount_count_government;
    int repost_acount_count_media;
    int repost_acount_count_normal;
    int repost_acount_count_star;
    int repost_acount_count_company;

    List<LabelData> repost_level_count;

    TopUser top_user;

    class LabelData {
        String label;
        String value;
    }

    class TopUser {
        String screen_name;
        String profile_image_url;
        String profile_url;
        String second_repost;
        String followers_count;
    }
}
