/*
 * Stand-in for the outside animation library com.c.a (obfuscated names, as PlayingScreen uses
 * them): the work is handed to android.animation. c is an animator set (AnimatorSet).
 */
package com.c.a;

import android.animation.AnimatorSet;

public class c {

    private final AnimatorSet set = new AnimatorSet();

    /** Plays first; the returned builder's b(next) plays next after it. */
    public Builder a(i first) {
        return new Builder(set.play(first.animator));
    }

    /** Starts the set. */
    public void a() {
        set.start();
    }

    public static class Builder {

        private final AnimatorSet.Builder builder;

        Builder(AnimatorSet.Builder builder) {
            this.builder = builder;
        }

        public Builder b(i next) {
            builder.before(next.animator);
            return this;
        }
    }
}
