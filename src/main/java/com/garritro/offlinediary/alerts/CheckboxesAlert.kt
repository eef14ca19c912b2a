package com.garritro.offlinediary.alerts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.IContextHolder
import com.garritro.core.Utilities
import com.garritro.offlinediary.R
import com.garritro.offlinediary.components.ComponentUtilities
import com.garritro.offlinediary.components.IOnAddNewCheckbox
import com.garritro.offlinediary.databinding.ComponentCheckboxesAlertBinding

/**
 * Every component field has to be assigned before initialize() runs, because it reads the lateinit
 * title, choices and selected choices. The build() factories guarantee this.
 */
class CheckboxesAlert : BaseRelativeLayoutComponentKotlin {
    fun interface ITextTransformer {
        fun transform(text: String): String
    }

    private lateinit var _title: String
    private lateinit var _choices: ArrayList<String>
    private lateinit var _selectedChoices: ArrayList<String>
    private lateinit var binding: ComponentCheckboxesAlertBinding
    private val _checkboxes = ArrayList<CheckBox>()

    private var _message: String? = null
    private var _requireAtLeastOneChecked = false
    private var _searchHint: String? = null
    private var _noResultsText: String? = null
    private var _filterCheckboxes: IFilterCheckboxes? = null
    private var _addButtonPrefixText: String? = null
    private var _onAddNewCheckbox: IOnAddNewCheckbox? = null
    private var _textTransformer: ITextTransformer = ITextTransformer { it }

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    /***
     * If initializeComponent is false, be sure the caller calls initialize() itself!
     */
    constructor(context: Context, initializeComponent: Boolean) : super(context) {
        if (initializeComponent) {
            initialize(context)
        }
    }

    /**
     * Inflates the layout and wires the search and add handlers. The lateinit fields must already
     * be set, or reading them throws.
     */
    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentCheckboxesAlertBinding.inflate(inflater, this, true)
        ComponentUtilities.setMaxWidthIfTablet(resources, binding.root)
        binding.checkboxesAlertComponentTitleTextview.text = _title
        // A null or empty message leaves the message view's visibility as the layout defines it.
        if (_message != null && _message!!.isNotEmpty()) {
            binding.checkboxesAlertComponentMessageTextview.text = _message
            binding.checkboxesAlertComponentMessageTextview.visibility = View.VISIBLE
        }

        // An empty search keeps the add button hidden. The error starts hidden even when one box
        // is required, and only appears after the first toggle.
        buildCheckboxesFromChoices("")
        setErrorTextAndVisibility("")

        binding.checkboxesAlertComponentSearch.visibility =
            if (_filterCheckboxes == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.checkboxesAlertComponentSearch.hint = _searchHint
        binding.checkboxesAlertComponentNoResultsImagetextview.text = _noResultsText

        if (_filterCheckboxes != null) {
            binding.checkboxesAlertComponentSearch.setOnTextChanged {
                // The rebuild below reads _choices, so any narrowing done by the filter has to
                // land in that same list to show up.
                _filterCheckboxes!!.filter(it, _choices)
                buildCheckboxesFromChoices(it)
            }
        }

        if (_onAddNewCheckbox != null) {
            binding.checkboxesAlertComponentAddButton.setOnClickListener {
                val cleanNewChoice = _textTransformer.transform(binding.checkboxesAlertComponentSearch.text)
                if (_onAddNewCheckbox!!.onAddNewCheckbox(cleanNewChoice)) {
                    // Only the selection is updated here. The new choice is checked once a
                    // checkbox for it is built.
                    _selectedChoices.add(cleanNewChoice)
                    binding.checkboxesAlertComponentSearch.setText("")
                }
            }
        }
    }

    /**
     * Rebuilds every checkbox from scratch, so checked state is taken from _selectedChoices rather
     * than from the old views.
     */
    private fun buildCheckboxesFromChoices(searchText: String) {
        binding.checkboxesAlertComponentCheckboxesContainer.removeAllViews()
        _checkboxes.clear()
        val cleanSearch = _textTransformer.transform(searchText)
        binding.checkboxesAlertComponentAddButton.text = "${_addButtonPrefixText} $cleanSearch"
        binding.checkboxesAlertComponentAddButton.visibility =
            if ((cleanSearch.isNotEmpty()) && (!_choices.contains(cleanSearch))) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.checkboxesAlertComponentNoResultsImagetextview.visibility =
            if ((cleanSearch.isEmpty()) && (_choices.isEmpty())) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.checkboxesAlertComponentCheckboxesContainer.visibility =
            if ((_choices.isEmpty())) {
                View.GONE
            } else {
                View.VISIBLE
            }
        for (filteredChoice in _choices) {
            val newCheckbox = buildChoice(
                filteredChoice,
                _selectedChoices.contains(filteredChoice)
            )
            binding.checkboxesAlertComponentCheckboxesContainer.addView(newCheckbox)
        }
    }

