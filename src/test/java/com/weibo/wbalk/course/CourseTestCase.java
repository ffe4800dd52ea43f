package com.weibo.wbalk.course;

import com.google.gson.Gson;
import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.entity.UserInfo;

import org.robolectric.RuntimeEnvironment;

/** A signed-in user kept as the login screen keeps it. */
abstract class CourseTestCase extends AppTestCase {

    /** Signs in the user of this phone number (made if new): the user's info with the issued token kept, isLogin set. */
    protected UserInfo signIn(String phone) {
        String token = server.signIn(phone);
        UserInfo user = new Gson().fromJson(server.store().find("user", u -> phone.equals(u.get("phone").getAsString())).get(0), UserInfo.class);
        user.setUserToken(token);
        StaticDataManager.getInstance().isLogin = true;
        StaticDataManager.getInstance().setUserinfo(RuntimeEnvironment.getApplication(), user);
        return user;
    }
}
