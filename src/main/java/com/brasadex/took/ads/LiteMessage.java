/*
 * Groups the two message syntax codes as int constants in classes that cannot be instantiated.
 */
package com.brasadex.took.ads;

public final class LiteMessage {

    private LiteMessage() {
    }

    /** The syntax values MessageDescriptor.getSyntax returns. */
    public static final class Syntax {
        public static final int PROTO2 = 0;
        public static final int PROTO3 = 1;

        private Syntax() {
        }
    }
}
