package com.alnevio.ui.animation;

import android.animation.AnimatorListenerAdapter;

/**
 * 动画监听器的空实现，子类只需覆盖关心的回调
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
