/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.brasadex.took.ads;

public class ListItem {
}
