/*
 * Groups the app's constants into nested interfaces by use. These include route path strings for
 * screens and fragments, event tag strings, Intent extra keys and values, SharedPreferences keys,
 * analytics parameter keys, type tags, int codes and SDK identifiers. Every field is implicitly
 * public, static and final because it sits in an interface, so the code that writes a key and the
 * code that reads it share one spelling. No method exists and no state changes, with one
 * exception: DirPath.SD_PATH calls into Environment when DirPath is first initialized. Each of the
 * other fields is a compile-time constant, so its value is copied into every class that reads it.
 */
package com.weibo.wbalk.app;

import android.os.Environment;

/**
 * 常量类
 *
 */

public interface ALKConstants {
    /* AROUTER path路由前缀 */
    interface AROUTER {
        //页面相关
        /* 全部主页面 */
        String SplashActivity = "/native/SplashActivity"; //开屏页

        /**
         * Only the value string identifies a route; the field name is just how Java code refers to
         * it. Values under /native/ repeat a class-style name, while groups such as /case, /my or
         * /course use short path segments, and both kinds are matched by their full text, case
         * included.
         */
        String GuidePageActivity = "/native/GuidePageActivity";
        String CompanyChooseActivity = "/native/CompanyChooseActivity";
        String IndustrySearchActivity = "/native/IndustrySearchActivity";
        String JobChooseActivity = "/native/JobChooseActivity";
        String PhotoAlbumActivity = "/native/PhotoAlbumActivity";
        // 登录
        String LoginActivity = "/native/login";
        // 主TabActivity
        String MainTabActivity = "/native/MainTabActivity";
        // 首页碎片
        String HomeFragment = "/home/index";
        String DiscoverFragment = "/discover/index";
        String HotPointListActivity = "/hotpoint/list"; // 热点列表
        String IndustryChooseActivity = "/industry/tags"; // 行业选择

        /**
         * The public modifier here and on later fields changes nothing: interface fields are
         * implicitly public, static and final, so these entries behave exactly like the unmarked
         * ones around them.
         */
        public String CompetitiveCaseListFragment = "/case/list"; // 首页案例

        String CaseDetailActivity = "/case/view";
        String BrandHomeActivity = "/brand/view"; // 品牌主页
        String BrandHomeAboutActivity = "/company/view"; // 品牌架构

        String HotPointDetailActivity = "/hotpoint/view"; // 热点详情
        String FAQHomeActivity = "/native/FAQHomeActivity"; // 版头专区

        String HotPointListInternalFragment = "/native/HotPointListInternalFragment"; // 热点内部文案

        String InternalDocumentActivity = "/internal/document"; // 内部文件
        String MarketingknowledgeActivity = "/sales/ebsbook"; // 营销知识
        String AdReappearCaseActivity = "/sales/screenshots"; // 广告复现案例

        String MyArticleFragment = "/native/MyArticleFragment"; // 总闻律师资讯（我的关注页面）
        String MyTopicFragment = "/native/MyTopicFragment";

