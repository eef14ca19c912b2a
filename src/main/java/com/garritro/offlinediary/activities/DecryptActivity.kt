package com.garritro.offlinediary.activities

import android.os.Bundle
import com.garritro.core.encryption.ObfuscationUtilities
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.databinding.ActivityDecryptBinding

/**
 * Debug screen: reverses the app's obfuscation of the text typed in.
 */
class DecryptActivity : ActivityBase() {
    private lateinit var binding: ActivityDecryptBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDecryptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.decyrptDecryptButton.setOnClickListener {
            binding.decryptDecrypted.setText(ObfuscationUtilities.decrypt(binding.decryptInput.text.toString()))
        }
        setInitialized(true)
    }

    /**
     * ActivityBase shows its snackbars in this scroll view.
     */
    override fun getSnackbarContainerView() = binding.decryptActivityScrollview
}
