/*
 * A configurable layout component that inflates an edit field and an error label, for text, number
 * or password entry. The companion factories create it with the constructor that skips setup, set
 * the private fields, and then call initialize, because initialize reads those fields once to
 * install the filter, input type and listeners. Edits pass through a TextWatcher that reverts
 * non-digit text in number mode and recomputes the error state. The text and number getters return
 * the original value while an error is showing, and otherwise return the field's current content.
 */
package com.garritro.offlinediary.alerts

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.ContextHolder
import com.garritro.core.IContextHolder
import com.garritro.core.IOnFinishedListener
import com.garritro.core.Utilities
import com.garritro.offlinediary.R
import com.garritro.offlinediary.components.ComponentUtilities
import com.garritro.offlinediary.databinding.ComponentEditTextAlertBinding

class EditTextAlert : BaseRelativeLayoutComponentKotlin {
    private lateinit var binding: ComponentEditTextAlertBinding
    /**
     * Last accepted text, which the watcher restores when a number field receives non-digits. The
     * factories replace this empty default with the starting text.
     */
    private var _lastText: String? = ""
    private var _hint: String? = null
    private var _originalText: String? = null
    private var _onEnterKeyListener: IOnFinishedListener? = null
    /**
     * With _max, the inclusive range checked only for Number fields. Both default to 0.
     */
    private var _min = 0
    private var _max = 0
    private var _outOfRangeError: String? = null
    /**
     * Set only by updateError. While true, the text and number getters ignore the field and return
     * _originalText.
     */
    private var _hasError = false
    private var _type: EditTextType = EditTextType.Text
    private var _filterCharacters: String? = null
    /**
     * A non-empty value means empty input counts as an error and this message is shown. canBeEmpty
     * is derived from it.
     */
    private var _errorToShowIfTextCannotBeEmpty: String? = null

    enum class EditTextType {
        Text,
        Number,
        Password
    }

    /**
     * Passing false skips inflation so the factories can set fields first. binding is lateinit, so
     * any access before initialize runs throws UninitializedPropertyAccessException.
     */
    constructor(context: Context, initializeActualComponent: Boolean) : super(context) {
        if (initializeActualComponent) {
            initialize(context)
        }
    }

    /**
     * These constructors initialize at once with the default field values, which gives a plain
     * Text field with no filter and no empty-input error.
     */
    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initialize(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
    super(context, attributeSet, defStyle) {
        initialize(context, attributeSet)
    }

    override fun initialize(context: Context, attributeSet: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            ComponentEditTextAlertBinding.inflate(inflater, this, true)
        ComponentUtilities.setMaxWidthIfTablet(resources,
            binding.editTextAlertComponentContainer)

        // A Number field with no empty-input message gets this default, so buildForNumber alerts
        // flag empty input.
        if(_type == EditTextType.Number && Utilities.isNullOrEmpty(_errorToShowIfTextCannotBeEmpty)) {
            _errorToShowIfTextCannotBeEmpty =
                resources.getString(R.string.common_must_provide_a_number)
        }

        if (!Utilities.isNullOrEmpty(_filterCharacters)) {
            binding.editTextAlertComponentEditText.filters = arrayOf(
                InputFilter { source, _, _, _, _, _ ->
                    if (source.isEmpty()) {
                        // Deletions arrive as an empty source. Returning null keeps the change
                        // unchanged.
                        return@InputFilter null
                    }

                    // Every character of each inserted chunk is checked. With filter "/:",
                    // typing ":" inserts nothing, and inserting "x/" inserts "x".
                    return@InputFilter if (source.any { _filterCharacters!!.indexOf(it) > -1 }) source.filter {
                        _filterCharacters!!.indexOf(it) < 0
                    } else null
                }
            )
        }

        // Text keeps whatever input type the layout declares.
        if (_type == EditTextType.Number) {
            binding.editTextAlertComponentEditText.inputType = InputType.TYPE_CLASS_NUMBER
        } else if (_type == EditTextType.Password) {
            binding.editTextAlertComponentEditText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // The text is set before the watcher is added, so the starting value is not validated, and
        // the error label starts hidden.
        binding.editTextAlertComponentEditText.setText(_originalText)
        binding.editTextAlertComponentEditText.hint = _hint
        setErrorTextAndVisibility("")
        // The IME Go action calls the enter listener and consumes the event. Other actions fall
        // through to default handling.
        binding.editTextAlertComponentEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                _onEnterKeyListener?.onFinished()
                true
            } else {
                false
            }
        }
        binding.editTextAlertComponentEditText.setOnKeyListener { _, keyCode, event ->
            // If the user has pressed the "delete" key then don't eat it.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                return@setOnKeyListener false
            }

            // An Enter key-up calls the same listener as the Go action and is consumed.
            if (Utilities.isEnterKeyUpEvent(
                    keyCode,
                    event.action
                )
            ) {
                _onEnterKeyListener?.onFinished()
                return@setOnKeyListener true
            }

            if (_type == EditTextType.Number) {
                // If it's NOT a digit, eat the event. Otherwise, it will get forwarded in to the edit
                // text.
                return@setOnKeyListener !Utilities.isKeyCodeDigit(
                    keyCode
                )
            }

            // Text and Password fields let every other key through.
            return@setOnKeyListener false
        }
        binding.editTextAlertComponentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                // Pasted or typed non-digit content, for example "1.5", is replaced with
                // _lastText. That setText call runs this watcher again, and the early return
                // leaves _lastText and the error state untouched.
                if (_type == EditTextType.Number && !Utilities.containsOnlyDigits(
                        text
                    )
                ) {
                    binding.editTextAlertComponentEditText.setText(_lastText)
                    return
                }

