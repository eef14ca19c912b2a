/*
 * Wraps a Context behind IContextHolder, so callers reach the context and its strings through one
 * interface.
 */
package com.garritro.core;

import android.content.Context;

import androidx.annotation.StringRes;

public class ContextHolder implements IContextHolder {
    private final Context mContext;

    /**
     * Private: instances come only from hold().
     */
    private ContextHolder(Context context) {
        mContext = context;
    }

    /**
     * Each call makes a new holder; none is shared or cached.
     */
    public static IContextHolder hold(Context context) {
        return new ContextHolder(context);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public String getString(@StringRes int resId) {
        return mContext.getString(resId);
    }

    /**
     * formatArgs are passed on as the varargs array, so the resource's placeholders fill in order.
     */
    @Override
    public String getString(@StringRes int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }
}
