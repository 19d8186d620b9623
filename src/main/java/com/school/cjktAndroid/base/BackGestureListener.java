/*
 * Turns a mostly horizontal rightward fling into a call to the activity's doBack.
 */
package com.school.cjktAndroid.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 返回手势：向右快速滑动（以水平方向为主）时调用界面的 doBack。
 */
public class BackGestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final int MIN_DISTANCE = 100; // 最短水平距离（像素）

    private final BaseActivity activity;

    public BackGestureListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Without both events there is no distance to measure, so the fling is left unconsumed.
        if (e1 == null || e2 == null) {
            return false;
        }
        // For example dx 150 and dy 60 pass both tests below (150 > 100 and 150 > 120) and trigger
        // back; dx 150 with dy 80 fails.
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        // 向右，且水平距离至少是竖直距离的两倍
        if (dx > MIN_DISTANCE && dx > 2 * Math.abs(dy)) {
            activity.doBack(null);
            return true;
        }
        return false;
    }
}
