package com.weibo.wbalk.widget.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the group head of the rows on screen in a StickyHeadContainer laid over the top of the
 * list. Rows whose view type equals the given head type are the group heads.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer mContainer;
    private final int mHeadType;
    private OnStickyChangeListener mListener;

    public StickyItemDecoration(StickyHeadContainer container, int headType) {
        mContainer = container;
        mHeadType = headType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0
                || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // The pinned head is the nearest head at or above the first visible row.
        int headPos = -1;
        for (int i = Math.min(first, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == mHeadType) {
                headPos = i;
                break;
            }
        }
        if (headPos < 0) {
            if (mListener != null) {
                mListener.onInVisible();
            }
            return;
        }
        mContainer.onDataChange(headPos);
        // The next head on screen pushes the pinned one up once it reaches the container's bottom.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos > headPos && adapter.getItemViewType(pos) == mHeadType) {
                offset = Math.max(-mContainer.getHeight(), Math.min(0, child.getTop() - mContainer.getHeight()));
                break;
            }
        }
        mContainer.scrollChild(offset);
        if (mListener != null) {
            mListener.onScrollable(headPos);
        }
    }
}
