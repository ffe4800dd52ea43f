/*
 * Shows a product's detail screen with a banner image, a list of attached files and a list of
 * related cases. initData shows the loading view and asks the presenter for the product detail and
 * for the case list, which come back through showProductDetail and showCaseList. Tapping a file
 * sends it, by its postfix, either to the photo album page or down the video path. That path plays
 * at once or first has the presenter fetch an outside video, which comes back in
 * playVideoByOutside with the same list position. The progress dialog is shared between
 * showProcess and hideProcess, and jumpPlayVideo dismisses it on every path.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.AlkApplication
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer
import com.weibo.wbalk.di.component.DaggerProductDetailComponent
import com.weibo.wbalk.mvp.contract.ProductDetailContract
import com.weibo.wbalk.mvp.model.entity.CaseDetail
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.model.entity.DownloadFile
import com.weibo.wbalk.mvp.model.entity.LoginEvent
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.ProductDetail
import com.weibo.wbalk.mvp.presenter.ProductDetailPresenter
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter
import com.weibo.wbalk.mvp.ui.adapter.ProductFileAdapter
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.DownloadFileDialog
import com.weibo.wbalk.widget.LoadPageView
import me.jessyan.autosize.utils.AutoSizeUtils
import timber.log.Timber
import javax.inject.Inject

/**
 *
 * Description: 产品详情
 */
class ProductDetailActivity : BaseActivity<ProductDetailPresenter?>(), ProductDetailContract.View {
    /**
     * Filled by the Dagger component built in setupActivityComponent; showProductDetail uses it to
     * load the banner.
     */
    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * 附件列表
     */
    private var fileList: List<CaseDetail.File> = mutableListOf()