        String ArticleTagTogetherActivity = "/native/ArticleTagTogetherActivity"; // 专题标签聚合页面
        String HotADActivity = "/originality/rank"; // 热门爆文
        String CreativeVideoListFragment = "/native/CreativeVideoListFragment"; // 创意视频
        String CreativeImageListFragment = "/native/CreativeImageListFragment"; // 创意图库
        String CreativeBlogDetailActivity = "/originality/view"; // 创意文案详情
        String CreativeListFragment = "/originality/list"; // 创意图文列表
        String CaseRecommendFragment = "/native/CaseRecommendFragment"; // 创意视频左边--热门文案--微头条
        String WebviewActivity = "/native/WebviewActivity";
        String SearchActivity = "/native/SearchActivity";
        String SearchResultActivity = "/search/view";
        String CourseListFragment = "/native/CourseListFragment";
        String CreativeBlogDetailCommentFragment = "/native/CreativeBlogDetailCommentFragment"; //创意图文评论
        String CourseIntroFragment = "/native/CourseIntroFragment";
        String CourseCatalogFragment = "/native/CourseCatalogFragment";
        String CollegePurchaseActivity = "/native/CollegePurchaseActivity";
        String CollegePurchaseSuccessActivity = "/native/CollegePurchaseSuccessActivity";
        String CourseDetailActivity = "/course/detail";    // 精品课程详情
        String CollegeListActivity = "/course/list"; // 精品学院课程列表
        String CoursePurchaseSuccessActivity = "/native/CoursePurchaseSuccessActivity";
        String WebviewWithoutHeaderActivity = "/native/WebviewWithoutHeaderActivity"; //没有Header
        String CreativeForwardFragment = "/native/CreativeForwardFragment";//创意图文列表--转发
        String CreativePraisedFragment = "/native/CreativePraisedFragment";//创意图文列表--点赞
        /**
         * This path has three segments, like several /wedream entries below, while most others
         * have two; each is still a single literal string.
         */
        String LessonDetailActivity = "/course/lesson/detail";
        String CheckoutActivity = "/my/ecash"; //营营币充值页
        public String MyCaseFragment="/native/MyCaseFragment"; //我的收藏案例
        String ExamListActivity = "/exam/list"; //认证频道列表
        String ExamActivity = "/exam/view"; //考试页面
        String ExamResultActivity = "/exam/result"; //考试结果页面
        String HotFAQListActivity = "/native/HotFAQListActivity"; //热点问题列表
        String ProductListActivity = "/product/list"; //产品课程列表
        String PlayVideoActivity = "/native/PlayVideoActivity"; // 播放视频

        String MyReferenceFragment = "/native/MyReferenceFragment"; // 总闻悟道经典（悟道经典页面）
        String ProductDetailActivity = "/native/ProductDetailActivity"; //产品详情页
        String TagTogetherActivity = "/case/tags"; //标签聚合页面
        String ReferenceDetailActivity = "/native/ReferenceDetailActivity"; //参考详情
        String RankListActivity = "/rank/list"; //排行榜
        String SettingActivity = "/setting/center"; //设置首页
        String SettingBindActivity = "/my/bind";
        String FAQAskQuestionActivity = "/native/FAQAskQuestionActivity"; //私信勾兑页
        String MessageListActivity = "/notice/list"; //通知首页
        String MessageDetailActivity = "/notice/view"; //通知详情页
        String InvitationActivity = "/my/invite"; //邀请
        String MyInformationActivity = "/my/profile"; //我的
        String MyInformationEditActivity = "/my/edit"; //我的修改页面
        String CoursePurchasedActivity = "/my/course"; //我的已购课程
        /**
         * The value spells PushManagerActivity while the field is PushManageActivity; anything
         * that resolves the route sees only the value, so a text search for the path must use the
         * value's spelling.
         */
        String PushManageActivity = "/native/PushManagerActivity"; //推送设置
        String AboutUsActivity = "/setting/about"; //关于我们
        String OrderListActivity = "/trade/list"; //交易记录
        String ArticleActivity = "/article/list"; //悟道经典列表
        String ArticleListFragment = "/native/ArticleListFragment";
        public String InteractiveUserPortraitFragment = "/native/InteractiveUserPortraitFragment"; // 热点解读----互动排行榜/用户画像
        public String CreativeBlogListFragment = "/native/CreativeBlogListFragment"; //创意图文列表
        public String FAQSearchActivity = "/native/FAQSearchActivity"; //版头专区搜索
        /**
         * MyFragment's /my/index follows the same /group/index shape as HomeFragment and
         * DiscoverFragment, but each value is a separate string.
         */
        public String MyFragment = "/my/index"; //统一页面
        public String MyFavoriteAndPraiseActivity = "/my/fav"; //我的收藏和点赞
        public String MyFavoriteAndPraiseCreativeFragment = "/native/MyFavoriteAndPraiseCreativeFragment";
        public String UserPointActivity = "/my/gold"; //我的营营点

        public String OfflineCacheActivity = "/native/OfflineCacheActivity"; //离线缓存

        public String WeeklyDetailActivity = "/weekly/view"; //营营周刊

        public String PreserveInfoActivity = "/native/PreserveInfoActivity"; //退出登录 保留信息

        public String OfflineCacheUnknownFileActivity = "/native/OfflineCacheUnknownFileActivity"; //离线缓存_未知文件类型

        public String ProtocolActivity = "/native/ProtocolActivity"; //内部协议

        public String OrderListFragment = "/native/OrderListFragment"; //交易列表Fragment

        public String TopicListActivity = "/topic/list";

