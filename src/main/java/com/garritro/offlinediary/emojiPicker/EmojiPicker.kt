package com.garritro.offlinediary.emojiPicker

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.core.IAlertDialogRegistry
import com.garritro.offlinediary.databinding.ComponentEmojiPickerBinding
import java.text.BreakIterator

/**
 * Chooses one emoji as an entry's icon. The button shows the chosen emoji, or the add button shows
 * when there is none; either one opens the text field, where the keyboard's emoji are typed. The
 * last character typed becomes the icon, and an emptied field clears it.
 */
class EmojiPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentEmojiPickerBinding
    private var _rootView: View? = null
    private var _hideKeyboard: (() -> Unit)? = null
    private var _onEmojiChanged: (() -> Unit)? = null
    private var _onEmojiCleared: (() -> Unit)? = null
    private var _alertDialogRegistry: IAlertDialogRegistry? = null

    var emoji: String? = null
        private set

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentEmojiPickerBinding.inflate(inflater, this, true)
        binding.emojiPickerComponentEmojiEdittext.visibility = View.GONE
        binding.emojiPickerComponentEmojiButton.setOnClickListener { toggle() }
        binding.emojiPickerComponentThemedImageButtonAdd.setOnClickListener { toggle() }
        binding.emojiPickerComponentEmojiEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val last = lastCharacter(s?.toString() ?: "")
                if (last != s.toString()) {
                    // Only one emoji is kept: the field is rewritten, which calls this again.
                    binding.emojiPickerComponentEmojiEdittext.setText(last)
                    binding.emojiPickerComponentEmojiEdittext.setSelection(last.length)
                    return
                }
                if (last == (emoji ?: "")) return
                setEmojiShown(last.ifEmpty { null })
                _onEmojiChanged?.invoke()
                if (emoji == null) {
                    _onEmojiCleared?.invoke()
                } else {
                    toggle()
                }
            }
        })
        setEmojiShown(null)
    }

    /**
     * The callbacks run after the user changes the emoji, not for the starting one. onEmojiCleared
     * runs after onEmojiChanged when the emoji was removed.
     */
    fun init(
        rootView: View,
        hideKeyboard: () -> Unit,
        onEmojiChanged: () -> Unit,
        onEmojiCleared: (() -> Unit)?,
        alertDialogRegistry: IAlertDialogRegistry,
        startingEmoji: String?
    ) {
        _rootView = rootView
        _hideKeyboard = hideKeyboard
        _onEmojiChanged = onEmojiChanged
        _onEmojiCleared = onEmojiCleared
        _alertDialogRegistry = alertDialogRegistry
        setEmojiShown(startingEmoji?.ifEmpty { null })
        binding.emojiPickerComponentEmojiEdittext.setText(emoji ?: "")
    }

    /**
     * Shows the text field with the keyboard focus, or hides it along with the keyboard.
     */
    fun toggle() {
        val editText = binding.emojiPickerComponentEmojiEdittext
        if (editText.visibility == View.VISIBLE) {
            editText.visibility = View.GONE
            _hideKeyboard?.invoke()
            _rootView?.requestFocus()
        } else {
            editText.visibility = View.VISIBLE
            editText.requestFocus()
            editText.setSelection(editText.text.length)
        }
    }

    private fun setEmojiShown(newEmoji: String?) {
        emoji = newEmoji
        binding.emojiPickerComponentEmojiButton.text = newEmoji ?: ""
        binding.emojiPickerComponentEmojiButton.visibility = if (newEmoji == null) View.GONE else View.VISIBLE
        binding.emojiPickerComponentThemedImageButtonAdd.visibility = if (newEmoji == null) View.VISIBLE else View.GONE
    }

    companion object {
        /** The last user-perceived character, so that a two-unit emoji stays whole. */
        private fun lastCharacter(text: String): String {
            if (text.isEmpty()) return text
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(text)
            val end = iterator.last()
            return text.substring(iterator.previous(), end)
        }
    }
}
