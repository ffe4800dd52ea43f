package com.weibo.wbalk.app;

/**
 * 事件总线的 Tag,用于接收方获取事件
 */
public interface EventBusTags {

}
