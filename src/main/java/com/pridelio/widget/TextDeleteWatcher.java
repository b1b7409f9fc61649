/*
 * Links an EditText to a delete icon. The constructor sets the icon for the current text and wires
 * the tap, and afterTextChanged keeps the icon in step and notifies the listener. The constructor
 * does not add the watcher to the field, so the caller must do that with addTextChangedListener.
 */
package com.pridelio.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Shows the delete icon while the field has text, clears the field when it is tapped, and passes
 * each change on to its listener.
 */
public class TextDeleteWatcher implements TextWatcher {

    public interface TextChangedListener {
        void onTextChanged(CharSequence s);
    }

    private final View deleteView;
    private TextChangedListener textChangedListener;

    public TextDeleteWatcher(View deleteView, EditText editText) {
        this.deleteView = deleteView;
        deleteView.setVisibility(editText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Once the watcher is added, clearing the field runs afterTextChanged, which hides the
        // icon and tells the listener.
        deleteView.setOnClickListener(v -> editText.setText(""));
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        deleteView.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (textChangedListener != null) {
            textChangedListener.onTextChanged(s);
        }
    }
}
