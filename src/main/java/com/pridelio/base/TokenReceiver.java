package com.pridelio.base;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pridelio.saas.userPlugin.receiver.FinishReceiver;

/**
 * Closes every open screen: each one hears the broadcast through its FinishReceiver.
 */
public class TokenReceiver {

    public static void sendFinishBroadcast(Context context, String message) {
        Intent intent = new Intent(FinishReceiver.ACTION_FINISH);
        intent.putExtra("message_info", new String[]{message});
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
