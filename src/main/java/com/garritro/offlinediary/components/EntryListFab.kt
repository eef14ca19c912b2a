package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.offlinediary.databinding.ComponentEntryListFabBinding

/**
 * The entry list's "new entry" button: an extended floating action button that shrinks while the
 * list scrolls and extends again at the top.
 */
class EntryListFab : BaseRelativeLayoutComponentKotlin {
    private lateinit var binding: ComponentEntryListFabBinding

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentEntryListFabBinding.inflate(inflater, this, true)
    }

    val isExtended: Boolean
        get() = binding.entryListFabComponentFab.isExtended

    fun extend() = binding.entryListFabComponentFab.extend()

    fun shrink() = binding.entryListFabComponentFab.shrink()

    fun show() = binding.entryListFabComponentFab.show()

    fun hide() = binding.entryListFabComponentFab.hide()

    /**
     * Clicks are taken by the inner button, so the listener goes there.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.entryListFabComponentFab.setOnClickListener(listener)
    }
}