        public String MyDownLoadActivity = "/my/download"; //我下载的
        public String MyDownloadCaseFragment = "/native/MyDownloadCaseFragment"; //我下载的---案例
        public String MyDownloadTopicFragment = "/native/MyDownloadTopicFragment"; //我下载的---专题
        public String MyDownloadProductFragment =
                "/native/MyDownloadProductFragment"; //我下载的---产品

        public String MarketingTopicListFragment =
                "/native/MarketingTopicListFragment"; //营销知识库各业务线列表
        /**
         * InternalDocumentFragment and InternalDocumentListFragment carry the same note but hold
         * different values, /fragment/internal and /native/InternalDocumentListFragment, so they
         * are two distinct routes.
         */
        public String InternalDocumentFragment = "/fragment/internal"; //总闻内部文案列表
        public String BootHeaderFragment = "/native/BootHeaderFragment"; //版头专区列表
        public String NewbieTopicActivity = "/wedream/task/new"; //WeDream新人任务
        public String NewbieCourseListActivity = "/wedream/task/course"; //WeDream新人任务学习课列表
        /**
         * The segment colleage must be used exactly as written here, because the route is matched
         * by its literal text.
         */
        public String WeDreamHomeActivity = "/wedream/colleage"; //WeDream学院首页
        public String WeDreamCourseListActivity = "/wedream/course/list"; //WeDream学院课程列表
        public String WeDreamCourseIntroFragment = "/native/WeDreamCourseIntroFragment"; // WeDream简介
        public String WeDreamLessonListFragment = "/native/WeDreamLessonListFragment"; //  Wedream课程列表
        public String InternalDocumentListFragment = "/native/InternalDocumentListFragment"; //总闻内部文案列表
        public String InternalDocumentSearchActivity = "/native/InternalDocumentSearchActivity";
        public String WeDreamExamListActivity = "/wedream/exam/list"; //WeDream核销列表
        public String SearchResultReferenceFragment = "/native/SearchResultReferenceFragment";//搜索--悟道经典
        public String SearchResultArticleFragment = "/native/SearchResultArticleFragment";//搜索--律师资讯
        public String MyDownloadArticleFragment = "/native/MyDownloadArticleFragment"; // 我下载的--悟道经典
        public String PaymentFragment="/native/PaymentFragment"; //支付Fragment

        /**
         * From here on the fields drop the public modifier again; their meaning is the same as the
         * marked ones above.
         */
        String ExamIntroductionActivity = "/exam/detail";      //认证频道简介
        String FAQTopicActivity = "/native/FAQTopicActivity";     //活动专题列表

        String FAQDetailActivity = "/native/FAQDetailActivity";     //专区问题详情页
        String EmailBindActivity = "/native/EmailBindActivity";     //绑定邮箱页
        String UserActivity = "/native/UserActivity";     //个人信息展示页
        String HotBlogFragment = "/native/HotBlogFragment"; // 热门图文碎片
        String InternalExclusiveFragment = "/native/InternalExclusiveFragment"; // 内部专享

        String ProductRecommendFragment = "/native/ProductRecommendFragment";
        String WXPayEntryActivity = "/native/WXPayEntryActivity";
        String ExamNewActivity = "/native/ExamNewActivity";
        String ExamWelcomeActivity = "/native/ExamWelcomeActivity";
        String ExamQuestionFragment = "/native/ExamQuestionFragment";
        String SearchResultCaseFragment = "/native/SearchResultCaseFragment";//搜索--优秀案例
        String SearchResultCreativeFragment = "/native/SearchResultCreativeFragment";//搜索--行业通稿
        String SearchResultCreativeBlogFragment = "/native/SearchResultCreativeBlogFragment";
        String SearchResultCreativePicFragment = "/native/SearchResultCreativePicFragment";
        String SearchResultCreativeVideoFragment = "/native/SearchResultCreativeVideoFragment";
        String BrandHomeCaseFragment = "/native/BrandHomeCaseFragment";//品牌首页--优秀案例
        String BrandHomeReferenceFragment = "/native/BrandHomeReferenceFragment";//品牌首页--悟道经典
        String FirstChooseActivity = "/native/FirstChooseActivity";//引导行业职位页
        String LessonShareImgActivity = "/native/LessonShareImgActivity";//分享投屏图片页面
        String WeDreamExamEntryActivity = "/wedream/exam/view"; //WeDread直播
        String WeDreamExamResultActivity = "/native/WeDreamExamResultActivity";//WeDread直播结果页面
        String WeDreamExamVerifyActivity = "/native/WeDreamExamVerifyActivity";//WeDread直播验证码页面
        String WeDreamCourseDetailActivity = "/wedream/course/detail"; //课程详情页
        /**
         * WeDreamCourseDetailActivity and WeDreamLessonDetailActivity share the same note, but
         * their values differ, /wedream/course/detail and /wedream/course/class, so the note alone
         * does not tell them apart.
         */
        String WeDreamLessonDetailActivity = "/wedream/course/class"; //课程详情页
        String WeDreamQuizEntryActivity = "/wedream/quiz/view"; //课程小测
        String WeDreamQuizResultActivity = "/native/WeDreamQuizResultActivity"; //课程小测结果页
        String WeDreamDiscussFragment = "/native/WeDreamDiscussFragment"; //课程与学习课的讨论列表

