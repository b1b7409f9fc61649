/*
 * Forwards broadcasts whose action is ACTION_FINISH to the listener given at construction, and
 * ignores all others.
 */
package com.pridelio.saas.userPlugin.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class FinishReceiver(listener: FinishReceiverListener) : BroadcastReceiver() {
    private var mListener: FinishReceiverListener

    companion object {
        const val ACTION_FINISH: String = "action_finish"

    }

    init {
        mListener = listener

    }

    interface FinishReceiverListener {
        fun onReceive(intent: Intent)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or an intent with any other action, is dropped without calling the
        // listener.
        if (intent != null && intent.action.equals(ACTION_FINISH)) {
            mListener.onReceive(intent)
        }
    }


}
