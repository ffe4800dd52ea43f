/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.weibo.wbalk.mvp.model.entity;

public class LogoutEvent {
}
