/*
 * One row of a checklist: a checkbox and a line of text, which the user can either edit or only
 * view. newInstance puts the starting values in fields, and onCreateView builds the views from
 * them. When the fragment is re-created, the bundle from onSaveInstanceState or the detach
 * snapshot replaces those values. User actions go to an optional OnFragmentInteractionListener:
 * toggling the box, typing, Enter (split the row and add a new one) and backspace at the start
 * (delete the row). Focus requests made before the views exist are stored as flags and applied in
 * onCreateView.
 */
package com.garritro.offlinediary;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.core.LeftRightText;
import com.garritro.core.Utilities;
import com.garritro.offlinediary.firebase.FirebaseHelper;

public class ListItemFragment extends FragmentBase {
    /**
     * Set through setOnFragmentInteractionListener rather than in onAttach, so it can be null;
     * every call site checks it first.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Copied as the view tag onto each of the seven child views in onCreateView.
     */
    private String mTag;
    private ImageButton mUncheckedButton;
    private ImageButton mCheckedButton;
    private ImageView mCheckIcon;
    private ImageView mBoxIcon;
    private EditText mEditText;
    private TextView mTextView;
    private View mCloseButton;
    /**
     * These three fields hold the starting state from newInstance, or from the saved bundle on
     * re-creation. Clicks never update them.
     */
    private boolean mIsReadonly;
    private boolean mOriginalIsChecked;
    private String mOriginalText;
    /**
     * Set when a focus request arrives before onCreateView has run; onCreateView applies each flag
     * once and then clears it.
     */
    private boolean mFocusEditTextOnCreate;
    private boolean mSetCursorToStartOnCreate;

    private final static String BUNDLE_KEY_IS_READONLY = "isReadonly";
    private final static String BUNDLE_KEY_IS_CHECKED = "isChecked";
    private final static String BUNDLE_KEY_TEXT = "text";
    private final static String BUNDLE_KEY_TAG = "tag";

    /**
     * Checked state captured in onDetach. If the views are rebuilt in edit mode, it takes
     * precedence over mOriginalIsChecked, which may be out of date.
     */
    private DetachInstanceState _detachInstanceState = null;

    /**
     * Checked state comes from visibility alone: in edit mode the checked button is shown, in
     * read-only mode the check icon is shown. It needs the views, so it must not be called before
     * onCreateView.
     */
    public boolean isChecked() {
        return mCheckedButton.getVisibility() == View.VISIBLE || mCheckIcon.getVisibility() == View.VISIBLE;
    }

    public String getText() {
        if (mIsReadonly)
            return mTextView.getText().toString();
        else
            return mEditText.getText().toString();
    }

    /**
     * Values go into plain fields, not fragment arguments. They outlive re-creation only through
     * the bundle written in onSaveInstanceState.
     */
    public static ListItemFragment newInstance(boolean isReadonly, boolean isChecked, String text, String tag) {
        ListItemFragment fragment = new ListItemFragment();
        fragment.mIsReadonly = isReadonly;
        fragment.mOriginalIsChecked = isChecked;
        fragment.mOriginalText = text;
        fragment.mTag = tag;
        return fragment;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentAttachedListener; any other host fails fast
        // with a RuntimeException.
        if (context instanceof OnFragmentAttachedListener) {
            ((OnFragmentAttachedListener)context).onListItemFragmentAttached(this);
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentAttachedListener");
        }
    }

    public void onDetach() {
        // The views still exist at this point, so the snapshot reflects any toggles the user made
        // after the fragment was created.
        _detachInstanceState = new DetachInstanceState(isChecked());
        super.onDetach();
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener listener) {
        mListener = listener;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list_item, container, false);

        if (savedInstanceState != null) {
            // A saved bundle overrides whatever newInstance set.
            mIsReadonly = savedInstanceState.getBoolean(BUNDLE_KEY_IS_READONLY, false);
            mOriginalIsChecked = savedInstanceState.getBoolean(BUNDLE_KEY_IS_CHECKED, false);
            mOriginalText = savedInstanceState.getString(BUNDLE_KEY_TEXT);
            mTag = savedInstanceState.getString(BUNDLE_KEY_TAG);
        }

        mUncheckedButton = root.findViewById(R.id.fragment_list_item_unchecked_checkbox_button);
        mCheckedButton = root.findViewById(R.id.fragment_list_item_checked_checkbox_button);
        mCheckIcon = root.findViewById(R.id.fragment_list_item_check_icon);
        mBoxIcon = root.findViewById(R.id.fragment_list_item_box_icon);
        mEditText = root.findViewById(R.id.fragment_list_item_edit_text);
        mTextView = root.findViewById(R.id.fragment_list_item_text);
        mCloseButton = root.findViewById(R.id.fragment_list_item_close);

