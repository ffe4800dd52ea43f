/*
 * Wraps an ALKPopupWindow that shows a course catalog image, zoomable through BigImageView, with a
 * close button. The constructor builds the window and hooks up the image and the close button in
 * the content-view listener. show adjusts the window to lie over the status bar before showing it,
 * and dismiss closes it.
 */
package com.weibo.wbalk.widget;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.widget.bigimageviewer.view.BigImageView;
import com.weibo.wbalk.widget.bigimageviewer.view.GlideImageViewFactory;

public class CourseCatalogPopup {

    ALKPopupWindow popupWindow;

    /**
     * bitmap is an image URI string, not a Bitmap. An empty or null value leaves the image area
     * blank.
     */
    public CourseCatalogPopup(Activity mContext, String bitmap) {
        popupWindow = ALKPopupWindow.builder()
                .contentView(ALKPopupWindow.inflateView(mContext, R.layout.pop_course_catalog))
                .listener(contentView -> {
                    final ImageView ivClose = contentView.findViewById(R.id.iv_pop_close);
                    final BigImageView bigImageView = contentView.findViewById(R.id.biv_course_catalog);

                    if(!TextUtils.isEmpty(bitmap)) {
                        // The Glide factory has to be set before showImage so the viewer knows how
                        // to load and display the image.
                        bigImageView.setImageViewFactory(new GlideImageViewFactory());
                        bigImageView.showImage(Uri.parse(bitmap));
                    }

                    ivClose.setOnClickListener(v->{
                        dismiss();
                    });

                })
                .backgroundDrawable(ArmsUtils.getDrawablebyResource(mContext, R.color.pop_bg))
                .build();
    }

    public void show(){
        if(popupWindow != null) {
            // The status-bar adjustment runs on every call to show, right before the window is
            // displayed.
            ALKUtils.fitPopupWindowOverStatusBar(popupWindow);
            popupWindow.show();
        }
    }

    public void dismiss(){
        if(popupWindow != null){
            popupWindow.dismiss();
        }

    }
}
