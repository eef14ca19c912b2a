/*
 * Builds the content view of a Markdown preview dialog: a title, a body rendered from Markdown
 * with Markwon, and a close button. build() inflates the view and fills in the title and body. The
 * close action is not set here; it is set through setOnClickCloseListener, which
 * MarkdownPreviewDialogBuilder.setView calls so that the button dismisses its dialog.
 */
package com.garritro.offlinediary.alerts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.IContextHolder
import com.garritro.core.IOnClickListener
import com.garritro.offlinediary.components.ComponentUtilities
import com.garritro.offlinediary.databinding.ComponentMarkdownPreviewBinding
import io.noties.markwon.Markwon

class MarkdownPreview : BaseRelativeLayoutComponentKotlin {

    private lateinit var binding: ComponentMarkdownPreviewBinding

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
        binding = ComponentMarkdownPreviewBinding.inflate(inflater, this, true)

        ComponentUtilities.setMaxWidthIfTablet(resources, binding.root)
    }

    fun setTitle(text: String) {
        binding.alertComponentTitle.text = text
    }

    fun setBody(contextHolder: IContextHolder, text: String) {
        // A new Markwon instance is created on every call; it renders the Markdown text into the
        // body text view and replaces whatever that view showed before.
        val markwon = Markwon.create(contextHolder.context)
        markwon.setMarkdown(binding.markdownPreviewComponentBodyTextview, text)
    }

    fun setOnClickCloseListener(onClickListener: IOnClickListener) {
        // Adapts the parameterless IOnClickListener to an Android click listener; a view holds
        // only one click listener, so a later call replaces the earlier one.
        binding.alertComponentImageviewCloseButton.setOnClickListener {
            onClickListener.onClick()
        }
    }

    companion object {
        fun build(contextHolder: IContextHolder, title: String, body: String): MarkdownPreview {
            val markdownPreview = MarkdownPreview(contextHolder.context)

            markdownPreview.setTitle(title)
            markdownPreview.setBody(contextHolder, body)

            return markdownPreview
        }
    }
}
