/*
 * Stores the title and message as strings. On setChoices it builds the SingleChoiceAlert and makes
 * it the view of a MaterialAlertDialogBuilder themed from the saved theme pack. show creates the
 * dialog, registers it with the given registry and returns a handle that dismisses it. Every
 * setter returns this for chaining, and all of them go through internalBuilder with !!, so any
 * call made before build throws.
 */
package com.garritro.offlinediary.alerts

import android.content.DialogInterface
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.IContextHolder
import com.garritro.offlinediary.locale.LocaleRepository
import com.garritro.offlinediary.themes.ThemePacks
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builds a themed dialog around a SingleChoiceAlert. Picking a choice reports it and closes the
 * dialog. build must run first, and setTitle/setMessage before setChoices.
 */
class SingleChoiceAlertDialogBuilder : ISingleChoiceAlertDialogBuilder {
    private var internalBuilder: InternalBuilder? = null
    /**
     * Set only by show. A choice made before show reaches the caller's listener, but there is no
     * dialog to dismiss yet.
     */
    private var alertDialog: AlertDialog? = null
    private var _title: String? = null
    private var _message: String? = null

    class InternalBuilder(val contextHolder: IContextHolder, val alertDialogRegistry: IAlertDialogRegistry) {
        /**
         * The dialog theme comes from the saved theme pack and is applied by wrapping the context.
         */
        val materialAlertDialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
            ContextThemeWrapper(contextHolder.context, ThemePacks.getSafeThemeFromPreferences().getDialogAlertThemeId(contextHolder))
        )
    }

    override fun build(contextHolder: IContextHolder, alertDialogRegistry: IAlertDialogRegistry): ISingleChoiceAlertDialogBuilder {
        // Runs before any string is read, so setTitle and setMessage resolve their ids only after
        // the locale repository has acted on this context holder.
        LocaleRepository.getInstance().useLocale(contextHolder)
        internalBuilder = InternalBuilder(contextHolder, alertDialogRegistry)
        return this
    }

    override fun setTitle(titleId: Int): ISingleChoiceAlertDialogBuilder {
        _title = internalBuilder!!.contextHolder.getString(titleId)
        return this
    }

    override fun setMessage(messageId: Int): ISingleChoiceAlertDialogBuilder {
        _message = internalBuilder!!.contextHolder.getString(messageId)
        return this
    }

    override fun setChoices(
        choices: List<String>?,
        selectedIndex: Int,
        onClickListener: SingleChoiceAlert.OnClickListener
    ): ISingleChoiceAlertDialogBuilder {
        // A null choices list gives an alert with no buttons. A pick first dismisses the dialog
        // and then reports the index.
        val alert = SingleChoiceAlert.build(internalBuilder!!.contextHolder, _title, _message, choices ?: emptyList(), selectedIndex,
            object : SingleChoiceAlert.OnClickListener {
                override fun onClick(index: Int) {
                    alertDialog?.dismiss()
                    onClickListener.onClick(index)
                }
            })
        internalBuilder!!.materialAlertDialogBuilder.setView(alert)
        return this
    }

    override fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): ISingleChoiceAlertDialogBuilder {
        internalBuilder!!.materialAlertDialogBuilder.setPositiveButton(textId, listener)
        return this
    }

    override fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?): ISingleChoiceAlertDialogBuilder {
        internalBuilder!!.materialAlertDialogBuilder.setNegativeButton(textId, listener)
        return this
    }

    override fun show(): IAlertDialog {
        alertDialog = internalBuilder!!.materialAlertDialogBuilder.show()
        internalBuilder!!.alertDialogRegistry.registerAlertDialog(alertDialog!!)
        val shownDialog = alertDialog
        // Captures the dialog shown now, so a later show on this builder does not retarget an
        // earlier handle.
        return IAlertDialog { shownDialog?.dismiss() }
    }
}
