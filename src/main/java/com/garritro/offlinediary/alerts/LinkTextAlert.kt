/*
 * Shows one message in an alert body with its links made clickable. build() creates the view from
 * a context holder's context, inflation attaches the layout and caps its width on tablets, and
 * setMessage() passes the text to Utilities.autoLinkLinksInTextView along with the shared
 * WebIntentRepository.
 */
package com.garritro.offlinediary.alerts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.IContextHolder
import com.garritro.core.Utilities
import com.garritro.core.webIntents.WebIntentRepository
import com.garritro.offlinediary.components.ComponentUtilities
import com.garritro.offlinediary.databinding.ComponentLinkTextAlertBinding

class LinkTextAlert : BaseRelativeLayoutComponentKotlin {
    private lateinit var binding: ComponentLinkTextAlertBinding

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToParent true makes the inflated layout a child of this view, so
        // callers add the view itself to a dialog.
        binding = ComponentLinkTextAlertBinding.inflate(inflater, this, true)

        ComponentUtilities.setMaxWidthIfTablet(resources, binding.root)
    }

    fun setMessage(text: String?) {
        // Uses the contextHolder from the base class; binding is lateinit, so calling this before
        // initialize() has run throws.
        Utilities.autoLinkLinksInTextView(contextHolder, binding.linkTextAlertComponentTextview, text, false, WebIntentRepository.getInstance());
    }

    companion object {
        fun build(contextHolder: IContextHolder, message: String?): LinkTextAlert {
            val markdownPreview = LinkTextAlert(contextHolder.context)

            markdownPreview.setMessage(message)

            return markdownPreview
        }
    }
}
