/*
 * Supplies a BigImageView with a spinning ProgressBar that starts hidden. onStart shows the bar
 * and onFinish hides it, acting on the bar from the latest getView call, so getView must run
 * first.
 */
package com.weibo.wbalk.widget.album;

import android.view.View;
import android.widget.ProgressBar;

import com.weibo.wbalk.widget.bigimageviewer.view.BigImageView;
import com.weibo.wbalk.widget.bigimageviewer.view.ProgressIndicator;

/**
 * A spinning circle over an album picture while it is being fetched.
 */
public class CircleProgressIndicator implements ProgressIndicator {

    private ProgressBar mProgressBar;

    @Override
    public View getView(BigImageView parent) {
        // Each call makes a new bar, and the field keeps only the latest one.
        mProgressBar = new ProgressBar(parent.getContext());
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(View.GONE);
        return mProgressBar;
    }

    @Override
    public void onStart() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        mProgressBar.setVisibility(View.GONE);
    }
}
