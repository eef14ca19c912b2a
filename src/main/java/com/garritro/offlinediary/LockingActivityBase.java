package com.garritro.offlinediary;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.garritro.core.AlertDialogRegistry;
import com.garritro.core.IAlertDialogRegistry;
import com.garritro.core.PermissionsActivity;
import com.garritro.offlinediary.autoLock.InactivityAutoLocker;
import com.garritro.offlinediary.preferences.Preferences;

/**
 * A screen behind the app lock. While the app is locked and a lock is set, resuming any of these
 * screens opens UnlockActivity in front of it; the app locks again when its last screen stops (if
 * lockWhenSwitchApps), when the lock menu item is used, or after the inactivity timeout.
 */
public class LockingActivityBase extends PermissionsActivity implements IAlertDialogRegistry {
    /** True from the process start until UnlockActivity accepts the password or PIN; UnlockActivity sets it. */
    private static boolean _appLocked = true;
    private static int _startedActivities = 0;

    private final LockMenuItemHandler _lockMenuItemHandler = new LockMenuItemHandler();
    private final AlertDialogRegistry _alertDialogRegistry = new AlertDialogRegistry();

    public static void setAppLocked(boolean locked) {
        _appLocked = locked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _lockMenuItemHandler.onActivityCreate(this);
        secureWindowIfAppLockSet();
    }

    @Override
    protected void onStart() {
        super.onStart();
        _startedActivities++;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!showLockScreenIfAppLockIsEnabled(false)) {
            onNotOpeningLockScreenOnResume();
        }
    }

    @Override
    protected void onStop() {
        _alertDialogRegistry.onStop();
        super.onStop();
        // Another screen of the app starts before this one stops, so zero means the app left the
        // foreground.
        _startedActivities--;
        if (_startedActivities == 0 && shouldLockAppOnStop() && Preferences.getInstance().getLockWhenSwitchApps()) {
            _appLocked = true;
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        InactivityAutoLocker.getInstance().reset(this);
    }

    /**
     * Opens the lock screen if a lock is set and the app is locked (or lockNow locks it).
     * @return true when the lock screen was opened.
     */
    public boolean showLockScreenIfAppLockIsEnabled(boolean lockNow) {
        if (!Preferences.getInstance().isAppLockSet()) {
            _appLocked = false;
            return false;
        }
        if (lockNow) {
            _appLocked = true;
        }
        if (!_appLocked) {
            return false;
        }
        startActivity(new Intent(this, UnlockActivity.class));
        return true;
    }

    /**
     * Called from onResume when the screen stays unlocked: subclasses show the contents they hid
     * in onPause.
     */
    public void onNotOpeningLockScreenOnResume() {
        InactivityAutoLocker.getInstance().reset(this);
    }

    /**
     * With a lock set, the window is secure: no screenshots and no contents in the recent apps.
     */
    public void secureWindowIfAppLockSet() {
        if (Preferences.getInstance().isAppLockSet()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Whether leaving the app from this screen locks it.
     */
    public boolean shouldLockAppOnStop() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return _lockMenuItemHandler.onOptionsItemSelected(this, this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void registerAlertDialog(@NonNull AlertDialog alert) {
        _alertDialogRegistry.registerAlertDialog(alert);
    }

    @Override
    public void registerAlertDialog(@NonNull android.app.AlertDialog alert) {
        _alertDialogRegistry.registerAlertDialog(alert);
    }
}
