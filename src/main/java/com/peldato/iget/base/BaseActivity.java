/*
 * Base activity that, on creation, makes the status bar translucent and switches it to light mode
 * through QMUIStatusBarHelper, for any subclass that calls super.onCreate.
 */
package com.peldato.iget.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置透明栏
        QMUIStatusBarHelper.translucent(this);
        //设置状态栏为亮色，需要修改系统配色时修改
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }
}
