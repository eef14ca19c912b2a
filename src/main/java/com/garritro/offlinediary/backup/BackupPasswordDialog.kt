/*
 * Shows a dialog over the calling screen with three radios, whose positions stand for password
 * types through AutoBackupPasswordConverter's index mapping. The positive button turns the checked
 * position back into a type and checks a custom password before handing it on. Cancel does
 * nothing.
 */
package com.garritro.offlinediary.backup

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.backup.autobackups.AutoBackupPasswordConverter
import com.garritro.offlinediary.databinding.ComponentConfigureBackupPasswordBinding
import com.garritro.offlinediary.preferences.Preferences

/**
 * Asks how a backup is protected: no password, a custom one typed twice alike, or the app lock's
 * (offered only while an app lock is set). [onChosen] gets the type and the custom password.
 */
fun ActivityBase.askForBackupPassword(initial: BackupPasswordType, positiveTextId: Int, onChosen: (BackupPasswordType, String) -> Unit) {
    val passwordBinding = ComponentConfigureBackupPasswordBinding.inflate(layoutInflater)
    val radios = listOf(passwordBinding.configureBackupPasswordComponentUseNoPasswordRadio,
        passwordBinding.configureBackupPasswordComponentUseCustomPasswordRadio, passwordBinding.configureBackupPasswordComponentUseAppLockPasswordRadio)
    radios[AutoBackupPasswordConverter.convertToIndex(initial)].isChecked = true
    // Position 2 is the app-lock choice, shown only while an app lock is set.
    radios[2].visibility = if (Preferences.getInstance().isAppLockSet) View.VISIBLE else View.GONE
    AlertDialog.Builder(this)
        .setTitle(R.string.backup_password_title)
        .setView(passwordBinding.root)
        .setPositiveButton(positiveTextId) { _, _ ->
            val type = AutoBackupPasswordConverter.convertFromIndex(radios.indexOfFirst { it.isChecked }.coerceAtLeast(0))
            val custom = passwordBinding.configureBackupPasswordComponentCustomPasswordEditext.text.toString()
            // An empty custom password, or one that differs from its confirmation, shows a
            // snackbar and onChosen is not called.
            if (type == BackupPasswordType.CustomPassword && (custom.isEmpty() ||
                        custom != passwordBinding.configureBackupPasswordComponentConfirmCustomPasswordEditext.text.toString())) {
                showSnackbar(getString(R.string.backup_password_mismatch))
            } else {
                // The typed custom text is passed whatever type was chosen.
                onChosen(type, custom)
            }
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
