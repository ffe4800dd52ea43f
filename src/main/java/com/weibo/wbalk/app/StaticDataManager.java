/*
 * Holds app-wide state in one lazily created singleton: the route configuration sent by the server
 * (host whitelist, scheme map, H5 and tools domains), the user record, industry and job lists, and
 * an exam countdown. Most getters fall back to device storage or the local data source when the
 * in-memory field is empty, and most setters update both. Links enter through schemeRoute, which
 * tries routeToNative first, then an in-app web view for whitelisted hosts, then an external
 * browser. When the route configuration is not loaded yet, routeToNative fetches the app start
 * info, passes it to initScheme and calls schemeRoute again.
 */
package com.weibo.wbalk.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.api.service.ExamService;
import com.weibo.wbalk.mvp.model.api.service.SplashService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.GoldLog;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.model.entity.JobList;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.model.entity.UserInfoInsider;
import com.weibo.wbalk.widget.PopupRights;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 静态变量管理类
 */
public class StaticDataManager {

    /**
     * Whitelist of hosts whose links may be handled inside the app. It is written by setDomains
     * and reloaded from device storage by getDomains when null or empty.
     */
    private List<String> domains;

    /**
     * Maps a link path to an ARouter path. Keys that contain ':' are patterns whose trailing
     * segments become query parameters (see routeToNative).
     */
    private Map<String, String> schemeMap;

    /**
     * Cached full industry list; getIndustryList refills it from LocalDataSourceManager when it is
     * null or empty.
     */
    private List<Industry> industryList = new ArrayList<>();

    /**
     * Cached selected industries; an empty list counts as not loaded and is refetched from
     * LocalDataSourceManager on the next get.
     */
    private List<Industry> industryListSelected = new ArrayList<>();

    /**
     * Lazily loaded from device storage under "JOB_LIST" by getJobList.
     */
    private JobList jobList;

    /**
     * Lazily loaded from device storage under "userInfoInsider" by getUserInfoInsider.
     */
    private UserInfoInsider userInfoInsider;
    //用户信息的接口返回数据。
    public UserInfo userInfo;
    //保存微信支付的验证ID
    public String wechatAppId;
    //保存发起的微信订单号
    public String wechatOrderNo;

    public List<String> hotkey = new ArrayList<>();

    /**
     * 设置是否登录/是否首次登录
     */
    public boolean isLogin = false;
    public boolean isFirstLogin = false;

    /**
     * 是否显示“学院”tab
     */
    public int college = 1;


    //是否需要弹出协议的控制
    public int eula = 0;

    /**
     * The countdown most recently started by initTimer. A new call overwrites this reference, so
     * cancelTimer only reaches the latest timer.
     */
    CountDownTimer countDownTimer;

    /**
     * Private so that the only instance is the one built by SingletonHolder.
     */
    private StaticDataManager() {

    }

    public void setXiaonengId(Context context,String value){
        // Stored in shared preferences under the same key that getXiaonengId reads.
        DataHelper.setStringSF(context,"xiaonengid",value);
    }

    public  String getXiaonengId(Context context,String value){
        // The result comes only from the stored preference; the second parameter plays no part in
        // it.
        return DataHelper.getStringSF(context,"xiaonengid");

    }

    public static StaticDataManager getInstance() {
        // The holder class is initialised on the first call here, so the instance is built lazily,
        // and the JVM's class-initialisation rules make that creation thread-safe.
        return SingletonHolder.INSTANCE;
    }

