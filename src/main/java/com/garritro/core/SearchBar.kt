/*
 * A search bar view that inflates a layout holding a back button, a text field and a cancel
 * button, and passes their events to optional listeners kept in fields. The setters can store or
 * replace listeners at any time, because each handler reads its field only when the event fires.
 * Back empties the text before calling the back listener, and cancel empties the field, focuses it
 * and selects all. getText, clear, focusAndSelectText and clearFocus reach the text field through
 * a non-null assertion, so they need initialize to have run first.
 */
package com.garritro.core

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.garritro.core.search.IOnBackListener
import com.garritro.core.search.IOnGotFocusListener
import com.garritro.core.search.IOnPerformSearchListener
import com.garritro.core.search.IOnSearchTextChangedListener

class SearchBar : BaseRelativeLayoutComponentKotlin {
    private var _searchEditText: EditText? = null
    private var _backImage: ImageView? = null
    private var _cancelImage: ImageView? = null
    private var _backListener: IOnBackListener? = null
    private var _searchTextChangedListener: IOnSearchTextChangedListener? = null
    private var _performSearchListener: IOnPerformSearchListener? = null
    private var _gotFocusListener: IOnGotFocusListener? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    /**
     * Inflates with attachToRoot true, so the children join this layout and the returned rootView
     * is this view itself.
     */
    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.component_search_bar, this, true)

        val backImageView = rootView.findViewById<ImageView>(R.id.search_bar_component_back_button)
        val searchEditText = rootView.findViewById<EditText>(R.id.search_bar_component_search_edittext)
        val cancelImageView = rootView.findViewById<ImageView>(R.id.search_bar_component_cancel_button)

        _backImage = backImageView
        _searchEditText = searchEditText
        _cancelImage = cancelImageView

        // Clearing first fires onTextChanged, so a text-changed listener sees an empty string
        // before onBack runs.
        backImageView.setOnClickListener {
            clear()

            if (_backListener != null) {
                _backListener!!.onBack()
            }
        }

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            // The cancel button shows while there is text and hides when it is empty, for example
            // "a" shows it and "" hides it. This only happens when a text-changed listener is set.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (_searchTextChangedListener != null) {
                    val text = s.toString()

                    if (Utilities.isNullOrEmpty(text)) {
                        cancelImageView.visibility = View.GONE
                    } else {
                        cancelImageView.visibility = View.VISIBLE
                    }

                    _searchTextChangedListener!!.onSearchTextChanged(text)
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // When Utilities.isEnterKeyUpEvent accepts the event, the listener gets the whole current
        // text and the event is consumed even with no listener. Other keys return false, so the
        // EditText handles them as usual.
        searchEditText.setOnKeyListener { _, _, keyEvent ->

            if (Utilities.isEnterKeyUpEvent(keyEvent)) {

                if (_performSearchListener != null) {
                    val text = searchEditText.text.toString()
                    _performSearchListener!!.onPerformSearch(text)
                }

                return@setOnKeyListener true
            }

            false
        }

        // Only gaining focus is reported. Losing focus calls nothing.
        searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (_gotFocusListener != null)
                    _gotFocusListener!!.onGotFocus()
            }
        }

        // setText("") fires onTextChanged, which hides this button when a text-changed listener is
        // set.
        cancelImageView.setOnClickListener {
            searchEditText.setText("")
            searchEditText.requestFocus()
            searchEditText.selectAll()
        }

        // Custom icons are read only when XML attributes are given. The finally block recycles the
        // TypedArray even if setDrawable throws.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SearchBar, 0, 0)
            try {
                setDrawable(a, R.styleable.SearchBar_back_icon_src, backImageView)
                setDrawable(a, R.styleable.SearchBar_cancel_icon_src, cancelImageView)
            } finally {
                a.recycle()
            }
        }

        // The button starts hidden and only becomes visible after a text change.
        cancelImageView.visibility = View.GONE
    }

    fun getText(): String {
        return _searchEditText!!.text.toString()
    }

    fun clear() {
        _searchEditText!!.setText("")
    }

    /**
     * Moves the caret past the last character without selecting anything. For "abc" the selection
     * is set to 3.
     */
    fun focusAndSelectText() {
        _searchEditText!!.requestFocus()
        _searchEditText!!.setSelection(_searchEditText!!.text.length)
    }

    /**
     * Clears focus only on the text field and does not call super.
     */
    override fun clearFocus() {
        _searchEditText!!.clearFocus()
    }

    fun setOnBackListener(backListener: IOnBackListener?) {
        _backListener = backListener
    }

    fun setOnSearchTextChangedListener(searchTextChangedListener: IOnSearchTextChangedListener?) {
        _searchTextChangedListener = searchTextChangedListener
    }

    fun setOnPerformSearchListener(performSearchListener: IOnPerformSearchListener?) {
        _performSearchListener = performSearchListener
    }

    fun setOnGotFocusListener(gotFocusListener: IOnGotFocusListener?) {
        _gotFocusListener = gotFocusListener
    }
}
