package com.weibo.wbalk.widget.sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Makes the rows of one view type (group heads) take the whole width of a grid list.
 */
public class FullSpanUtil {

    /**
     * For a GridLayoutManager, rows of fullSpanType take all spans; the others keep the spans the
     * earlier lookup gave them.
     */
    public static void onAttachedToRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int fullSpanType) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup previous = manager.getSpanSizeLookup();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == fullSpanType) {
                        return manager.getSpanCount();
                    }
                    return previous != null ? previous.getSpanSize(position) : 1;
                }
            });
        }
    }

    /**
     * For a StaggeredGridLayoutManager, marks the attached row full-span when it is of
     * fullSpanType.
     */
    public static void onViewAttachedToWindow(RecyclerView.ViewHolder holder, RecyclerView.Adapter<?> adapter, int fullSpanType) {
        int position = holder.getLayoutPosition();
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams
                && position >= 0 && position < adapter.getItemCount()
                && adapter.getItemViewType(position) == fullSpanType) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
