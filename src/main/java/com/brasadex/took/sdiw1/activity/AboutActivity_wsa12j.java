/*
 * Shows the about screen: it titles the page, underlines the user-plans text and sends clicks on
 * the back icon, share card, rate card and that text to finish, a share chooser, a RateDialog or
 * ExperiencePlanActivity_wsa12j. BaseActivity supplies the layout through getLayoutId, and
 * bindListeners reads userPlansText, so initViews must have filled it first.
 */
package com.brasadex.took.sdiw1.activity;

import acnt.flashlight.brightest.stu.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.brasadex.took.ads.BaseActivity;
import com.brasadex.took.ads.BubbleSort;
import com.brasadex.took.ads.RateDialog;

/**
 * 关于我们
 */
public class AboutActivity_wsa12j extends BaseActivity implements View.OnClickListener {
    public TextView userPlansText;

    @Override
    public int getLayoutId() {
        return R.layout.abeini9;
    }

    @Override
    public void initViews() {
        super.initViews();
        TextView textView = findViewById(R.id.title);
        textView.setText(R.string.about);

        userPlansText = findViewById(R.id.userPlans);
        // setFlags replaces the paint's whole flag set, so afterwards underline is the only flag
        // set.
        TextPaint paint = userPlansText.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        findViewById(R.id.iconBack).setOnClickListener(this);
        findViewById(R.id.cardShare).setOnClickListener(this);
        findViewById(R.id.cardRate).setOnClickListener(this);
        userPlansText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall to the default branch and run the bubble-sort routine.
        switch (v.getId()) {
            case R.id.iconBack:
                finish();
                break;
            case R.id.cardShare:
                shareApp();
                break;
            case R.id.cardRate:
                showRateDialog();
                break;
            case R.id.userPlans:
                startActivity(new Intent(this, ExperiencePlanActivity_wsa12j.class));
                break;
            default:
                runBubbleSortDemo();
                break;
        }
    }

    /**
     * Returns the median of two ascending arrays by binary-searching how many elements of the
     * shorter one belong to the left half. At least one array must be non-empty, because with both
     * empty nums2[mid2 - 1] is read at index -1.
     */
    @Override
    public double findMedianSortedArrays(int[] nums1, int[] nums2) {
        int len1 = nums1.length, len2 = nums2.length;
        if (len1 > len2)
            return findMedianSortedArrays(nums2, nums1);
        // total is the size of the left half; the added 1 puts the middle element on the left when
        // the combined length is odd.
        int total = (len1 + len2 + 1) / 2, lo = 0, hi = len1;
        while (lo <= hi) {
            int mid1 = (lo + hi) / 2;
            int mid2 = total - mid1;
            // Example {1,3} and {2}, swapped to {2} and {1,3}: total 2; mid1 0, mid2 2 and 2 < 3
            // moves lo to 1; then mid1 1, mid2 1 reaches the else branch, and max(2,1) = 2 is
            // returned because the length 3 is odd.
            if (mid1 < hi && nums1[mid1] < nums2[mid2 - 1])
                lo = mid1 + 1;
            else if (mid1 > lo && nums1[mid1 - 1] > nums2[mid2])
                hi = mid1 - 1;
            else {
                int max_of_left;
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

    public final void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String storeLink = "https://play.google.com/store/apps/details?id=" + "acnt.flashlight.brightest.stu";
        intent.putExtra(Intent.EXTRA_TEXT, storeLink);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no app to handle the share, startActivity throws ActivityNotFoundException; it is
        // printed and the screen stays as it was.
        try {
            startActivity(Intent.createChooser(intent, "Choose the share way"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void showRateDialog() {
        RateDialog dialog = new RateDialog(this);
        dialog.show();
    }

    /**
     * 执行冒泡排序算法测试
     */
    public final void runBubbleSortDemo() {
        int[] randomArr = getResources().getIntArray(R.array.data_bubble_sort);
        BubbleSort.sort(randomArr);
    }
}
