/*
 * Checks that the food list shows ten rows in order: each row's name comes from a string array
 * resource, and its image matches the activity's image id at the same position.
 */
package com.brasadex.took.sdiw1.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import acnt.flashlight.brightest.stu.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoodListActivityTest {
    @Test
    public void showsTenFoodRows() {
        FoodListActivity_wsa12j a = Robolectric.setupActivity(FoodListActivity_wsa12j.class);
        RecyclerView rv = a.findViewById(R.id.rv_content);
        // The list is measured and laid out by hand at 480 by 4000 pixels. The tall height leaves
        // room for all ten rows to be bound as children at once.
        rv.measure(480 | View.MeasureSpec.EXACTLY, 4000 | View.MeasureSpec.EXACTLY);
        rv.layout(0, 0, 480, 4000);

        String[] names = a.getResources().getStringArray(R.array.data_food_name);
        assertEquals(10, rv.getChildCount());
        for (int i = 0; i < 10; i++) {
            View row = rv.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_food_name)).getText().toString());
            ImageView image = row.findViewById(R.id.iv_food);
            assertEquals(a.imageIds[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
