/*
 * Stand-in for the outside animation library com.c.a (readable names, as PlayOnTable uses them):
 * the work is handed to android.animation.
 */
package com.c.a;

public class Animator {

    final android.animation.Animator animator;

    Animator(android.animation.Animator animator) {
        this.animator = animator;
    }

    public interface AnimatorListener {

        void onStart(Animator animation);

        void onRepeat(Animator animation);

        void onEnd(Animator animation);

        void onCancel(Animator animation);
    }
}
