package com.pridelio.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root view of every screen. It tells its listener when the soft keyboard opens or closes,
 * seen as the view's height shrinking or growing back by more than a quarter.
 */
public class RootViewLayout extends LinearLayout {

    public interface KeyboardListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }

    private KeyboardListener keyboardListener;
    private int fullHeight;

    public RootViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fullHeight = Math.max(fullHeight, h);
        if (keyboardListener != null && oldh != 0) {
            int keyboardHeight = fullHeight - h;
            keyboardListener.onKeyboardStateChanged(keyboardHeight > fullHeight / 4, keyboardHeight);
        }
    }
}