    /**
     * 相关案例列表
     */
    private var caseList: List<CaseItemInfo?> = mutableListOf()
    /**
     * Created on the first showProcess call, then reused by later show and dismiss calls rather
     * than rebuilt.
     */
    private var processDialog: Dialog? = null
    /**
     * Assigned only when the product has at least one file, so it stays uninitialized for products
     * without files.
     */
    private lateinit var productFileAdapter: ProductFileAdapter
    private lateinit var caseAdapter: CaseAdapter
    /**
     * Assigned in initData; the mp4 click branch asks it whether a video URL is already cached.
     */
    private lateinit var proxyCacheServer: HttpProxyCacheServer
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerProductDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_product_detail
    }

    /**
     * The loading view is shown before both requests go out; the "id" extra falls back to 0 when
     * it is absent.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showLoading()
        // Obtained before any request is sent, so it is ready by the time file rows exist and can
        // be tapped.
        proxyCacheServer = AlkApplication.getInstance().getProxy(this)
        val id = intent.getIntExtra("id", 0)
        val name = intent.getStringExtra("name")
        findViewById<TextView>(R.id.toolbar_title).text = name
        //请求产品详情
        mPresenter?.getProductDetail(id)
        //请求案例列表
        mPresenter?.getCaseList(id)
    }

    /**
     * The banner is always loaded, falling back to ic_case_default on error; the file list,
     * adapter and click handlers are only set up when files is non-empty.
     */
    override fun showProductDetail(productDetail: ProductDetail) {
        mImageLoader.loadImage(getActivity(), ImageConfigImpl
                .builder()
                .url(productDetail.banner)
                .imageView(findViewById<ImageView>(R.id.iv_product))
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .isCenterCrop(true)
                .build())
        if (!productDetail.files.isNullOrEmpty()) {
            fileList = productDetail.files!!
            // Divider sizes are given in dp and converted to pixels for the current screen by
            // AutoSizeUtils.
            findViewById<RecyclerView>(R.id.rv_file).addItemDecoration(DividerItemDecoration(getActivity(),
                    0,
                    AutoSizeUtils.dp2px(getActivity(), 1f),
                    ArmsUtils.getColor(getActivity(), R.color.item_divider_line),
                    AutoSizeUtils.dp2px(getActivity(), 16f)))
            productFileAdapter = ProductFileAdapter(R.layout.item_product_file, fileList)
            productFileAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // File clicks and downloads both require login. Otherwise the login route is
                    // opened for result, carrying a LoginEvent that names
                    // this activity's route.
                    if (StaticDataManager.getInstance().isLogin) {
                        // Only "img", "pdf", "ppt" and "mp4" are handled; a file with any other
                        // postfix does nothing on tap.
                        when (fileList[position]!!.postfix) {
                            "img" -> {
                                // The album receives a one-item list holding the file's url, or an
                                // empty list when the url is null; the title is empty.
                                showPhotoAlbum(ArrayList<String>().apply { productDetail.files?.get(position)?.url?.let { add(it) } }, "img", "")
                            }
                            "pdf" -> {
                                // Preview pages are passed only if the value is an ArrayList at
                                // runtime; null or any other list type gives an empty list. The
                                // file name becomes the album title.
                                showPhotoAlbum(productDetail.files?.get(position)?.preview as? ArrayList<String> ?: ArrayList(), "pdf", productDetail.files?.get(position)?.name)
                            }
                            "ppt" -> {
                                showPhotoAlbum(productDetail.files?.get(position)?.preview as? ArrayList<String> ?: ArrayList(), "ppt", productDetail.files?.get(position)?.name)
                            }
                            "mp4" -> {
                                // The video plays directly when getVideoUrl is non-empty and
                                // either the proxy has it cached or the file has no video_token.
                                // Otherwise it plays directly only if getPlayVideo on outsideVideo
                                // is non-null and its expires passes isVideoValid. For example, a
                                // non-empty URL that is not cached, token "t" and an expired
                                // outsideVideo fall through to the outside-video request below.
                                var isPlayVideoDirectly = false
                                if (!TextUtils.isEmpty(VideoUtils.getVideoUrl(fileList[position]))) {
                                    if (proxyCacheServer.isCached(VideoUtils.getVideoUrl(fileList[position]))
                                            || TextUtils.isEmpty(fileList[position]!!.video_token)) {
                                        Timber.e("直接播放")
                                        // The first preview image, or "" when there is none,
                                        // becomes the player's preview, and orig_size feeds the
                                        // mobile-data prompt.
                                        jumpPlayVideo(getActivity(), null, fileList[position]!!.url, fileList[position]!!.name, if (fileList[position]!!.preview.isNullOrEmpty()) "" else fileList[position]!!.preview!![0], fileList[position]!!.orig_size)
                                        isPlayVideoDirectly = true
                                    } else {
                                        if (VideoUtils.getPlayVideo(fileList[position]!!.outsideVideo) != null) {
                                            if (VideoUtils.isVideoValid(VideoUtils.getPlayVideo(fileList[position]!!.outsideVideo).expires)) {
                                                Timber.e("直接播放")
                                                jumpPlayVideo(getActivity(), null, fileList[position]!!.url, fileList[position]!!.name, if (fileList[position]!!.preview.isNullOrEmpty()) "" else fileList[position]!!.preview!![0], fileList[position]!!.orig_size)
                                                isPlayVideoDirectly = true
                                            }
                                        }
                                    }
                                }
                                // If playback did not start and video_token is empty, the tap has
                                // no visible effect.
                                if (!isPlayVideoDirectly) {
                                    if (!TextUtils.isEmpty(fileList[position]!!.video_token)) {
                                        Timber.e("请求外链")
                                        showProcess()
                                        // The position is passed along so playVideoByOutside can
                                        // read the same file's url, name, preview and size from
                                        // fileList.
                                        mPresenter?.getOutsideVideo(fileList[position]!!.video_token, position)
                                    }
                                }
                            }
                        }
                    } else {
                        //跳转登录页面
                        ARouter.getInstance().build("/native/login")
                                .withParcelable("eventbus", LoginEvent("/native/ProductDetailActivity", ""))
                                .navigation(getActivity(), ALKConstants.RequestCode.LOGIN)
                    }
                }
            }

            /**
             * adapter 设置条目的子 view 点击事件
             */
            productFileAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                // Only the ll_download child view is handled; the same login check as a row tap
                // applies.
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    when (view.id) {
                        R.id.ll_download -> {
                            if (StaticDataManager.getInstance().isLogin) {
                                // The download covers a single file: the tapped one, tagged with
                                // the product id and type "product".
                                val downloadFile = DownloadFile()
                                downloadFile.id = productDetail.id!!
                                downloadFile.type = "product"
                                val files: MutableList<CaseDetail.File?> = ArrayList()
                                files.add(productDetail.files!![position])
                                downloadFile.files = files

                                // The Activity is resolved through ALKUtils.scanForActivity before
                                // the dialog is built, and then its bottom sheet is shown.
                                val downloadFileDialog = DownloadFileDialog(ALKUtils.scanForActivity(getActivity()), downloadFile)
                                val bottomSheetDialog = downloadFileDialog.bottomSheetDialog
                                bottomSheetDialog.show()
                            } else {
                                //跳转登录页面
                                ARouter.getInstance().build("/native/login")
                                        .withParcelable("eventbus", LoginEvent("/native/ProductDetailActivity", ""))
                                        .navigation(getActivity(), ALKConstants.RequestCode.LOGIN)
                            }
                        }
                    }
                }
            }
            // The layout manager and adapter are attached last, once both click listeners are set
            // on the adapter.
            findViewById<RecyclerView>(R.id.rv_file).layoutManager = LinearLayoutManager(getActivity())
            findViewById<RecyclerView>(R.id.rv_file).adapter = productFileAdapter
        }
    }

    /**
     * 相关案例列表
     */
    override fun showCaseList(list: List<CaseItemInfo?>) {
        // Each call replaces both the stored list and the adapter. rl_case and rv_case are only
        // made visible here, once case data has arrived.
        caseList = list
        caseAdapter = CaseAdapter(list)
        caseAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // 条目点击暂不处理
            }
        }
        findViewById<RecyclerView>(R.id.rv_case).layoutManager = LinearLayoutManager(getActivity())
        findViewById<RecyclerView>(R.id.rv_case).adapter = caseAdapter
        findViewById<RelativeLayout>(R.id.rl_case).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_case).visibility = View.VISIBLE
    }

    /**
     * 通过外链播放视频
     */
    override fun playVideoByOutside(outsideVideo: OutsideVideo?, position: Int) {
        // The fetched outsideVideo is handed to the player along with the stored file's own url,
        // name, first preview and size.
        jumpPlayVideo(getActivity(), outsideVideo, fileList[position]!!.url, fileList[position]!!.name, if (fileList[position]!!.preview.isNullOrEmpty()) "" else fileList[position]!!.preview!![0], fileList[position]!!.orig_size)
    }

    /**
     * 跳转到图集页
     */
    private fun showPhotoAlbum(images: ArrayList<String>, type: String, title: String?) {
        // The title, the type ("img", "pdf" or "ppt") and the image list are read by the route at
        // /native/PhotoAlbumActivity.
        ARouter.getInstance()
                .build("/native/PhotoAlbumActivity")
                .withString("title", title)
                .withString("type", type)
                .withStringArrayList("image_list", images)
                .navigation()
    }

    /**
     * 跳转到视频播放页
     */
    private fun jumpPlayVideo(context: Context, outsideVideo: OutsideVideo?, url: String, title: String, preview: String, size: Long) {
        // With neither an outside video nor a url there is nothing to play, so the network error
        // string is shown and the progress dialog is dismissed.
        if (outsideVideo == null && TextUtils.isEmpty(url)) {
            val error = ArmsUtils.getString(context, R.string.network_error)
            showMessage(error)
            hideProcess()
            return
        }
        // The size is not put into the extras; it is only used to build the mobile-data message.
        val build = ARouter.getInstance()
                .build("/native/PlayVideoActivity")
        val withString = build
                .withString("videoUrl", url)
                .withParcelable("outsideVideo", outsideVideo)
                .withString("title", title)
                .withString("preview", preview)
        // Mobile data asks the user to confirm first, with a message built from the file size;
        // only the positive button navigates. Wi-Fi navigates at once, and any other value shows
        // the no-network message.
        if (ALKUtils.getNetworkType(context) == ALKConstants.NETWORK.NETWORK_MOBILE) {
            AlertDialog.Builder(context, R.style.ALKAlertDialog)
                    .setTitle("温馨提示")
                    .setMessage(VideoUtils.getDataNotification(context, size))
                    .setNegativeButton("取消", object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface, i: Int) {
                            dialogInterface.dismiss()
                        }
                    })
                    .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface, i: Int) {
                            // The positive button navigates with the postcard built above, so the
                            // extras are those captured when the dialog was shown.
                            withString.navigation(context)
                            dialogInterface.dismiss()
                        }
                    })
                    .create()
                    .show()
        } else if (ALKUtils.getNetworkType(context) == ALKConstants.NETWORK.NETWORK_WIFI) {
            withString.navigation(context)
        } else {
            showMessage("暂无网络，请打开网络后重试")
        }
        // This runs right after the confirm dialog is shown, so the progress dialog closes before
        // the user chooses a button.
        hideProcess()
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(getActivity(), message)
    }


    /**
     * Hands this activity to the presenter and to the image loader and dialog calls that need a
     * Context.
     */
    override fun getActivity(): Activity {
        return this
    }

    override fun getLoadPageView(): LoadPageView {
        return findViewById(R.id.load_page_view)
    }

    /**
     * A nullable lookup, so nothing happens when the layout has no load_page_view.
     */
    override fun showLoading() {
        findViewById<LoadPageView?>(R.id.load_page_view)?.loading()
    }

    override fun hideLoading() {
        findViewById<LoadPageView?>(R.id.load_page_view)?.loaded()
    }

    /**
     * The first call creates and shows the dialog through ALKUtils.showProcessDialog; later calls
     * show the same instance again.
     */
    fun showProcess() {
        if (processDialog == null) {
            processDialog = ALKUtils.showProcessDialog(getActivity())
        } else {
            processDialog?.show()
        }
    }

    /**
     * Does nothing when no dialog has been created yet, which is the case whenever playback starts
     * without an outside-video request.
     */
    fun hideProcess() {
        if (processDialog != null) {
            processDialog?.dismiss()
        }
    }
}
