package com.pridelio.base.toolbar;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pridelio.base.R;

/**
 * Drives the toolbar of the root layout: the title, the back arrow and the right text.
 */
public class ToolBarHelper {

    public interface ToolbarListener {
        void onRightClick();
    }

    private final TextView title;
    private final TextView rightText;

    public ToolBarHelper(Activity activity) {
        title = activity.findViewById(R.id.toolbar_tittle);
        rightText = activity.findViewById(R.id.right_text);
        activity.findViewById(R.id.toolbar_left).setOnClickListener(v -> activity.onBackPressed());
    }

    public ToolBarHelper setTitle(String text) {
        title.setText(text);
        return this;
    }

    public ToolBarHelper setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The right text, shown, for the caller to fill in.
     */
    public TextView getRightTextView() {
        rightText.setVisibility(View.VISIBLE);
        return rightText;
    }

    public ToolBarHelper setToolbarListener(ToolbarListener listener) {
        rightText.setOnClickListener(v -> listener.onRightClick());
        return this;
    }
}
