/*
 * When a marked method is called, its permissions are checked against the caller's context. Only
 * the missing ones go to PermissionActivity. Its callback resumes the method on grant, or passes
 * rationale and refusal on to the static callback.
 */
package com.peldato.iget.common;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.peldato.iget.ui.activity.PermissionActivity;
import com.peldato.iget.utils.Permission;
import com.peldato.iget.utils.PermissionGlobalConfigCallback;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.util.ArrayList;
import java.util.List;

/**
 * Woven around every method marked @Permission: the method runs at once when its permissions are
 * granted; otherwise PermissionActivity asks for the missing ones and the method runs once they
 * are granted. A refusal goes to the global callback kept by init.
 */
@Aspect
public class CTDPermisson {

    /**
     * Read without a null check, so init must have run before any rationale or refusal arrives.
     */
    private static PermissionGlobalConfigCallback sGlobalCallback;

    public static void init(PermissionGlobalConfigCallback callback) {
        sGlobalCallback = callback;
    }

    @Around("execution(@com.peldato.iget.utils.Permission * *(..)) && @annotation(permission)")
    public Object aroundPermission(final ProceedingJoinPoint joinPoint, Permission permission) throws Throwable {
        Object target = joinPoint.getThis();
        // A marked method must belong to a Fragment, whose context is used, or to a Context such
        // as an Activity.
        Context context = target instanceof Fragment ? ((Fragment) target).getContext() : (Context) target;
        List<String> missing = new ArrayList<>();
        // Example: permissions {CAMERA, RECORD_AUDIO} with CAMERA already granted leaves only
        // RECORD_AUDIO to ask for.
        for (String name : permission.permissions()) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            // With all permissions granted, the method runs now and its return value reaches the
            // caller.
            return joinPoint.proceed();
        }
        PermissionActivity.request(context, missing.toArray(new String[0]), new PermissionActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                try {
                    joinPoint.proceed();
                } catch (Throwable e) {
                    // The callback cannot throw checked exceptions, so a failure of the resumed
                    // method is wrapped as an unchecked one.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void shouldShowRational(String permission) {
                sGlobalCallback.shouldShowRational(permission, PermissionActivity.RC_REQUEST_PERMISSION);
            }

            @Override
            public void onPermissonReject(String permission) {
                sGlobalCallback.onPermissonReject(permission, PermissionActivity.RC_REQUEST_PERMISSION);
            }
        });
        // The caller gets null at once; the method's real run comes later and its result is
        // dropped.
        return null;
    }
}
