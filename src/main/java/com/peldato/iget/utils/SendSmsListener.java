/*
 * Subclasses must implement sentConfirmMessage. sentCancelMessage defaults to doing nothing.
 */
package com.peldato.iget.utils;

public abstract class SendSmsListener {
    public abstract void sentConfirmMessage();

    public void sentCancelMessage() {
    }
}