        /**
         * /wedream/mine and the /wedream/mine/... paths below are each a complete, independent
         * string; none is built from the others.
         */
        String WeDreamMyCenterActivity = "/wedream/mine";
        String WeDreamWrongCollectionActivity = "/wedream/mine/error"; //错题收藏
        String WeDreamQuizListFragment = "/native/WeDreamQuizListFragment"; //小测列表
        String WeDreamPlanetActivity = "/wedream/planet"; //数字星球
        String PlanetNoteDetailActivity = "/wedream/note/view"; //帖子详情
        String PlanetMyNoteActivity = "/wedream/mine/notes"; //我的笔记
        String PlanetMyPublishFragment = "/native/PlanetMyPublishFragment"; //我的发布
        String PlanetMyLikeFragment = "/native/PlanetMyLikeFragment"; //我点的赞

        String NotePublishActivity = "/wedream/note/create"; // 发布笔记
        String PlanetNoteListActivity = "/wedream/planet/list"; // 发布笔类别
        String PlanetListActivity = "/wedream/note/list"; // 发布笔星球
    }

    /**
     * Each tag is a String key that the posting and subscribing sides both reference through this
     * interface. The fields are written public static without final, but they are still final
     * because they sit in an interface, so a tag cannot be reassigned at runtime.
     */
    interface EventBusTag {
        /**
         * Values mix camelCase and snake_case and are compared by exact text. A new tag must not
         * reuse an existing value in this interface, or handlers for both would match it.
         */
        public static String CREATIVE_LIST_OFFSET_CHANGE = "creativeListOffsetChanged"; //图文列表
        public static String COURSE_DETAIL = "course_detail"; //局部刷新课程详情
        public static String COURSE_VIEW = "course_view"; //选课程
        public static String LESSON_STUDY = "lesson_study"; //课程level(一般为学习到)
        public static String COLLEGE_PURCHASE = "college_purchase"; //购买完成后，刷新课程列表
        public static String PAY_SUCCESS = "pay_success"; //支付成功
        public static String LOGIN = "login";//登录
        public static String EXERCISE_LIST_CHOOSE = "exercise_list_choose";//练习列表点击

