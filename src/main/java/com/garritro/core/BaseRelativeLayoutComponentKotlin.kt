/*
 * Gives RelativeLayout-based components a context holder and the styled-attribute helpers of
 * BaseComponentUtilities. Subclasses read their XML attributes through these helpers.
 */
package com.garritro.core

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Base for custom RelativeLayout components, shaped as BaseLinearLayoutComponentKotlin.
 */
abstract class BaseRelativeLayoutComponentKotlin @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * A getter, so each read builds a new ContextHolder over the view's context instead of caching
     * one.
     */
    protected val contextHolder: IContextHolder
        get() = ContextHolder.hold(context)

    /**
     * This base class never calls it, so each subclass must invoke it itself.
     */
    protected abstract fun initialize(context: Context, attrs: AttributeSet? = null)

    /**
     * Both helpers pass straight to BaseComponentUtilities, so subclasses call them without naming
     * that utility.
     */
    protected fun setDrawable(styles: TypedArray, styleRes: Int, imageView: ImageView) {
        BaseComponentUtilities.setDrawable(styles, styleRes, imageView)
    }

    protected fun setText(styles: TypedArray, styleRes: Int, textView: TextView, defaultValue: String): Boolean {
        return BaseComponentUtilities.setText(styles, styleRes, textView, defaultValue)
    }
}
