/*
 * Runs text through ShiftEncryptionUtilities by hand. Encrypt fills the encrypted field, and
 * decrypt reads back from that same field, so a hand-edited cipher text is used as it stands. Both
 * buttons read the key field at click time, so a key changed between the two clicks is the one
 * used.
 */
package com.garritro.offlinediary.activities

import android.os.Bundle
import com.garritro.core.encryption.ShiftEncryptionUtilities
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.databinding.ActivityCryptoBinding

/**
 * Debug screen: encrypts the input with the key, and decrypts the encrypted text with it again.
 */
class CryptoActivity : ActivityBase() {
    private lateinit var binding: ActivityCryptoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCryptoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cyrptoEncryptButton.setOnClickListener {
            binding.cryptoEncrypted.setText(ShiftEncryptionUtilities.encrypt(binding.cryptoInput.text.toString(), binding.cryptoKey.text.toString()))
        }
        binding.cyrptoDecryptButton.setOnClickListener {
            binding.cryptoDecrypted.setText(ShiftEncryptionUtilities.decrypt(binding.cryptoEncrypted.text.toString(), binding.cryptoKey.text.toString()))
        }
        setInitialized(true)
    }

    /**
     * ActivityBase shows its snackbars in this scroll view.
     */
    override fun getSnackbarContainerView() = binding.cryptoActivityScrollview
}
