/*
 * Shows a brief start screen and then opens the device list. onCreate schedules a launch of
 * MainActivity 666 ms later. If back was pressed before then, mIsBack makes the delayed run do
 * nothing, so the app does not reopen after the user has left.
 */
package com.peldato.iget.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.peldato.iget.R;
import com.peldato.iget.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    private boolean mIsBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startPrepareForMainActivity();
    }

    private void startPrepareForMainActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if (!mIsBack) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                    // Called right after finish so the custom enter and exit animations replace
                    // the default transition.
                    SplashActivity.this.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
            }
        }, 666);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mIsBack = true;
    }
}
