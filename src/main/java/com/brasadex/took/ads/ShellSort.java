package com.brasadex.took.ads;

/**
 * Shell sort, in place, ascending: gapped insertion sorts with the gap halved down to 1.
 */
public final class ShellSort {
    private ShellSort() {
    }

    public static void sort(int[] arr) {
        for (int gap = arr.length / 2; gap > 0; gap /= 2) {
            for (int i = gap; i < arr.length; i++) {
                int value = arr[i];
                int j = i;
                while (j >= gap && arr[j - gap] > value) {
                    arr[j] = arr[j - gap];
                    j -= gap;
                }
                arr[j] = value;
            }
        }
    }
}
