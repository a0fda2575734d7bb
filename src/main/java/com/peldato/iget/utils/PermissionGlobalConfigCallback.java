/*
 * Two hooks for permission handling, each given the permission name and request code.
 */
package com.peldato.iget.utils;

public abstract class PermissionGlobalConfigCallback {

    public abstract void shouldShowRational(String permission, int requestCode);

    public abstract void onPermissonReject(String permission, int requestCode);

}
