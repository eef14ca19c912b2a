/*
 * Provides a custom alert view that inflates an image, a title, two body texts and a close button
 * into itself. It hides every content part at the start and shows each one only when its setter
 * runs. The companion build creates one from a context holder and calls all four setters, so every
 * part is shown even when a text argument is null. Close-button clicks are passed on to an
 * IOnClickListener.
 */
package com.garritro.offlinediary.alerts

import android.content.Context
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.IContextHolder
import com.garritro.core.IOnClickListener
import com.garritro.offlinediary.components.ComponentUtilities
import com.garritro.offlinediary.databinding.ComponentAlertBinding

class Alert : BaseRelativeLayoutComponentKotlin {
    /**
     * Set in initialize, which every constructor calls, so the setters below can use it right
     * after construction.
     */
    private lateinit var binding: ComponentAlertBinding

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because attachToRoot is true, the inflated views become children of this layout rather
        // than a separate tree.
        binding = ComponentAlertBinding.inflate(inflater, this, true)

        ComponentUtilities.setMaxWidthIfTablet(resources, binding.root)

        // TextView applies the link mask when text is assigned, so it is set here before setBody2
        // can supply text, and web URLs in that body become clickable.
        binding.alertComponentBody2Textview.autoLinkMask = Linkify.WEB_URLS

        // Every part stays hidden until its setter supplies content
        binding.alertComponentImageview.visibility = View.GONE
        binding.alertComponentTitleTextview.visibility = View.GONE
        binding.alertComponentBody1Textview.visibility = View.GONE
        binding.alertComponentBody2Textview.visibility = View.GONE
    }

    fun setImage(resId: Int) {
        binding.alertComponentImageview.setImageResource(resId)
        binding.alertComponentImageview.visibility = View.VISIBLE
    }

    /**
     * A null text still makes the title visible, with empty content; setBody1 and setBody2 behave
     * the same way.
     */
    fun setTitle(text: String?) {
        binding.alertComponentTitleTextview.text = text
        binding.alertComponentTitleTextview.visibility = View.VISIBLE
    }

    fun setBody1(text: String?) {
        binding.alertComponentBody1Textview.text = text
        binding.alertComponentBody1Textview.visibility = View.VISIBLE
    }

    fun setBody2(text: String?) {
        binding.alertComponentBody2Textview.text = text
        binding.alertComponentBody2Textview.visibility = View.VISIBLE
    }

    fun setOnClickCloseListener(onClickListener: IOnClickListener) {
        // Each call replaces the button's previous listener, and the click reaches the callback
        // with no view argument.
        binding.alertComponentImageviewCloseButton.setOnClickListener { onClickListener.onClick() }
    }

    companion object {
        /**
         * All four setters run unconditionally, so a null title or body still produces a visible,
         * empty text view.
         */
        fun build(contextHolder: IContextHolder, imageResId: Int, title: String?, body1: String?, body2: String?): Alert {
            val alert = Alert(contextHolder.getContext())
            alert.setImage(imageResId)
            alert.setTitle(title)
            alert.setBody1(body1)
            alert.setBody2(body2)
            return alert
        }
    }
}
