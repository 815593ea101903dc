package com.brasadex.took.ads;

/**
 * The name AdConfig reads preferences under; all code is inherited from Prefs.
 */
public class PreferenceStore extends Prefs {
}
