/*
 * Binds the decrypt screen layout: a ScrollView root, an input field, an output field and one
 * button. Both inflate variants end in bind, which casts the root, then looks up the three
 * children in order and throws on the first one that is absent.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ActivityDecryptBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView decryptActivityScrollview;

  @NonNull
  public final EditText decryptDecrypted;

  @NonNull
  public final EditText decryptInput;

  @NonNull
  public final Button decyrptDecryptButton;

  /**
   * decryptDecrypted and decryptInput are both EditText, so their positions must match the call in
   * bind. Swapping them would compile but wire the fields to the wrong views.
   */
  private ActivityDecryptBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView decryptActivityScrollview, @NonNull EditText decryptDecrypted,
      @NonNull EditText decryptInput, @NonNull Button decyrptDecryptButton) {
    this.rootView = rootView;
    this.decryptActivityScrollview = decryptActivityScrollview;
    this.decryptDecrypted = decryptDecrypted;
    this.decryptInput = decryptInput;
    this.decyrptDecryptButton = decyrptDecryptButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecryptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. parent also lets the inflater give the
   * root layout params suited to that container.
   */
  @NonNull
  public static ActivityDecryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_decrypt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecryptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as both rootView and decryptActivityScrollview. A root that is not a
      // ScrollView throws ClassCastException here, before any id check.
      ScrollView decryptActivityScrollview = (ScrollView) rootView;

      id = R.id.decrypt_decrypted;
      EditText decryptDecrypted = ViewBindings.findChildViewById(rootView, id);
      if (decryptDecrypted == null) {
        break missingId;
      }

      id = R.id.decrypt_input;
      EditText decryptInput = ViewBindings.findChildViewById(rootView, id);
      if (decryptInput == null) {
        break missingId;
      }

      id = R.id.decyrpt_decrypt_button;
      Button decyrptDecryptButton = ViewBindings.findChildViewById(rootView, id);
      if (decyrptDecryptButton == null) {
        break missingId;
      }

      return new ActivityDecryptBinding((ScrollView) rootView, decryptActivityScrollview,
          decryptDecrypted, decryptInput, decyrptDecryptButton);
    }
    // Reached only through a break. id names the failing lookup, so a layout lacking the button
    // yields a message ending in id/decyrpt_decrypt_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
