/*
 * Builds a vertical list of ten foods: onCreate attaches a FoodAdapter over the foods list, then
 * loadFoods pairs each drawable in imageIds with the name at the same index in data_food_name and
 * asks the adapter to refresh. The nested WordSearch checks whether a word can be traced through
 * horizontally or vertically adjacent cells without reusing a cell; onCreate runs it once on a
 * fixed grid and prints the answer.
 */
package com.brasadex.took.sdiw1.activity;

import acnt.flashlight.brightest.stu.R;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brasadex.took.ads.CompatBaseActivity;
import com.brasadex.took.ads.FoodAdapter;
import com.brasadex.took.ads.FoodItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 食物列表
 */

public class FoodListActivity_wsa12j extends CompatBaseActivity {
    public List<FoodItem> foods = new ArrayList<>();
    /**
     * The length of this array sets how many items loadFoods creates, so data_food_name needs at
     * least this many entries.
     */
    public int[] imageIds = {R.drawable.rrrnt, R.drawable.gumv, R.drawable.jhyyy, R.drawable.ojjc1,
            R.drawable.lnnzz8, R.drawable.hjumki78, R.drawable.iulll76, R.drawable.somod_3,
            R.drawable.bcxxx, R.drawable.pndfs};
    public FoodAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itnnb);
        RecyclerView recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before loadFoods runs, because loadFoods ends with
        // adapter.refreshData.
        adapter = new FoodAdapter(this, foods);
        recyclerView.setAdapter(adapter);

        char[][] board = {
                {'q', 'b'}
        };

        WordSearch search = new WordSearch();
        // No cell holds 'a', so this prints false.
        boolean exist = search.exist(board, "aa");
        System.out.println(exist + " -- junk code result...");

        loadFoods();
    }

    public final void loadFoods() {
        String[] foodNames = getResources().getStringArray(R.array.data_food_name);
        int count = imageIds.length;
        for (int i = 0; i < count; i++) {
            FoodItem food = new FoodItem();
            food.setImageRes(imageIds[i]);
            food.setName(foodNames[i]);
            foods.add(food);
        }
        adapter.refreshData();
    }

    /**
     * 在字符网格中按上下左右相邻的格子深度优先查找单词
     */
    public static class WordSearch {
        /**
         * exist overwrites these on every call, so dfs always sees the current board, word and a
         * fresh visited grid.
         */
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

        public boolean exist(char[][] board, String word) {
            rows = board.length;
            // An empty board has no start cell; a board whose first row is empty gets cols 0,
            // skips both loops and also returns false.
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

        public final boolean dfs(int row, int col, int index) {
            int count = word.length();
            // The word must be non-empty: for length 0, index 0 never equals -1 and charAt(0)
            // throws.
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
                // Unmarking on the way back lets another path use this cell after this branch
                // fails.
                visited[row][col] = false;
            }
            return false;
        }

        public final boolean inBounds(int x, int y) {
            return x >= 0 && x < rows && y >= 0 && y < cols;
        }
    }

}
