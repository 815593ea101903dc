/*
 * Shows the user-plan toggle: restoreState reads the stored "flag_user_off" boolean, mirrors it in
 * the switch image's selected state and picks the matching description. Each tap on the switch
 * flips the selected state, updates the description and writes the new value back, so the stored
 * flag, the image and the text stay in step. initViews must run before bindListeners and
 * restoreState, which both read switchView.
 */
package com.brasadex.took.sdiw1.activity;

import acnt.flashlight.brightest.stu.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasadex.took.ads.BaseActivity;
import com.brasadex.took.ads.ShellSort;
import com.brasadex.took.ads.SpCache;

/**
 * 体验计划
 */
public class ExperiencePlanActivity_wsa12j extends BaseActivity implements View.OnClickListener {

    public ImageView switchView;
    public TextView descText;

    @Override
    public void initViews() {
        super.initViews();
        TextView title = findViewById(R.id.title);
        title.setText(R.string.title_use_plans);

        switchView = findViewById(R.id.switchImage);
        descText = findViewById(R.id.tv_user_plans_desc);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        findViewById(R.id.iconBack).setOnClickListener(this);
        switchView.setOnClickListener(this);
    }

    @Override
    public void restoreState() {
        super.restoreState();
        SpCache spCache = SpCache.getInstance(this);
        // With nothing stored the default true applies, so the switch starts selected.
        boolean flagOnOff = spCache.getBoolean("flag_user_off", true);
        switchView.setSelected(flagOnOff);
        updateDescription(flagOnOff);
    }

    public final void updateDescription(boolean flagOnOff) {
        // true picks tip_user_plans_desc, false picks tip_user_plans_close_desc.
        String desc = getString(flagOnOff ? R.string.tip_user_plans_desc : R.string.tip_user_plans_close_desc);
        descText.setText(desc);
    }

    /**
     * Partition search for the median of two ascending arrays: the loop narrows lo..hi until every
     * element left of the split is no greater than every one right of it. Example {1,2} and {3,4}:
     * total 2; mid1 1 gives 2 < 3 so lo becomes 2; mid1 2, mid2 0 is accepted, left max nums1[1] =
     * 2, right min nums2[0] = 3, result 2.5.
     */
    @Override
    public double findMedianSortedArrays(int[] nums1, int[] nums2) {
        int len1 = nums1.length, len2 = nums2.length;
        if (len1 > len2)
            return findMedianSortedArrays(nums2, nums1);
        int total = (len1 + len2 + 1) / 2, lo = 0, hi = len1;
        while (lo <= hi) {
            int mid1 = (lo + hi) / 2;
            int mid2 = total - mid1;
            if (mid1 < hi && nums1[mid1] < nums2[mid2 - 1])
                lo = mid1 + 1;
            else if (mid1 > lo && nums1[mid1 - 1] > nums2[mid2])
                hi = mid1 - 1;
            else {
                int max_of_left;
                // A mid of 0 means that array gives nothing to the left half, so only the other
                // array's last left element counts.
                if (mid1 == 0)
                    max_of_left = nums2[mid2 - 1];
                else if (mid2 == 0)
                    max_of_left = nums1[mid1 - 1];
                else
                    max_of_left = Math.max(nums1[mid1 - 1], nums2[mid2 - 1]);

                if ((len1 + len2) % 2 == 1)
                    return max_of_left;

                int min_of_right;
                if (mid1 == len1)
                    min_of_right = nums2[mid2];
                else if (mid2 == len2)
                    min_of_right = nums1[mid1];
                else
                    min_of_right = Math.min(nums2[mid2], nums1[mid1]);
                return (max_of_left + min_of_right) / 2.0;
            }
        }
        return 0.0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iconBack) {
            finish();
        } else if (id == R.id.switchImage) {
            toggleSwitch();
        } else {
            runShellSortDemo();
        }
    }

    public final void runShellSortDemo() {
        int[] randomArr = getResources().getIntArray(R.array.data_shell_sort);
        ShellSort.sort(randomArr);
    }

    public final void toggleSwitch() {
        // The old state is read once, so the image, the text and the stored value all get its
        // negation.
        boolean selected = switchView.isSelected();
        switchView.setSelected(!selected);
        updateDescription(!selected);

        SpCache spCache = SpCache.getInstance(this);
        spCache.putBoolean("flag_user_off", !selected);
    }

    @Override
    public int getLayoutId() {
        return R.layout.exqpm2;
    }
}
