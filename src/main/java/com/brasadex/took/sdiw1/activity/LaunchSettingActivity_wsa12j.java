/*
 * Holds the launch-mode settings: a background-light switch, a launch switch and a choice between
 * the LED and screen rows, each stored through SpCache under its own key. restoreState reads the
 * three flags, true when absent, and hands the launch pair to applyLaunchState, which paints the
 * rows and writes the launch flag. Clicks go through onClick to the toggle helpers, and those that
 * turn something on report an event through showTip. initViews must fill the view fields before
 * bindListeners and restoreState use them.
 */
package com.brasadex.took.sdiw1.activity;

import acnt.flashlight.brightest.stu.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasadex.took.ads.BaseActivity;
import com.brasadex.took.ads.EventLogger;
import com.brasadex.took.ads.InsertSort;
import com.brasadex.took.ads.SpCache;

/**
 * 启动模式设置
 */
public class LaunchSettingActivity_wsa12j extends BaseActivity implements View.OnClickListener {
    public RelativeLayout ledLayout;
    public RelativeLayout screenLayout;

    // 背景灯开关
    public ImageView lightSwitch;
    // 免开机一键启动开关
    public ImageView launchSwitch;
    // LED照明
    public ImageView ledSwitch;
    // 屏幕照明
    public ImageView screenSwitch;

    public TextView ledText;
    public TextView screenText;

    @Override
    public int getLayoutId() {
        return R.layout.lanuoie;
    }

    @Override
    public void initViews() {
        super.initViews();
        TextView textView = findViewById(R.id.title);
        textView.setText(R.string.title_select_mode);

        ledLayout = findViewById(R.id.rl_led);
        screenLayout = findViewById(R.id.rl_screen);
        lightSwitch = findViewById(R.id.ivLightSwitch);
        launchSwitch = findViewById(R.id.ivLaunchSwitch);
        ledSwitch = findViewById(R.id.ivLedSwitch);
        screenSwitch = findViewById(R.id.ivScreenSwitch);
        ledText = findViewById(R.id.tv_led);
        screenText = findViewById(R.id.tv_screen);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        findViewById(R.id.iconBack).setOnClickListener(this);
        findViewById(R.id.fl_bg_light).setOnClickListener(this);
        findViewById(R.id.fl_launch).setOnClickListener(this);
        ledLayout.setOnClickListener(this);
        screenLayout.setOnClickListener(this);

    }

    /**
     * Restoring calls applyLaunchState, which stores the launch flag again.
     */
    @Override
    public void restoreState() {
        super.restoreState();

        char[][] grids = {{'a', 'b'}};
        // 使用下方的 WordSearch 在网格中查找单词并打印结果
        WordSearch wordSearch = new WordSearch();
        // 'b' at (0,1), then 'a' to its left at (0,0), spells "ba", so this prints true.
        boolean ans = wordSearch.exist(grids, "ba");
        System.out.println(ans + " -- junk code result...");

        // With nothing stored the default true applies, so the background-light switch starts
        // selected.
        boolean backLight = SpCache.getInstance(this).getBoolean("flag_back_light_off", true);
        lightSwitch.setSelected(backLight);

        boolean launchFlag = SpCache.getInstance(this).getBoolean("flag_launch_off", true);
        boolean ledOrScreenFlag = SpCache.getInstance(this).getBoolean("flag_led_or_screen", true);
        applyLaunchState(launchFlag, ledOrScreenFlag);
    }

    /**
     * Enables the LED and screen rows and their labels only when launchFlag is true, and Android
     * delivers no clicks to disabled views. The chosen row gets kytnt when launch is on or ghrjjy
     * when off, the other gets grbnf; for example launchFlag false with ledOrScreenFlag true gives
     * LED ghrjjy and screen grbnf.
     */
    public final void applyLaunchState(boolean launchFlag, boolean ledOrScreenFlag) {
        launchSwitch.setSelected(launchFlag);
        ledLayout.setEnabled(launchFlag);
        screenLayout.setEnabled(launchFlag);
        ledText.setEnabled(launchFlag);
        screenText.setEnabled(launchFlag);
        if (launchFlag) {
            // 设置为自动开启
            ledSwitch.setImageResource(ledOrScreenFlag ? R.drawable.kytnt : R.drawable.grbnf);
            screenSwitch.setImageResource(ledOrScreenFlag ? R.drawable.grbnf : R.drawable.kytnt);
        } else {
            // 设置为手动开启
            ledSwitch.setImageResource(ledOrScreenFlag ? R.drawable.ghrjjy : R.drawable.grbnf);
            screenSwitch.setImageResource(ledOrScreenFlag ? R.drawable.grbnf : R.drawable.ghrjjy);
        }
        // Only flag_launch_off is written here; flag_led_or_screen keeps the value that was read.
        SpCache.getInstance(this).putBoolean("flag_launch_off", launchFlag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iconBack:
                finish();
                break;
            case R.id.fl_bg_light:
                toggleBackLight();
                break;
            case R.id.fl_launch:
                // The new state is the negation of what the switch now shows, and the LED or
                // screen choice is read again from storage so the images match it.
                boolean launch = !launchSwitch.isSelected();
                boolean ledOrScreen = SpCache.getInstance(this).getBoolean("flag_led_or_screen", true);
                applyLaunchState(launch, ledOrScreen);
                // Logged only when the user turns launch on, not on restore.
                if (launch) {
                    showTip("open_auto_on_when_launch", "005");
                }
                break;
            case R.id.rl_led:
                // The row listeners fire only while applyLaunchState has left the rows enabled,
                // that is while launch is on.
                setLedOrScreen(true);
                break;
            case R.id.rl_screen:
                setLedOrScreen(false);
                break;
            default:
                // 执行插入排序示例
                runInsertionSortDemo();
                break;
        }
    }

