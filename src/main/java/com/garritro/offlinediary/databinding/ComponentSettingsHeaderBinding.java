/*
 * Wraps the component_settings_header layout, whose root is itself a single TextView, so the
 * binding holds that one view under two names. Callers either use an inflate overload, which ends
 * in bind, or pass an already inflated view straight to bind.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.offlinediary.R;

public final class ComponentSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView settingsHeaderComponentText;

  private ComponentSettingsHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView settingsHeaderComponentText) {
    this.rootView = rootView;
    this.settingsHeaderComponentText = settingsHeaderComponentText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, and attaching,
    // when asked, is done by hand. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSettingsHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView settingsHeaderComponentText = (TextView) rootView;

    return new ComponentSettingsHeaderBinding((TextView) rootView, settingsHeaderComponentText);
  }
}
