/*
 * Stand-in for the outside animation library com.c.a (readable names, as PlayOnTable uses them):
 * the work is handed to android.animation. An animation class, not an ad controller.
 */
package com.c.a;

import android.animation.ObjectAnimator;

public class AdController {

    public static Animator ofFloat(Object target, String property, float... values) {
        return new Animator(ObjectAnimator.ofFloat(target, property, values));
    }
}
