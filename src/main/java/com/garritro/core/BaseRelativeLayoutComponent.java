/*
 * Base for RelativeLayout components that configure their child views from styled XML attributes.
 * Each constructor that receives an AttributeSet calls the abstract initialize(Context,
 * AttributeSet) right after the superclass constructor, so it runs before the subclass's field
 * initializers and constructor body. The protected helpers each read one TypedArray index and
 * apply it to a child view, mostly only when the attribute is present.
 */
package com.garritro.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

public abstract class BaseRelativeLayoutComponent extends RelativeLayout {
    /**
     * The fallback for a color attribute. Whether one is set is asked of the TypedArray, since -1
     * is also 0xFFFFFFFF (opaque white).
     */
    public static final int DEFAULT_COLOR = -1;

    public BaseRelativeLayoutComponent(Context context) {
        // Attributes are null here, so initialize gets no XML values to read.
        this(context, true);
    }

    /**
     * Call the base constructor and initialize only when asked to.
     * @param context The context.
     * @param callBaseInitializer Whether or not to call initialize().
     */
    public BaseRelativeLayoutComponent(final Context context, final boolean callBaseInitializer) {
        super(context);
        // Passing false lets a subclass set up its own state first and call initialize itself
        // later.
        if (callBaseInitializer) {
            initialize(context, null);
        }
    }

    public BaseRelativeLayoutComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public BaseRelativeLayoutComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public BaseRelativeLayoutComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    protected IContextHolder getContextHolder() {
        return ContextHolder.hold(getContext());
    }

    protected void initialize(IContextHolder contextHolder, AttributeSet attrs) {
        // Unwraps the holder so both overloads end in the same subclass initialization.
        initialize(contextHolder.getContext(), attrs);
    }

    protected abstract void initialize(Context context, AttributeSet attrs);

    protected void setDrawable(TypedArray typedArray, int typedArrayIndex, ImageView imageView) {
        Drawable drawable = typedArray.getDrawable(typedArrayIndex);
        // A null drawable means the attribute is absent, so the image already on the view is kept.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    protected void setImageTint(TypedArray typedArray, int typedArrayIndex, ImageView imageView) {
        int color = typedArray.getColor(typedArrayIndex, DEFAULT_COLOR);
        // Checked after getColor because its result alone cannot tell an absent attribute from an
        // explicit white; an absent attribute leaves the current tint untouched.
        if (typedArray.hasValue(typedArrayIndex)) {
            setImageTint(color, imageView);
        }
    }

    protected void setImageTint(int color, ImageView imageView) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }

    protected int getInt(TypedArray typedArray, int typedArrayIndex, int defaultValue) {
        return typedArray.getInt(typedArrayIndex, defaultValue);
    }

    protected String getString(TypedArray typedArray, int typedArrayIndex) {
        return typedArray.getString(typedArrayIndex);
    }

    protected boolean getBoolean(TypedArray typedArray, int typedArrayIndex, boolean defaultValue) {
        return typedArray.getBoolean(typedArrayIndex, defaultValue);
    }

    protected boolean setText(TypedArray typedArray, int typedArrayIndex, TextView textView) {
        // Defaults to hiding the view when the attribute is absent.
        return setText(typedArray, typedArrayIndex, textView, true);
    }

    protected boolean setText(TypedArray typedArray, int typedArrayIndex, TextView textView, boolean hideTextViewIfCaptionEmpty) {
        CharSequence text = typedArray.getText(typedArrayIndex);
        // getText returns null only for an absent attribute; an empty string is not null, so the
        // view stays visible with empty text.
        if (hideTextViewIfCaptionEmpty && text == null) {
            textView.setVisibility(GONE);
            return false;
        }
        else {
            // Visibility is reset to VISIBLE so a view hidden earlier reappears once text is
            // given.
            textView.setVisibility(VISIBLE);
            textView.setText(text);
            return true;
        }
    }

    protected boolean setHint(TypedArray typedArray, int typedArrayIndex, TextView textView) {
        // Always reports success; an absent attribute sets a null hint, which clears any earlier
        // hint.
        textView.setHint(typedArray.getText(typedArrayIndex));
        return true;
    }

    protected boolean setTag(TypedArray typedArray, int typedArrayIndex, View view) {
        return setTag(typedArray, typedArrayIndex, view, null);
    }

    protected boolean setTag(TypedArray typedArray, int typedArrayIndex, View view, String suffix) {
        CharSequence text = typedArray.getText(typedArrayIndex);
        // Returns false and leaves any existing tag unchanged when the attribute is absent.
        if (text == null) {
            return false;
        }

        String tag = text.toString();
        if (suffix != null) {
            // For example, attribute text "row" with suffix "_icon" gives the tag "row_icon".
            tag += suffix;
        }

        view.setTag(tag);
        return true;
    }

    protected void setTextColor(TypedArray typedArray, int typedArrayIndex, TextView textView) {
        int color = typedArray.getColor(typedArrayIndex, DEFAULT_COLOR);
        // Same presence rule as setImageTint, so an explicit white is still applied.
        if (typedArray.hasValue(typedArrayIndex)) {
            textView.setTextColor(ColorStateList.valueOf(color));
        }
    }

    protected void setId(TypedArray typedArray, int typedArrayIndex, View view) {
        // An absent attribute sets View.NO_ID, overwriting any id the view already had.
        view.setId(typedArray.getResourceId(typedArrayIndex, View.NO_ID));
    }
}
