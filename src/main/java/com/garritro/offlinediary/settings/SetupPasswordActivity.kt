/*
 * Lets the user set an app-lock password. The save button, or an Enter key release while the
 * confirm field has focus, reads both text fields and checks them with validatePassword. On
 * failure it shows an alert naming the problem; on success it stores the password in Preferences.
 * After saving, the activity finishes with RESULT_CODE_PASSWORD_CHANGED at once if security
 * questions are already set. Otherwise it first launches SecurityQuestionsActivity and finishes
 * with that same code once that activity returns, whatever result it gives. The launcher is
 * registered in onCreate, because AndroidX requires result launchers to be registered before the
 * activity is started.
 */
package com.garritro.offlinediary.settings

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garritro.core.LogRepository
import com.garritro.core.Utilities
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.alerts.AlertDialogBuilder
import com.garritro.offlinediary.databinding.ActivitySetupPasswordBinding
import com.garritro.offlinediary.enums.PasswordValidationError
import com.garritro.offlinediary.firebase.FirebaseHelper
import com.garritro.offlinediary.preferences.Preferences
import kotlin.jvm.JvmStatic

class SetupPasswordActivity : ActivityBase() {
    companion object {
        private val CLASS_NAME = SetupPasswordActivity::class.java.simpleName

        /**
         * Result code handed to setResultAndFinish on both paths that follow a successful save,
         * including the return from the security questions screen.
         */
        const val RESULT_CODE_PASSWORD_CHANGED = 56

        /**
         * Rules are checked in a fixed order, so only the first failing one is reported. Both
         * fields empty gives NO_PASSWORD_PROVIDED, then any mismatch, then a length under 4. For
         * example "abc" and "abc" gives PASSWORD_MIN_LENGTH, and "abcd" and "abce" gives
         * PASSWORDS_DONT_MATCH. One empty field with the other filled counts as a mismatch, not as
         * missing. Length is String.length, counted in UTF-16 code units.
         */
        @JvmStatic
        fun validatePassword(newPassword: String, confirmPassword: String): PasswordValidationError {
            val passwordValidation: PasswordValidationError
            if (newPassword.isEmpty() && confirmPassword.isEmpty()) {
                passwordValidation = PasswordValidationError.NO_PASSWORD_PROVIDED
            } else if (newPassword != confirmPassword) {
                passwordValidation = PasswordValidationError.PASSWORDS_DONT_MATCH
            } else if (newPassword.length < 4) {
                passwordValidation = PasswordValidationError.PASSWORD_MIN_LENGTH
            } else {
                passwordValidation = PasswordValidationError.SUCCESS
            }

            return passwordValidation
        }
    }

    private lateinit var binding: ActivitySetupPasswordBinding
    /**
     * Its callback ignores the returned result and always finishes this activity with
     * RESULT_CODE_PASSWORD_CHANGED.
     */
    private lateinit var _securityQuestionsActivityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        binding = ActivitySetupPasswordBinding.inflate(layoutInflater)
        setContentView(
            binding.root,
            binding.setupPasswordActivityToolbar,
            binding.setupPasswordActivityScrollableContent,
            true
        )

        setOnClickListener(R.id.setup_password_activity_save_button) {
            FirebaseHelper.getInstance().setLastClicked(this, "SaveButton")
            onSaveButtonClicked()
        }

        // Must happen here in onCreate, since launching before this assignment would throw for the
        // uninitialized lateinit.
        _securityQuestionsActivityLauncher =
            this.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                setResultAndFinish(RESULT_CODE_PASSWORD_CHANGED)
            }

        setFocus(binding.setupPasswordActivityNewPassword)

        setInitialized(true)

        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    /**
     * Snackbars shown by ActivityBase are placed in the scrollable content view rather than the
     * root.
     */
    override fun getSnackbarContainerView(): View {
        return binding.setupPasswordActivityScrollableContent
    }

    /**
     * Shared by the save button and the Enter key handler. The password is written to Preferences
     * only on SUCCESS. Each failure alert's OK button only logs, leaving the fields as typed so
     * the user can correct them and try again.
     */
    private fun onSaveButtonClicked() {
        val newPassword = binding.setupPasswordActivityNewPassword.text.toString()
        val confirmPassword = binding.setupPasswordActivityConfirmPassword.text.toString()
        val passwordValidation = SetupPasswordActivity.validatePassword(newPassword, confirmPassword)

        when (passwordValidation) {
            PasswordValidationError.NO_PASSWORD_PROVIDED ->
                AlertDialogBuilder()
                    .build(contextHolder, this)
                    .setTitle(R.string.set_password)
                    .setMessage(R.string.must_provide_a_password)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        LogRepository.logInformation(CLASS_NAME, "User clicked OK for password is empty error")
                    }
                    .show()
            PasswordValidationError.PASSWORDS_DONT_MATCH ->
                AlertDialogBuilder()
                    .build(contextHolder, this)
                    .setTitle(R.string.set_password)
                    .setMessage(R.string.passwords_do_not_match)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        LogRepository.logInformation(CLASS_NAME, "User clicked OK for passwords don't match")
                    }
                    .show()
            PasswordValidationError.PASSWORD_MIN_LENGTH ->
                AlertDialogBuilder()
                    .build(contextHolder, this)
                    .setTitle(R.string.set_password)
                    .setMessage(R.string.password_must_be_at_least_4_characters_long)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        LogRepository.logInformation(CLASS_NAME, "User clicked OK for password is less than 4 chars")
                    }
                    .show()
            PasswordValidationError.SUCCESS -> {
                LogRepository.logInformation(CLASS_NAME, "Passwords match. Saving.")
                // Stored as entered; reaching SUCCESS means both fields matched and were at least
                // 4 characters long.
                Preferences.getInstance().appLockTypePassword = newPassword

                val confirmationMessage = getString(R.string.password_set)
                showToast(confirmationMessage)

                // Security questions are asked for only when none are set yet; in that case
                // finishing is deferred to the launcher callback.
                val securityQuestionsAreSet = Preferences.getInstance().areSecurityQuestionsSet
                if (securityQuestionsAreSet) {
                    setResultAndFinish(RESULT_CODE_PASSWORD_CHANGED)
                } else {
                    _securityQuestionsActivityLauncher.launch(
                        Intent(
                            this,
                            SecurityQuestionsActivity::class.java
                        )
                    )
                }
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only an Enter key-up, as judged by Utilities.isEnterKeyUpEvent, while the confirm field
        // has focus submits the form and consumes the event. Any other key, including Enter in the
        // new password field, goes to the default dispatch.
        if (Utilities.isEnterKeyUpEvent(event)) {
            if (currentFocus === binding.setupPasswordActivityConfirmPassword) {
                onSaveButtonClicked()
                return true
            }
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Returns false for this screen, including when it stops behind SecurityQuestionsActivity.
     */
    override fun shouldLockAppOnStop(): Boolean {
        return false
    }
}
