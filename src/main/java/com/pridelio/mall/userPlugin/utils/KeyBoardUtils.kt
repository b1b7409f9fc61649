/*
 * Lifts a RootViewLayout by a third of the keyboard height while the keyboard is shown, and sets
 * its padding back to zero when the keyboard hides; any other view, or null, is left unchanged.
 */
package com.pridelio.mall.userPlugin.utils

import android.view.View
import com.pridelio.base.RootViewLayout

object KeyBoardUtils {
    fun keyBoardMoveUp(view: View ?){
        if(view is RootViewLayout){
            view.setKeyboardListener(object :RootViewLayout.KeyboardListener{
                override fun onKeyboardStateChanged(isActive: Boolean, keyboardHeight: Int) {
                    if(isActive){
                        // A negative top padding with a matching bottom padding shifts the content
                        // upward. For example, a keyboard of 900 px gives a top of -300 and a
                        // bottom of 300.
                        view.setPadding(0,-keyboardHeight/3,0,keyboardHeight/3)
                    }else{
                        // Every side is set to zero, so any padding the view had before the
                        // keyboard opened is not restored.
                        view.setPadding(0,0,0,0)
                    }
                }
            })
        }
    }
}
