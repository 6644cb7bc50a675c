/*
 * Supplies an array of animators built for a given view.
 */
package com.torvetor.yunxuebao.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {

    Animator[] getAnimators(View view);
    
}
