/*
 * ButterKnife-style binding for UserItemHolder: the constructor looks up the avatar image and name
 * text in the source view and assigns them to the holder's fields, and unbind clears them again.
 */
package com.weibo.wbalk.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.wbalk.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserItemHolder_ViewBinding implements Unbinder {
    private UserItemHolder target;

    public UserItemHolder_ViewBinding(UserItemHolder target, View source) {
        this.target = target;

        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    }

    @Override
    public void unbind() {
        UserItemHolder target = this.target;
        // unbind may run only once; a second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mName = null;
    }
}
