package com.peldato.iget.common;

import com.peldato.iget.utils.PermissionGlobalConfigCallback;

/**
 * Keeps the app-wide handler of refused permissions.
 */
public class CTDPermisson {

    private static PermissionGlobalConfigCallback sGlobalCallback;

    public static void init(PermissionGlobalConfigCallback callback) {
        sGlobalCallback = callback;
    }
}