        public static String CREATIVE_REFRESH_VISIT_TIME = "creativeRefreshVisitTime"; //创意图文刷新浏览时间
        public static String CREATIVE_BOOT_HEADER_ENTRY = "creativeBootHeaderEntry"; //创意版头入口
        public static String HOT_BLOG_OFFSET_CHANGE = "hotBlogOffsetChanged"; //热门图文列表滑动
        public static String CREATIVE_LIST_CLICK_FILTER = "creative_list_click_filter"; //创意图文列表点击筛选
        public static String PDF_LAST_PAGE = "pdfLastPage"; // pdf最后一页
        public static String LOGIN_MAIN_TAB = "login_main_tab"; //登录
        public static String LOGOUT_MAIN_TAB = "logout_main_tab"; //登出
        public static String JUMP_CREATIVE_LIST = "jump_creative_list"; //跳转到行业通稿
        public static String CLICK_VIDEO_PLAY = "click_video_play"; //点听视频
        public static String HOT_AD_TOP_PIC = "hotADTopPic"; //热门爆文关注点赞
        public static String AUDITION_CLICK = "audition_click"; //试听
        public static String PLAY_VIDEO_FULLSCREEN = "play_video_fullscreen"; //全屏播放
        public static String UPDATE_MY_FRAGMENT = "update_my_fragment"; //更新我的版本
        public static String UPGRADE = "upgrade";
        public static String CREATIVE_LIST_SCROLL_TO_TOP = "creative_list_scroll_to_top"; //创意列表滑到顶部eventbus
        public static String UPDATE_INDUSTRIES = "update_industries"; //更新行业职位
        public static String USER_SAVE = "user_save"; //保存用户信息
        public static String JUMP_INTERNAL_DOCUMENT = "jump_internal_document"; //从热点跳转到总闻内部文
        public static String PLANET_NOTE_PUBLISH = "planetNotePublish"; //笔记 发布数广播
        public static String PLANET_NOTE_LIKE = "planetNoteLike"; //点赞数 缓存
        public static String LOGOUT = "logout"; //退出登录
        public static String UPDATE_MAIN_TAB = "update_main_tab"; //更新Maintab的内容
        public static String UPDATE_EXAM_LIST = "update_exam_list"; //更新考试列表
        public static String WE_DREAM_COURSE_DETAIL_TOP_BG = "weDreamCourseDetailTopBg"; //课程详情页按钮背景
        public static String AUDIO_PLAY_STATE = "audio_play_state"; //更新音频状态
        public static String VIDEO_PLAY_LAST_30S = "video_play_last_30s";
        public static String MAIN_TAB_DRAWER_LAYOUT = "main_tab_drawer_layout";
        public static String SHOW_DATA_EXPLAIN_DIALOG = "show_data_explain_dialog";
        public static String FILE_DOWNLOAD_STATE = "fileDownloadState"; // 文件下载状态刷新
        public static String WE_DREAM_WRONG_COLLECTION_DELETE = "weDreamWrongCollectionDelete"; //错题删除
        public static String INTERNAL_DOCUMENT_SCROLL = "internal_document_scroll"; //内部滚动
        public static String PLANET_MY_NOTE_LIKE_COUNT = "planetMyNoteLikeCount";
        public static String PLANET_MY_NOTE_PUBLISH_COUNT = "planetMyNotePublishCount";
        public static String FAQ_CATEGORY_ID = "faqCategoryID"; //版头专区活动专题首页--标题
        public static String SEARCH_RESULT_TOTAL = "search_result_total";

        public static String SEARCH_CREATIVE_TAB_SLIDE = "searchCreativeTabSlide";//搜索--行业通稿图文，视频切换(滑动)
        public static String SEARCH_CREATIVE_TAB_CLICK = "searchCreativeTabClick";//搜索--行业通稿图文，视频切换(点击）
    }

    /**
     * Brand tokens are all lower case. Comparing them with String.equals against a device-reported
     * value needs that value lower-cased first, since equals is case-sensitive.
     */
    interface Manufacturer {
        String HUAWEI = "huawei";
        String LENOVO = "lenovo";
        String LETV = "letv";
        String LG = "lg";
        String MEIZU = "meizu";
        String OPPO = "oppo";
        String SAMSUNG = "samsung";
        String SONY = "sony";
        String VIVO = "vivo";
        String XIAOMI = "xiaomi";
        String YULONG = "yulong"; //酷派
        String ZTE = "zte";
    }

    //内部通知类型定义
    interface Notice {
        String SINA_PUSH = "sinapush";
        String UPGRADE = "upgrade";
    }

    /**
     * These strings act as shared-element transition names. The start and end views must carry the
     * same name for Android to pair them during the transition.
     */
    interface SharedElements {
        String REFERENCE_IMAGE = "reference_image"; // sharedElement 图文详情页顶部
        String HOME_BRAND_ICON = "home_brand_icon"; // sharedElement 首页案例按钮点击品牌图标
    }

    interface PUSH {
        /**
         * Kept as an int, unlike the String tags above, so it is compared with == rather than
         * equals.
         */
        int ACTION_RECEIVER_NOTIFICATION_CLICK = 100001;
    }

    interface MESSAGE_WHAT {
        /**
         * As an int compile-time constant it can serve as a case label in a switch over a message
         * code.
         */
        int LIST_TO_TOP = 100;
    }

