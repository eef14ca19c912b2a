/*
 * Shows a screen with three theme choices: switch to the default theme, browse every theme, or
 * dismiss. Choosing the default stores ThemePacks.DEFAULT_THEME_ID in Preferences and closes the
 * screen. Browsing opens ThemeActivity through a launcher registered in onCreate, and the screen
 * closes whenever that activity returns. loadTheme gives this screen a fixed theme id.
 */
package com.garritro.offlinediary.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garritro.offlinediary.ActivityBase;
import com.garritro.offlinediary.themes.ITheme;
import com.garritro.offlinediary.preferences.Preferences;
import com.garritro.offlinediary.R;
import com.garritro.offlinediary.themes.ThemeActivity;
import com.garritro.offlinediary.themes.ThemePacks;

public class BigThemesUpgradeActivity extends ActivityBase {
    public BigThemesUpgradeActivity() {
        super("BigThemesUpgradeActivity", -1);
    }

    private ActivityResultLauncher<Intent> _themeActivityLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_themes_upgrade);
        showUpActionBarButton();

        // The launcher is registered during onCreate, before the activity starts. The callback
        // ignores the result code, so coming back from ThemeActivity closes this screen even if no
        // theme was picked.
        _themeActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> finish()
        );

        findViewById(R.id.big_themes_upgrade_activity_use_default_theme_button).setOnClickListener(v -> {
            // The default id is saved before finish so the choice persists after the screen
            // closes.
            Preferences.getInstance().setThemeId(ThemePacks.DEFAULT_THEME_ID);
            finish();
        });

        findViewById(R.id.big_themes_upgrade_activity_see_all_themes_button).setOnClickListener(v -> _themeActivityLauncher.launch(new Intent(BigThemesUpgradeActivity.this, ThemeActivity.class)));

        findViewById(R.id.big_themes_upgrade_activity_not_now_button).setOnClickListener(v -> finish());
    }

    @Override
    protected ITheme loadTheme(){
        // The constant is used without reading the stored preference.
        return ThemePacks.getSafeTheme(1002);
    }
}
