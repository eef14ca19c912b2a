/*
 * Applies styled attributes from a TypedArray to views: drawables, tints, text, hints, tags, text
 * colors and ids. The Boolean setters report whether a value was applied, though several always
 * return true. The tint and text color setters check hasValue first, so an unset attribute leaves
 * the view unchanged.
 */
package com.garritro.core

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ImageViewCompat

object BaseComponentUtilities {
    /**
     * The fallback for a color attribute. Whether one is set is asked of the TypedArray, since -1
     * is also opaque white (0xFFFFFFFF).
     */
    private const val DEFAULT_COLOR = -1

    fun setDrawable(
        styles: TypedArray,
        styleRes: Int,
        imageView: ImageView
    ) {
        // A missing drawable leaves the current image in place.
        val drawable = styles.getDrawable(styleRes)
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
        }
    }

    fun setImageTint(
        styles: TypedArray,
        styleRes: Int,
        imageView: ImageView
    ) {
        // The color is read before hasValue is checked; an unset attribute yields DEFAULT_COLOR,
        // which is then not applied.
        val color = styles.getColor(styleRes, DEFAULT_COLOR)
        if (styles.hasValue(styleRes))
            setImageTint(color, imageView)
    }

    fun setImageTint(
        color: Int,
        imageView: ImageView
    ) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
    }

    /**
     * Thin pass-through to TypedArray, kept so components call every reader through this object.
     */
    fun getInt(
        styles: TypedArray,
        styleRes: Int,
        defaultValue: Int
    ): Int {
        return styles.getInt(styleRes, defaultValue)
    }

    fun getString(
        styles: TypedArray,
        styleRes: Int
    ): String? {
        return styles.getString(styleRes)
    }

    fun getBoolean(
        styles: TypedArray,
        styleRes: Int,
        defaultValue: Boolean
    ): Boolean {
        return styles.getBoolean(styleRes, defaultValue)
    }

    fun setContentDescription(
        styles: TypedArray,
        styleRes: Int,
        view: View
    ): Boolean {
        // A missing attribute sets the content description to null; the result is always true.
        view.contentDescription = styles.getText(styleRes)
        return true
    }

    fun setText(
        styles: TypedArray,
        styleRes: Int,
        textView: TextView
    ): Boolean {
        // Defaults to hiding the view when the attribute has no text.
        return setText(styles, styleRes, textView, true)
    }

    fun setText(
        styles: TypedArray,
        styleRes: Int,
        textView: TextView,
        hideIfNoText: Boolean
    ): Boolean {
        val text = styles.getText(styleRes)
        // With hideIfNoText false, missing text still shows the view, with null text, and returns
        // true.
        if (hideIfNoText && text == null) {
            textView.visibility = View.GONE
            return false
        } else {
            textView.visibility = View.VISIBLE
            textView.text = text
            return true
        }
    }

    fun setText(
        styles: TypedArray,
        styleRes: Int,
        textView: TextView,
        defaultValue: String
    ): Boolean {
        // The view is always made visible and the method always returns true; defaultValue fills
        // in for a missing attribute.
        val text = styles.getText(styleRes) ?: defaultValue

        textView.visibility = View.VISIBLE
        textView.text = text

        return true
    }

    fun setHint(
        styles: TypedArray,
        styleRes: Int,
        textView: TextView
    ): Boolean {
        // A missing attribute clears any existing hint.
        textView.hint = styles.getText(styleRes)
        return true
    }

    fun setTag(
        styles: TypedArray,
        styleRes: Int,
        view: View
    ): Boolean {
        return setTag(styles, styleRes, view, null)
    }

    fun setTag(
        styles: TypedArray,
        styleRes: Int,
        view: View,
        suffix: String?
    ): Boolean {
        // The suffix is appended only when the attribute has text: text "row" with suffix "_1"
        // gives tag "row_1", and a null suffix adds nothing. Missing text leaves the tag untouched
        // and returns false.
        styles.getText(styleRes)?.let {
            view.tag = "${it}${suffix ?: ""}"
            return true
        } ?: kotlin.run {
            return false
        }
    }

    fun setTextColor(
        styles: TypedArray,
        styleRes: Int,
        textView: TextView
    ) {
        // Same hasValue check as setImageTint, so the existing text color survives an unset
        // attribute.
        val color = styles.getColor(styleRes, DEFAULT_COLOR)
        if (styles.hasValue(styleRes))
            textView.setTextColor(ColorStateList.valueOf(color))
    }

    fun setId(
        styles: TypedArray,
        styleRes: Int,
        view: View
    ) {
        // A missing resource id sets View.NO_ID, replacing any id the view already had.
        view.id = styles.getResourceId(styleRes, View.NO_ID)
    }
}
