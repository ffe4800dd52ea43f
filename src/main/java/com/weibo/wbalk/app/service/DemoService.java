/*
 * A BaseService subclass whose init() hook does no work.
 */
package com.weibo.wbalk.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {

    }
}
