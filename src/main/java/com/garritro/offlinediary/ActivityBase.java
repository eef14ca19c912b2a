package com.garritro.offlinediary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;

import com.garritro.core.ContextHolder;
import com.garritro.core.IContextHolder;
import com.garritro.core.IGetSnackbarContainerView;
import com.garritro.offlinediary.locale.LocaleRepository;
import com.garritro.offlinediary.preferences.Preferences;
import com.garritro.offlinediary.themes.ITheme;
import com.garritro.offlinediary.themes.ThemePacks;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

/**
 * Base of the app's screens: applies the stored theme, sets up the toolbar, shows snackbars and
 * toasts, and restarts the screen when the theme or the language changed. Older screens name
 * themselves and their snackbar view in the constructor; newer ones override
 * getSnackbarContainerView.
 */
public class ActivityBase extends LockingActivityBase implements IGetSnackbarContainerView {
    /** Rebuilds the options menu (the name subclasses such as EntryListActivity override). */
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    private final String _name;
    private final int _snackbarViewId;
    private boolean _initialized = false;
    private int _appliedThemeId;
    private Locale _appliedLocale;
    private boolean _recreateRequested = false;

    public ActivityBase() {
        this(null, View.NO_ID);
    }

    public ActivityBase(String name, int snackbarViewId) {
        _name = name;
        _snackbarViewId = snackbarViewId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setThemeFromPreferences();
        LocaleRepository.initialize(getContextHolder());
        LocaleRepository.getInstance().useLocale(getContextHolder());
        _appliedLocale = Locale.getDefault();
        super.onCreate(savedInstanceState);
    }

    /**
     * The theme this screen uses; older screens override it to keep a fixed theme.
     */
    protected ITheme loadTheme() {
        return ThemePacks.getSafeThemeFromPreferences();
    }

    public void setThemeFromPreferences() {
        _appliedThemeId = Preferences.getInstance().getThemeId();
        setTheme(loadTheme().getResId(getContextHolder()));
    }

    /**
     * @return true when the stored theme differs from the applied one and the screen is restarted.
     */
    public boolean restartActivityIfThemeChanged() {
        if (Preferences.getInstance().getThemeId() == _appliedThemeId) {
            return false;
        }
        recreate();
        return true;
    }

    /** Asked for again before it happens (a result callback, then onResume), the restart still happens once. */
    @Override
    public void recreate() {
        if (!_recreateRequested) {
            _recreateRequested = true;
            super.recreate();
        }
    }

    public void restartActivityIfLanguageChanged() {
        if (!Locale.getDefault().equals(_appliedLocale)) {
            recreate();
        }
    }

    public void setContentView(View root, Toolbar toolbar, View scrollableContent, boolean showUpButton) {
        setContentView(root, toolbar, showUpButton);
    }

    public void setContentView(View root, Toolbar toolbar, boolean showUpButton) {
        setContentView(root);
        setSupportActionBar(toolbar);
        if (showUpButton) {
            showUpActionBarButton();
        }
    }

    public void showUpActionBarButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public IContextHolder getContextHolder() {
        return ContextHolder.hold(this);
    }

    public boolean isInitialized() {
        return _initialized;
    }

    public void setInitialized(boolean initialized) {
        _initialized = initialized;
    }

    @Override
    public View getSnackbarContainerView() {
        View view = _snackbarViewId == View.NO_ID ? null : findViewById(_snackbarViewId);
        return view != null ? view : findViewById(android.R.id.content);
    }

    @Override
    public void showSnackbar(String text) {
        Snackbar.make(getSnackbarContainerView(), text, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void setOnClickListener(@IdRes int viewId, Runnable onClick) {
        findViewById(viewId).setOnClickListener(v -> onClick.run());
    }

    public void setFocus(View view) {
        view.requestFocus();
    }

    public void hideKeyboard() {
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
