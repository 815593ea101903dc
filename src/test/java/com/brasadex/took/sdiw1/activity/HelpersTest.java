/*
 * Calls helper algorithms on plain activity instances without starting any activity: the median of
 * two sorted arrays on three activity classes, and a grid word search on two nested classes.
 */
package com.brasadex.took.sdiw1.activity;

import static org.junit.Assert.*;

import com.brasadex.took.ads.BaseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void medianOfTwoSortedArrays() {
        for (BaseActivity a : new BaseActivity[]{new AboutActivity_wsa12j(),
                new ExperiencePlanActivity_wsa12j(), new LaunchSettingActivity_wsa12j()}) {
            assertEquals(2.0, a.findMedianSortedArrays(new int[]{1, 3}, new int[]{2}), 0);
            assertEquals(2.5, a.findMedianSortedArrays(new int[]{1, 2}, new int[]{3, 4}), 0);
            assertEquals(5.0, a.findMedianSortedArrays(new int[]{}, new int[]{5}), 0);
            // Merging 1,2,3,8,9 with 3 gives six values, so the median is (3+3)/2 = 3.0, with the
            // two middle values drawn one from each array.
            assertEquals(3.0, a.findMedianSortedArrays(new int[]{1, 2, 3, 8, 9}, new int[]{3}), 0);
        }
    }

    @Test
    public void wordSearch() {
        FoodListActivity_wsa12j.WordSearch food = new FoodListActivity_wsa12j.WordSearch();
        LaunchSettingActivity_wsa12j.WordSearch launch = new LaunchSettingActivity_wsa12j.WordSearch();
        char[][] square = {{'a', 'b'}, {'c', 'd'}};
        // The moves allowed are horizontal and vertical only, with no diagonal "ad" and no reuse
        // of the one cell for "aa". An empty grid finds nothing.
        assertFalse(food.exist(new char[][]{{'q', 'b'}}, "aa"));
        assertTrue(launch.exist(new char[][]{{'a', 'b'}}, "ba"));
        assertTrue(food.exist(square, "abdc") && launch.exist(square, "abdc"));
        assertFalse(food.exist(square, "ad") || launch.exist(new char[][]{{'a'}}, "aa"));
        assertFalse(food.exist(new char[0][], "a"));
    }
}