    /**
     * Median of two ascending arrays, found by taking mid1 elements of the shorter array and mid2
     * = total - mid1 of the other for the left half. Example {5} and {1,2,3}: total 2; mid1 0,
     * mid2 2 passes both checks, left max nums2[1] = 2, and the even length 4 takes right min
     * min(3, 5) = 3, giving 2.5.
     */
    @Override
    public double findMedianSortedArrays(int[] nums1, int[] nums2) {
        int m = nums1.length, n = nums2.length;
        if (m > n)
            return findMedianSortedArrays(nums2, nums1);
        int total = (m + n + 1) / 2, lo = 0, hi = m;
        while (lo <= hi) {
            int mid1 = (lo + hi) / 2;
            int mid2 = total - mid1;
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

                if ((m + n) % 2 == 1)
                    return max_of_left;

                int min_of_right;
                if (mid1 == m)
                    min_of_right = nums2[mid2];
                else if (mid2 == n)
                    min_of_right = nums1[mid1];
                else
                    min_of_right = Math.min(nums2[mid2], nums1[mid1]);
                return (max_of_left + min_of_right) / 2.0;
            }
        }
        return 0.0;
    }

    /**
     * 执行插入排序算法
     */
    public final void runInsertionSortDemo() {
        int[] randomArr = getResources().getIntArray(R.array.data_insert_sort);
        InsertSort.sort(randomArr);
    }

    /**
     * LED灯和屏幕灯模式切换设置
     */
    public final void setLedOrScreen(boolean flagLed) {
        // Uses the launch-on images from applyLaunchState, kytnt for the chosen row and grbnf for
        // the other, then stores the choice and logs it.
        ledSwitch.setImageResource(flagLed ? R.drawable.kytnt : R.drawable.grbnf);
        screenSwitch.setImageResource(flagLed ? R.drawable.grbnf : R.drawable.kytnt);
        SpCache.getInstance(this).putBoolean("flag_led_or_screen", flagLed);
        showTip(flagLed ? "click_led" : "click_screen_light", flagLed ? "006" : "007");
    }

    /**
     * Needs at least two arguments: ("click_led", "006") logs Param_Light_Content:click_led and
     * Param_Light_Type_006, and fewer than two throws ArrayIndexOutOfBoundsException.
     */
    public final void showTip(String... args) {
        EventLogger.logEvent(this, "", "Param_Light_Content:" + args[0],
                "Param_Light_Type_" + args[1]);
    }

    /**
     * 背景灯开关切换
     */
    public final void toggleBackLight() {
        boolean selected = lightSwitch.isSelected();
        lightSwitch.setSelected(!selected);
        SpCache spCache = SpCache.getInstance(this);
        spCache.putBoolean("flag_back_light_off", !selected);
        // Turning the switch off is stored but not reported.
        if (!selected) {
            showTip("click_background_flash_light", "004");
        }
    }

    /**
     * 在字符网格中按上下左右相邻的格子深度优先查找单词
     */
    public static class WordSearch {
        public char[][] grid;
        public String word;
        public boolean[][] visited;
        public int rows, cols;
        public int[][] directions = new int[][]{
                {-1, 0},
                {0, -1},
                {0, 1},
                {1, 0}
        };

        /**
         * Tries each cell as a start and stops at the first path found; every row is taken to be
         * as long as the first.
         */
        public boolean exist(char[][] board, String word) {
            rows = board.length;
            if (rows == 0) {
                return false;
            }
            cols = board[0].length;
            visited = new boolean[rows][cols];
            this.word = word;
            this.grid = board;
            for (int row = 0; row < rows; ++row) {
                for (int col = 0; col < cols; ++col) {
                    if (dfs(row, col, 0)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * The last character is compared without marking the cell visited, so a one-letter word
         * matches any equal cell.
         */
        public final boolean dfs(int row, int col, int index) {
            int count = word.length();
            if (index == count - 1) {
                return grid[row][col] == word.charAt(index);
            }
            if (grid[row][col] == word.charAt(index)) {
                visited[row][col] = true;
                for (int i = 0; i < 4; ++i) {
                    int nextX = row + directions[i][0];
                    int nextY = col + directions[i][1];
                    if (inBounds(nextX, nextY)
                            && !visited[nextX][nextY] && dfs(nextX, nextY, index + 1)) {
                        return true;
                    }
                }
                visited[row][col] = false;
            }
            return false;
        }

        public final boolean inBounds(int x, int y) {
            return x >= 0 && x < rows && y >= 0 && y < cols;
        }
    }

}
