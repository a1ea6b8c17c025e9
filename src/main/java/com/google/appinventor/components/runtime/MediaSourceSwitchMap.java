/*
 * Builds, once at class load, a table that turns a media source's enum ordinal into a fixed case
 * number from 1 to 7 for a switch.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.MediaUtil;

/**
 * Maps the ordinal of each media source to its case number in a switch.
 */
public class MediaSourceSwitchMap {
    /**
     * Sized by the enum's constant count at run time; any source not assigned below keeps 0.
     */
    public static final int[] CASES = new int[MediaUtil.MediaSource.values().length];

    static {
        // Each store sits in its own try, so a constant missing at run time skips only that entry
        // instead of failing class initialization.
        try {
            CASES[MediaUtil.MediaSource.ASSET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[MediaUtil.MediaSource.REPL_ASSET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[MediaUtil.MediaSource.SDCARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[MediaUtil.MediaSource.FILE_URL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[MediaUtil.MediaSource.URL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[MediaUtil.MediaSource.CONTENT_URI.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[MediaUtil.MediaSource.CONTACT_URI.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