    /**
     * 数据初始化
     */
    public void initScheme(LinkedTreeMap initMap) {
        // A null map leaves every domain, flag and piece of route configuration unchanged.
        if (initMap != null) {
            // A missing or empty "embed_domain" falls back to a fixed host, so Api.H5_DOMAIN is
            // always assigned an https URL when a map is given.
            if (initMap.get("embed_domain") != null && !TextUtils.isEmpty(initMap.get("embed_domain").toString())) {
                Api.H5_DOMAIN = "https://" + initMap.get("embed_domain").toString();
            } else {
                Api.H5_DOMAIN = "https://appm.example";
            }

            if (initMap.get("tools_domain") != null && !TextUtils.isEmpty(initMap.get("tools_domain").toString())) {
                Api.TLS_DOMAIN = "https://" + initMap.get("tools_domain").toString();
            } else {
                Api.TLS_DOMAIN = "https://tls.example";
            }

            // Both setters also persist their values, so later cold starts can route before the
            // next fetch.
            setDomains((List<String>) initMap.get("domains"));
            setSchemeMap((Map<String, String>) initMap.get("schema"));
            // Gson reads JSON numbers into a LinkedTreeMap as Double, so a value of 1.0 becomes
            // college = 1 through intValue.
            if (initMap.get("college") != null && ALKUtils.canParseDouble(initMap.get("college").toString())) {
                this.college = Double.valueOf((double) initMap.get("college")).intValue();
            }

            if (initMap.get("eula") != null && ALKUtils.canParseDouble(initMap.get("eula").toString())) {
                // Parsed through toString, so a value of "2.0" also ends up as eula = 2.
                this.eula = Double.valueOf(initMap.get("eula").toString()).intValue();
            }

            // Runs only after both domain fields have been assigned. The "tls" key is then mapped
            // to the new tools domain through RetrofitUrlManager.
            GlobalConfiguration.applyServerSetting();
            RetrofitUrlManager.getInstance().putDomain("tls", Api.TLS_DOMAIN);

        }
    }

    /**
     * 域名跳转
     */
    public void schemeRoute(Context context, String urlString) {
        // Uri.parse does not validate, so malformed strings still reach the overload below.
        Uri uri = Uri.parse(urlString);
        schemeRoute(context, uri);
    }

