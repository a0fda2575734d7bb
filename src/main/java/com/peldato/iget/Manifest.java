/*
 * Holds the camera permission name as a constant string.
 */
package com.peldato.iget;

public final class Manifest {
    public static final class permission {
        public static final String CAMERA="android.permission.CAMERA";
    }
}
