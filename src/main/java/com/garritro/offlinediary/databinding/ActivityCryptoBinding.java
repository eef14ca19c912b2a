/*
 * Keeps typed references to the views of the crypto screen layout: a ScrollView root, four text
 * fields and two buttons. inflate builds the layout and hands the root to bind. bind looks up each
 * child by id and returns an instance only when all six are present; otherwise it throws with the
 * missing id's name. The fields are final and never null on a constructed instance.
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

public final class ActivityCryptoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView cryptoActivityScrollview;

  @NonNull
  public final EditText cryptoDecrypted;

  @NonNull
  public final EditText cryptoEncrypted;

  @NonNull
  public final EditText cryptoInput;

  @NonNull
  public final EditText cryptoKey;

  @NonNull
  public final Button cyrptoDecryptButton;

  @NonNull
  public final Button cyrptoEncryptButton;

  /**
   * Four arguments share the EditText type and two share Button, so the positional order here must
   * match the call in bind. A swap would still compile.
   */
  private ActivityCryptoBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView cryptoActivityScrollview, @NonNull EditText cryptoDecrypted,
      @NonNull EditText cryptoEncrypted, @NonNull EditText cryptoInput,
      @NonNull EditText cryptoKey, @NonNull Button cyrptoDecryptButton,
      @NonNull Button cyrptoEncryptButton) {
    this.rootView = rootView;
    this.cryptoActivityScrollview = cryptoActivityScrollview;
    this.cryptoDecrypted = cryptoDecrypted;
    this.cryptoEncrypted = cryptoEncrypted;
    this.cryptoInput = cryptoInput;
    this.cryptoKey = cryptoKey;
    this.cyrptoDecryptButton = cyrptoDecryptButton;
    this.cyrptoEncryptButton = cyrptoEncryptButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. Attaching, when requested, happens through
   * addView, so the returned root is the layout's own ScrollView. Passing attachToParent as true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ScrollView fails with
      // ClassCastException rather than a missing-id error.
      ScrollView cryptoActivityScrollview = (ScrollView) rootView;

      id = R.id.crypto_decrypted;
      EditText cryptoDecrypted = ViewBindings.findChildViewById(rootView, id);
      if (cryptoDecrypted == null) {
        break missingId;
      }

      id = R.id.crypto_encrypted;
      EditText cryptoEncrypted = ViewBindings.findChildViewById(rootView, id);
      if (cryptoEncrypted == null) {
        break missingId;
      }

      id = R.id.crypto_input;
      EditText cryptoInput = ViewBindings.findChildViewById(rootView, id);
      if (cryptoInput == null) {
        break missingId;
      }

      id = R.id.crypto_key;
      EditText cryptoKey = ViewBindings.findChildViewById(rootView, id);
      if (cryptoKey == null) {
        break missingId;
      }

      id = R.id.cyrpto_decrypt_button;
      Button cyrptoDecryptButton = ViewBindings.findChildViewById(rootView, id);
      if (cyrptoDecryptButton == null) {
        break missingId;
      }

      id = R.id.cyrpto_encrypt_button;
      Button cyrptoEncryptButton = ViewBindings.findChildViewById(rootView, id);
      if (cyrptoEncryptButton == null) {
        break missingId;
      }

      return new ActivityCryptoBinding((ScrollView) rootView, cryptoActivityScrollview,
          cryptoDecrypted, cryptoEncrypted, cryptoInput, cryptoKey, cyrptoDecryptButton,
          cyrptoEncryptButton);
    }
    // id still holds the value of the lookup that broke out, so the message names the first absent
    // view in the order above. For example, a layout without the key field reports a name ending
    // in id/crypto_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
