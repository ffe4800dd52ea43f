/*
 * Supplies fragment instances for the app's screens by looking each one up in the ARouter route
 * table. Every static method builds a Postcard from a fixed path string, calls navigation() with
 * no context and no extras, and casts the returned Object to the expected fragment class. The
 * methods share no state and can be called in any order. ARouter must be initialized before the
 * first call, because getInstance() throws until init has run. Most paths sit under /native/,
 * while the home, my, case-list and creative-list screens use their own route groups.
 */
package com.weibo.wbalk.app.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.mvp.ui.fragment.ArticleListFragment;
import com.weibo.wbalk.mvp.ui.fragment.BrandHomeCaseFragment;
import com.weibo.wbalk.mvp.ui.fragment.BrandHomeReferenceFragment;
import com.weibo.wbalk.mvp.ui.fragment.CaseRecommendFragment;
import com.weibo.wbalk.mvp.ui.fragment.CompetitiveCaseListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CourseCatalogFragment;
import com.weibo.wbalk.mvp.ui.fragment.CourseIntroFragment;
import com.weibo.wbalk.mvp.ui.fragment.CourseListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeBlogDetailCommentFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeBlogDetailPraiseFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeBlogListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeForwardFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeImageListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeVideoListFragment;
import com.weibo.wbalk.mvp.ui.fragment.ExamQuestionFragment;
import com.weibo.wbalk.mvp.ui.fragment.HomeFragment;
import com.weibo.wbalk.mvp.ui.fragment.HotBlogFragment;
import com.weibo.wbalk.mvp.ui.fragment.HotBootHeaderFragment;
import com.weibo.wbalk.mvp.ui.fragment.HotPointListInternalFragment;
import com.weibo.wbalk.mvp.ui.fragment.InteractiveUserPortraitFragment;
import com.weibo.wbalk.mvp.ui.fragment.InternalDocumentListFragment;
import com.weibo.wbalk.mvp.ui.fragment.InternalExclusiveFragment;
import com.weibo.wbalk.mvp.ui.fragment.MarketingTopicListFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadArticleFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadCaseFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadProductFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyDownloadTopicFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseArticleFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseCaseFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseCreativeFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseReferenceFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseTopicFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFragment;
import com.weibo.wbalk.mvp.ui.fragment.OrderListFragment;
import com.weibo.wbalk.mvp.ui.fragment.PaymentFragment;
import com.weibo.wbalk.mvp.ui.fragment.PlanetMyLikeFragment;
import com.weibo.wbalk.mvp.ui.fragment.PlanetMyPublishFragment;
import com.weibo.wbalk.mvp.ui.fragment.ProductRecommendFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultArticleFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCaseFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativeBlogFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativeFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativePicFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativeVideoFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultReferenceFragment;
import com.weibo.wbalk.mvp.ui.fragment.WeDreamCourseIntroFragment;
import com.weibo.wbalk.mvp.ui.fragment.WeDreamDiscussFragment;
import com.weibo.wbalk.mvp.ui.fragment.WeDreamLessonListFragment;
import com.weibo.wbalk.mvp.ui.fragment.WeDreamQuizListFragment;

/**
 * Holds only static factory methods. ARouter instantiates a fragment route anew on every
 * navigation() call, so each call returns a separate object and a caller that needs the same
 * fragment again must keep the reference.
 */
public class FragmentUtils {
    /**
     * 品牌主页-案例专区
     */
    public static BrandHomeCaseFragment getBrandHomeCaseFragment() {
        // The cast assumes this path is bound to BrandHomeCaseFragment. A route bound to another
        // class throws ClassCastException here, while a null result from navigation() passes
        // through the cast and reaches the caller as null.
        return (BrandHomeCaseFragment) ARouter.getInstance().build("/native/BrandHomeCaseFragment").navigation();
    }

    /**
     * 品牌主页-干货专区
     */
    public static BrandHomeReferenceFragment getBrandHomeReferenceFragment() {
        // This is the same lookup as the case-zone factory but on the reference route. No extras
        // are put on the Postcard, so the fragment gets no values from this call.
        return (BrandHomeReferenceFragment) ARouter.getInstance().build("/native/BrandHomeReferenceFragment").navigation();
    }

    /**
     * 案例推荐
     */
    public static CaseRecommendFragment getCaseRecommendFragment() {
        // Holding the cast result in a local before returning has the same effect as returning the
        // cast directly, and the factories below all follow this form.
        CaseRecommendFragment fragment = (CaseRecommendFragment) ARouter.getInstance().build("/native/CaseRecommendFragment").navigation();
        return fragment;
    }

