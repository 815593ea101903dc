/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.brasadex.took.ads;

public class AdapterFactory {
}
