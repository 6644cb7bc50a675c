/*
 * Lets a child such as a ViewPager keep horizontal drags. Once the horizontal travel since the
 * finger went down exceeds the vertical travel, it refuses to intercept a move. The four fields
 * carry the last point and the summed distances from one event of a gesture to the next. Each
 * ACTION_DOWN resets them.
 */
package com.torvetor.yunxuebao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that takes over only vertical drags, so horizontal swipes reach a ViewPager inside.
 */
public class ScrollViewY extends ScrollView {

    private float lastX;

    private float lastY;

    private float xDistance;

    private float yDistance;

    public ScrollViewY(Context context) {
        super(context);
    }

    public ScrollViewY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewY(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = 0;
                yDistance = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Absolute steps are summed, so back-and-forth motion adds up: moves of (6, 2) and
                // then (-5, 1) give x 11 and y 3.
                xDistance += Math.abs(ev.getX() - lastX);
                yDistance += Math.abs(ev.getY() - lastY);
                lastX = ev.getX();
                lastY = ev.getY();
                // Returning false leaves this event with the child. Otherwise ScrollView's own
                // rule decides, and once it has intercepted, later moves go to its onTouchEvent
                // instead.
                if (xDistance > yDistance) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
