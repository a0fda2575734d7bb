package com.landalia.global;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    /** The camera module's open screens. */
    public static List<Activity> mActivityList = new ArrayList<>();
}