        mUncheckedButton.setTag(mTag);
        mCheckedButton.setTag(mTag);
        mCheckIcon.setTag(mTag);
        mBoxIcon.setTag(mTag);

        mEditText.setTag(mTag);
        mTextView.setTag(mTag);
        mCloseButton.setTag(mTag);

        // Both text views get the same text, and visibility decides which one is used. The close
        // button stays hidden until the EditText gains focus.
        mTextView.setText(mOriginalText);
        mEditText.setText(mOriginalText);
        mTextView.setVisibility(mIsReadonly ? View.VISIBLE : View.GONE);
        mEditText.setVisibility(mIsReadonly ? View.GONE : View.VISIBLE);
        mCloseButton.setVisibility(View.GONE);

        if (!mIsReadonly) {
            mCheckIcon.setVisibility(View.GONE);
            mBoxIcon.setVisibility(View.GONE);

            // Example: a row created unchecked is ticked, then detached and re-attached.
            // mOriginalIsChecked is still false, but the snapshot holds true, so the checked
            // button is shown.
            if (_detachInstanceState != null) {
                mCheckedButton.setVisibility(_detachInstanceState.isChecked() ? View.VISIBLE : View.GONE);
                mUncheckedButton.setVisibility(_detachInstanceState.isChecked() ? View.GONE : View.VISIBLE);
            } else {
                mCheckedButton.setVisibility(mOriginalIsChecked ? View.VISIBLE : View.GONE);
                mUncheckedButton.setVisibility(mOriginalIsChecked ? View.GONE : View.VISIBLE);
            }
        } else {
            // Read-only rows show static icons with no click handlers, so their checked state
            // cannot change.
            mCheckedButton.setVisibility(View.GONE);
            mUncheckedButton.setVisibility(View.GONE);
            mCheckIcon.setVisibility(mOriginalIsChecked ? View.VISIBLE : View.GONE);
            mBoxIcon.setVisibility(mOriginalIsChecked ? View.GONE : View.VISIBLE);
        }

        // If both flags are set, the end is selected first and then the start, so the cursor ends
        // up at position 0.
        if (mFocusEditTextOnCreate) {
            focusAndSelectEndOfEditText();
            mFocusEditTextOnCreate = false;
        }

        if (mSetCursorToStartOnCreate) {
            focusAndSelectStartOfEditText();
            mSetCursorToStartOnCreate = false;
        }

        mUncheckedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseHelper.getInstance().setLastClicked(ListItemFragment.this, "UncheckedButton");
                // Swapping which button is visible is what changes the value isChecked returns.
                mUncheckedButton.setVisibility(View.GONE);
                mCheckedButton.setVisibility(View.VISIBLE);
                if (mListener != null)
                    mListener.onEntryHasBeenChanged();
            }
        });

        mCheckedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseHelper.getInstance().setLastClicked(ListItemFragment.this, "CheckedButton");
                mCheckedButton.setVisibility(View.GONE);
                mUncheckedButton.setVisibility(View.VISIBLE);
                if (mListener != null)
                    mListener.onEntryHasBeenChanged();
            }
        });

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseHelper.getInstance().setLastClicked(ListItemFragment.this, "CloseButton");
                if (mListener != null) {
                    // Removing the row and reporting the change happen only when a listener is
                    // present.
                    mListener.onClickCloseListItemFragment(ListItemFragment.this);
                    mListener.onEntryHasBeenChanged();
                }
            }
        });

        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                mCloseButton.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });

        final ListItemFragment currentFragment = this;
        mEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Enter is consumed on both key down and key up, so no newline is ever inserted.
                // The row is split only on ACTION_UP.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (mListener != null) {
                            String text = mEditText.getText().toString();
                            // The text is split around the current selection: the left part stays
                            // in this row and the right part goes to the new row.
                            LeftRightText leftRightText = Utilities.splitText(text, mEditText.getSelectionStart(), mEditText.getSelectionEnd());

                            // Read before the setText call below, because replacing the text can
                            // move the selection.
                            int cursorPosition = mEditText.getSelectionStart();

                            // setText is skipped when nothing would change, which avoids firing
                            // the TextWatcher and moving the cursor for no reason.
                            if (!leftRightText.getLeftText().equals(text)) {
                                mEditText.setText(leftRightText.getLeftText());
                            }

                            if (!isChecked()) {
                                mListener.addNewListItemAndFocus(currentFragment, leftRightText.getRightText(), false);
                            } else {
                                // Example: Enter with the cursor at 0 on a checked row. This row
                                // becomes unchecked and the new row is created checked, so the
                                // checked state follows the text down.
                                if (cursorPosition == 0) {
                                    mCheckedButton.setVisibility(View.GONE);
                                    mUncheckedButton.setVisibility(View.VISIBLE);
                                    mListener.onEntryHasBeenChanged();
                                    mListener.addNewListItemAndFocus(currentFragment, leftRightText.getRightText(), true);
                                } else {
                                    mListener.addNewListItemAndFocus(currentFragment, leftRightText.getRightText(), false);
                                }
                            }
                        }
                    }

                    return true;
                }

                // Backspace with the cursor at position 0 and no selection removes the row and is
                // consumed; anything else falls through to normal deletion.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Only an empty selection at position 0 qualifies. A selection that starts
                        // at 0 but has a non-zero end falls through to normal deletion.
                        if (mEditText.getSelectionStart() == 0 && mEditText.getSelectionEnd() == 0) {
                            if (mListener != null)
                                mListener.onBackspaceToDeleteListItem(currentFragment);

                            return true;
                        }
                    }

                    return false;
                }

                return false;
            }
        });

        return root;
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The watcher is added after super has restored the EditText's saved text. That restore
        // therefore does not report a change, while every later edit calls onEntryHasBeenChanged.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) {
                    mListener.onEntryHasBeenChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    public void onSaveInstanceState(Bundle toSave) {
        super.onSaveInstanceState(toSave);
        toSave.putBoolean(BUNDLE_KEY_IS_READONLY, mIsReadonly);
        // Saves the current checked state and text, read from the views, not the starting values.
        // This lets an edited row survive re-creation.
        toSave.putBoolean(BUNDLE_KEY_IS_CHECKED, isChecked());
        toSave.putString(BUNDLE_KEY_TEXT, mIsReadonly ? mTextView.getText().toString() : mEditText.getText().toString());
        toSave.putString(BUNDLE_KEY_TAG, mTag);
    }

    public void focusAndSetCursorAtStart() {
        // With no view yet, both flags are set, so onCreateView focuses the field and leaves the
        // cursor at the start.
        if (mEditText == null) {
            mFocusEditTextOnCreate = true;
            mSetCursorToStartOnCreate = true;
        } else {
            focusAndSelectStartOfEditText();
        }
    }

    private void focusAndSelectStartOfEditText() {
        mEditText.requestFocus();
        mEditText.setSelection(0);
    }

    public void focusAndSetCursorAtEnd() {
        // With no view yet, only the end flag is set, so onCreateView places the cursor after the
        // last character.
        if (mEditText == null) {
            mFocusEditTextOnCreate = true;
        } else {
            focusAndSelectEndOfEditText();
        }
    }

    private void focusAndSelectEndOfEditText() {
        mEditText.requestFocus();
        mEditText.setSelection(mEditText.getText().toString().length());
    }

    /**
     * Example: existing text "ab" plus "cd" gives "abcd" with the cursor at 2, between the two
     * parts. The change fires the TextWatcher. Read-only rows ignore the call.
     */
    public void appendTextAndSetCursorBetweenTexts(String textToAppend) {
        if (!mIsReadonly) {
            String existingText = mEditText.getText().toString();
            mEditText.setText(existingText + textToAppend);
            mEditText.requestFocus();
            mEditText.setSelection(existingText.length());
        }
    }

    public boolean isEditTextFocused() {
        // Read-only rows always return false, because their EditText is hidden.
        return !mIsReadonly && mEditText.isFocused();
    }

    public interface OnFragmentAttachedListener {
        void onListItemFragmentAttached(ListItemFragment fragment);
    }

    /**
     * Extends OnFragmentAttachedListener, so a host can fill both roles. The one-argument overload
     * of addNewListItemAndFocus is not called from this class.
     */
    public interface OnFragmentInteractionListener extends OnFragmentAttachedListener {
        void addNewListItemAndFocus(ListItemFragment afterFragment, String newText, boolean newIsChecked);
        void addNewListItemAndFocus(ListItemFragment afterFragment);
        void onClickCloseListItemFragment(ListItemFragment fragment);
        void onBackspaceToDeleteListItem(ListItemFragment fragment);
        void onEntryHasBeenChanged();
    }

    /**
     * Holds only the checked state, because onCreateView takes nothing else from the snapshot.
     */
    private class DetachInstanceState {
        private final boolean _isChecked;
        public boolean isChecked() { return _isChecked; }
        public DetachInstanceState(boolean isChecked) {
            _isChecked = isChecked;
        }
    }
}
