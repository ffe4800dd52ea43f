/*
 * Both callbacks ask hasDivider whether a position gets a line, so the space getItemOffsets
 * reserves and the strip onDraw paints always match. getItemOffsets adds dividerHeight below an
 * item when orientation is HORIZONTAL, and to its right otherwise. onDraw then fills exactly that
 * strip for each attached child. Any orientation value other than HORIZONTAL is handled as
 * vertical.
 */
package com.weibo.wbalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines for a linear list. HORIZONTAL (0) draws a line of dividerHeight under each item,
 * starting marginLeft in from the left; VERTICAL (1) draws one right of each item, starting
 * marginLeft down from the top. The adapter positions in noDividerPositions (header rows, cards)
 * get no line.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final int marginLeft;
    private final int[] noDividerPositions;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Passes marginLeft 0 and no positions, so the varargs array is empty and every item with
        // an adapter position gets a line.
        this(context, orientation, dividerHeight, dividerColor, 0);
    }

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor,
                                 int marginLeft, int... noDividerPositions) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        this.marginLeft = marginLeft;
        this.noDividerPositions = noDividerPositions;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Skipped positions reserve no space, so the list shows no empty gap where no line is
        // drawn.
        if (!hasDivider(parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            // This reserved strip lies below the child's bottom margin, which is where onDraw
            // starts its rectangle.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // RecyclerView places decoration offsets outside the child's margins, so the line
                // starts after bottomMargin, inside the reserved strip.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the list's inner width minus marginLeft; with width 1080, no padding and
                // marginLeft 48, it runs from x 48 to 1080.
                c.drawRect(parent.getPaddingLeft() + marginLeft, top,
                        parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + marginLeft,
                        left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    private boolean hasDivider(int position) {
        // Views being removed or animated out may report NO_POSITION; they get neither space nor a
        // line.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // A linear scan over the given positions; listing a position twice has no further effect.
        for (int noDivider : noDividerPositions) {
            if (noDivider == position) {
                return false;
            }
        }
        return true;
    }
}
