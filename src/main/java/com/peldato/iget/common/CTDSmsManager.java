package com.peldato.iget.common;

import android.telephony.SmsManager;

/**
 * Sends the host's commands as text messages.
 */
public class CTDSmsManager {

    public static void sendMessage(String number, String message) {
        SmsManager.getDefault().sendTextMessage(number, null, message, null, null);
    }
}
