/*
 * Wraps a Material dialog builder in a fluent API. build must run first: it applies the stored
 * locale and creates an InternalBuilder holding the context holder, the dialog registry and a
 * themed MaterialAlertDialogBuilder. Each setter then forwards to that builder. Variants that take
 * a string resource id resolve it through the holder's context, then call the matching text
 * variant. show displays the dialog, registers it, and returns a handle that dismisses it. Calling
 * a setter or show before build throws through the `!!` checks. Calling build again discards every
 * earlier setting.
 */
package com.garritro.offlinediary.alerts

import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.IContextHolder
import com.garritro.offlinediary.locale.LocaleRepository
import com.garritro.offlinediary.themes.ThemePacks
import com.google.android.material.dialog.MaterialAlertDialogBuilder

open class AlertDialogBuilder : IAlertDialogBuilder {
    /**
     * Null until build runs, and replaced by each later build call.
     */
    private var internalBuilder: InternalBuilder? = null
    private var alertDialog: AlertDialog? = null

    class InternalBuilder(val contextHolder: IContextHolder, val alertDialogRegistry: IAlertDialogRegistry) {
        /**
         * The theme id is read once, when the builder is created, so a theme change after build
         * does not affect this dialog.
         */
        val materialAlertDialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(ContextThemeWrapper(contextHolder.getContext(), getAlertDialogTheme(contextHolder)))
        var view: View? = null
    }

    override fun build(contextHolder: IContextHolder, alertDialogRegistry: IAlertDialogRegistry): IAlertDialogBuilder {
        // The locale is applied before any setter resolves a string id through the context.
        LocaleRepository.getInstance().useLocale(contextHolder)
        internalBuilder = InternalBuilder(contextHolder, alertDialogRegistry)
        return this
    }

    override fun setTitle(textId: Int): IAlertDialogBuilder {
        // Each id-based method follows this path: resolve the string with the holder's context,
        // then call the text-based method.
        return setTitleText(internalBuilder!!.contextHolder.getContext().getString(textId))
    }

    override fun setTitleText(text: String?): IAlertDialogBuilder {
        internalBuilder!!.materialAlertDialogBuilder.setTitle(text)
        return this
    }

    override fun setMessage(textId: Int): IAlertDialogBuilder {
        return setMessageText(internalBuilder!!.contextHolder.getContext().getString(textId))
    }

    override fun setMessageText(text: String?): IAlertDialogBuilder {
        internalBuilder!!.materialAlertDialogBuilder.setMessage(text)
        return this
    }

    override fun setPositiveButton(textId: Int, onClickListener: DialogInterface.OnClickListener?): IAlertDialogBuilder {
        val text = internalBuilder!!.contextHolder.getContext().getString(textId)
        return setPositiveButtonText(text, onClickListener)
    }

    override fun setPositiveButtonText(text: String, onClickListener: DialogInterface.OnClickListener?): IAlertDialogBuilder {
        internalBuilder!!.materialAlertDialogBuilder.setPositiveButton(text, onClickListener)
        return this
    }

    override fun setNegativeButton(textId: Int, onClickListener: DialogInterface.OnClickListener?): IAlertDialogBuilder {
        val text = internalBuilder!!.contextHolder.getContext().getString(textId)
        return setNegativeButtonText(text, onClickListener)
    }

    override fun setNegativeButtonText(text: String, onClickListener: DialogInterface.OnClickListener?): IAlertDialogBuilder {
        internalBuilder!!.materialAlertDialogBuilder.setNegativeButton(text, onClickListener)
        return this
    }

    override fun setAlert(imageResId: Int, title: String, body1: String, body2: String): IAlertDialogBuilder {
        // Shows every part of the Alert and installs it as the dialog's content view, replacing
        // any view set earlier.
        return setView(Alert.build(internalBuilder!!.contextHolder, imageResId, title, body1, body2))
    }

    override fun setItems(items: Array<String>, listener: DialogInterface.OnClickListener?): IAlertDialogBuilder {
        internalBuilder!!.materialAlertDialogBuilder.setItems(items, listener)
        return this
    }

    override fun setView(view: View): IAlertDialogBuilder {
        internalBuilder!!.view = view
        internalBuilder!!.materialAlertDialogBuilder.setView(view)
        return this
    }

    override fun show(): IAlertDialog {
        // Each call creates and shows a new dialog from the same settings and overwrites the
        // stored reference.
        alertDialog = internalBuilder!!.materialAlertDialogBuilder.show()
        // Registration happens right after showing, so the registry receives the dialog that is
        // already on screen.
        internalBuilder!!.alertDialogRegistry.registerAlertDialog(alertDialog!!)
        val shownDialog = alertDialog
        // The handle keeps the dialog shown by this call, so each handle dismisses its own dialog.
        return IAlertDialog { shownDialog?.dismiss() }
    }

    companion object {
        private fun getAlertDialogTheme(contextHolder: IContextHolder): Int {
            // The theme pack comes from preferences, and the holder supplies the context used to
            // pick its dialog theme id.
            return ThemePacks.getSafeThemeFromPreferences().getDialogAlertThemeId(contextHolder)
        }
    }
}
