/*
 * Declares binder calls named after Activity lifecycle steps, plus a back press, a fullscreen
 * query, an activity result and attaching a WrappedObject.
 */
package com.brasadex.took.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

/** The ad overlay's binder interface, as AdOverlayProxy calls it. */
public interface AdOverlay extends IInterface {
    void onCreate(Bundle bundle);

    void onRelaunch();

    void onStart();

    void onResume();

    void onPause();

    void onSaveInstanceState(Bundle bundle);

    void onStop();

    void onDestroy();

    void onBackPressed();

    /**
     * The only call here that returns a value.
     */
    boolean isFullscreen();

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onAttach(WrappedObject wrapper);
}
