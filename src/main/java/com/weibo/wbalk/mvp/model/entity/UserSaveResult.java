package com.weibo.wbalk.mvp.model.entity;

/**
 * Result of saving the user's profile. Callers only check the envelope (errno, error).
 */
public class UserSaveResult {
}
