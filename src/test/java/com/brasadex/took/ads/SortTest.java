/*
 * Runs three in-place int sorters through one shared check: a mixed array with a negative value
 * and a duplicate must come back in ascending order, and an empty array must be accepted and stay
 * empty.
 */
package com.brasadex.took.ads;

import static org.junit.Assert.assertArrayEquals;

import java.util.function.Consumer;
import org.junit.Test;

public class SortTest {
    static void check(Consumer<int[]> sort) {
        int[] a = {5, -1, 3, 9, 3, 0, 12, 7};
        sort.accept(a);
        assertArrayEquals(new int[]{-1, 0, 3, 3, 5, 7, 9, 12}, a);
        int[] empty = {};
        sort.accept(empty);
        assertArrayEquals(new int[0], empty);
    }

    @Test
    public void insertSort() {
        check(InsertSort::sort);
    }

    @Test
    public void bubbleSort() {
        check(BubbleSort::sort);
    }

    @Test
    public void shellSort() {
        check(ShellSort::sort);
    }
}
