/*
 * Holds one public string constant whose value is "devices".
 */
package com.peldato.iget.common;

public class Global {
    public static final String INTENT_DEVICES ="devices";
}
