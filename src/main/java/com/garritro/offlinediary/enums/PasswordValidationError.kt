package com.garritro.offlinediary.enums

/**
 * The outcome of checking a new password (or PIN) and its confirmation.
 */
enum class PasswordValidationError {
    NO_PASSWORD_PROVIDED, PASSWORDS_DONT_MATCH, PASSWORD_MIN_LENGTH, SUCCESS
}
