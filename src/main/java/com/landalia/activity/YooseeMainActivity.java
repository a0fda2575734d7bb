package com.landalia.activity;

import android.os.Bundle;

import com.peldato.iget.R;

/**
 * The camera module's main screen.
 */
public class YooseeMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language and country extras of the starting intent set the module's locale; a
        // recreated screen keeps the locale the module has since.
        if (savedInstanceState == null) {
            initAppLocal(getIntent());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoosee_main);
    }

    @Override
    public int getActivityInfo_2() {
        return 0;
    }

    @Override
    protected int onPreFinshByLoginAnother() {
        return 0;
    }
}
