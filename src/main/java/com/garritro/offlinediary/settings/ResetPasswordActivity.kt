package com.garritro.offlinediary.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garritro.core.LogRepository
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ActivityResetPasswordBinding
import com.garritro.offlinediary.preferences.Preferences

/**
 * For a forgotten password or PIN: asks two of the security questions and, when both answers
 * match (ignoring case and surrounding spaces), removes the app lock and asks for a new one of the
 * same kind (SetupPinActivity or SetupPasswordActivity), then finishes with RESULT_OK.
 */
class ResetPasswordActivity : ActivityBase() {
    companion object {
        private val CLASS_NAME: String = ResetPasswordActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityResetPasswordBinding
    private lateinit var _setupPasswordActivityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.resetPasswordActivityToolbar, binding.resetPasswordActivityScrollableContent, true)
        binding.resetPasswordActivityQuestion1Textview.text = Preferences.getInstance().securityQuestion1
        binding.resetPasswordActivityQuestion2Textview.text = Preferences.getInstance().securityQuestion2
        binding.resetPasswordActivityNextButton.setOnClickListener { onNextClicked() }
        _setupPasswordActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResultAndFinish(Activity.RESULT_OK)
        }

        setInitialized(true)
        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    private fun onNextClicked() {
        val preferences = Preferences.getInstance()
        if (matches(binding.resetPasswordActivityAnswer1Edittext.text.toString(), preferences.securityAnswer1)
            && matches(binding.resetPasswordActivityAnswer2Edittext.text.toString(), preferences.securityAnswer2)) {
            // A forgotten PIN is replaced by a new PIN, a forgotten password by a new password.
            val setup = if (preferences.isAppLockTypePIN) SetupPinActivity::class.java else SetupPasswordActivity::class.java
            preferences.setAppLockTypeNone()
            showToast(getString(R.string.reset_password_activity_app_lock_removed))
            _setupPasswordActivityLauncher.launch(Intent(this, setup))
        } else {
            showSnackbar(getString(R.string.reset_password_activity_wrong_answers))
        }
    }

    private fun matches(answer: String, expected: String?): Boolean =
        !expected.isNullOrBlank() && answer.trim().equals(expected.trim(), ignoreCase = true)

    /**
     * This screen stands in for the lock screen, so it does not open it.
     */
    override fun showLockScreenIfAppLockIsEnabled(lockNow: Boolean): Boolean {
        return false
    }

    override fun shouldLockAppOnStop(): Boolean {
        return false
    }

    override fun getSnackbarContainerView(): View {
        return binding.resetPasswordActivityScrollableContent
    }
}
