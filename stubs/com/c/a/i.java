/*
 * Stand-in for the outside animation library com.c.a (obfuscated names, as PlayingScreen uses
 * them): the work is handed to android.animation. i is a property animator (ObjectAnimator).
 */
package com.c.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

public class i extends a_2 {

    final ObjectAnimator animator;

    private i(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static i a(Object target, k... holders) {
        PropertyValuesHolder[] values = new PropertyValuesHolder[holders.length];
        for (int n = 0; n < holders.length; n++) {
            values[n] = holders[n].holder;
        }
        return new i(ObjectAnimator.ofPropertyValuesHolder(target, values));
    }

    /** Duration in milliseconds. */
    public void b(long duration) {
        animator.setDuration(duration);
    }

    /** Start delay in milliseconds. */
    public void e(long delay) {
        animator.setStartDelay(delay);
    }

    /** Repeat count. */
    public void a(int count) {
        animator.setRepeatCount(count);
    }

    /** Repeat mode, 2 = ValueAnimator.REVERSE. */
    public void b(int mode) {
        animator.setRepeatMode(mode);
    }

    public void a(final a_3 listener) {
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(i.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.b(i.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.c(i.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.d(i.this);
            }
        });
    }
}
