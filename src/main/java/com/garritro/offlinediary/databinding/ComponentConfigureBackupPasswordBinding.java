/*
 * Wraps the backup-password configuration layout, a ScrollView holding three EditTexts, three
 * RadioButtons and an error ImageTextView. It exposes each of them as a non-null typed field.
 * inflate creates the tree and passes its root to bind, which looks up each child by id in a fixed
 * order. bind either builds the binding with every field set or throws an exception that names the
 * first id it could not find. The fields are final and assigned only in the private constructor,
 * so a binding keeps pointing at the views of the tree it was made from.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ImageTextView;

/**
 * Instances exist only through bind, so all eight public fields are guaranteed present and belong
 * to the tree returned by getRoot.
 */
public final class ComponentConfigureBackupPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText configureBackupPasswordComponentConfirmCustomPasswordEditext;

  /**
   * bind sets this from the cast root, so it is the same ScrollView as rootView and not a separate
   * child.
   */
  @NonNull
  public final ScrollView configureBackupPasswordComponentContainer;

  @NonNull
  public final EditText configureBackupPasswordComponentCurrentAppLockPasswordEditext;

  @NonNull
  public final EditText configureBackupPasswordComponentCustomPasswordEditext;

  @NonNull
  public final ImageTextView configureBackupPasswordComponentErrorImagetextview;

  @NonNull
  public final RadioButton configureBackupPasswordComponentUseAppLockPasswordRadio;

  @NonNull
  public final RadioButton configureBackupPasswordComponentUseCustomPasswordRadio;

  @NonNull
  public final RadioButton configureBackupPasswordComponentUseNoPasswordRadio;

  private ComponentConfigureBackupPasswordBinding(@NonNull ScrollView rootView,
      @NonNull EditText configureBackupPasswordComponentConfirmCustomPasswordEditext,
      @NonNull ScrollView configureBackupPasswordComponentContainer,
      @NonNull EditText configureBackupPasswordComponentCurrentAppLockPasswordEditext,
      @NonNull EditText configureBackupPasswordComponentCustomPasswordEditext,
      @NonNull ImageTextView configureBackupPasswordComponentErrorImagetextview,
      @NonNull RadioButton configureBackupPasswordComponentUseAppLockPasswordRadio,
      @NonNull RadioButton configureBackupPasswordComponentUseCustomPasswordRadio,
      @NonNull RadioButton configureBackupPasswordComponentUseNoPasswordRadio) {
    this.rootView = rootView;
    this.configureBackupPasswordComponentConfirmCustomPasswordEditext = configureBackupPasswordComponentConfirmCustomPasswordEditext;
    this.configureBackupPasswordComponentContainer = configureBackupPasswordComponentContainer;
    this.configureBackupPasswordComponentCurrentAppLockPasswordEditext = configureBackupPasswordComponentCurrentAppLockPasswordEditext;
    this.configureBackupPasswordComponentCustomPasswordEditext = configureBackupPasswordComponentCustomPasswordEditext;
    this.configureBackupPasswordComponentErrorImagetextview = configureBackupPasswordComponentErrorImagetextview;
    this.configureBackupPasswordComponentUseAppLockPasswordRadio = configureBackupPasswordComponentUseAppLockPasswordRadio;
    this.configureBackupPasswordComponentUseCustomPasswordRadio = configureBackupPasswordComponentUseCustomPasswordRadio;
    this.configureBackupPasswordComponentUseNoPasswordRadio = configureBackupPasswordComponentUseNoPasswordRadio;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This is the same as inflate(inflater, null, false): the root is built without parent layout
   * params and is not added to any container.
   */
  @NonNull
  public static ComponentConfigureBackupPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentConfigureBackupPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent is used only to resolve layout params.
    // When attachToParent is true, addView is called below, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.component_configure_backup_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentConfigureBackupPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order of the field names, and the first null one jumps past the return to
    // the throw. For example, if both the custom-password field and the error view are missing,
    // only the custom-password id is reported, because its lookup comes first.
    missingId: {
      id = R.id.configure_backup_password_component_confirm_custom_password_editext;
      EditText configureBackupPasswordComponentConfirmCustomPasswordEditext = ViewBindings.findChildViewById(rootView, id);
      if (configureBackupPasswordComponentConfirmCustomPasswordEditext == null) {
        break missingId;
      }

      // Unlike the sibling lookups, this one cannot fail with null. The cast throws
      // ClassCastException if the root is not a ScrollView, and it runs only after the
      // confirm-password lookup has succeeded.
      ScrollView configureBackupPasswordComponentContainer = (ScrollView) rootView;

      id = R.id.configure_backup_password_component_current_app_lock_password_editext;
      EditText configureBackupPasswordComponentCurrentAppLockPasswordEditext = ViewBindings.findChildViewById(rootView, id);
      if (configureBackupPasswordComponentCurrentAppLockPasswordEditext == null) {
        break missingId;
      }

      id = R.id.configure_backup_password_component_custom_password_editext;
      EditText configureBackupPasswordComponentCustomPasswordEditext = ViewBindings.findChildViewById(rootView, id);
      if (configureBackupPasswordComponentCustomPasswordEditext == null) {
        break missingId;
      }

      id = R.id.configure_backup_password_component_error_imagetextview;
      ImageTextView configureBackupPasswordComponentErrorImagetextview = ViewBindings.findChildViewById(rootView, id);
      if (configureBackupPasswordComponentErrorImagetextview == null) {
        break missingId;
      }

      id = R.id.configure_backup_password_component_use_app_lock_password_radio;
      RadioButton configureBackupPasswordComponentUseAppLockPasswordRadio = ViewBindings.findChildViewById(rootView, id);
      if (configureBackupPasswordComponentUseAppLockPasswordRadio == null) {
        break missingId;
      }

      id = R.id.configure_backup_password_component_use_custom_password_radio;
      RadioButton configureBackupPasswordComponentUseCustomPasswordRadio = ViewBindings.findChildViewById(rootView, id);
      if (configureBackupPasswordComponentUseCustomPasswordRadio == null) {
        break missingId;
      }

      id = R.id.configure_backup_password_component_use_no_password_radio;
      RadioButton configureBackupPasswordComponentUseNoPasswordRadio = ViewBindings.findChildViewById(rootView, id);
      if (configureBackupPasswordComponentUseNoPasswordRadio == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and as the container, so those two fields share
      // one object.
      return new ComponentConfigureBackupPasswordBinding((ScrollView) rootView,
          configureBackupPasswordComponentConfirmCustomPasswordEditext,
          configureBackupPasswordComponentContainer,
          configureBackupPasswordComponentCurrentAppLockPasswordEditext,
          configureBackupPasswordComponentCustomPasswordEditext,
          configureBackupPasswordComponentErrorImagetextview,
          configureBackupPasswordComponentUseAppLockPasswordRadio,
          configureBackupPasswordComponentUseCustomPasswordRadio,
          configureBackupPasswordComponentUseNoPasswordRadio);
    }
    // id still holds the value from the lookup that broke out of the block, so getResourceName
    // turns exactly that failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