    private fun buildChoice(
        text: String,
        isChecked: Boolean
    ): View {
        val wrapper = RelativeLayout(context)
        // setPadding takes pixels, so these spacings do not scale with screen density.
        wrapper.setPadding(0, 24, 0, 24)
        val checkbox = CheckBox(context)
        checkbox.text = text
        checkbox.textSize = 16f
        checkbox.setPadding(36, 0, 0, 0)
        checkbox.setTextColor(Utilities.getThemeColor(contextHolder, R.attr.themeTextColor))
        checkbox.setLinkTextColor(
            Utilities.getThemeColor(
                contextHolder,
                R.attr.themeButtonBackgroundColor
            )
        )
        checkbox.isChecked = isChecked
        // The listener is attached after the initial isChecked is set, so building an already
        // selected choice does not add it a second time.
        checkbox.setOnCheckedChangeListener { checkboxButton: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                _selectedChoices!!.add(text)
            } else {
                _selectedChoices!!.remove(text)
            }

            updateError()
        }
        wrapper.addView(checkbox)
        _checkboxes.add(checkbox)
        return wrapper
    }

    private fun updateError() {
        if (_requireAtLeastOneChecked) {
            // Only checkboxes that are currently built are counted. A selected choice that the
            // filter has hidden does not clear the error.
            if ((_checkboxes.isEmpty()) || (_checkboxes.none { it.isChecked })) {
                setErrorTextAndVisibility("At least one needs to be checked")
            } else {
                setErrorTextAndVisibility("")
            }
        } else {
            setErrorTextAndVisibility("")
        }
    }

    private fun setErrorTextAndVisibility(errorText: String) {
        val errorView = binding.checkboxesAlertComponentErrorImagetextview
        errorView.visibility =
            if (errorText.isEmpty())
                View.GONE
            else
                View.VISIBLE
        errorView.text =
            if (errorText.isEmpty())
                ""
            else
                errorText
    }

    /**
     * Returns a copy, so callers cannot change the component's selection.
     */
    val selectedChoices: ArrayList<String>
        get() = ArrayList(_selectedChoices)

    companion object {
        /***
         * @param title The title of this component.
         * @param message The optional message text of this component. Can be null.
         * @param choices Choices to be shown in the component. If this list is empty, no checkboxes will be shown.
         * @param selectedChoices Choices that should be checked by default.
         * @param requireAtLeastOneChecked If true, shows an error while no checkbox is checked.
         */
        fun build(
            contextHolder: IContextHolder,
            title: String,
            message: String? = null,
            choices: List<String>,
            selectedChoices: List<String>,
            requireAtLeastOneChecked: Boolean
        ): CheckboxesAlert {
            // Passing false defers initialize() until the fields below are assigned.
            val checkboxesAlert = CheckboxesAlert(contextHolder.context, false)

            checkboxesAlert._title = title
            checkboxesAlert._message = message
            // Both lists are copied, so filtering, adding and toggling never change the caller's
            // lists.
            checkboxesAlert._choices = ArrayList(choices)
            checkboxesAlert._selectedChoices = ArrayList(selectedChoices)
            checkboxesAlert._requireAtLeastOneChecked = requireAtLeastOneChecked
            // This must remain the last step, since initialize() reads every field set above.
            checkboxesAlert.initialize(contextHolder.context, null)

            return checkboxesAlert
        }

        /***
         * @param title The title of this component.
         * @param message The optional message text of this component. Can be null.
         * @param choices Choices to be shown in the component. If this list is empty, no checkboxes will be shown.
         * @param selectedChoices Choices that should be checked by default.
         * @param requireAtLeastOneChecked If true, shows an error while no checkbox is checked.
         * @param filterCheckboxes A function to use when the user is searching for choices. If null, the user cannot filter the displayed choices.
         * @param searchHint A hint for what to put in the search field
         * @param addButtonText Prefix text of the "Add new {foo}" button shown when the search text is not one of the choices
         * @param onAddNewCheckbox Makes it possible for the component to do something when the user adds a new choice
         * @param noResultsText Text to show in the view that indicates no checkboxes/results were displayed.
         * @param textTransformer An action applied to the search/add text. For example, swap underscores for spaces, etc.
         */
        fun build(
            contextHolder: IContextHolder,
            title: String,
            message: String? = null,
            choices: List<String>,
            selectedChoices: List<String>,
            requireAtLeastOneChecked: Boolean,
            filterCheckboxes: IFilterCheckboxes?,
            searchHint: String?,
            addButtonText: String?,
            onAddNewCheckbox: IOnAddNewCheckbox?,
            noResultsText: String,
            textTransformer: ITextTransformer
        ): CheckboxesAlert {
            // Passing false defers initialize() until all the fields below are set.
            val checkboxesAlert = CheckboxesAlert(contextHolder.context, false)

            checkboxesAlert._title = title
            checkboxesAlert._message = message
            checkboxesAlert._choices = ArrayList(choices)
            checkboxesAlert._selectedChoices = ArrayList(selectedChoices)
            checkboxesAlert._requireAtLeastOneChecked = requireAtLeastOneChecked
            checkboxesAlert._searchHint = searchHint
            checkboxesAlert._noResultsText = noResultsText
            // A null filter hides the search field and attaches no text listener.
            checkboxesAlert._filterCheckboxes = filterCheckboxes
            checkboxesAlert._addButtonPrefixText = addButtonText
            // A null callback leaves the add button without a click listener.
            checkboxesAlert._onAddNewCheckbox = onAddNewCheckbox
            checkboxesAlert._textTransformer = textTransformer
            checkboxesAlert.initialize(contextHolder.context, null)

            return checkboxesAlert
        }
    }
}
