/*
 * Displays one theme pack, chosen by the "themePackId" int extra of the starting intent, inside a
 * LinearLayout container. A plain ThemePack and a PairedThemePack are each drawn by their own
 * component. Only the paired component gets this activity as its chooser listener, and every
 * listener callback here does nothing. The page therefore shows a pack without buying or applying
 * anything.
 */
package com.garritro.offlinediary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.garritro.offlinediary.ActivityBase;
import com.garritro.offlinediary.themes.IThemePack;
import com.garritro.offlinediary.themes.PairedThemePack;
import com.garritro.offlinediary.R;
import com.garritro.offlinediary.themes.ThemeChooserComponent;
import com.garritro.offlinediary.themes.ThemePack;
import com.garritro.offlinediary.themes.ThemePacks;
import com.garritro.offlinediary.themes.ViewPairedThemePackComponent;
import com.garritro.offlinediary.themes.ViewThemePackComponent;

public class ViewThemePackActivity extends ActivityBase implements ThemeChooserComponent.OnThemeChooserActionsListener {

    public ViewThemePackActivity() {
        super("ViewThemePackActivity", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_theme_pack);

        int themePackId;

        Intent intent = getIntent();

        // When the extra is absent, pack id 1 is used.
        themePackId = intent.getIntExtra("themePackId", 1);

        IThemePack themePack = ThemePacks.getThemePack(themePackId);

        LinearLayout container = findViewById(R.id.view_theme_pack_activity_theme_pack_container);

        // If the pack is null or neither type, neither branch runs and the container stays empty.
        if (themePack instanceof ThemePack) {
            container.addView(new ViewThemePackComponent(this, themePack));
        }
        else if (themePack instanceof PairedThemePack) {
            PairedThemePack pairedThemePack = (PairedThemePack) themePack;

            container.addView(new ViewPairedThemePackComponent(this, pairedThemePack, -1, this));
        }
    }

    /**
     * Purchase, theme-change and snackbar requests from the paired component are all ignored.
     */
    @Override
    public void onClickPurchase(int themePackId, int themeId) {
        // No-op.
    }

    @Override
    public void onSetNewTheme(int themeId) {
        // No-op.
    }

    @Override
    public void showSnackbar(String message) {
        // No-op.
    }
}
