/*
 * Assembles and shows a themed Material alert dialog around a MarkdownPreview. Calls must come in
 * the order build(), setView(), show(). build() creates the InternalBuilder, which holds the
 * themed MaterialAlertDialogBuilder and the registry. setView() places the preview and wires its
 * close button. show() displays the dialog, registers it, and returns a handle that can dismiss
 * it.
 */
package com.garritro.offlinediary.alerts

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.IContextHolder
import com.garritro.offlinediary.themes.ThemePacks
import com.google.android.material.dialog.MaterialAlertDialogBuilder

open class MarkdownPreviewDialogBuilder {
    companion object {
        private fun getAlertDialogTheme(contextHolder: IContextHolder): Int {
            return ThemePacks.getSafeThemeFromPreferences().getDialogAlertThemeId(contextHolder)
        }
    }

    class InternalBuilder {
        val materialAlertDialogBuilder: MaterialAlertDialogBuilder
        var view: View?
        val alertDialogRegistry: IAlertDialogRegistry
        val contextHolder: IContextHolder

        constructor(
            contextHolder: IContextHolder,
            alertDialogRegistry: IAlertDialogRegistry
        ) {
            // The context is wrapped with the dialog theme id from the theme pack stored in
            // preferences, so the dialog picks up that theme.
            materialAlertDialogBuilder = MaterialAlertDialogBuilder(
                ContextThemeWrapper(
                    contextHolder.context,
                    getAlertDialogTheme(
                        contextHolder
                    )
                )
            )
            this.view = null
            this.contextHolder = contextHolder
            this.alertDialogRegistry = alertDialogRegistry
        }
    }

    private var internalBuilder: InternalBuilder? = null
    private var alertDialog: AlertDialog? = null

    fun build(
        contextHolder: IContextHolder,
        alertDialogRegistry: IAlertDialogRegistry
    ): MarkdownPreviewDialogBuilder {
        internalBuilder = InternalBuilder(contextHolder, alertDialogRegistry)
        return this
    }

    fun setView(view: MarkdownPreview): MarkdownPreviewDialogBuilder {
        // internalBuilder!! throws a NullPointerException if build() has not been called; show()
        // has the same requirement.
        internalBuilder!!.view = view

        internalBuilder!!.materialAlertDialogBuilder.setView(view)
        view.setOnClickCloseListener {
            // Reads alertDialog at click time, not when the listener is set. A click before show()
            // therefore does nothing, and a click after it dismisses the dialog shown most
            // recently.
            alertDialog?.dismiss()
        }

        return this
    }

    fun show(): IAlertDialog {
        // Each show() creates a new dialog and overwrites alertDialog. The close button dismisses
        // the dialog shown last; the returned handle, the dialog shown by this call.
        alertDialog = internalBuilder!!.materialAlertDialogBuilder.show()
        internalBuilder!!.alertDialogRegistry.registerAlertDialog(alertDialog!!)

        val shownDialog = alertDialog
        return IAlertDialog {
            shownDialog?.dismiss()
        }
    }
}
