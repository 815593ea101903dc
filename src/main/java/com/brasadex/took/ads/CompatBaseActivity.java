package com.brasadex.took.ads;

import android.app.Activity;

/**
 * Base of the Food list screen, which sets up its own content and calls only Activity members.
 */
public class CompatBaseActivity extends Activity {
}