    interface Okhttp {
    }

    /**
     * 存储目录常量
     *
     */
    interface DirPath {
        /**
         * This is the only field that is not a compile-time constant.
         * Environment.getExternalStorageDirectory() runs once, when DirPath is first initialized,
         * and the path it returns stays fixed for the process. Reading ROOT_PATH or PIC_PATH alone
         * does not trigger that initialization, because constant strings are copied into the
         * reading class.
         */
        String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
        /**
         * ROOT_PATH and PIC_PATH start with a slash and have none at the end, so each can be
         * appended straight after SD_PATH. For example, with SD_PATH of /storage/emulated/0,
         * SD_PATH + ROOT_PATH gives /storage/emulated/0/wbalk, and adding a file name needs one
         * more slash.
         */
        String ROOT_PATH = "/wbalk";
        String PIC_PATH = "/wbalk_pics";
    }

    /**
     * 消费Type定义
     *
     */
    interface ConsumeType {
        /**
         * COLLEGE_EXAM has the same text as ExamType.COURSE, but the two are separate constants,
         * so editing one leaves the other unchanged.
         */
        String COLLEGE_COURSE = "college_course";
        String COLLEGE_PACK = "college_pack";
        String COLLEGE_EXAM = "college_exam";
    }

    /**
     * 考试Type定义
     *
     */
    interface ExamType {
        String COURSE = "college_exam"; //认证频道
        String WE_DREAM_EXAM = "wedream_exam"; //认证
        String WE_DREAM_QUIZ = "wedream_quiz"; //课程小测
        /**
         * These last two use camelCase values, unlike the snake_case exam kinds above. Any equals
         * check or switch over exam types must use these exact strings.
         */
        String ANSWER_DETAIL = "answerDetail";
        String WRONG_COLLECTION = "wrongCollection";
    }

    /**
     * intent名称定义
     *
     */
    interface IntentName {
        /**
         * Each key must be the same when an extra is put into an Intent or Bundle and when it is
         * read back. With a mismatched key, the getter finds nothing and returns null or the
         * supplied default.
         */
        String TITLE = "title"; // 标题
        String TYPE = "type"; // 类型
        String ID = "id"; // id
        String NAME = "name"; // 名称
        /**
         * The key is the plain word position, so any code that reads an extra named position gets
         * this same value.
         */
        String PIC_POSITION = "position"; //图片位置
        String VIDEO_CURRENT_POSITION = "videoCurrentPosition"; //视频位置
        String HOME_CURRENT_ITEM = "homeCurrentItem"; //首页间隔
        String TAB_CURRENT_ITEM = "tabCurrentItem"; //首页-分类-间隔

        String KEYWORD = "keyword"; // 关键字搜索
        String FROM = "from"; // 来源
        String COURSE_ID = "courseId";
        String SEQUENCE = "sequence";
        String COLLEGE_ID = "collegeId";
        String COURSE_CATEGORY_ID = "courseCategoryId";
        String COURSE_GOLD = "courseGold"; // 精品课程购买营营币
        String PIC_URL = "picUrl"; // 图片地址
        String PLANET_NAME = "planetName";
        String PLANET_ID = "planetId";
        String FILE_ID = "fileId";
        String FILE_NAME = "fileName";
        String FILE_PATH = "filePath";
        String ARTICLE_CATEGORY = "articleCategory";
        String CREATIVE_DETAIL_LIKE = "creativeDetailLike";//创意详情点赞
        String CREATIVE_DETAIL_RADIO = "creativeDetailRadio";//创意详情广播
        String CREATIVE_DETAIL_COMMENT = "creativeDetailComment";//创意详情评论
        String CREATIVE_DETAIL_UPDATE_TIME = "creativeDetailUpdateTime";//创意详情更新时间
        String CREATIVE_DETAIL_REPOST = "creativeDetailRepost";// 创意详情转发
        String EXAM_COUNT = "examCount"; // 考试次数
        String WRONG_CARD = "wrongCard";
        String VIDEO_URL = "videoUrl";
        String COURSE_DETAIL = "courseDetail";
        String CONSUME_PRICE = "consumePrice";
        String EVENTBUS = "eventbus";
        String IMAGE_LIST = "image_list";
        String PUSH_DATA = "pushData";
        String LESSON_LIST = "lessonList";
        String NOTE_PUBLISH_DATA = "notePublishData";
        String OUTSIDE_VIDEO = "outsideVideo";
        String VIDEO_TOKEN = "videoToken";
        String NEWBIE_COURSE_LIST = "newbie_course_list";
        String WEEKLY_FIRST_PIC = "weekly_first_pic";
        String WEEKLY_DETAIL = "weekly_detail";
        String ROUND_ID = "round_id";
    }

