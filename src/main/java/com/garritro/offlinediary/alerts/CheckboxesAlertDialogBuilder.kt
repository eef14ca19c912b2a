/*
 * Builds a themed Material alert dialog that holds a list of checkboxes, through a fluent chain of
 * calls. build must come first, because every other method dereferences internalBuilder with !!.
 * setTitle must run before setChoices, and setMessage is optional. setChoices creates the
 * CheckboxesAlert view and attaches it through setView. show displays the dialog and registers it,
 * and getSelectedChoices reads the checked values back from the view made by the last setChoices
 * call.
 */
package com.garritro.offlinediary.alerts

import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.IContextHolder
import com.garritro.offlinediary.components.IOnAddNewCheckbox
import com.garritro.offlinediary.labels.LabelRepository
import com.garritro.offlinediary.locale.LocaleRepository
import com.garritro.offlinediary.themes.ThemePacks
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CheckboxesAlertDialogBuilder : ICheckboxesAlertDialogBuilder {
    private lateinit var _checkboxesAlert: CheckboxesAlert
    private lateinit var _title: String
    private var _message: String? = null
    private var alertDialog: AlertDialog? = null

    private var internalBuilder: InternalBuilder? = null

    override fun build(contextHolder: IContextHolder, alertDialogRegistry: IAlertDialogRegistry):
            ICheckboxesAlertDialogBuilder {
        // Applies the locale before the InternalBuilder and its themed context are created.
        LocaleRepository.getInstance().useLocale(contextHolder)
        // Each build call replaces the InternalBuilder, so buttons or a view set before it are
        // dropped.
        internalBuilder = InternalBuilder(contextHolder, alertDialogRegistry)
        return this
    }

    override fun setTitle(textId: Int): ICheckboxesAlertDialogBuilder {
        // Must run before either setChoices overload, which reads the lateinit _title and would
        // throw if it were unset.
        _title = internalBuilder!!.contextHolder.getString(textId)
        return this
    }

    /**
     * Optional: _message stays null when this is never called.
     */
    override fun setMessage(textId: Int): ICheckboxesAlertDialogBuilder {
        _message = internalBuilder!!.contextHolder.getString(textId)
        return this
    }

    override fun setPositiveButton(
        textId: Int,
        onClickListener: DialogInterface.OnClickListener?
    ): ICheckboxesAlertDialogBuilder {
        internalBuilder!!.materialAlertDialogBuilder.setPositiveButton(textId, onClickListener)
        return this
    }

    override fun setNegativeButton(
        textId: Int,
        onClickListener: DialogInterface.OnClickListener?
    ): ICheckboxesAlertDialogBuilder {
        internalBuilder!!.materialAlertDialogBuilder.setNegativeButton(textId, onClickListener)
        return this
    }

    override fun setChoices(
        choices: List<String>,
        selectedChoices: List<String>,
        requireAtLeastOneChecked: Boolean
    ): ICheckboxesAlertDialogBuilder {
        val contextHolder = internalBuilder!!.contextHolder
        // Each call replaces the previous _checkboxesAlert and dialog view, so getSelectedChoices
        // reflects only the latest list.
        _checkboxesAlert = CheckboxesAlert.build(contextHolder, _title, _message, choices, selectedChoices, requireAtLeastOneChecked)
        setView(_checkboxesAlert)
        return this
    }

    override fun setChoices(
        choices: List<String>,
        selectedChoices: List<String>,
        requireAtLeastOneChecked: Boolean,
        filterCheckboxes: IFilterCheckboxes,
        searchHint: String,
        addButtonText: String?,
        onAddNewCheckbox: IOnAddNewCheckbox?,
        noResultsText: String,
    ): ICheckboxesAlertDialogBuilder {
        val contextHolder = internalBuilder!!.contextHolder
        // Unlike the simpler overload, this one also passes filtering, search, add-button and
        // no-results settings to the view.
        _checkboxesAlert = CheckboxesAlert.build(
            contextHolder,
            _title, _message, choices, selectedChoices, requireAtLeastOneChecked, filterCheckboxes,
            searchHint, addButtonText, onAddNewCheckbox, noResultsText
        ) { LabelRepository.transformToValidLabel(it) }

        setView(_checkboxesAlert)
        return this
    }

    override fun getSelectedChoices(): ArrayList<String> {
        // Throws if setChoices was never called, since _checkboxesAlert is lateinit.
        return _checkboxesAlert.selectedChoices
    }

    fun setView(view: View): ICheckboxesAlertDialogBuilder {
        // Keeps a reference to the view in the InternalBuilder as well as handing it to the
        // Material builder.
        internalBuilder!!.view = view
        internalBuilder!!.materialAlertDialogBuilder.setView(view)
        return this
    }

    override fun show(): IAlertDialog {
        alertDialog = internalBuilder!!.materialAlertDialogBuilder.show()
        // The dialog returned by show() is registered with the registry passed to build.
        internalBuilder!!.alertDialogRegistry.registerAlertDialog(alertDialog!!)
        val shownDialog = alertDialog
        // The handle keeps the dialog shown by this call; calling it again repeats dismiss on
        // that dialog.
        return IAlertDialog { shownDialog?.dismiss() }
    }

    class InternalBuilder(
        val contextHolder: IContextHolder,
        val alertDialogRegistry: IAlertDialogRegistry
    ) {
        /**
         * The theme is resolved once, when build creates this InternalBuilder, so later theme
         * changes don't affect this chain.
         */
        val materialAlertDialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
            ContextThemeWrapper(contextHolder.context, getAlertDialogTheme(contextHolder))
        )
        var view: View? = null
    }

    companion object {
        private fun getAlertDialogTheme(contextHolder: IContextHolder): Int {
            // The dialog theme id comes from the theme pack stored in preferences.
            val theme = ThemePacks.getSafeThemeFromPreferences()
            return theme.getDialogAlertThemeId(contextHolder)
        }
    }
}
