/*
 * Holds no members; its private constructor blocks instantiation from other classes.
 */
package com.facebook.ads.internal.view.d.c;

public final class f {

    private f() {

    }
}
