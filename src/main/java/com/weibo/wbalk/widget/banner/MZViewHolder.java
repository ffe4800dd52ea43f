package com.weibo.wbalk.widget.banner;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page. The banner calls createView and then onBind for
 * each page it builds, so one holder instance may serve every page.
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
