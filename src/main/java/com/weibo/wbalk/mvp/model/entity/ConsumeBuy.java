package com.weibo.wbalk.mvp.model.entity;

/**
 * Result of buying a college item. Callers only check the envelope (errno, gold).
 */
public class ConsumeBuy {
}
