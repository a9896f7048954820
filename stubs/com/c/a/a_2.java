/*
 * Stand-in for the outside animation library com.c.a (obfuscated names, as PlayingScreen uses
 * them): the work is handed to android.animation. a_2 is the animator base type.
 */
package com.c.a;

public abstract class a_2 {

    /**
     * Animator listener: a on start, b on cancel, c on end, d on repeat.
     */
    public interface a_3 {

        void a(a_2 animation);

        void b(a_2 animation);

        void c(a_2 animation);

        void d(a_2 animation);
    }
}