    /**
     * 营销案例列表
     */
    public static CompetitiveCaseListFragment getCompetitiveCaseListFragment() {
        // Unlike most routes here, this path lives in the case group rather than native, and
        // ARouter loads that group's table the first time any of its paths is requested.
        CompetitiveCaseListFragment fragment = (CompetitiveCaseListFragment) ARouter.getInstance().build("/case/list").navigation();
        return fragment;
    }

    /**
     * 品牌主页-内部专享文件
     */
    public static InternalExclusiveFragment getInternalExclusiveFragment() {
        // Each call yields an independent instance, so asking twice gives two fragments that share
        // no state.
        InternalExclusiveFragment fragment = (InternalExclusiveFragment) ARouter.getInstance().build("/native/InternalExclusiveFragment").navigation();
        return fragment;
    }

    /**
     * 首页
     */
    public static HomeFragment getHomeFragment() {
        // This uses the home group path. If no route is registered for it, ARouter's navigation()
        // returns null and the cast hands that null back instead of failing here.
        HomeFragment fragment = (HomeFragment) ARouter.getInstance().build("/home/index").navigation();
        return fragment;
    }

    /**
     * 我的
     */
    public static MyFragment getMyFragment() {
        // This is resolved from the my group, which is another screen that does not use the native
        // prefix.
        MyFragment fragment = (MyFragment) ARouter.getInstance().build("/my/index").navigation();
        return fragment;
    }

    /**
     * 产品推荐
     */
    public static ProductRecommendFragment getProductRecommendFragment() {
        // The route segment matches the class name, so renaming the path string here without
        // changing the registered route makes the lookup find nothing.
        ProductRecommendFragment fragment = (ProductRecommendFragment) ARouter.getInstance().build("/native/ProductRecommendFragment").navigation();
        return fragment;
    }

    /**
     * 品牌主页-搜索结果-文章
     */
    public static SearchResultArticleFragment getSearchResultArticleFragment() {
        // This is the first of three parallel search-result factories for article, case and
        // reference, which differ only in path and cast target.
        SearchResultArticleFragment fragment = (SearchResultArticleFragment) ARouter.getInstance().build("/native/SearchResultArticleFragment").navigation();
        return fragment;
    }

    /**
     * 品牌主页-搜索结果-案例
     */
    public static SearchResultCaseFragment getSearchResultCaseFragment() {
        // This has the same pattern as the article search result, with only the path segment and
        // the cast type changed.
        SearchResultCaseFragment fragment = (SearchResultCaseFragment) ARouter.getInstance().build("/native/SearchResultCaseFragment").navigation();
        return fragment;
    }

