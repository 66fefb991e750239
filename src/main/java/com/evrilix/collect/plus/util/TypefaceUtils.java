/*
 * Only holds the Context passed at construction; the class is marked deprecated.
 */
package com.evrilix.collect.plus.util;

import android.content.Context;

@Deprecated
public class TypefaceUtils {
    private final String TAG = TypefaceUtils.class.getSimpleName();
    Context context;

    public TypefaceUtils(Context context) {
        this.context = context;
    }
}
