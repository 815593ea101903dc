package com.brasadex.took.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the About, Experience plan and Launch setting screens: sets the screen's layout, then
 * calls initViews, bindListeners and restoreState in that order. Screens call super on each.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        bindListeners();
        restoreState();
    }

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void bindListeners() {
    }

    public void restoreState() {
    }

    public abstract double findMedianSortedArrays(int[] nums1, int[] nums2);
}
