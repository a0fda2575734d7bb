/*
 * Asks the user for runtime permissions for a caller and reports the outcome through a callback.
 * request keeps the callback in a static field and starts this screen with the permission names as
 * an extra. onCreate installs dialogs in the global CTDPermisson config and then asks the system
 * for those permissions. The system answer arrives in onRequestPermissionsResult, which adds a
 * rationale flag for each name and passes everything to the package-level overload that calls the
 * callback. Only one request can be pending at a time, because a second call to request replaces
 * the stored callback.
 */
package com.peldato.iget.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseActivity;
import com.peldato.iget.common.CTDPermisson;
import com.peldato.iget.utils.PermissionGlobalConfigCallback;

/**
 * 文件描述：对Application权限的处理
 */
public class PermissionActivity extends BaseActivity {

    public static final int RC_REQUEST_PERMISSION = 100;
    public static final String KEY_PERMISSIONS = "permissions";

    /**
     * Holds the caller's callback from request until the result handler takes it; the static field
     * is the only link between the caller and this screen.
     */
    private static PermissionCallback CALLBACK;

    public static void request(Context context, String[] permissions, PermissionCallback callback) {
        CALLBACK = callback;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_PERMISSIONS, permissions);
        // The context may not be an Activity, and Android requires a new task when an activity is
        // started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置公共设置
        CTDPermisson.init(new PermissionGlobalConfigCallback() {
            // Both global dialogs show the permission name and close the screen only when the user
            // confirms; setCancelable(false) stops back or an outside tap from skipping that.
            @Override
            public void shouldShowRational(String permission, int requestCode) {


                // request rational
                new AlertDialog.Builder(PermissionActivity.this).setTitle(R.string.dialog_permission)
                        .setMessage(permission)
                        .setPositiveButton(R.string.dialog_confirm, (dialog, which) -> {
                            dialog.dismiss();
                            PermissionActivity.this.finish();
                        })
                        .setCancelable(false).show();
            }

            @Override
            public void onPermissonReject(String permission, int requestCode) {

                // 拒绝弹窗
                new AlertDialog.Builder(PermissionActivity.this).setTitle(R.string.dialog_permission)
                        .setMessage(permission)
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                PermissionActivity.this.finish();
                            }
                        })
                        .setCancelable(false).show();
            }
        });

        // 没有权限
        if (!getIntent().hasExtra(KEY_PERMISSIONS)) {
            // With no permissions extra, nothing is requested and the screen stays open; the
            // stored callback is left in place.
            return;
        }

        String[] permissions = getIntent().getStringArrayExtra(KEY_PERMISSIONS);

        // Runtime permission requests exist only from API 23 on; on older versions nothing is
        // requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(permissions, RC_REQUEST_PERMISSION);
        }

    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Results for any other request code are ignored.
        if (requestCode != RC_REQUEST_PERMISSION) {
            return;
        }

        // The flags are read after the user has answered: a denied permission whose flag is true
        // goes to shouldShowRational, and one whose flag is false goes to onPermissonReject.
        boolean[] shouldShowRequestPermissionRationales = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            shouldShowRequestPermissionRationales[i] = this.shouldShowRequestPermissionRationale(permissions[i]);
        }
        this.onRequestPermissionsResult(permissions, grantResults, shouldShowRequestPermissionRationales);
    }

    /**
     * Each denied permission gets its own callback. onPermissionGranted fires only when every
     * entry was granted; an empty list grants nothing.
     */
    void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults, @NonNull boolean[] shouldShowRequestPermissionRationales) {

        // Taken once and cleared, so the static field does not keep the caller alive.
        PermissionCallback callback = CALLBACK;
        CALLBACK = null;
        int grantCount = 0;
        for (int i = 0, size = permissions.length; i < size; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // not grant
                if (shouldShowRequestPermissionRationales[i]) {
                    callback.shouldShowRational(permissions[i]);
                } else {
                    callback.onPermissonReject(permissions[i]);
                }
                continue;
            }

            grantCount++;

        }
        // Example: with three permissions requested and two granted, grantCount is 2, so only the
        // denied name is reported and the screen stays open. With all three granted, the screen
        // finishes and onPermissionGranted is called once.
        if (grantCount == permissions.length) {
            // grant all; a request that was interrupted comes back empty and only closes the screen
            this.finish();
            if (grantCount > 0) {
                callback.onPermissionGranted();
            }
        }

    }

    public interface PermissionCallback {

        void onPermissionGranted();

        void shouldShowRational(String permission);

        void onPermissonReject(String permission);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
