package com.garritro.core.encryption

import kotlin.jvm.JvmStatic

/**
 * Shifts each character by a character of the key, which is repeated cyclically, and writes
 * every sum as four decimal digits.
 */
object ShiftEncryptionUtilities {
    @JvmStatic
    fun encrypt(text: String, key: String): String {
        val keyList = CircularLinkedList(key)
        return text.map { addChars(it, keyList.next()) }.joinToString(separator = "")
    }

    private fun addChars(plaintextChar: Char, keyChar: Char): String {
        val sum = plaintextChar.code + keyChar.code
        return String.format("%04d", sum)
    }

    @JvmStatic
    fun decrypt(encryptedText: String, key: String): String {
        val keyList = CircularLinkedList(key)
        return encryptedText.chunked(4).map { subtractChars(it, keyList.next()) }.joinToString(separator = "")
    }

    private fun subtractChars(encryptedChar: String, keyChar: Char): Char {
        return (encryptedChar.toLong() - keyChar.code).toInt().toChar()
    }
}