    /**
     * intent VALUE定义
     *
     */
    interface IntentValue {
        String EDIT_NAME = "editName";
        String EDIT_ID = "editID";
        String EDIT_COMPANY = "editCompany";
        String EDIT_INDUSTRY = "editIndustry";
        String EDIT_YEARS = "editYears";
        /**
         * The only int in an otherwise String interface; compare it with ==, and the rest with
         * equals.
         */
        int TO_MAINTAB = 1001; // 跳转指定tab
        String AD_REAPPEAR = "adReappear"; // 广告复现
        String BOOT_HEADER = "bootHeader"; // 版头专区
        String PIC = "pic"; // 图片
        String VIDEO = "video"; // 视频
        String HOT_POINT = "hotpoint_detail"; // 热点详情
        String MY_FAVORITE = "myFavorite"; // 我的收藏
        String MY_PRAISE = "myPraise"; // 我的点赞
        String OFFLINE_CACHE = "offlineCache"; // 离线缓存
        String CASE_REFERENCE = "caseReference";
        String MY_NOTE = "MyNote";
    }

    /**
     * 网络状态
     *
     */
    interface NETWORK {
        /**
         * The states are 0, 1 and 2, so an int outside that range matches none of them. 0 means no
         * connection, which is also the default value of an unset int field.
         */
        int NO_NETWORK = 0;
        int NETWORK_WIFI = 1;
        int NETWORK_MOBILE = 2;
    }

    /**
     * 定义文件类型
     *
     */
    interface FILE_TYPE {
        /**
         * These are short string tags. mp4, pdf and ppt match common file extensions, while IMAGE
         * uses img.
         */
        String IMAGE = "img";
        String VIDEO = "mp4";
        String PDF = "pdf";
        String PPT = "ppt";
    }

    /**
     * 支付
     *
     */
    interface PAYMENT {
        /**
         * An int code compared with ==. Its value 1 differs from the other int codes here, such as
         * MESSAGE_WHAT.LIST_TO_TOP at 100 and RequestCode.LOGIN at 1001.
         */
        int SDK_PAY_FLAG = 1;
    }

    /**
     * SIMA 参数
     *
     */
    interface Sima {
        /**
         * UK and PK are string constants copied into every class that reads them, so changing them
         * takes effect only once those classes are rebuilt.
         */
        String UK = "YOUR_SIMA_UNIQUE_KEY"; // SIMA uniqueKey
        String PK = "YOUR_SIMA_PRODUCT_KEY"; // SIMA productKey
    }

    /**
     * SIMA 参数key
     *
     */
    interface SimaParamKey {
        /**
         * Keys are parameter names sent as written. W is the only key whose value is not its own
         * field name in lower case; it is wb_uid.
         */
        String U = "u"; // 用户标识
        String MODULE = "module"; // 模块（第二级）
        String A = "a"; // 操作标识（第三级）
        String W = "wb_uid"; // 微博uid
        String EXT = "ext"; // 扩展字段，一定要是 JSON
        String O = "o"; // 第五级
        String G = "g"; // 页面块标识
        String UST = "ust"; // 第一级 (category)
    }

    /**
     * SIMA 参数value
     *
     */
    interface SimaParamValue {
        /**
         * The only value defined in this interface.
         */
        String CUSTOM = "custom"; // custom
    }

