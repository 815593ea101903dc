/*
 * A static-only utility that sorts the passed array itself and returns nothing.
 */
package com.brasadex.took.ads;

/**
 * Bubble sort, in place, ascending; stops early once a pass swaps nothing.
 */
public final class BubbleSort {
    private BubbleSort() {
    }

    public static void sort(int[] arr) {
        // Each pass leaves the largest remaining value at end, so the next pass stops one earlier;
        // for [3,1,2] the first pass gives [1,2,3], the second swaps nothing and returns.
        for (int end = arr.length - 1; end > 0; end--) {
            boolean swapped = false;
            for (int i = 0; i < end; i++) {
                if (arr[i] > arr[i + 1]) {
                    int tmp = arr[i];
                    arr[i] = arr[i + 1];
                    arr[i + 1] = tmp;
                    swapped = true;
                }
            }
            if (!swapped) {
                return;
            }
        }
    }
}
