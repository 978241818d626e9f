package com.talvotra;

/**
 * Build settings of the app (a debug build).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
