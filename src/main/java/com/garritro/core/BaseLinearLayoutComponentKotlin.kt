/*
 * Abstract LinearLayout base for custom components that read their XML attributes. Each protected
 * helper forwards unchanged to BaseComponentUtilities, so subclasses call them without a qualifier
 * and share one set of rules for missing attributes.
 */
package com.garritro.core

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

abstract class BaseLinearLayoutComponentKotlin @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * This class never calls it, so each subclass must invoke it itself; attrs is null when the
     * view is built through the one-argument constructor.
     */
    protected abstract fun initialize(context: Context, attrs: AttributeSet? = null)

    protected fun setDrawable(
        styles: TypedArray,
        styleRes: Int,
        imageView: ImageView
    ) {
        // A missing drawable keeps the current image.
        BaseComponentUtilities.setDrawable(styles, styleRes, imageView)
    }

    protected fun setImageTint(
        styles: TypedArray,
        styleRes: Int,
        imageView: ImageView
    ) {
        // Skips tinting when the attribute is unset, so the current tint stays.
        BaseComponentUtilities.setImageTint(styles, styleRes, imageView)
    }

    protected fun setImageTint(
        color: Int,
        imageView: ImageView
    ) {
        BaseComponentUtilities.setImageTint(color, imageView)
    }

    protected fun getInt(
        styles: TypedArray,
        styleRes: Int,
        defaultValue: Int
    ): Int {
        return BaseComponentUtilities.getInt(styles, styleRes, defaultValue)
    }

    protected fun getString(
        styles: TypedArray,
        styleRes: Int
    ): String? {
        return BaseComponentUtilities.getString(styles, styleRes)
    }

    protected fun getBoolean(
        styles: TypedArray,
        styleRes: Int,
        defaultValue: Boolean
    ): Boolean {
        return BaseComponentUtilities.getBoolean(styles, styleRes, defaultValue)
    }

    protected fun setContentDescription(
        styles: TypedArray,
        styleRes: Int,
        view: View
    ): Boolean {
        return BaseComponentUtilities.setContentDescription(styles, styleRes, view)
    }

    protected fun setText(
        styles: TypedArray,
        styleRes: Int,
        textView: TextView
    ): Boolean {
        // Hides the TextView and returns false when the attribute has no text.
        return BaseComponentUtilities.setText(styles, styleRes, textView)
    }

    protected fun setText(
        styles: TypedArray,
        styleRes: Int,
        textView: TextView,
        hideIfNoText: Boolean
    ): Boolean {
        // Pass false to keep the view visible even when the text is missing.
        return BaseComponentUtilities.setText(styles, styleRes, textView, hideIfNoText)
    }

    protected fun setText(
        styles: TypedArray,
        styleRes: Int,
        textView: TextView,
        defaultValue: String
    ): Boolean {
        // Keeps the view visible, showing defaultValue when the attribute is missing.
        return BaseComponentUtilities.setText(styles, styleRes, textView, defaultValue)
    }

    protected fun setHint(
        styles: TypedArray,
        styleRes: Int,
        textView: TextView
    ): Boolean {
        // A missing attribute clears any existing hint.
        return BaseComponentUtilities.setHint(styles, styleRes, textView)
    }

    protected fun setTag(
        styles: TypedArray,
        styleRes: Int,
        view: View
    ): Boolean {
        return BaseComponentUtilities.setTag(styles, styleRes, view)
    }

    protected fun setTag(
        styles: TypedArray,
        styleRes: Int,
        view: View,
        suffix: String?
    ): Boolean {
        // Returns false and keeps the old tag when the attribute has no text.
        return BaseComponentUtilities.setTag(styles, styleRes, view, suffix)
    }

    protected fun setTextColor(
        styles: TypedArray,
        styleRes: Int,
        textView: TextView
    ) {
        // An unset attribute leaves the text color as it is.
        BaseComponentUtilities.setTextColor(styles, styleRes, textView)
    }

    protected fun setId(
        styles: TypedArray,
        styleRes: Int,
        view: View
    ) {
        // An unset attribute sets View.NO_ID.
        BaseComponentUtilities.setId(styles, styleRes, view)
    }
}
