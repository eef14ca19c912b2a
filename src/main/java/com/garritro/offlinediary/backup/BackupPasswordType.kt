/*
 * A backup's protection: none, a custom password, or the app lock's.
 */
package com.garritro.offlinediary.backup

enum class BackupPasswordType {
    NoPassword,
    CustomPassword,
    AppLock
}
