/*
 * Stand-in for the outside animation library com.c.a (obfuscated names, as PlayingScreen uses
 * them): the work is handed to android.animation. k is a property's values
 * (PropertyValuesHolder).
 */
package com.c.a;

import android.animation.PropertyValuesHolder;

public class k {

    final PropertyValuesHolder holder;

    private k(PropertyValuesHolder holder) {
        this.holder = holder;
    }

    public static k a(String property, float... values) {
        return new k(PropertyValuesHolder.ofFloat(property, values));
    }
}
