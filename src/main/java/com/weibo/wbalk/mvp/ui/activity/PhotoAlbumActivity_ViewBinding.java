/*
 * Connects a PhotoAlbumActivity to the views of its layout and sends clicks from twelve of those
 * views to the activity's single onClick(View) method. The two-argument constructor looks up every
 * view by resource id in the given view tree, casts it to the activity field's type and stores it
 * in that field. For each clickable view it sets a debouncing listener and keeps the view in one
 * of this object's own fields. unbind() uses those fields to remove the listeners and clears the
 * activity's view fields; it may run only once per binding.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.album.AlbumGestureView;
import com.weibo.wbalk.widget.album.AlbumViewPager;

public class PhotoAlbumActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind() sets it to null, and that null marks the binding
     * as already released.
     */
    private PhotoAlbumActivity target;

    /**
     * The twelve views that get click listeners are kept here so unbind() can remove those
     * listeners; five of them (close, like, collect, counseling, favorites) have no field on the
     * activity.
     */
    private View llReferenceContentView;
    private View rlShareView;
    private View llDownloadReferenceView;
    private View llDownloadReappearView;
    private View iivBootHeaderDownloadView;
    private View iivBootHeaderFavoriteView;
    private View iivCourseIntroDownloadView;
    private View rlCloseView;
    private View llLikeReferenceView;
    private View llCollectReferenceView;
    private View btnCoverCounselingView;
    private View llBootHeaderFavoritesView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required-view lookups fail.
     */
    public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Butter Knife's Utils.findRequired* methods throw IllegalStateException when an id is missing
     * from source or the view has the wrong type, so a layout change that drops any of these ids
     * fails here at bind time.
     */
    public PhotoAlbumActivity_ViewBinding(final PhotoAlbumActivity target, View source) {
        this.target = target;

        target.rlBlackBg = Utils.findRequiredViewAsType(source, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
        target.albumGestureView = Utils.findRequiredViewAsType(source, R.id.gesture_photo_album, "field 'albumGestureView'", AlbumGestureView.class);
        target.vpPhotoAlbum = Utils.findRequiredViewAsType(source, R.id.vp_photo_album, "field 'vpPhotoAlbum'", AlbumViewPager.class);
        // The description names both the field and the onClick method so that a lookup failure
        // says what needed the view.
        View referenceContentView = Utils.findRequiredView(source, R.id.ll_reference_content, "field 'llReferenceContent' and method 'onClick'");
        // castView checks the found view against LinearLayout before it is assigned to the
        // activity field.
        target.llReferenceContent = Utils.castView(referenceContentView, R.id.ll_reference_content, "field 'llReferenceContent'", LinearLayout.class);
        llReferenceContentView = referenceContentView;
        // Every listener forwards to the same target.onClick(view), so the activity tells the
        // sources apart by the view (for example its id); DebouncingOnClickListener filters rapid
        // repeated clicks before doClick runs.
        referenceContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvTitleFile = Utils.findRequiredViewAsType(source, R.id.tv_title_file, "field 'tvTitleFile'", TextView.class);
        target.tvCompanyReference = Utils.findRequiredViewAsType(source, R.id.tv_company_reference, "field 'tvCompanyReference'", TextView.class);
        target.tvTimeReference = Utils.findRequiredViewAsType(source, R.id.tv_time_reference, "field 'tvTimeReference'", TextView.class);
        target.ivLikeReference = Utils.findRequiredViewAsType(source, R.id.iv_like_reference, "field 'ivLikeReference'", ImageView.class);
        target.tvLikeReference = Utils.findRequiredViewAsType(source, R.id.tv_like_reference, "field 'tvLikeReference'", TextView.class);
        target.ivCollectReference = Utils.findRequiredViewAsType(source, R.id.iv_collect_reference, "field 'ivCollectReference'", ImageView.class);
        target.tvCollectReference = Utils.findRequiredViewAsType(source, R.id.tv_collect_reference, "field 'tvCollectReference'", TextView.class);
        target.ivDownloadReference = Utils.findRequiredViewAsType(source, R.id.iv_download_reference, "field 'ivDownloadReference'", ImageView.class);
        View shareView = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
        // Assigned without a cast, so the activity's rlShare field accepts a plain View.
        target.rlShare = shareView;
        rlShareView = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View downloadReferenceView = Utils.findRequiredView(source, R.id.ll_download_reference, "field 'llDownloadReference' and method 'onClick'");
        // Also assigned uncast, like rlShare.
        target.llDownloadReference = downloadReferenceView;
        llDownloadReferenceView = downloadReferenceView;
        downloadReferenceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvTitleReappear = Utils.findRequiredViewAsType(source, R.id.tv_title_reappear, "field 'tvTitleReappear'", TextView.class);
        target.tvSubtitleReappear = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_reappear, "field 'tvSubtitleReappear'", TextView.class);
        // Same pattern: look up once, cast for the field, keep the raw view for unbind(), then
        // attach the forwarding listener.
        View downloadReappearView = Utils.findRequiredView(source, R.id.ll_download_reappear, "field 'llDownloadReappear' and method 'onClick'");
        target.llDownloadReappear = Utils.castView(downloadReappearView, R.id.ll_download_reappear, "field 'llDownloadReappear'", LinearLayout.class);
        llDownloadReappearView = downloadReappearView;
        downloadReappearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.llAdReappearContent = Utils.findRequiredViewAsType(source, R.id.ll_ad_reappear_content, "field 'llAdReappearContent'", LinearLayout.class);
        // Plain view fields with no listener need only findRequiredViewAsType, which looks up and
        // casts in one call.
        target.llPDFContent = Utils.findRequiredViewAsType(source, R.id.ll_pdf_content, "field 'llPDFContent'", LinearLayout.class);
        target.llPdfPreview = Utils.findRequiredViewAsType(source, R.id.ll_pdf_preview, "field 'llPdfPreview'", LinearLayout.class);
        target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
        target.rvPDFPreview = Utils.findRequiredViewAsType(source, R.id.rv_pdf_preview, "field 'rvPDFPreview'", RecyclerView.class);
        target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
        target.rlBootHeader = Utils.findRequiredViewAsType(source, R.id.rl_boot_header, "field 'rlBootHeader'", RelativeLayout.class);
        // IconicsImageView is the icon view from the Iconics library; the cast fails if the layout
        // uses another type for this id.
        View bootHeaderDownloadView = Utils.findRequiredView(source, R.id.iiv_boot_header_download, "field 'iivBootHeaderDownload' and method 'onClick'");
        target.iivBootHeaderDownload = Utils.castView(bootHeaderDownloadView, R.id.iiv_boot_header_download, "field 'iivBootHeaderDownload'", IconicsImageView.class);
        iivBootHeaderDownloadView = bootHeaderDownloadView;
        bootHeaderDownloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View bootHeaderFavoriteView = Utils.findRequiredView(source, R.id.iiv_boot_header_favorite, "field 'iivBootHeaderFavorite' and method 'onClick'");
        target.iivBootHeaderFavorite = Utils.castView(bootHeaderFavoriteView, R.id.iiv_boot_header_favorite, "field 'iivBootHeaderFavorite'", IconicsImageView.class);
        iivBootHeaderFavoriteView = bootHeaderFavoriteView;
        bootHeaderFavoriteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View courseIntroDownloadView = Utils.findRequiredView(source, R.id.iiv_course_intro_download, "field 'iivCourseIntroDownload' and method 'onClick'");
        target.iivCourseIntroDownload = Utils.castView(courseIntroDownloadView, R.id.iiv_course_intro_download, "field 'iivCourseIntroDownload'", IconicsImageView.class);
        iivCourseIntroDownloadView = courseIntroDownloadView;
        courseIntroDownloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The views from here on exist only to receive clicks, so one local variable is reused and
        // nothing is written to the activity.
        View view;
        // Only the method is named in the description, since no activity field depends on this
        // view.
        view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
        rlCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_like_reference, "method 'onClick'");
        llLikeReferenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect_reference, "method 'onClick'");
        llCollectReferenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cover_counseling, "method 'onClick'");
        btnCoverCounselingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Last listener set; the constructor binds 29 activity fields in total, 7 of which are
        // also clickable, plus these 5 listener-only views, giving the 12 held by this object.
        view = Utils.findRequiredView(source, R.id.ll_boot_header_favorites, "method 'onClick'");
        llBootHeaderFavoritesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Releases the view references and listeners so that neither this binding nor the activity
     * keeps the layout reachable.
     */
    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before any other work, so a
        // second call reaches the null check and throws instead of clearing again.
        PhotoAlbumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 29 view fields on the activity are set back to null.
        target.rlBlackBg = null;
        target.albumGestureView = null;
        target.vpPhotoAlbum = null;
        target.llReferenceContent = null;
        target.rlContent = null;
        target.rlTop = null;
        target.tvTitleFile = null;
        target.tvCompanyReference = null;
        target.tvTimeReference = null;
        target.ivLikeReference = null;
        target.tvLikeReference = null;
        target.ivCollectReference = null;
        target.tvCollectReference = null;
        target.ivDownloadReference = null;
        target.rlShare = null;
        target.llDownloadReference = null;
        target.tvTitleReappear = null;
        target.tvSubtitleReappear = null;
        target.llDownloadReappear = null;
        target.llAdReappearContent = null;
        target.llPDFContent = null;
        target.llPdfPreview = null;
        target.tvPageNum = null;
        target.rvPDFPreview = null;
        target.rlCover = null;
        target.rlBootHeader = null;
        target.iivBootHeaderDownload = null;
        target.iivBootHeaderFavorite = null;
        target.iivCourseIntroDownload = null;

        // Each listener is an anonymous class that captures target, so it is removed before the
        // reference is dropped; otherwise the views would keep the activity reachable.
        llReferenceContentView.setOnClickListener(null);
        llReferenceContentView = null;
        rlShareView.setOnClickListener(null);
        rlShareView = null;
        llDownloadReferenceView.setOnClickListener(null);
        llDownloadReferenceView = null;
        llDownloadReappearView.setOnClickListener(null);
        llDownloadReappearView = null;
        iivBootHeaderDownloadView.setOnClickListener(null);
        iivBootHeaderDownloadView = null;
        iivBootHeaderFavoriteView.setOnClickListener(null);
        iivBootHeaderFavoriteView = null;
        iivCourseIntroDownloadView.setOnClickListener(null);
        iivCourseIntroDownloadView = null;
        rlCloseView.setOnClickListener(null);
        rlCloseView = null;
        llLikeReferenceView.setOnClickListener(null);
        llLikeReferenceView = null;
        llCollectReferenceView.setOnClickListener(null);
        llCollectReferenceView = null;
        btnCoverCounselingView.setOnClickListener(null);
        btnCoverCounselingView = null;
        llBootHeaderFavoritesView.setOnClickListener(null);
        llBootHeaderFavoritesView = null;
    }
}
