package com.weibo.wbalk.mvp.model.entity;

/**
 * A cached user record. No caller reads a field of it yet.
 */
public class User {
}
