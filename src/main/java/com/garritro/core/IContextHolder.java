package com.garritro.core;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * Gives code that is not a Context a way to reach one. A Java interface, so Kotlin callers may use
 * both {@code .context} and {@code getContext()}.
 */
public interface IContextHolder {
    Context getContext();

    String getString(@StringRes int resId);

    String getString(@StringRes int resId, Object... formatArgs);
}
