/*
 * Reserves space pixels below every item of a RecyclerView and fills that gap with color.
 * getItemOffsets and onDraw use the same value, so the painted band always matches the gap.
 */
package com.torvetor.yunxuebao.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of space px under each row of a vertical list and paints it in color.
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {

    private final int space;

    private final Paint paint;

    public RecyclerSpace(int space, int color) {
        this.space = space;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to every item, including the last, so the list also ends with a gap.
        outRect.set(0, 0, 0, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // With child bottom 300, margin 0 and space 8, the band covers 300 to 308 and spans
            // the parent's width minus its padding.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + space, paint);
        }
    }
}
