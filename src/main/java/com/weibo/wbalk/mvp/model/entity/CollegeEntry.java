package com.weibo.wbalk.mvp.model.entity;

/**
 * The college entry of the home page. No caller reads a field of it yet.
 */
public class CollegeEntry {
}
