/*
 * Shifts each character of a string up by its 1-based position and back again, folding codes that
 * reach 127 down by 95 so they land at 32 or above. decrypt undoes encrypt by subtracting the same
 * offsets, position by position.
 */
package com.garritro.core.encryption

import kotlin.jvm.JvmStatic

/**
 * Helper class for obfuscating data by shifting each character by its 1-based position,
 * wrapping around within the printable ASCII range.
 */
object ObfuscationUtilities {
    private const val MAX_ASCII_VALUE = 127
    private const val MIN_ASCII_VALUE = 32
    @JvmStatic
    fun encrypt(text: String): String {
        var encryptedText = ""
        for (index in 0 until text.length) {
            val character = text[index]
            var encryptedCharValue = character.code + (index + 1)
            // Example: 'z' (122) at index 4 becomes 127, which folds down to 32, a space; decrypt
            // then turns 32 - 5 = 27 back into 122.
            if (encryptedCharValue >= MAX_ASCII_VALUE) {
                encryptedCharValue -= (MAX_ASCII_VALUE - MIN_ASCII_VALUE)
            }
            val encryptedChar = encryptedCharValue.toChar()
            encryptedText += encryptedChar
        }
        return encryptedText
    }

    @JvmStatic
    fun decrypt(encryptedText: String): String {
        var text = ""
        for (index in 0 until encryptedText.length) {
            val encryptedChar = encryptedText[index]
            var decryptedCharValue = encryptedChar.code - (index + 1)
            if (decryptedCharValue < MIN_ASCII_VALUE) {
                decryptedCharValue += (MAX_ASCII_VALUE - MIN_ASCII_VALUE)
            }
            val decryptedChar = decryptedCharValue.toChar()
            text += decryptedChar
        }
        return text
    }
}
