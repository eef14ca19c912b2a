/*
 * Sets a PIN lock. The save button checks the new and confirm fields through
 * SetupPasswordActivity.validatePassword, requires digits only and stores the PIN. It then
 * finishes, or first runs SecurityQuestionsActivity when no questions are set. The PIN is stored
 * before the questions screen opens, so it stays set whatever happens there.
 */
package com.garritro.offlinediary.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garritro.core.LogRepository
import com.garritro.core.Utilities
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ActivitySetupPinBinding
import com.garritro.offlinediary.enums.PasswordValidationError
import com.garritro.offlinediary.preferences.Preferences

/**
 * Sets a PIN of at least four digits as the app lock, then asks for the security questions if
 * none are set. Finishes with RESULT_OK once the PIN is saved.
 */
class SetupPinActivity : ActivityBase() {
    companion object {
        private val CLASS_NAME: String = SetupPinActivity::class.java.simpleName
    }

    private lateinit var binding: ActivitySetupPinBinding
    private lateinit var _securityQuestionsActivityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        binding = ActivitySetupPinBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.setupPinActivityToolbar, binding.setupPinActivityScrollableContent, true)
        // Finishes with RESULT_OK whatever the questions screen returns, since the PIN is already
        // saved by then.
        _securityQuestionsActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResultAndFinish(Activity.RESULT_OK)
        }
        binding.setupPinActivitySaveButton.setOnClickListener { onSaveButtonClicked() }
        // Focuses the new PIN field so the user can start typing at once.
        setFocus(binding.setupPinActivityNewPin)

        setInitialized(true)
        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    private fun onSaveButtonClicked() {
        val newPin = binding.setupPinActivityNewPin.text.toString()
        // A PIN follows the password's rules (given, confirmed, at least four long), in digits.
        when (SetupPasswordActivity.validatePassword(newPin, binding.setupPinActivityConfirmPin.text.toString())) {
            // A mismatch has its own message, while any other validation error besides SUCCESS
            // falls to the too-short message below.
            PasswordValidationError.PASSWORDS_DONT_MATCH -> showSnackbar(getString(R.string.setup_pin_activity_pins_do_not_match))
            PasswordValidationError.SUCCESS -> {
                // Checked only after validation passes. For example, 12a4 that matches its
                // confirmation is refused here with the too-short message, and nothing is stored.
                if (!Utilities.containsOnlyDigits(newPin)) {
                    showSnackbar(getString(R.string.setup_pin_activity_pin_too_short))
                    return
                }
                // Stored only after both checks pass, so a refused PIN saves nothing.
                Preferences.getInstance().setAppLockTypePIN(newPin)
                showToast(getString(R.string.setup_pin_activity_pin_set))
                // When questions are already set, no further screen is needed.
                if (Preferences.getInstance().areSecurityQuestionsSet) {
                    setResultAndFinish(Activity.RESULT_OK)
                } else {
                    _securityQuestionsActivityLauncher.launch(Intent(this, SecurityQuestionsActivity::class.java))
                }
            }
            else -> showSnackbar(getString(R.string.setup_pin_activity_pin_too_short))
        }
    }

    /**
     * Setting the PIN is no reason to lock the app.
     */
    override fun shouldLockAppOnStop(): Boolean {
        return false
    }

    override fun getSnackbarContainerView(): View {
        // Snackbars appear in the scrolling content.
        return binding.setupPinActivityScrollableContent
    }
}
