/*
 * A static-only utility that sorts the passed array itself.
 */
package com.brasadex.took.ads;

/**
 * Insertion sort, in place, ascending.
 */
public final class InsertSort {
    private InsertSort() {
    }

    public static void sort(int[] arr) {
        for (int i = 1; i < arr.length; i++) {
            int value = arr[i];
            int j = i - 1;
            // Shifts larger values one slot right until value's place is found; for [2,3,1] at
            // i=2, 3 and then 2 move right, and 1 lands at index 0.
            while (j >= 0 && arr[j] > value) {
                arr[j + 1] = arr[j];
                j--;
            }
            arr[j + 1] = value;
        }
    }
}
