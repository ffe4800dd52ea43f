package com.weibo.wbalk.mvp.model.entity;

/**
 * An entry of the college list. No caller reads a field of it yet.
 */
public class College {
}
