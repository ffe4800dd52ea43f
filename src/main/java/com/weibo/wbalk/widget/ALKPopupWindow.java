package com.weibo.wbalk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow over a content view, built with builder(). The listener sets up the content view
 * while build() runs. show() puts the window at the bottom centre of the screen, over the window
 * that the content view's context belongs to.
 */
public class ALKPopupWindow extends PopupWindow {

    private final View mContentView;

    private ALKPopupWindow(Builder builder) {
        super(builder.contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isHeightWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView = builder.contentView;
        setFocusable(builder.isFocus);
        setOutsideTouchable(true);
        setBackgroundDrawable(builder.backgroundDrawable);
        if (builder.listener != null) {
            builder.listener.initPopupView(mContentView);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public void show() {
        showAtLocation(anchorOf(mContentView), Gravity.CENTER | Gravity.BOTTOM, 0, 0);
    }

    private static View anchorOf(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return view;
    }

    public interface ALKPopupWindowListener {
        void initPopupView(View contentView);
    }

    public static final class Builder {
        private View contentView;
        private ALKPopupWindowListener listener;
        private Drawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
        private boolean isFocus = true;
        private boolean isHeightWrap;

        private Builder() {
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder listener(ALKPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder backgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        /**
         * false lets touches and keys go on to the window underneath while the popup is up.
         */
        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        /**
         * true makes the popup as tall as its content instead of the whole screen.
         */
        public Builder isHeightWrap(boolean isHeightWrap) {
            this.isHeightWrap = isHeightWrap;
            return this;
        }

        public ALKPopupWindow build() {
            return new ALKPopupWindow(this);
        }
    }
}
