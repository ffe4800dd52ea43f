/*
 * Exposes native actions to web pages through a JavaScript bridge. Most annotated methods forward
 * the page's argument, often with the hosting Activity, to the JsBridgeDataSourceManager
 * singleton. The others act directly: they read the cached login flag, post EventBus events,
 * finish the Activity, return the API origin or manage one loading dialog. The progressBar field
 * holds that dialog, so showLoading and hideLoading share state across calls.
 */
package com.weibo.wbalk.mvp.model.api;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.CommonUtils;
import com.weibo.wbalk.widget.dsbridge.CompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class JsApi {
    /**
     * This is the only loading dialog the bridge tracks, and hideLoading dismisses it without
     * clearing the reference.
     */
    private Dialog progressBar;
    private Activity mContext;

    public JsApi(Activity context) {
        this.mContext = context;
    }

    @JavascriptInterface
    public String photoBrowse(Object msg) {
        return JsBridgeDataSourceManager.getInstance().photoBrowse(mContext, msg);
    }

    /**
     * Returns nothing itself, so any answer to the page has to go through handler.
     */
    @JavascriptInterface
    public void request(Object msg, CompletionHandler<Object>  handler) throws JSONException {
        JsBridgeDataSourceManager.getInstance().request(mContext, msg, handler);
    }

    @JavascriptInterface
    public String showToast(Object msg) throws JSONException {
       return JsBridgeDataSourceManager.getInstance().showToast(mContext, msg);
    }

    @JavascriptInterface
    public void showTalker(Object arg) {
        JsBridgeDataSourceManager.getInstance().showTalker(mContext, arg);
    }

    @JavascriptInterface
    public boolean checkLogin(Object arg){
        // Answers from the cached login flag and ignores arg.
        return StaticDataManager.getInstance().isLogin;
    }

    @JavascriptInterface
    public void saveUser(Object msg){
        // Ignores msg and only posts an empty-string event under the tag "update_my_fragment".
        EventBus.getDefault().post("", "update_my_fragment");
    }

    @JavascriptInterface
    public Object getUser(Object arg){
        return JsBridgeDataSourceManager.getInstance().getUser(mContext, arg);
    }

    @JavascriptInterface
    public void showRelatedIndustry(Object msg){
        JsBridgeDataSourceManager.getInstance().showRelatedIndustry(msg);
    }

    @JavascriptInterface
    public void showCaseReference(Object msg) throws JSONException {
        JsBridgeDataSourceManager.getInstance().showCaseReference(mContext, msg);
    }

    @JavascriptInterface
    public void showLogin(Object msg,CompletionHandler<Object>  handler){
        JsBridgeDataSourceManager.getInstance().showLogin(mContext, msg,handler);
    }
    @JavascriptInterface
    public Object showShareButton(Object msg){
        return JsBridgeDataSourceManager.getInstance().showShareButton(msg);
    }

    @JavascriptInterface
    public void goBack(Object args) {
        // Finishes the hosting Activity, which also closes the page shown in it.
        mContext.finish();
    }
    @JavascriptInterface
    public void showADNote(Object args){
        JsBridgeDataSourceManager.getInstance().showADNote(mContext,args);
    }

    @JavascriptInterface
    public void showVideo(Object msg) throws JSONException {
        JsBridgeDataSourceManager.getInstance().showVideo(mContext, msg);
    }

    @JavascriptInterface
    public void bindMail(Object args) {
        JsBridgeDataSourceManager.getInstance().bindMail(mContext,args);
    }

    /**
     * Returns Reappear_DOMAIN as last set by Api.setBuildConfig, so pages see the test or
     * non-debug host.
     */
    @JavascriptInterface
    public String getAPIOrigin(Object args) {
        return Api.Reappear_DOMAIN;
    }

    @JavascriptInterface
    public String showFilterButton(Object args) {
        // The direct cast requires args to already be a JSONObject, and a missing "show" key gives
        // false.
        boolean isEnabled=((JSONObject)args).optBoolean("show");
        EventBus.getDefault().post(isEnabled, "showFilter");
        // Returns the same origin as getAPIOrigin.
        return Api.Reappear_DOMAIN;
    }
    @JavascriptInterface
    public void showBlueV(Object args) {
        JsBridgeDataSourceManager.getInstance().showBlueV();
    }

    @JavascriptInterface
    public void collectData(Object args) {
        JsBridgeDataSourceManager.getInstance().collectData(args);
    }

    @JavascriptInterface
    public void checkUpgrade(Object args) {
        CommonUtils.getInstance().checkUpdate(mContext);
    }

    @JavascriptInterface
    public void showLoading(Object args) {
        String text="";
        try {
            // Parses the string form of args, and malformed input is only logged, which leaves
            // text empty and shows the default dialog.
            JSONObject jsonObject=new JSONObject(args.toString());
            text= jsonObject.optString("text");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismissing the previous dialog first keeps at most one tracked dialog on screen.
        if(progressBar!=null){
            progressBar.dismiss();
        }
        if(TextUtils.isEmpty(text)){
            // Each call dismisses and replaces the stored dialog.
            progressBar=ALKUtils.showProcessDialog(mContext);
            return;
        }
        // For example, {"text":"Saving"} shows a dialog labelled Saving.
        progressBar=ALKUtils.showProcessDialog(mContext,text);
    }

    @JavascriptInterface
    public void hideLoading(Object args) {
        // Does nothing if showLoading has never been called.
        if(progressBar!=null){
            progressBar.dismiss();
        }
    }

    @JavascriptInterface
    public void sendFile(Object args) {
        JsBridgeDataSourceManager.getInstance().sendFile(mContext,args);
    }

}
