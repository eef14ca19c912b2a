package com.garritro.offlinediary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.garritro.offlinediary.ads.Ad;
import com.garritro.offlinediary.ads.AdActivityBase;
import com.garritro.offlinediary.components.SettingsRow;
import com.garritro.offlinediary.databinding.ActivityChooseAppLockTypeBinding;
import com.garritro.offlinediary.preferences.Preferences;
import com.garritro.offlinediary.settings.SetupPasswordActivity;

/**
 * Chooses the app lock: none, a password (set on SetupPasswordActivity) or a PIN of at least
 * four digits. Finishes with RESULT_OK once a lock type is chosen and stored.
 */
public class ChooseAppLockTypeActivity extends AdActivityBase {
    private static final int MIN_PIN_LENGTH = 4;
    private ActivityChooseAppLockTypeBinding binding;
    private ActivityResultLauncher<Intent> _setupPasswordActivityLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseAppLockTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), binding.chooseAppLockActivityToolbar, binding.chooseAppLockActivityScrollableContent, true);
        Preferences.getInstance().setHasOpenedChooseAppLockActivity(true);

        _setupPasswordActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == SetupPasswordActivity.RESULT_CODE_PASSWORD_CHANGED) {
                setResultAndFinish(Activity.RESULT_OK);
            }
        });

        binding.chooseAppLockActivityNone.setOnClickListener(v -> {
            Preferences.getInstance().setAppLockTypeNone();
            secureWindowIfAppLockSet();
            setResultAndFinish(Activity.RESULT_OK);
        });
        binding.chooseAppLockActivityPassword.setOnClickListener(v ->
            _setupPasswordActivityLauncher.launch(new Intent(this, SetupPasswordActivity.class)));
        binding.chooseAppLockActivityPin.setOnClickListener(v -> onPinClicked());

        showCurrentLockType();
        setInitialized(true);
    }

    private void showCurrentLockType() {
        var preferences = Preferences.getInstance();
        SettingsRow current = preferences.isAppLockTypePIN() ? binding.chooseAppLockActivityPin
            : preferences.isAppLockTypePassword() ? binding.chooseAppLockActivityPassword
            : binding.chooseAppLockActivityNone;
        current.setDescriptionText(getString(R.string.choose_app_lock_activity_current));
    }

    private void onPinClicked() {
        EditText pinEditText = new EditText(this);
        pinEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinEditText.setHint(R.string.unlock_activity_pin_hint);
        AlertDialog dialog = new AlertDialog.Builder(this)
            .setTitle(R.string.choose_app_lock_activity_set_pin)
            .setView(pinEditText)
            .setPositiveButton(android.R.string.ok, (d, which) -> {
                String pin = pinEditText.getText().toString();
                if (pin.length() < MIN_PIN_LENGTH || !pin.matches("[0-9]+")) {
                    showSnackbar(getString(R.string.choose_app_lock_activity_pin_too_short));
                    return;
                }
                Preferences.getInstance().setAppLockTypePIN(pin);
                secureWindowIfAppLockSet();
                showToast(getString(R.string.choose_app_lock_activity_pin_set));
                setResultAndFinish(Activity.RESULT_OK);
            })
            .setNegativeButton(android.R.string.cancel, null)
            .create();
        registerAlertDialog(dialog);
        dialog.show();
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
