package com.brasadex.took.ads;

/** Marks a class as a component of the ads client. */
public @interface ClientComponent {
}
