/*
 * Builder contract for a dialog of checkboxes. setChoices takes every choice, the ones initially
 * checked, and whether at least one must stay checked. Its longer overload adds a search hint, a
 * filter callback, no-results text and an optional add button with its handler. Setters chain,
 * build binds the context holder and registry, show returns a dismiss handle, and
 * getSelectedChoices reads the checked values.
 */
package com.garritro.offlinediary.alerts

import android.content.DialogInterface
import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.IContextHolder
import com.garritro.offlinediary.components.IOnAddNewCheckbox
import java.util.ArrayList

interface ICheckboxesAlertDialogBuilder {
    fun setTitle(titleId: Int): ICheckboxesAlertDialogBuilder

    fun setMessage(messageId: Int): ICheckboxesAlertDialogBuilder
    fun setChoices(
        choices: List<String>,
        selectedChoices: List<String>,
        requireAtLeastOneChecked: Boolean
    ): ICheckboxesAlertDialogBuilder

    fun setChoices(
        choices: List<String>,
        selectedChoices: List<String>,
        requireAtLeastOneChecked: Boolean,
        filterCheckboxes: IFilterCheckboxes,
        searchHint: String,
        addButtonText: String? = null,
        onAddNewCheckbox: IOnAddNewCheckbox? = null,
        noResultsText: String
    ): ICheckboxesAlertDialogBuilder

    fun getSelectedChoices(): ArrayList<String>
    fun setPositiveButton(
        textId: Int,
        listener: DialogInterface.OnClickListener?
    ): ICheckboxesAlertDialogBuilder

    fun setNegativeButton(
        textId: Int,
        listener: DialogInterface.OnClickListener?
    ): ICheckboxesAlertDialogBuilder

    fun build(
        contextHolder: IContextHolder,
        alertDialogRegistry: IAlertDialogRegistry
    ): ICheckboxesAlertDialogBuilder

    fun show(): IAlertDialog
}
