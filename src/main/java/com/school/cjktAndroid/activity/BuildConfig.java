package com.school.cjktAndroid.activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
