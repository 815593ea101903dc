package com.brasadex.took.ads;

/**
 * One row of the food list: an image resource and a name.
 */
public class FoodItem {
    private int imageRes;
    private String name;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
