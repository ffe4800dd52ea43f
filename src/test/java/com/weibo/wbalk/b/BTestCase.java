package com.weibo.wbalk.b;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.entity.JobList;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.server.ApiServer;

/** Part B's tests: the sample data in the store, and a signed-in user kept as the sign-in screen keeps it. */
abstract class BTestCase extends AppTestCase {

    /** Loads the sample data and the job list that the app's start fetches (common/workingList). */
    protected void sampleData() {
        server.store().load(ApiServer.sampleData());
        StaticDataManager.getInstance().setJobList(new Gson().fromJson(server.store().list("working_list").get(0), JobList.class));
    }

    /** Signs the phone number in on the server and keeps the user and token as LoginPresenter does. */
    protected UserInfo signIn(String phone) {
        String token = server.signIn(phone);
        JsonObject user = server.store().find("user", u -> phone.equals(u.get("phone").getAsString())).get(0);
        UserInfo info = new Gson().fromJson(user, UserInfo.class);
        info.setUserToken(token);
        StaticDataManager.getInstance().isLogin = true;
        StaticDataManager.getInstance().userInfo = info;
        return info;
    }
}
