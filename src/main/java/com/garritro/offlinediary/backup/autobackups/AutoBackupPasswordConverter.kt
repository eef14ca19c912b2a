/*
 * Translates backup password choices among list positions and stored preference strings, using one
 * fixed three-entry order and two mirrored maps that must stay in step.
 */
package com.garritro.offlinediary.backup.autobackups

import com.garritro.offlinediary.backup.BackupPasswordType

class AutoBackupPasswordConverter {
    companion object {
        /**
         * The order here sets the positions, so CustomPassword is 1, and convertToIndex gives -1
         * for a type not in this list.
         */
        private val OPTIONS = mutableListOf(
            BackupPasswordType.NoPassword,
            BackupPasswordType.CustomPassword,
            BackupPasswordType.AppLock
        )

        private val PREFERENCE_TO_VALUE_MAP = mapOf(
            BackupPasswordType.NoPassword to "none",
            BackupPasswordType.CustomPassword to "custom-password",
            BackupPasswordType.AppLock to "use-app-lock"
        )

        private val VALUE_TO_PREFERENCE_MAP = mapOf(
            "none" to BackupPasswordType.NoPassword,
            "custom-password" to BackupPasswordType.CustomPassword,
            "use-app-lock" to BackupPasswordType.AppLock
        )

        @JvmStatic
        fun convertToIndex(backupPasswordType: BackupPasswordType): Int {
            return OPTIONS.indexOf(backupPasswordType)
        }

        @JvmStatic
        fun convertFromIndex(index: Int): BackupPasswordType {
            // Throws IndexOutOfBoundsException for any index outside 0..2.
            return OPTIONS[index]
        }

        @JvmStatic
        fun convertFromPreferencesValue(value: String): BackupPasswordType {
            // A stored string that is not one of the three keys fails with NullPointerException
            // from the !! and gets no default.
            return VALUE_TO_PREFERENCE_MAP[value]!!
        }

        @JvmStatic
        fun convertToPreferencesValue(backupPasswordType: BackupPasswordType): String {
            return PREFERENCE_TO_VALUE_MAP[backupPasswordType]!!
        }
    }
}
