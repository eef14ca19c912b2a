/*
 * Marks the app locked on create, then shows either the PIN field or the password field and wires
 * four ways to unlock: the button, text that matches as it is typed (when that setting is on), the
 * system biometric prompt, and a successful ResetPasswordActivity result. Every path ends in
 * unlock, which clears the shared lock flag in LockingActivityBase and finishes, so the screen
 * underneath resumes unlocked.
 */
package com.garritro.offlinediary;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garritro.offlinediary.ads.Ad;
import com.garritro.offlinediary.ads.AdActivityBase;
import com.garritro.offlinediary.databinding.ActivityUnlockBinding;
import com.garritro.offlinediary.preferences.Preferences;
import com.garritro.offlinediary.settings.ResetPasswordActivity;

/**
 * The lock screen: asks for the app lock's password or PIN and unlocks the app when it matches
 * the stored one. With security questions set, ResetPasswordActivity resets the app lock and unlocks.
 * Back leaves the app rather than the lock screen.
 */
public class UnlockActivity extends AdActivityBase {
    private ActivityUnlockBinding binding;
    private ActivityResultLauncher<Intent> _resetPasswordActivityLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared flag is set here whatever opened this screen, so screens behind it stay
        // locked until unlock clears it.
        LockingActivityBase.setAppLocked(true);
        binding = ActivityUnlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        var preferences = Preferences.getInstance();
        // Both fields are in the layout. The lock type picks which one is shown, and
        // getLockEditText applies the same test when reading from it.
        boolean isPin = preferences.isAppLockTypePIN();
        binding.unlockActivityPasswordEdittext.setVisibility(isPin ? View.GONE : View.VISIBLE);
        binding.unlockActivityPinEdittext.setVisibility(isPin ? View.VISIBLE : View.GONE);
        binding.unlockActivityTitleTextview.setText(isPin ? R.string.unlock_activity_enter_pin : R.string.unlock_activity_enter_password);
        // The reset row appears only when security questions are stored.
        binding.unlockActivityResetAppLockLayout.setVisibility(preferences.getAreSecurityQuestionsSet() ? View.VISIBLE : View.GONE);

        getLockEditText().addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Optionally unlocks as soon as the typed text matches, without the button.
                if (Preferences.getInstance().getAutoUnlockWhenAppLockMatches() && s.toString().equals(Preferences.getInstance().getPassword())) {
                    unlock();
                }
            }
        });
        binding.unlockActivityUnlockButton.setOnClickListener(v -> onUnlockClicked());
        // With the biometrics setting on, the system's fingerprint or face prompt also unlocks.
        if (preferences.getBiometricAuthenticationEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // BiometricPrompt needs API 28 (P), hence the version check. On older devices this
            // code leaves the button alone.
            binding.unlockActivityPopBiometricsLoginButton.setVisibility(View.VISIBLE);
            // Only success is handled. The cancel listener is empty, and a failed attempt or an
            // error leaves the lock screen as it is.
            binding.unlockActivityPopBiometricsLoginButton.setOnClickListener(v -> new BiometricPrompt.Builder(this)
                .setTitle(getString(R.string.unlock_activity_pop_biometrics_login_button))
                .setNegativeButton(getString(android.R.string.cancel), getMainExecutor(), (dialog, which) -> { })
                .build().authenticate(new CancellationSignal(), getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        unlock();
                    }
                }));
        }
        _resetPasswordActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // RESULT_OK from the reset screen unlocks without checking any typed text.
            if (result.getResultCode() == Activity.RESULT_OK) {
                unlock();
            }
        });
        binding.unlockActivityResetButton.setOnClickListener(v ->
            _resetPasswordActivityLauncher.launch(new Intent(this, ResetPasswordActivity.class)));
        setOnBackPressListener(() -> {
            // finishAffinity closes this screen and the ones below it in the task, so back cannot
            // reveal a locked screen.
            finishAffinity();
            return false;
        });
    }

    /**
     * The lock type is read from Preferences on each call rather than cached.
     */
    private EditText getLockEditText() {
        return Preferences.getInstance().isAppLockTypePIN() ? binding.unlockActivityPinEdittext : binding.unlockActivityPasswordEdittext;
    }

    private void onUnlockClicked() {
        EditText editText = getLockEditText();
        // This is an exact string match. A wrong entry clears the field, so the next attempt
        // starts empty.
        if (editText.getText().toString().equals(Preferences.getInstance().getPassword())) {
            unlock();
        } else {
            editText.setText("");
            showSnackbar(getString(Preferences.getInstance().isAppLockTypePIN() ? R.string.unlock_activity_wrong_pin : R.string.unlock_activity_wrong_password));
        }
    }

    private void unlock() {
        // The flag is cleared before finish so that the onResume check of the screen underneath
        // finds the app unlocked.
        LockingActivityBase.setAppLocked(false);
        finish();
    }

    /**
     * This is the lock screen itself.
     */
    @Override
    public boolean showLockScreenIfAppLockIsEnabled(boolean lockNow) {
        // Returning false also makes LockingActivityBase.onResume call
        // onNotOpeningLockScreenOnResume here, which resets the inactivity timer.
        return false;
    }

    @Override
    public View getSnackbarContainerView() {
        return binding.unlockActivityContainer;
    }

    @Override
    public Ad getAd() {
        return binding.adComponent;
    }
}
