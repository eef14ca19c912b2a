/*
 * Records in Preferences that this screen was opened and marks the current lock type, then waits
 * for a row to be tapped. Choosing None is stored at once. The Password and PIN rows launch their
 * setup screens through launchers registered in onCreate. Only a successful result from a setup
 * screen finishes this one, so backing out of a setup leaves this screen open to choose again.
 */
package com.garritro.offlinediary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garritro.offlinediary.ads.Ad;
import com.garritro.offlinediary.ads.AdActivityBase;
import com.garritro.offlinediary.components.SettingsRow;
import com.garritro.offlinediary.databinding.ActivityChooseAppLockTypeBinding;
import com.garritro.offlinediary.preferences.Preferences;
import com.garritro.offlinediary.settings.SetupPasswordActivity;
import com.garritro.offlinediary.settings.SetupPinActivity;

/**
 * Chooses the app lock: none, a password (set on SetupPasswordActivity) or a PIN (set on
 * SetupPinActivity). Finishes with RESULT_OK once a lock type is chosen and stored.
 */
public class ChooseAppLockTypeActivity extends AdActivityBase {
    private ActivityChooseAppLockTypeBinding binding;
    private ActivityResultLauncher<Intent> _setupPasswordActivityLauncher;
    private ActivityResultLauncher<Intent> _setupPinActivityLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseAppLockTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), binding.chooseAppLockActivityToolbar, binding.chooseAppLockActivityScrollableContent, true);
        Preferences.getInstance().setHasOpenedChooseAppLockActivity(true);

        // Result launchers must be registered before the activity is started, which is why both
        // are created in onCreate rather than in the click handlers.
        _setupPasswordActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The password screen reports success with its own code, RESULT_CODE_PASSWORD_CHANGED,
            // not RESULT_OK. Any other result keeps this screen open.
            if (result.getResultCode() == SetupPasswordActivity.RESULT_CODE_PASSWORD_CHANGED) {
                setResultAndFinish(Activity.RESULT_OK);
            }
        });

        _setupPinActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // The lock setting has changed, so FLAG_SECURE is worked out again from
                // Preferences before this screen finishes.
                secureWindowIfAppLockSet();
                setResultAndFinish(Activity.RESULT_OK);
            }
        });

        binding.chooseAppLockActivityNone.setOnClickListener(v -> {
            Preferences.getInstance().setAppLockTypeNone();
            // With the lock cleared, this call removes FLAG_SECURE from the window right away.
            secureWindowIfAppLockSet();
            setResultAndFinish(Activity.RESULT_OK);
        });
        binding.chooseAppLockActivityPassword.setOnClickListener(v ->
            _setupPasswordActivityLauncher.launch(new Intent(this, SetupPasswordActivity.class)));
        binding.chooseAppLockActivityPin.setOnClickListener(v ->
            _setupPinActivityLauncher.launch(new Intent(this, SetupPinActivity.class)));

        showCurrentLockType();
        setInitialized(true);
    }

    private void showCurrentLockType() {
        var preferences = Preferences.getInstance();
        // PIN is tested before password, and the None row is marked when neither is set. Exactly
        // one row gets the "current" description.
        SettingsRow current = preferences.isAppLockTypePIN() ? binding.chooseAppLockActivityPin
            : preferences.isAppLockTypePassword() ? binding.chooseAppLockActivityPassword
            : binding.chooseAppLockActivityNone;
        current.setDescriptionText(getString(R.string.choose_app_lock_activity_current));
    }

    /**
     * Choosing the lock is no reason to lock the app.
     */
    @Override
    public boolean shouldLockAppOnStop() {
        return false;
    }

    @Override
    public View getSnackbarContainerView() {
        return binding.chooseAppLockActivityContainer;
    }

    @Override
    public Ad getAd() {
        return binding.adComponent;
    }
}
