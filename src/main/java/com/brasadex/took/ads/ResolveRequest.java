/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.brasadex.took.ads;

public class ResolveRequest {
}
