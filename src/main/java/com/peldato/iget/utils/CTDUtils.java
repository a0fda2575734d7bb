/*
 * Static helpers for a null-or-empty string check, showing a toast, deriving a font size from view
 * dimensions, and converting between booleans and 0/1 ints. Both showToast overloads share one
 * static Toast: each call cancels the previous toast before showing a new one, so rapid calls show
 * only the latest message.
 */
package com.peldato.iget.utils;

import android.content.Context;
import android.widget.Toast;

public class CTDUtils {

    private static Toast mToast = null;

    public static boolean isNull(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * The message is a string resource id applied with setText.
     */
    public static void showToast(Context context, int msg_id) {
        if (null == mToast) {
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        } else {
            mToast.cancel();
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        mToast.setText(msg_id);
        mToast.show();
    }

    /**
     * Same as the resource-id overload but takes literal text.
     */
    public static void showToast(Context context, String text) {
        if (null == mToast) {
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        } else {
            mToast.cancel();
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        mToast.setText(text);
        mToast.show();
    }

    // Font size scaled from the larger of the two dimensions, at least 14.
    public static int getFontSize(int width, int height) {
        int maxvalue;
        if (width <= height) {
            maxvalue = height;
        } else {
            maxvalue = width;
        }
        // Example: 320x480 gives 480*4/320 = 6, which is raised to 14. 1080x1920 gives 1920*4/320
        // = 24. The larger side must reach 1120 before the result exceeds 14.
        int fontsize = (int) (maxvalue * 4.0F / 320);
        if (fontsize < 14) {
            fontsize = 14;
        }
        return fontsize;
    }

    /**
     * Maps true to 1 and false to 0.
     */
    public static int getSwitchInt(boolean bool) {
        int value = 0;
        if (bool) {
            value = 1;
        }
        return value;
    }

    /**
     * Any non-zero value is true, so -1 also gives true.
     */
    public static boolean intToBoolean(int value) {
        boolean bool = false;
        if (value != 0) {
            bool = true;
        }
        return bool;
    }

}