                // Only accepted text becomes the new revert point before the error is recomputed.
                _lastText = text
                updateError()
            }
        })
        // Focuses the field with the cursor placed after any existing text.
        Utilities.focusAndSetCursorAtEnd(
            binding.editTextAlertComponentEditText,
            ContextHolder.hold(context)
        )
    }

    /**
     * True when no empty-input message is configured.
     */
    private fun canBeEmpty(): Boolean =
        Utilities.isNullOrEmpty(
            _errorToShowIfTextCannotBeEmpty
        )

    /**
     * Checks run in order: a disallowed empty field first, then the Number range, otherwise the
     * error is cleared. Example: with min 1, max 10 and a range message, "12" is greater than 10,
     * so the message is shown and _hasError becomes true.
     */
    private fun updateError() {
        if (Utilities.isNullOrEmpty(
                binding.editTextAlertComponentEditText.text.toString()
            ) && !canBeEmpty()
        ) {
            setErrorTextAndVisibility(_errorToShowIfTextCannotBeEmpty)
            _hasError = true
        } else if (_type == EditTextType.Number) {
            // Text that does not parse as an Int, such as "99999999999", becomes _max + 1 so it is
            // treated as above the range.
            val enteredValue = try {
                binding.editTextAlertComponentEditText.text.toString().toInt()
            } catch (exception: Exception) {
                _max + 1
            }
            // Without an out-of-range message, values outside the range are not flagged.
            if ((enteredValue < _min || enteredValue > _max) && !Utilities.isNullOrEmpty(
                    _outOfRangeError
                )
            ) {
                setErrorTextAndVisibility(_outOfRangeError)
                _hasError = true
            } else {
                setErrorTextAndVisibility("")
                _hasError = false
            }
        } else {
            setErrorTextAndVisibility("")
            _hasError = false
        }
    }

    /**
     * A null or empty message hides the label and clears its text. Any other message is shown.
     */
    private fun setErrorTextAndVisibility(errorText: String?) {
        val isStringNullOrEmpty = Utilities.isNullOrEmpty(errorText)
        if (isStringNullOrEmpty) {
            binding.editTextAlertComponentErrorImagetextview.text = ""
            binding.editTextAlertComponentErrorImagetextview.visibility = GONE
        } else {
            binding.editTextAlertComponentErrorImagetextview.text = errorText
            binding.editTextAlertComponentErrorImagetextview.visibility = VISIBLE
        }
    }

    /**
     * While an error is showing, callers get the pre-edit value, which can be null, instead of the
     * invalid input.
     */
    val text: String?
        get() = if (_hasError) {
            _originalText
        } else {
            binding.editTextAlertComponentEditText.text.toString()
        }

    /**
     * _originalText must parse as an Int, which buildForNumber guarantees. Otherwise this throws.
     * Example: started at 5 with the field showing an error, the result is 5. If the field holds
     * text that does not parse but no error is set, the result also falls back to 5.
     */
    val number: Int
        get() = if (_hasError) {
            _originalText!!.toInt()
        } else {
            binding.editTextAlertComponentEditText.text.toString().toIntOrNull() ?: _originalText!!.toInt()
        }

    /**
     * Both the Go and Enter paths use a safe call, so null means pressing Enter does nothing.
     */
    fun setOnEnterKeyListener(enterKeyListener: IOnFinishedListener?) {
        _onEnterKeyListener = enterKeyListener
    }

    companion object {

        @JvmStatic
        fun buildForPassword(
            contextHolder: IContextHolder,
            existingTextToShow: String?,
            hintToShow: String?
        ): EditTextAlert {
            val alert =
                EditTextAlert(contextHolder.context, false)
            alert._originalText = existingTextToShow
            alert._hint = hintToShow
            alert._lastText = existingTextToShow
            alert._type = EditTextType.Password
            // Initialize must run last because it reads the fields assigned above.
            alert.initialize(contextHolder.context, null)
            return alert
        }

        /**
         * errorToShowIfTextCanBeEmpty is stored as the cannot-be-empty message: when it is
         * non-empty, empty input is rejected. filterCharacters lists characters that are stripped
         * from input.
         */
        fun buildForText(
            contextHolder: IContextHolder,
            existingTextToShow: String?,
            hintToShow: String?,
            errorToShowIfTextCanBeEmpty: String?,
            filterCharacters: String?
        ): EditTextAlert {
            val alert =
                EditTextAlert(contextHolder.context, false)
            alert._originalText =
                existingTextToShow
            alert._hint = hintToShow
            alert._lastText = existingTextToShow
            alert._errorToShowIfTextCannotBeEmpty = errorToShowIfTextCanBeEmpty
            alert._filterCharacters = filterCharacters
            alert._type = EditTextType.Text
            alert.initialize(contextHolder.context, null)
            return alert
        }

        fun buildForNumber(
            contextHolder: IContextHolder,
            existingAmountToShow: Int,
            min: Int,
            max: Int,
            hintToShow: String?,
            outOfRangeError: String?
        ): EditTextAlert {
            val alert =
                EditTextAlert(contextHolder.context, false)
            // Built from an Int, so the number getter's fallback parse succeeds. The empty-input
            // message is defaulted in initialize.
            alert._originalText =
                existingAmountToShow.toString()
            alert._hint = hintToShow
            alert._lastText = alert._originalText
            alert._min = min
            alert._max = max
            alert._outOfRangeError = outOfRangeError
            alert._type = EditTextType.Number
            alert.initialize(contextHolder.context, null)
            return alert
        }
    }
}