    /**
     * 品牌主页-搜索结果-干货
     */
    public static SearchResultReferenceFragment getSearchResultReferenceFragment() {
        // This completes the trio of search-result factories, and the same cast rule applies: a
        // mismatched route class throws at this line.
        SearchResultReferenceFragment fragment = (SearchResultReferenceFragment) ARouter.getInstance().build("/native/SearchResultReferenceFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 课程简介
     */
    public static CourseIntroFragment getCourseIntroFragment() {
        // The local is named after the class but plays no further role before it is returned.
        CourseIntroFragment courseIntroFragment = (CourseIntroFragment) ARouter.getInstance().build("/native/CourseIntroFragment").navigation();
        return courseIntroFragment;
    }
    /**
     * @Description: 课程目录
     */
    public static CourseCatalogFragment getCourseCatalogFragment() {
        // This follows the course-intro lookup and uses a separate route, so the intro and catalog
        // fragments are created independently.
        CourseCatalogFragment courseCatalogFragment = (CourseCatalogFragment) ARouter.getInstance().build("/native/CourseCatalogFragment").navigation();
        return courseCatalogFragment;
    }
    /**
     * @Description: 支付
     */
    public static PaymentFragment getPaymentFragment() {
        // The payment screen is resolved like the others and gets no order data from this call,
        // because nothing is attached to the Postcard.
        PaymentFragment paymentFragment = (PaymentFragment) ARouter.getInstance().build("/native/PaymentFragment").navigation();
        return paymentFragment;
    }
    /**
     * @Description: 订单
     */
    public static OrderListFragment getOrderListFragment() {
        // This resolves the order list by its class-named native path and returns a new instance
        // on each call.
        OrderListFragment orderListFragment = (OrderListFragment) ARouter.getInstance().build("/native/OrderListFragment").navigation();
        return orderListFragment;
    }

    /**
     * @Description: 课程
     */
    public static CourseListFragment getCourseListFragment() {
        // This uses the same native-prefix pattern; if the route is missing, the value returned is
        // null rather than an exception.
        CourseListFragment courseListFragment = (CourseListFragment) ARouter.getInstance().build("/native/CourseListFragment").navigation();
        return courseListFragment;
    }

    /**
     * @Description: 我的收藏-案例
     */
    public static MyFavoriteAndPraiseCaseFragment getMyCaseFragment() {
        // The path says MyCaseFragment but the cast target is MyFavoriteAndPraiseCaseFragment, so
        // the route must be bound to the latter class. Changing only one side breaks either the
        // lookup or the cast.
        MyFavoriteAndPraiseCaseFragment fragment = (MyFavoriteAndPraiseCaseFragment) ARouter.getInstance().build("/native/MyCaseFragment").navigation();
        return fragment;
    }
    /**
     * @Description: 我的收藏-话题
     */
    public static MyFavoriteAndPraiseTopicFragment getMyTopicFragment() {
        // As with the case favorites, the short path MyTopicFragment has to resolve to
        // MyFavoriteAndPraiseTopicFragment for the cast to succeed.
        MyFavoriteAndPraiseTopicFragment fragment = (MyFavoriteAndPraiseTopicFragment) ARouter.getInstance().build("/native/MyTopicFragment").navigation();
        return fragment;
    }
    /**
     * @Description: 我的收藏-文章
     */
    public static MyFavoriteAndPraiseArticleFragment getMyArticleFragment() {
        // The path MyArticleFragment is expected to produce MyFavoriteAndPraiseArticleFragment,
        // and any other bound class fails the cast.
        MyFavoriteAndPraiseArticleFragment fragment = (MyFavoriteAndPraiseArticleFragment) ARouter.getInstance().build("/native/MyArticleFragment").navigation();
        return fragment;
    }
    /**
     * @Description: 我的收藏-干货
     */
    public static MyFavoriteAndPraiseReferenceFragment getMyReferenceFragment() {
        // The path MyReferenceFragment is expected to produce
        // MyFavoriteAndPraiseReferenceFragment, keeping the same path-to-class pairing as the
        // other favorites.
        MyFavoriteAndPraiseReferenceFragment fragment = (MyFavoriteAndPraiseReferenceFragment) ARouter.getInstance().build("/native/MyReferenceFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 我的下载-案例
     */
    public static MyDownloadCaseFragment getMyDownloadCaseFragment() {
        // Unlike the favorite factories, the download factories use a path that matches the class
        // name exactly.
        MyDownloadCaseFragment fragment = (MyDownloadCaseFragment) ARouter.getInstance().build("/native/MyDownloadCaseFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 我的下载-产品
     */
    public static MyDownloadProductFragment getMyDownloadProductFragment() {
        // This follows the same download pattern, with only the product segment of the path
        // differing.
        MyDownloadProductFragment fragment = (MyDownloadProductFragment) ARouter.getInstance().build("/native/MyDownloadProductFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 我的下载-话题
     */
    public static MyDownloadTopicFragment getMyDownloadTopicFragment() {
        // The topic downloads use the same class-named native route form.
        MyDownloadTopicFragment fragment = (MyDownloadTopicFragment) ARouter.getInstance().build("/native/MyDownloadTopicFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 我的下载-文章
     */
    public static MyDownloadArticleFragment getMyDownloadArticleFragment() {
        // The article downloads finish the group of four download factories, all built the same
        // way.
        MyDownloadArticleFragment fragment = (MyDownloadArticleFragment) ARouter.getInstance().build("/native/MyDownloadArticleFragment").navigation();
        return fragment;
    }

    /**
     * 文章列表
     */
    public static ArticleListFragment getArticleListFragment() {
        // The article list route is resolved with no extras, so any list filtering has to come
        // from elsewhere than this call.
        ArticleListFragment fragment = (ArticleListFragment) ARouter.getInstance().build("/native/ArticleListFragment").navigation();
        return fragment;
    }
    /**
     * @Description: 热点列表
     */
    public static HotPointListInternalFragment getHotPointListInternalFragment() {
        // The local is named after the class and is returned unchanged.
        HotPointListInternalFragment hotPointListInternalFragment = (HotPointListInternalFragment) ARouter.getInstance().build("/native/HotPointListInternalFragment").navigation();
        return hotPointListInternalFragment;
    }
    /**
     * 品牌主页-内部专享文件-内部文档
     */
    public static InternalDocumentListFragment getInternalDocumentListFragment() {
        // This uses a class-named native path and returns a fresh instance on each call.
        InternalDocumentListFragment fragment = (InternalDocumentListFragment) ARouter.getInstance().build("/native/InternalDocumentListFragment").navigation();
        return fragment;
    }

    /**
     * 品牌主页-内部专享文件-营销话题
     */
    public static MarketingTopicListFragment getInternalMarketingTopicListFragment() {
        // The method name says InternalMarketingTopicList but the path and class are
        // MarketingTopicListFragment, so the route is found by that shorter segment.
        MarketingTopicListFragment fragment = (MarketingTopicListFragment) ARouter.getInstance().build("/native/MarketingTopicListFragment").navigation();
        return fragment;
    }

    /**
     * 品牌主页-热门drawer-头部
     */
    public static HotBootHeaderFragment getBootHeaderFragment(){
        // The path segment BootHeaderFragment omits the Hot prefix of the cast type
        // HotBootHeaderFragment, so the route registered under that path must create the Hot class
        // or this cast throws.
        HotBootHeaderFragment headerFragment = (HotBootHeaderFragment) ARouter.getInstance().build("/native/BootHeaderFragment").navigation();
        return headerFragment;
    }
    /**
     * 创意专区-列表
     */
    public static CreativeListFragment getCreativeListFragment(){
        // This path lives in the originality group rather than native, which is one of the few
        // exceptions to the prefix used elsewhere.
        CreativeListFragment creativeListFragment = (CreativeListFragment) ARouter.getInstance().build("/originality/list").navigation();
        return creativeListFragment;
    }

    /**
     * 创意专区-创意列表
     */
    public static CreativeBlogListFragment getCreativeBlogListFragment(){
        // This is resolved under native even though the general creative list above uses the
        // originality group.
        CreativeBlogListFragment fragment = (CreativeBlogListFragment) ARouter.getInstance().build("/native/CreativeBlogListFragment").navigation();
        return fragment;
    }

    /**
     * 创意专区-视频
     */
    public static CreativeVideoListFragment getCreativeVideoListFragment(){
        // The video list has a route segment that matches its class name exactly.
        CreativeVideoListFragment fragment = (CreativeVideoListFragment) ARouter.getInstance().build("/native/CreativeVideoListFragment").navigation();
        return fragment;
    }

    /**
     * 创意专区-热门
     */
    public static HotBlogFragment getHotBlogFragment(){
        // This follows the same lookup and cast pattern as the other creative-zone factories.
        HotBlogFragment fragment = (HotBlogFragment) ARouter.getInstance().build("/native/HotBlogFragment").navigation();
        return fragment;
    }

    /**
     * 创意专区-详情-评论
     */
    public static CreativeBlogDetailCommentFragment getCreativeBlogDetailCommentFragment(){
        // The comment tab of the creative detail screen is resolved on its own route, separate
        // from the praise tab below.
        CreativeBlogDetailCommentFragment fragment = (CreativeBlogDetailCommentFragment) ARouter.getInstance().build("/native/CreativeBlogDetailCommentFragment").navigation();
        return fragment;
    }

    /**
     * 创意专区-图片
     */
    public static CreativeImageListFragment getCreativeImageListFragment(){
        // The image list has a route segment that matches its class name.
        CreativeImageListFragment fragment = (CreativeImageListFragment) ARouter.getInstance().build("/native/CreativeImageListFragment").navigation();
        return fragment;
    }

    /**
     * 创意专区-转发
     */
    public static CreativeForwardFragment getCreativeForwardFragment(){
        // The forward list is built the same way, so each call gives a separate fragment.
        CreativeForwardFragment fragment = (CreativeForwardFragment) ARouter.getInstance().build("/native/CreativeForwardFragment").navigation();
        return fragment;
    }

    /**
     * 品牌主页-互动用户画像
     */
    public static InteractiveUserPortraitFragment getInteractiveUserPortraitFragment() {
        // This is resolved by a class-named native path, and a null result from a missing route
        // passes straight through the cast.
        InteractiveUserPortraitFragment fragment = (InteractiveUserPortraitFragment) ARouter.getInstance().build("/native/InteractiveUserPortraitFragment").navigation();
        return fragment;
    }

    /**
     * 创意专区-详情-点赞
     */
    public static CreativeBlogDetailPraiseFragment getCreativePraisedFragment(){
        // The path CreativePraisedFragment differs from the cast type
        // CreativeBlogDetailPraiseFragment, so that path must be bound to the praise-detail class
        // for the cast to hold.
        CreativeBlogDetailPraiseFragment fragment = (CreativeBlogDetailPraiseFragment) ARouter.getInstance().build("/native/CreativePraisedFragment").navigation();
        return fragment;
    }
    /**
     * 品牌主页-搜索结果-创意/创意文章/创意图片/创意视频
     */
    public static SearchResultCreativeFragment getSearchResultCreativeFragment(){
        // This is the combined creative result; the blog, picture and video variants below each
        // use their own route.
        SearchResultCreativeFragment fragment = (SearchResultCreativeFragment) ARouter.getInstance().build("/native/SearchResultCreativeFragment").navigation();
        return fragment;
    }

    /**
     * This covers the creative-blog search tab with a class-named native path.
     */
    public static SearchResultCreativeBlogFragment getSearchResultCreativeBlogFragment(){
        SearchResultCreativeBlogFragment fragment = (SearchResultCreativeBlogFragment) ARouter.getInstance().build("/native/SearchResultCreativeBlogFragment").navigation();
        return fragment;
    }

    /**
     * This covers the creative-picture search tab and returns a separate instance per call.
     */
    public static SearchResultCreativePicFragment getSearchResultCreativePicFragment(){
        SearchResultCreativePicFragment fragment = (SearchResultCreativePicFragment) ARouter.getInstance().build("/native/SearchResultCreativePicFragment").navigation();
        return fragment;
    }

    /**
     * This covers the creative-video search tab and is the last of the three search-result
     * variants.
     */
    public static SearchResultCreativeVideoFragment getSearchResultCreativeVideoFragment(){
        SearchResultCreativeVideoFragment fragment = (SearchResultCreativeVideoFragment) ARouter.getInstance().build("/native/SearchResultCreativeVideoFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 我的收藏-创意
     */
    public static MyFavoriteAndPraiseCreativeFragment getMyCreativeFragment() {
        // Unlike the other favorite factories, this path uses the full
        // MyFavoriteAndPraiseCreativeFragment name rather than a shortened one.
        MyFavoriteAndPraiseCreativeFragment fragment = (MyFavoriteAndPraiseCreativeFragment) ARouter.getInstance().build("/native/MyFavoriteAndPraiseCreativeFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 个人中心-微梦专区 课程简介
     */
    public static WeDreamCourseIntroFragment getWeDreamCourseIntroFragment() {
        // This is the first of four WeDream factories, each of which resolves its own class-named
        // native route.
        WeDreamCourseIntroFragment fragment = (WeDreamCourseIntroFragment) ARouter.getInstance().build("/native/WeDreamCourseIntroFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 个人中心-微梦专区 课程-讲座列表
     */
    public static WeDreamLessonListFragment getWeDreamLessonListFragment() {
        // This resolves the lesson list of the WeDream course with no extras attached.
        WeDreamLessonListFragment fragment = (WeDreamLessonListFragment) ARouter.getInstance().build("/native/WeDreamLessonListFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 个人中心-微梦专区 课程-测验列表
     */
    public static WeDreamQuizListFragment getWeDreamQuizListFragment() {
        // This resolves the quiz list on a route of its own, separate from the exam question
        // fragment below.
        WeDreamQuizListFragment fragment = (WeDreamQuizListFragment) ARouter.getInstance().build("/native/WeDreamQuizListFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 个人中心-微梦专区 课程-讨论
     */
    public static WeDreamDiscussFragment getWeDreamDiscussFragment() {
        // This resolves the discussion tab and completes the four WeDream factories.
        WeDreamDiscussFragment fragment = (WeDreamDiscussFragment) ARouter.getInstance().build("/native/WeDreamDiscussFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 星球-我的点赞
     */
    public static PlanetMyLikeFragment getPlanetMyLikeFragment() {
        // This resolves the liked-posts list of the planet section by a class-named native path.
        PlanetMyLikeFragment fragment = (PlanetMyLikeFragment) ARouter.getInstance().build("/native/PlanetMyLikeFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 星球-我的发布
     */
    public static PlanetMyPublishFragment getPlanetMyPublishFragment() {
        // This resolves the published-posts list and returns a new instance on each call.
        PlanetMyPublishFragment fragment = (PlanetMyPublishFragment) ARouter.getInstance().build("/native/PlanetMyPublishFragment").navigation();
        return fragment;
    }

    /**
     * @Description: 测验
     */
    public static ExamQuestionFragment getExamQuestionFragment() {
        // This resolves the exam question screen by the same lookup and cast pattern used
        // throughout this class.
        ExamQuestionFragment fragment = (ExamQuestionFragment) ARouter.getInstance().build("/native/ExamQuestionFragment").navigation();
        return fragment;
    }


}