    /**
     * SharedPreferences - Key值
     *
     */
    interface SP {
        /**
         * These strings name entries in SharedPreferences. Changing a value leaves data saved
         * under the old key unread, so existing installs would appear to have no saved value for
         * it.
         */
        String DOMAINS = "domains";
        String UUID = "uuid";
        String IS_DEBUG = "isdebug";
        String IS_POP = "ispop";
        String SHOW_RATING = "showRating";
        String FIRST_LOGIN_ID = "firstlogin";
        String DEVICE_TOKEN = "deviceToken";
        String ALK_FROM = "alk_from";
        String ALK_FROM_TIME = "alk_from_time";
        String FIRST_PRIVATE = "firstPrivate";
        String DOWNLOAD_ID = "downloadId";
        String XIAONENG_ID = "xiaonengid";
        /**
         * Key styles vary, and some are upper case like CHART_SCROLL_LABEL. The stored key is the
         * value exactly, case included, so chartScrollLabel would be a different entry.
         */
        String CHART_SCROLL_LABEL = "CHART_SCROLL_LABEL";
        String CHANGE_INDUSTRY_NOTICE = "changeIndustryNotice";
        String EXAM_WELCOME_FIRST_IN = "examWelcomeFirstIn"; // 考试欢迎页-是否第一次进入
        String USER_INFO = "userinfo"; // 用户信息(新接口)
        String USER_INFO_STRING = "userInfoString";//用户信息(字符串)
        String PUSH_SWITCH_ALL = "pushSwitchAll"; // 推送总开关详情页
        String PUSH_SWITCH_INVITE_FRIEND = "pushSwitchInviteFriend"; // 推送好友邀请页
        String PUSH_SWITCH_XIAONENG = "pushSwitchXiaoneng"; // 推送小能客服页
        String JOB_LIST = "JOB_LIST";
        String COMPANY_TYPE_ID = "COMPANY_TYPE_ID";
        String USER_JOB_ID = "USER_JOB_ID";
        String SELECT_JOB_LIST = "SELECT_JOB_LIST";
        String SCHEME_MAP = "schemeMap"; //缓存序列化的Map对象
        /**
         * The field is USERINFO_INSIDE but the stored key is userInfoInsider; only the value
         * decides which entry is read.
         */
        String USERINFO_INSIDE = "userInfoInsider"; // 是否是内部
        String NOTE_PUBLISH_DATA = "notePublishData";
        String HAS_KOU_DAI = "has_kou_dai";
    }

    /**
     * 全链接Key
     *
     */
    interface AppKey {
        //微博
        String WeiBo = "YOUR_WEIBO_APP_KEY";
        //微信
        String WeChat = "YOUR_WECHAT_APP_KEY";
        //友盟
        String UMENG = "YOUR_UMENG_APP_KEY";
    }

    /**
     * 全链接密钥
     *
     */
    interface AppSecret {
        //微博
        String WeiBo = "YOUR_WEIBO_APP_SECRET";
        //友盟
        String UMENG = "YOUR_UMENG_APP_SECRET";
    }

    /**
     * 第三方SDK
     *
     */
    interface AppId {
        // 微信APPID
        String WeChat = "YOUR_WECHAT_APP_ID";
        // 微博推送APPID
        String SinaPush = "YOUR_SINA_PUSH_APP_ID";
    }

    /**
     * 请求code
     *
     */
    interface RequestCode {
        /**
         * If passed to startActivityForResult, this code comes back unchanged in onActivityResult,
         * where comparing it with == identifies the login result.
         */
        int LOGIN = 1001;
    }

    interface MiniProgram {
        /**
         * A string constant like the keys above, copied into each class that reads it.
         */
        String USER_NAME = "YOUR_MINI_PROGRAM_USER_NAME";
    }

    // 一页请求的数量
    int PAGE_SIZE = 10;
    //离线缓存最大的视频数量
    int MAX_CACHE_VIDEO_COUNT = 20;
    //气泡自动缩放的时间
    int FLOATING_BUTTON_COLLAPSE_DELAY = 2000;

    /**
     * h5适配移动端code
     *
     */
    String adapterCode = "<meta charset='utf-8'>\n" +
                           "                           <meta name='viewport' content='width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no' />\n" +
                           "                           <style type='text/css'>\n" +
                           "                           div,a,img {\n" +
                           "                           -webkit-tap-highlight-color: transparent;\n" +
                           "                           -webkit-touch-callout: none;\n" +
                           "                           -webkit-user-select: none;\n" +
                           "                           user-select:none;\n" +
                           "                           }\n" +
                           "                           img { width: 100%; }\n" +
                           "                           a:hover, a:visited, a:link, a:active {\n" +
                           "                           text-decoration: none;\n" +
                           "                           }\n" +
                           "                           </style>";
}
