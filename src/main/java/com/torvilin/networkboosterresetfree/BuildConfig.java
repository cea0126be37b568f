package com.torvilin.networkboosterresetfree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