    public void schemeRoute(Context context, Uri uri) {
        //优先寻找本地映射
        try {
            // A true result means the link was consumed, including the case where the route
            // configuration is still being fetched asynchronously.
            if (routeToNative(context, uri)) {//本地跳转
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        String url = "https:" + uri.getSchemeSpecificPart();
        Uri target = Uri.parse(url);
        if (canRouted(target)) {
            //交由H5处理。
            ARouter.getInstance().build("/native/WebviewActivity")
                    .withString("url", url).navigation();
            return;
        }
        //白名单以外的域名交由浏览器打开
        Intent intent = new Intent(Intent.ACTION_VIEW, target);
        // The chooser is only started when some activity can handle ACTION_VIEW; otherwise a toast
        // is shown instead of crashing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", 0).show();
        }
    }

    /**
     * 能否内部处理
     */
    public boolean canRouted(Uri uri) {
        // Returns true only when both the scheme map and the domains are available and the host is
        // whitelisted or equals the H5 domain host.
        boolean result = false;
        try {
            if (getSchemeMap() != null && getDomains() != null) {
                // Uri.parse(Api.H5_DOMAIN).getHost() can be null. The resulting
                // NullPointerException is caught below and the method answers false.
                if (getDomains().contains(uri.getHost()) || (Uri.parse(Api.H5_DOMAIN).getHost().equals(uri.getHost()))) {
                    return true;
                }
                return result;
            }
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    public boolean canRouted(String urlString) {
        Uri uri = Uri.parse(urlString);
        return canRouted(uri);
    }

    public void setUserinfo(Context context, UserInfo userinfo) {
        // The field is replaced before persisting, so readers in the same process see the new
        // value immediately.
        this.userInfo = userinfo;
        if (userinfo == null) {
            // A null user is stored as an empty string rather than removing the key.
            DataHelper.setStringSF(context, "userInfoString", "");
        } else {
            DataHelper.setStringSF(context, "userInfoString", new Gson().toJson(userinfo));
        }
    }

    public UserInfo getUserInfo(Context context) {
        // A non-null in-memory value always wins over the stored JSON.
        if (this.userInfo != null) {
            return this.userInfo;
        }
        String userInfoString = DataHelper.getStringSF(context, "userInfoString");
        // Gson returns null for an empty or null string, so after logout this yields null. The
        // parsed object is not cached in the field, so each call with a null field parses again
        // and returns a new instance.
        return new Gson().fromJson(userInfoString, UserInfo.class);
    }

    /**
     * 更新UserInfo
     * @param context
     * @param uinfo 用户信息(部分信息)
     * @param userToken 用户
     */
    public UserInfo updateUserinfo(Context context ,UserInfo uinfo, String userToken){
        // Replaces the whole in-memory object rather than merging into it, and uinfo must be
        // non-null because setUserToken is called on it.
        this.userInfo = uinfo;
        this.userInfo.setUserToken(userToken);
        setUserinfo(context,this.userInfo);
        return this.userInfo;
    }


    /**
     * 更新金币 GoldLog消息采取增量更新的方式
     * @param context
     * @param log
     */
    public void updateGold(Context context, GoldLog log){
        // getUserInfo may return a freshly parsed copy; updateUserinfo below makes that copy the
        // in-memory instance. A null user record makes this method throw.
        UserInfo userInfo = StaticDataManager.getInstance().getUserInfo(context);
        int gold = userInfo.getGold() + log.getChange();
        //如果小于0 那么保存原金币
        if(gold<0){
            userInfo.setGold(userInfo.getGold());
        }else{
            userInfo.setGold(gold);
        }
        updateUserinfo(context, userInfo, userInfo.getUserToken());
    }

    /**
     * 更新币钻 ECashLog消息采取增量更新的方式
     * @param context
     * @param changes
     */
    public void updateEcash(Context context, int changes) {
        UserInfo userInfo = StaticDataManager.getInstance().getUserInfo(context);
        // Unlike updateGold there is no floor here: 3 plus a change of -5 stores -2.
        int ecash = userInfo.getEcash() + changes;
        userInfo.setEcash(ecash);
        updateUserinfo(context, userInfo, userInfo.getUserToken());
    }

    /**
     * 重置相关行业
     * @param context
     */
    public void resetRelatedIndustries(Context context){
        // Reads the field directly rather than through getUserInfo, so userInfo must already be
        // set in memory.
        if(!TextUtils.isEmpty(this.userInfo.getRelated_industry())){
            // The value is a comma-separated list of ids. For "3,,7" the empty middle entry is
            // skipped, while a non-numeric entry makes Integer.valueOf throw
            // NumberFormatException.
            String[] ids = this.userInfo.getRelated_industry().split(",");
            for (String id: ids) {
                if (!TextUtils.isEmpty(id)) {
                    LocalDataSourceManager.getInstance().updateIndustry(Integer.valueOf(id), true);
                }
            }
            if(this.industryListSelected==null){
                this.industryListSelected = new ArrayList<>();
            }
            // After flagging the ids in the local source, the cached selection is replaced with
            // its selected list.
            StaticDataManager.getInstance().setIndustryListSelected(LocalDataSourceManager.getInstance().getSelectedList());
        }
    }

    /**
     * 显示toast
     * @param activity
     */
    public void showLoginToast(Activity activity) {
        // Skips dialogs and toasts for an activity that is gone or going away.
        if(activity == null || activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        // The preference holds uids joined with ';', and membership is tested with a substring
        // check on that string.
        String firstLogin = DataHelper.getStringSF(activity, "firstlogin");
        if (TextUtils.isEmpty(firstLogin) || !firstLogin.contains(userInfo.getUid())) {
            // A first login by a user who is not internal shows nothing and records nothing, so
            // the check repeats on the next login.
            if(ALKUtils.isInternalUser()){//是内部员工，并且是第一次登陆才弹出
                PopupRights rightsPopupView = new PopupRights(activity);
                rightsPopupView.show();
                // The uid is appended only after the popup is shown, which turns later logins into
                // the plain success toast.
                DataHelper.setStringSF(activity, "firstlogin", firstLogin+";"+userInfo.getUid());
            }
        }else{
            ArmsUtils.makeText(activity, "登录成功");
        }
    }
    /**
     * 优选执行本地跳转
     */
    private boolean routeToNative(Context context, Uri originalUri) {
        // An empty path means no destination has been resolved yet. The /http/out case is the only
        // one that uses intent.
        String path = "";
        Intent intent = new Intent();
        // Without configuration, the method starts the fetch and reports the link as handled; the
        // fetch callback later calls schemeRoute again with the same Uri.
        if (getDomains() == null || getSchemeMap() == null) {
            getSchemeMap(context, originalUri);
            return true;
        }
        Uri uri = originalUri;
        // Only whitelisted hosts are looked up in the scheme map; the first matching entry in the
        // map's iteration order wins.
        if (originalUri.getHost() != null && getDomains().contains(originalUri.getHost())) {
            try {
                for (Map.Entry<String, String> entry : getSchemeMap().entrySet()) {
                    if (!entry.getKey().contains(":")) {
                        //如果key里没有":"，那么直接做判断
                        if (entry.getKey().equals(originalUri.getPath())) {
                            path = getSchemeMap().get(originalUri.getPath());
                            break;
                        }
                    } else {
                        // Pattern keys look like "/a/:x/:y", which splits into ["/a/", "x/", "y"].
                        // The link path "/a/1/2" minus "/a/" gives "1/2", which splits into
                        // ["1","2"].
                        String[] pathArray = entry.getKey().split(":");
                        if (originalUri.getPath().contains(pathArray[0])) {
                            //取出原始拼接的参数
                            String[] paramArray = originalUri.getPath().replace(pathArray[0], "").split("/");
                            path = entry.getValue();
                            // Continuing the example, with the value "/v" the loop builds
                            // H5_DOMAIN + "/v?x=1&y=2", and that rewritten Uri supplies the query
                            // parameters for the switch below.
                            StringBuilder urlBuilder = new StringBuilder(Api.H5_DOMAIN).append(path).append("?");
                            for (int j = 1; j < pathArray.length; j++) {
                                if (j > 1) {
                                    urlBuilder.append("&");
                                }
                                urlBuilder.append(pathArray[j].replaceAll("/", "").trim()).append("=").append(paramArray[j - 1]);
                            }
                            uri = Uri.parse(urlBuilder.toString());
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no matching key, the whitelisted link's own path is used as the route.
            if (TextUtils.isEmpty(path)) {
                path = uri.getPath();
            }
        } else if (originalUri.getHost() != null && originalUri.getHost().equals(Uri.parse(Api.H5_DOMAIN).getHost())) {
            path = originalUri.getPath();
        }
        if (TextUtils.isEmpty(path)) {
            //没有对应路径时，白名单域名交由H5页面打开
            if (getDomains().contains(uri.getHost())) {
                ARouter.getInstance().build("/native/WebviewActivity")
                        .withString("url", uri.toString())
                        .navigation(context);
                return true;
            }
            return false;
        }
        // Each handled case returns true even when it only shows an error toast. Any
        // Integer.parseInt or Integer.valueOf on a missing value throws NumberFormatException,
        // which schemeRoute catches.
        switch (path) {
            case "/login":
                // With a "url" query value, that value must be numeric because it is passed as an
                // int extra.
                if(!TextUtils.isEmpty(uri.getQueryParameter("url"))){
                    ARouter.getInstance().build(path)
                            .withInt("url", Integer.parseInt(uri.getQueryParameter("url")))
                            .navigation();
                }else {
                    // Without it, the native login screen receives a LoginEvent carrying the
                    // simple class name of the activity that ALKUtils.scanForActivity finds for
                    // the context.
                    ARouter.getInstance().build("/native/login").withParcelable("eventbus",
                            new LoginEvent(ALKUtils.scanForActivity(context).getClass().getSimpleName())).navigation();
                }
                return true;
            case "/home/index":
                // Opens the main tab screen with index 0. The other MainTabActivity cases below
                // pass 1, 2, 3 and 4.
                ARouter.getInstance().build("/native/MainTabActivity")
                        .withInt("homeCurrentItem", 0)
                        .navigation(context);
                return true;
            case "/case/tags":
            case "/topic/list":
            case "/industry/tags":
            case "/originality/rank":
            case "/exam/list":
            case "/course/list":
            case "/hotpoint/list":
                ARouter.getInstance().build(path).navigation();
                return true;
            case "/sales/screenshots":
                ARouter.getInstance().build(path)
                        .withString("url", uri.toString())
                        .navigation(context);
                return true;
            case "/rank/list":
                if (TextUtils.isEmpty(uri.getQueryParameter("type"))) {
                    ArmsUtils.makeText(context, "获取案例榜单失败");
                } else {
                    ARouter.getInstance().build(path)
                            .withString("type", uri.getQueryParameter("type"))
                            .navigation();
                }
                return true;
            case "/product/view":
            case "/product/detail":
            case "/topic/view":
            case "/article/view":
                // These pages open in the web view on the H5 domain, and the original query string
                // is carried over unchanged when present.
                Postcard postcard = ARouter.getInstance().build("/native/WebviewActivity");
                if (!TextUtils.isEmpty(uri.getQuery())) {
                    postcard.withString("url", Api.H5_DOMAIN + path + "?" + uri.getQuery());
                } else {
                    postcard.withString("url", Api.H5_DOMAIN + path);
                }
                postcard.navigation(context);
                return true;
            case "/product/list": {
                Postcard productListPostcard;
                // A query string sends the list to the web view at /product/view with that query;
                // without one, the native list page is opened.
                if (!TextUtils.isEmpty(uri.getQuery())) {
                    productListPostcard = ARouter.getInstance().build("/native/WebviewActivity");
                    productListPostcard.withString("url", Api.H5_DOMAIN + "/product/view?" + uri.getQuery());
                } else {
                    productListPostcard = ARouter.getInstance().build("/product/list");
                    productListPostcard.withString("url", Api.H5_DOMAIN + path);
                }
                productListPostcard.navigation(context);
                return true;
            }
            case "/case/view": {
                // Every non-empty query parameter is forwarded as a string extra under its own
                // name.
                Set<String> queryNames = uri.getQueryParameterNames();
                Postcard caseView = ARouter.getInstance().build(path);
                for (String qName : queryNames) {
                    String value = uri.getQueryParameter(qName);
                    if(!TextUtils.isEmpty(value)){
                        caseView.withString(qName, value);
                    }
                }
                caseView.navigation(context);
                return true;
            }
            case "/ihotpoint/view":
                // "id" is required and numeric, and the destination is /hotpoint/view rather than
                // the path that was matched.
                ARouter.getInstance().build("/hotpoint/view")
                        .withInt("id", Integer.parseInt(uri.getQueryParameter("id")))
                        .withString("from", "/native/HotPointListInternalFragment")
                        .navigation();
                return true;
            case "/my/invite":
            case "/setting/center":
            case "/my/profile":
            case "/setting/about":
            case "/my/gold":
            case "/trade/list":
            case "/my/edit":
            case "/my/download":
            case "/internal/document":
            case "/my/bind":
            case "/my/ecash":
            case "/notice/list":
            case "/my/course":
            case "/wedream/exam/list":
            case "/wedream/colleage":
            case "/wedream/mine/error":
            case "/wedream/task/new":
            case "/wedream/task/course":
            case "/wedream/mine/notes":
            case "/wedream/mine":
            case "/wedream/planet/list":
            case "/wedream/planet":
            case "/wedream/note/list":
            case "/wedream/note/create":
                // Every path in this group requires login; otherwise routeToLogin receives the
                // full link URL string.
                if (StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build(path).navigation();
                } else {
                    routeToLogin(context, uri.toString());
                }
                return true;
            case "/wedream/exam/view":
                if (StaticDataManager.getInstance().isLogin) {
                    // A missing or non-numeric round_id throws before navigation.
                    ARouter.getInstance().build(path)
                            .withInt("round_id", Integer.parseInt(uri.getQueryParameter("round_id")))
                            .navigation();
                } else {
                    routeToLogin(context, uri.toString());
                }
                return true;
            case "/search/view": {
                Postcard searchPostcard;
                // type=article switches to a different activity, but all non-empty parameters,
                // including type, are forwarded in both branches.
                if ("article".equals(uri.getQueryParameter("type"))) {
                    searchPostcard = ARouter.getInstance().build("/native/ArticleTagTogetherActivity");
                } else {
                    searchPostcard = ARouter.getInstance().build(path);
                }
                Set<String> queryNames = uri.getQueryParameterNames();
                for (String qName : queryNames) {
                    String value = uri.getQueryParameter(qName);
                    if(!TextUtils.isEmpty(value)){
                        searchPostcard.withString(qName, value);
                    }
                }
                searchPostcard.navigation(context);
                return true;
            }
            case "/exam/detail":
            case "/exam/result":
            case "/notice/view":
            case "/exam/view":
                if (StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build(path).withInt("id",
                            Integer.parseInt(uri.getQueryParameter("id"))).navigation();
                } else {
                    routeToLogin(context, uri.toString());
                }
                return true;
            case "/wedream/course/list":
            case "/wedream/course/class":
            case "/wedream/note/view":
            case "/wedream/quiz/view":
            case "/wedream/course/detail":
                if (StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build(path).withInt("id",
                            Integer.parseInt(uri.getQueryParameter("id"))).navigation();
                } else {
                    routeToLogin(context, uri.toString());
                }
                return true;
            case "/my/fav":
                if (StaticDataManager.getInstance().isLogin) {
                    // /my/fav and /my/praise open the same destination and differ only by the
                    // "type" extra.
                    Postcard myFavPostcard = ARouter.getInstance().build("/my/fav");
                    myFavPostcard.withString("type", "myFavorite");
                    myFavPostcard.navigation(context);
                } else {
                    routeToLogin(context, uri.toString());
                }
                return true;
            case "/my/praise": {
                if (StaticDataManager.getInstance().isLogin) {
                    Postcard myPraisePostcard = ARouter.getInstance().build("/my/fav");
                    myPraisePostcard.withString("type", "myPraise");
                    myPraisePostcard.navigation(context);
                } else {
                    routeToLogin(context, uri.toString());
                }
                return true;
            }
            case "/hotpoint/view":
            case "/weekly/view":
                ARouter.getInstance().build(path).withInt("id",
                        Integer.parseInt(uri.getQueryParameter("id"))).navigation();
                return true;
            case "/originality/list":
                ARouter.getInstance().build("/native/MainTabActivity")
                        .withInt("homeCurrentItem", 3)
                        .navigation(context);
                return true;
            case "/originality/view":
                // Unlike most detail pages, this id is passed as a string, so it is not parsed and
                // cannot throw.
                ARouter.getInstance().build(path).withString("id",
                        uri.getQueryParameter("id")).navigation();
                return true;
            case "/case/list":
                ARouter.getInstance().build("/native/MainTabActivity")
                        .withInt("homeCurrentItem", 1)
                        .navigation(context);
                return true;
            case "/company/view":
                Postcard caseView = ARouter.getInstance().build(path);
                Set<String> queryNames = uri.getQueryParameterNames();
                for (String qName : queryNames) {
                    String value = uri.getQueryParameter(qName);
                    if (!TextUtils.isEmpty(value)) {
                        // "id" is renamed to the int extra company_id; every other parameter keeps
                        // its name as a string.
                        if(qName.equals("id")){
                            caseView.withInt("company_id", Integer.valueOf(value));
                        }else {
                            caseView.withString(qName, value);
                        }
                    }
                }
                caseView.navigation(context);
                return true;
            case "/brand/view":{
                Postcard brandView = ARouter.getInstance().build(path);
                Set<String> params = uri.getQueryParameterNames();
                for (String qName : params) {
                    String value = uri.getQueryParameter(qName);
                    if(!TextUtils.isEmpty(value)){
                        // Query names are renamed to the extras the brand page reads, and "name"
                        // fills both brand_name and company_name.
                        switch (qName){
                            case "id":{
                                brandView.withInt("brand_id", Integer.valueOf(value));
                                break;
                            }
                            case "name":{
                                brandView.withString("brand_name", value);
                                brandView.withString("company_name", value);
                                break;
                            }
                            case "companyID":{
                                brandView.withInt("company_id", Integer.valueOf(value));
                                break;
                            }
                            case "icon":{
                                brandView.withString("thumbnail", value);
                                break;
                            }
                            default:{
                                brandView.withString(qName, value);
                                break;
                            }
                        }
                    }
                }
                brandView.navigation(context);
                return true;
            }
            case "/internal/index":
                if (StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build("/native/MainTabActivity")
                            .withInt("homeCurrentItem", 2)
                            .navigation(context);
                } else {
                    routeToLogin(context, uri.toString());
                }
                return true;
            case "/my/index":
                if (StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build("/native/MainTabActivity")
                            .withInt("homeCurrentItem", 4)
                            .navigation(context);
                } else {
                    routeToLogin(context, uri.toString());
                }
                return true;
            case "/consult":
                // "pid" is checked for emptiness but still must be numeric; "from" may be absent
                // and is then passed as null.
                if (TextUtils.isEmpty(uri.getQueryParameter("pid"))) {
                    ArmsUtils.makeText(context, "跳转留资页面失败");
                } else {
                    ARouter.getInstance().build("/native/PreserveInfoActivity")
                            .withString("from", uri.getQueryParameter("from"))
                            .withInt("id", Integer.parseInt(uri.getQueryParameter("pid")))
                            .navigation();
                }
                return true;
            case "/course/detail":
                if (TextUtils.isEmpty(uri.getQueryParameter("id"))) {
                    ArmsUtils.makeText(context, "获取课程详情失败");
                } else {
                    ARouter.getInstance().build(path)
                            .withInt("id", Integer.parseInt(uri.getQueryParameter("id")))
                            .navigation();
                }
                return true;
            case "/course/lesson/detail":
                // Both "id" and "cid" must be present, and "cid" is passed under the name
                // courseId.
                if (TextUtils.isEmpty(uri.getQueryParameter("id")) || TextUtils.isEmpty(uri.getQueryParameter("cid"))) {
                    ArmsUtils.makeText(context, "获取课时详情失败");
                } else {
                    ARouter.getInstance().build(path)
                            .withInt("id", Integer.parseInt(uri.getQueryParameter("id")))
                            .withInt("courseId", Integer.parseInt(uri.getQueryParameter("cid")))
                            .navigation();
                }
                return true;
            case "/article/list":
                ARouter.getInstance().build(path)
                        .withString("type", uri.getQueryParameter("type"))
                        .navigation();
                return true;
            case "/sales/ebsbook":
                ARouter.getInstance().build(path).navigation(context);
                return true;
            case "/sales/h5demo":
                Postcard demoView = ARouter.getInstance().build("/sales/screenshots");
                if (!TextUtils.isEmpty(uri.getQuery())) {
                    demoView.withString("url", Api.H5_DOMAIN + path + "?" + uri.getQuery());
                } else {
                    demoView.withString("url", Api.H5_DOMAIN + path);
                }
                demoView.navigation(context);
                return true;
            case "/http/out":
                // A missing target URL is swallowed as handled, so schemeRoute does not fall back
                // to a browser.
                if (TextUtils.isEmpty(uri.getQueryParameter("url"))) {
                    return true;
                }
                intent.setAction(Intent.ACTION_VIEW);
                // Opens the URL given in the "url" query parameter, not the link itself, in an
                // external browser chooser.
                Uri out_uri = Uri.parse(uri.getQueryParameter("url"));
                intent.setData(out_uri);
                //最上层必须得有浏览器的情况
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    intent.resolveActivity(context.getPackageManager());
                    context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else {
                    Toast.makeText(context.getApplicationContext(), "请下载浏览器", 0).show();
                }
                return true;
            case "/iarticle/view": {
                // Same URL building as the web view pages above, but opened in the header-less web
                // view.
                Postcard articleView = ARouter.getInstance().build("/native/WebviewWithoutHeaderActivity");
                if (!TextUtils.isEmpty(uri.getQuery())) {
                    articleView.withString("url", Api.H5_DOMAIN + path + "?" + uri.getQuery());
                } else {
                    articleView.withString("url", Api.H5_DOMAIN + path);
                }
                articleView.navigation(context);
                return true;
            }
            default:
                break;
        }
        // Unknown paths return false, which lets schemeRoute try the web view or the browser.
        return false;
    }

    private void getSchemeMap(Context context, Uri originalUri) {
        Observer<BaseResponse> baseResponseObserver = new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse value) {
                // On success the new configuration is applied before routing is retried; a
                // response that is not successful drops the link silently.
                if (value.isSuccess()) {
                    LinkedTreeMap map = (LinkedTreeMap) value.getData();
                    initScheme(map);
                    schemeRoute(context, originalUri);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Uses the application context because the original context may be gone by the
                // time the request fails.
                ArmsUtils.makeText(AlkApplication.getInstance(), "数据更新失败，请重启应用！");
            }

            @Override
            public void onComplete() {
            }
        };
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // initScheme and navigation happen on the UI thread.
        ArmsUtils.obtainAppComponentFromContext(AlkApplication.getInstance()).repositoryManager()
                .obtainRetrofitService(SplashService.class).getAppStartInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseObserver);
    }

    public void initTimer(int countdown, int id) {
        // The countdown is in seconds, for example 30 gives 30000 ms with one tick per second. The
        // product is computed in int, so values above 2147483 overflow.
        countDownTimer = new CountDownTimer(countdown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The dialog is shown only if some activity is on top when time runs out;
                // otherwise the end of the exam passes without a prompt.
                if (AppManager.getAppManager().getTopActivity() != null) {
                    new AlertDialog.Builder(AppManager.getAppManager().getTopActivity(), R.style.ALKAlertDialog)
                            .setMessage("您的考试已结束")
                            .setNegativeButton("关闭", (dialog, which) -> {
                                // Both buttons log the same page name and differ only in the final
                                // action label.
                                SimaStatisticHelper.sendSimaCustomEvent("college_exam_finished_tips_page",
                                        "click", "", "close");
                                dialog.dismiss();
                            })
                            .setPositiveButton("查看成绩", (dialogInterface, i) -> {
                                SimaStatisticHelper.sendSimaCustomEvent("college_exam_finished_tips_page",
                                        "click", "", "check_result");
                                // The exam is reported finished before the results page opens, and
                                // that page opens only on a successful response.
                                ArmsUtils.obtainAppComponentFromContext(AlkApplication.getInstance()).repositoryManager()
                                        .obtainRetrofitService(ExamService.class).examFinish(id)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<BaseResponse>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(BaseResponse value) {
                                                if (value.isSuccess()) {
                                                    ARouter.getInstance().build("/exam/result").withInt("id", id).navigation();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                ArmsUtils.makeText(AlkApplication.getInstance(), "获取考试成绩失败");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                                // The dialog is dismissed right away, without waiting for the
                                // request to finish.
                                dialogInterface.dismiss();
                            })
                            .setCancelable(false)
                            .create().show();
                }
            }
        }.start();
    }

    public void cancelTimer() {
        // Safe to call before any timer exists; it stops only the timer stored last.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void routeToLogin(Context context, String url) {
        // Passes the link URL string to the login screen together with a LoginEvent naming the
        // calling activity's class.
        ARouter.getInstance().build("/native/login")
                .withString("url", url)
                .withParcelable("eventbus", new LoginEvent(ALKUtils.scanForActivity(context).getClass().getSimpleName()))
                .navigation(context);
    }

    /**
     * Lazy-holder idiom: INSTANCE is created when this nested class is first loaded, which happens
     * only on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final StaticDataManager INSTANCE = new StaticDataManager();
    }

    public void setDomains(List<String> domains) {
        // Written to device storage first and then kept in memory, so a later getDomains with an
        // empty field reloads this value.
        DataHelper.saveDeviceData(AlkApplication.getInstance(),"domains",domains);
        this.domains = domains;
    }
    public List<String> getDomains() {
        // An empty list counts as missing as well, so a stored list replaces an empty in-memory
        // one.
        if (domains == null || domains.size() == 0) {
            this.domains = (List<String>) DataHelper.getDeviceData(AlkApplication.getInstance(),"domains");
        }
        return this.domains;
    }
    public void setSchemeMap(Map<String, String> schemeMap) {
        DataHelper.saveDeviceData(AlkApplication.getInstance(),"schemeMap",schemeMap);
        this.schemeMap = schemeMap;
    }
    public Map<String, String> getSchemeMap() {
        // Only null triggers a reload; an empty map stays in memory as it is.
        if (schemeMap == null) {
            this.schemeMap = (Map<String, String>) DataHelper.getDeviceData(AlkApplication.getInstance(),"schemeMap");
        }
        return schemeMap;
    }
    public List<Industry> getIndustryList() {
        // An empty cache is treated like null and refilled by querying all industries.
        if (this.industryList == null || this.industryList.size() == 0) {
            this.industryList = LocalDataSourceManager.getInstance().queryAllIndustry();
        }
        return this.industryList;
    }

    public void setIndustryList(List<Industry> industryList) {
        this.industryList = industryList;
    }

    public List<Industry> getIndustryListSelected() {
        if (this.industryListSelected == null || this.industryListSelected.size() == 0) {
            // An empty selection is refetched every time, so a user with no selection queries the
            // local source on each call.
            this.industryListSelected = LocalDataSourceManager.getInstance().getSelectedList();
        }
        return this.industryListSelected;
    }

    public void setIndustryListSelected(List<Industry> industryListSelected) {
        this.industryListSelected = industryListSelected;
    }
    public void clearIndustryListSelected(){
        // Clears the current list object in place; the next getIndustryListSelected then sees it
        // empty and reloads from LocalDataSourceManager.
        industryListSelected.clear();
    }
    public JobList getJobList() {
        if(this.jobList == null){
            // Read once from device storage and then served from memory until setJobList replaces
            // it.
            this.jobList = (JobList) DataHelper.getDeviceData(AlkApplication.getInstance(),"JOB_LIST");
        }
        return this.jobList;
    }

    public void setJobList(JobList jobList) {
        this.jobList = jobList;
        // The in-memory value is set before persisting, unlike setDomains and setSchemeMap.
        DataHelper.saveDeviceData(AlkApplication.getInstance(),"JOB_LIST",jobList);
    }

    public void setUserInfoInsider(UserInfoInsider info){
        this.userInfoInsider = info;
        DataHelper.saveDeviceData(AlkApplication.getInstance(),"userInfoInsider",info);
    }
    public UserInfoInsider getUserInfoInsider(){
        if(this.userInfoInsider==null){
            // Loaded from device storage only while the field is null; a stored null keeps the
            // field null and is read again next time.
            this.userInfoInsider = (UserInfoInsider) DataHelper.getDeviceData(AlkApplication.getInstance(),"userInfoInsider");
        }
        return this.userInfoInsider;
    }
}
