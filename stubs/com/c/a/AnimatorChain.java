/*
 * Stand-in for the outside animation library com.c.a (readable names, as PlayOnTable uses them):
 * the work is handed to android.animation.
 */
package com.c.a;

import android.animation.AnimatorSet;

/**
 * Plays animators together (android.animation.AnimatorSet).
 */
public class AnimatorChain extends Animator {

    public AnimatorChain() {
        super(new AnimatorSet());
    }

    public void play(Animator... animators) {
        android.animation.Animator[] items = new android.animation.Animator[animators.length];
        for (int i = 0; i < animators.length; i++) {
            items[i] = animators[i].animator;
        }
        ((AnimatorSet) animator).playTogether(items);
    }

    public AnimatorChain setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void start() {
        animator.start();
    }

    public void addListener(final AnimatorListener listener) {
        animator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                listener.onStart(AnimatorChain.this);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onEnd(AnimatorChain.this);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                listener.onCancel(AnimatorChain.this);
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                listener.onRepeat(AnimatorChain.this);
            }
        });
    }
}
