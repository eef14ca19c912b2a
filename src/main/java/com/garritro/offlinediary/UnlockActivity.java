package com.garritro.offlinediary;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.garritro.offlinediary.ads.Ad;
import com.garritro.offlinediary.ads.AdActivityBase;
import com.garritro.offlinediary.databinding.ActivityUnlockBinding;
import com.garritro.offlinediary.preferences.Preferences;

/**
 * The lock screen: asks for the app lock's password or PIN and unlocks the app when it matches
 * the stored one. With security questions set, answering them resets (removes) the app lock.
 * Back leaves the app rather than the lock screen.
 */
public class UnlockActivity extends AdActivityBase {
    private ActivityUnlockBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockingActivityBase.setAppLocked(true);
        binding = ActivityUnlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        var preferences = Preferences.getInstance();
        boolean isPin = preferences.isAppLockTypePIN();
        binding.unlockActivityPasswordEdittext.setVisibility(isPin ? View.GONE : View.VISIBLE);
        binding.unlockActivityPinEdittext.setVisibility(isPin ? View.VISIBLE : View.GONE);
        binding.unlockActivityTitleTextview.setText(isPin ? R.string.unlock_activity_enter_pin : R.string.unlock_activity_enter_password);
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
        binding.unlockActivityResetButton.setOnClickListener(v -> onResetClicked());
        setOnBackPressListener(() -> {
            finishAffinity();
            return false;
        });
    }

    private EditText getLockEditText() {
        return Preferences.getInstance().isAppLockTypePIN() ? binding.unlockActivityPinEdittext : binding.unlockActivityPasswordEdittext;
    }

    private void onUnlockClicked() {
        EditText editText = getLockEditText();
        if (editText.getText().toString().equals(Preferences.getInstance().getPassword())) {
            unlock();
        } else {
            editText.setText("");
            showSnackbar(getString(Preferences.getInstance().isAppLockTypePIN() ? R.string.unlock_activity_wrong_pin : R.string.unlock_activity_wrong_password));
        }
    }

    private void unlock() {
        LockingActivityBase.setAppLocked(false);
        finish();
    }

    /**
     * Asks the three security questions; when every answer matches, the app lock is removed.
     */
    private void onResetClicked() {
        var preferences = Preferences.getInstance();
        String[] questions = { preferences.getSecurityQuestion1(), preferences.getSecurityQuestion2(), preferences.getSecurityQuestion3() };
        String[] answers = { preferences.getSecurityAnswer1(), preferences.getSecurityAnswer2(), preferences.getSecurityAnswer3() };
        LinearLayout answersLayout = new LinearLayout(this);
        answersLayout.setOrientation(LinearLayout.VERTICAL);
        EditText[] answerEditTexts = new EditText[questions.length];
        for (int i = 0; i < questions.length; i++) {
            answerEditTexts[i] = new EditText(this);
            answerEditTexts[i].setHint(questions[i]);
            answersLayout.addView(answerEditTexts[i]);
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
            .setTitle(R.string.unlock_activity_reset_title)
            .setView(answersLayout)
            .setPositiveButton(R.string.unlock_activity_reset_button, (d, which) -> {
                for (int i = 0; i < answers.length; i++) {
                    if (!answerEditTexts[i].getText().toString().trim().equalsIgnoreCase(answers[i].trim())) {
                        showSnackbar(getString(R.string.unlock_activity_wrong_answers));
                        return;
                    }
                }
                Preferences.getInstance().setAppLockTypeNone();
                showToast(getString(R.string.unlock_activity_app_lock_removed));
                unlock();
            })
            .setNegativeButton(android.R.string.cancel, null)
            .create();
        registerAlertDialog(dialog);
        dialog.show();
    }

    /**
     * This is the lock screen itself.
     */
    @Override
    public boolean showLockScreenIfAppLockIsEnabled(boolean lockNow) {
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
