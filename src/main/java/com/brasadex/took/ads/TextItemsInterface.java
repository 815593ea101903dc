/*
 * Binder interface that exposes a list of ListItem values and a text string.
 */
package com.brasadex.took.ads;

import android.os.IInterface;

import java.util.List;

public interface TextItemsInterface extends IInterface {
    List<ListItem> getItems();

    String getText();
}
