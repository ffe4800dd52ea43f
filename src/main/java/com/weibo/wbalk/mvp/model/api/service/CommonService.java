/*
 * Retrofit declarations for the app's shared endpoints: banners, widgets, case and article lists,
 * search, favorites and praise, user account and passport actions, downloads, and file upload and
 * storage signing. Most calls resolve relative paths against the client's base URL and return a
 * BaseResponse envelope. getBanner, getCaseList and getWidgetList instead emit the bare entity,
 * which is the form the matching CommonCache providers accept.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.google.gson.JsonObject;
import com.weibo.wbalk.mvp.model.entity.ArticleCategory;
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.model.entity.StorageSign;
import com.weibo.wbalk.mvp.model.entity.UserAction;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.model.entity.UserInfoInsider;
import com.weibo.wbalk.mvp.model.entity.UserSave;
import com.weibo.wbalk.mvp.model.entity.UserSaveResult;
import com.weibo.wbalk.mvp.model.entity.WidgetEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonService {

    @GET("common/banner")
    Observable<BannerItemInfo> getBanner(@Query("location") int location);

    @GET("user/infoInsider")
    Observable<BaseResponse<UserInfoInsider>> getUserInfoInsider();


    @GET("common/sendEmailCode")
    Observable<BaseResponse> sendEmailCode(@Query("email") String email);

    /**
     * All eight values go as query parameters. Retrofit omits a parameter whose String value is
     * null, while productId, an int, is always sent.
     */
    @GET("common/submitConsult")
    Observable<BaseResponse> preserveInfo(@Query("phone") String phone, @Query("from") String from, @Query("product_id") int productId,
                                          @Query("name") String name, @Query("post_id") String postId, @Query("company") String company,
                                          @Query("company_type") String companyType, @Query("code") String code);

    @GET("user/loginGoldDaily")
    Observable<BaseResponse> loginGoldDaily();

    /**
     * searchArticle and searchCase share the same parameters and differ only in path and result
     * type.
     */
    @GET("search/article")
    Observable<BaseResponse<List<CaseArticle>>> searchArticle(@Query("keyword") String keyword, @Query("pz") int pz, @Query("pg") int pg, @Query("sort_type") String sortType);

    @GET("search/case")
    Observable<BaseResponse<List<CaseItemInfo>>> searchCase(@Query("keyword") String keyword, @Query("pz") int pz, @Query("pg") int pg, @Query("sort_type") String sortType);

    /**
     * type fills the {type} segment; for example, "case" gives url/case?id=7. The value is
     * URL-encoded because encoded is not set.
     */
    @GET("url/{type}")
    Observable<BaseResponse<ShareUrl>> getShareUrl(@Path("type") String type, @Query("id") int id);

    @GET("download/pretreatFile")
    Observable<BaseResponse> downloadPretreatFile(@Query("type") String type, @Query("id") int id, @Query("fid") int fileId);

    /**
     * Each map entry becomes a query parameter, and Retrofit rejects a null key or value in a
     * QueryMap with an exception.
     */
    @GET("seniorcase/list")
    Observable<CaseItemInfo> getCaseList(@QueryMap HashMap<String, Object> params);

    @GET("widget/list")
    Observable<WidgetEntity> getWidgetList();

    @GET("favorite/add")
    Observable<BaseResponse<UserAction>> favoriteAdd(@QueryMap HashMap<String, Object> params);

    @GET("praise/add")
    Observable<BaseResponse<UserAction>> praiseAdd(@QueryMap HashMap<String, Object> params);

    @GET("user/info")
    Observable<BaseResponse<UserInfo>> userInfo();

    @GET("download/email")
    Observable<BaseResponse> downloadEmailSingle(@Query("type") String type, @Query("id") int id, @Query("fid") int fileId);

    @GET("video/get")
    Observable<BaseResponse<OutsideVideo>> getOutsideVideo(@Query("media_id") String media_id);

    /**
     * The map is serialized as the request body by the configured converter, so its keys reach the
     * server as body fields, unlike the QueryMap calls.
     */
    @POST("user/sharegold")
    Observable<BaseResponse> userShareGold(@Body HashMap<String, Object> params);

    @GET("article/list")
    Observable<BaseResponse<List<CaseArticle>>> getArticleList(@Query("pg") int pg, @Query("pz") int pz, @Query("type") int type);

    @GET("article/categoryList")
    Observable<BaseResponse<List<ArticleCategory>>> getArticleCategory();

    @POST("user/save")
    Observable<BaseResponse<UserSaveResult>> userSave(@Body UserSave save);

    @POST("passport/logoff")
    Observable<BaseResponse> logoff();

    @POST("passport/logout")
    Observable<BaseResponse> logout();

    @POST("passport/bindWb")
    Observable<BaseResponse> bindWb(@Body JsonObject body);

    @POST("passport/bindWx")
    Observable<BaseResponse> bindWx(@Body JsonObject body);

    @POST("user/relatedIndustry")
    Observable<BaseResponse> saveInfo(@Body JsonObject body);

    /**
     * The leading slash in "/" makes Retrofit resolve against the host root rather than any path
     * on the base URL. The result is the raw response body as a String, not a BaseResponse.
     */
    @Headers({"Domain-Name: upload"})
    @POST("/")
    Observable<String> uploadFile(@Body RequestBody body);

    /**
     * Also rooted at the host by its leading slash, but tagged Domain-Name: tls rather than
     * upload. expire is an int while max_length is passed as a String.
     */
    @Headers({"Domain-Name: tls"})
    @GET("/storage/api/sign")
    Observable<BaseResponse<StorageSign>> storageSign(
            @Query("acl") String acl,
            @Query("path") String path,
            @Query("name_format") String name_format,
            @Query("expire") int  expire,
            @Query("max_length") String max_length);

    /**
     * Uses a relative path, unlike uploadFile, so it goes to the base URL and replies inside a
     * BaseResponse.
     */
    @POST("storage/upload")
    Observable<BaseResponse<String>> storageUpload(@Body RequestBody body);

    @GET("topic/list")
    Observable<BaseResponse<List<CaseTopic>>> topicList(@Query("pz") int pz, @Query("pg") int pg);
}
