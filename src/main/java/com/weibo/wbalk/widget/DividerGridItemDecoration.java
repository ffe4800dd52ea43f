package com.weibo.wbalk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines for a GridLayoutManager of single-span cells, drawn over the cell edges: a vertical
 * line right of each cell and a horizontal line under it, each shortened by inset at both ends.
 * With innerOnly the lines after the last column and under the last row are left out, so only the
 * lines between cells show.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerWidth;
    private final int inset;
    private final boolean innerOnly;
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(int dividerWidth, int dividerColor, int inset, boolean innerOnly) {
        this.dividerWidth = dividerWidth;
        this.inset = inset;
        this.innerOnly = innerOnly;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) || parent.getAdapter() == null) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int itemCount = parent.getAdapter().getItemCount();
        int lastRow = (itemCount - 1) / spanCount;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean lastColumn = position % spanCount == spanCount - 1 || position == itemCount - 1;
            if (!innerOnly || !lastColumn) {
                c.drawRect(child.getRight() - dividerWidth, child.getTop() + inset,
                        child.getRight(), child.getBottom() - inset, paint);
            }
            if (!innerOnly || position / spanCount != lastRow) {
                c.drawRect(child.getLeft() + inset, child.getBottom() - dividerWidth,
                        child.getRight() - inset, child.getBottom(), paint);
            }
        }
    }
}
