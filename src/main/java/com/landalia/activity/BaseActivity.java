/*
 * Base activity that applies an app-wide language and country to each activity's resources.
 * initAppLocal reads them from an intent into static fields shared by all instances. Each instance
 * snapshots those values in onCreate and applies them when a language is set, so initAppLocal must
 * run before a later activity's onCreate for that activity to pick them up. After every activity
 * result, the snapshot is compared with the current app-wide values and the activity recreates
 * itself if they differ. Live instances are also kept in a shared list, and the
 * background/foreground callbacks show or hide the app notification.
 */
package com.landalia.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.landalia.buglog.CrashHandler;
import com.landalia.global.Constants;
import com.landalia.global.MyApp;
import com.landalia.widget.NormalDialog;
import com.p2p.core.BaseCoreActivity;

import java.util.Locale;

public abstract class BaseActivity extends BaseCoreActivity {

    /**
     * Intent extra keys read by initAppLocal.
     */
    private static final String LanguageKey = "language";
    private static final String CountryKey = "country";

    /**
     * Static, so every instance sees the same values. They stay null until initAppLocal sees a
     * non-empty language extra.
     */
    private static String appLanguage;
    private static String appCountry;

    /**
     * Per-instance snapshot taken in onCreate. notifyChangeLanguage compares it against the
     * app-wide fields.
     */
    private String activityLanguage;
    private String activityCountry;

    public NormalDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityLanguage = appLanguage;
        activityCountry = appCountry;
        // With no app language set, the resources keep whatever configuration they already have.
        if (activityLanguage != null) {
            changeActivityLanguage();
        }
        CrashHandler.getInstance(getApplicationContext());
        // Registered here and removed again in onDestroy.
        Constants.mActivityList.add(this);
    }

    private void changeActivityLanguage() {
        // A null or empty country gives a language-only locale. For example, "en" with a null
        // country gives en, while "en" with "US" gives en_US.
        Locale locale = TextUtils.isEmpty(activityCountry) ? new Locale(activityLanguage) :
                new Locale(activityLanguage, activityCountry);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    private void notifyChangeLanguage() {
        // The activity started without a language, so it recreates only if an app language has
        // been set since.
        if (activityLanguage == null) {
            if (appLanguage != null) {
                recreate();
            }
            return;
        }
        // The app language was cleared while this activity had one. The snapshot is reset to the
        // device default locale, that locale is applied, and the activity is recreated.
        if (appLanguage == null) {
            setActivityLocal(Locale.getDefault());
            changeActivityLanguage();
            recreate();
            return;
        }
        if (activityLanguage.equals(appLanguage)) {
            boolean activityCountryEmpty = TextUtils.isEmpty(activityCountry);
            boolean appCountryEmpty = TextUtils.isEmpty(appCountry);
            // True when exactly one country is empty. For example, activity zh with "" against app
            // zh with "TW" triggers a recreate.
            if (activityCountryEmpty ^ appCountryEmpty) {
                recreate();
            } else if (!activityCountryEmpty && !activityCountry.equals(appCountry)) {
                recreate();
            }
        } else {
            recreate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after every returned result, so a change to the app-wide locale made while another
        // activity was in front takes effect on return.
        notifyChangeLanguage();
    }

    public Locale getActivityLocal() {
        // Returns null for a null or empty language. A null country becomes "" so the two-argument
        // Locale constructor always gets a country string.
        return TextUtils.isEmpty(activityLanguage) ? null : new Locale(activityLanguage, activityCountry == null ? "" : activityCountry);
    }

    /**
     * Only updates the snapshot and does not touch the resources. changeActivityLanguage applies
     * it.
     */
    public void setActivityLocal(Locale locale) {
        activityLanguage = locale.getLanguage();
        activityCountry = locale.getCountry();
    }

    public Locale getAppLocal() {
        return TextUtils.isEmpty(appLanguage) ? null : new Locale(appLanguage, appCountry == null ? "" : appCountry);
    }

    /**
     * A null intent, a missing extra or an empty language leaves the previous values in place. The
     * country is taken as-is and may be null.
     */
    public void initAppLocal(Intent intent) {
        if (intent != null && intent.hasExtra(LanguageKey)) {
            String language = intent.getStringExtra(LanguageKey);
            if (!TextUtils.isEmpty(language)) {
                appLanguage = language;
                appCountry = intent.getStringExtra(CountryKey);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Constants.mActivityList.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onGoBack() {
        MyApp.showNotification();
    }

    @Override
    protected void onGoFront() {
        MyApp.hideNotification();
    }

    @Override
    protected void onExit() {
        MyApp.hideNotification();
    }

    /**
     * Each call builds a new dialog and overwrites the public field.
     */
    public void showLoadingDialog(NormalDialog.OnCustomCancelListner onCustomCancelListner, int loadingMark) {
        dialog = new NormalDialog(this);
        dialog.setOnCustomCancelListner(onCustomCancelListner);
        dialog.setLoadingMark(loadingMark);
        dialog.showLoadingDialog();
    }

    @Override
    public abstract int getActivityInfo_2();

    @Override
    protected abstract int onPreFinshByLoginAnother();
}
