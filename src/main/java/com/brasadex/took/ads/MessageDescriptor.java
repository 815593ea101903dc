package com.brasadex.took.ads;

/**
 * Describes a message: its structure and the syntax its flags give.
 */
public interface MessageDescriptor {

    DefaultMessage getStructure();

    boolean isProto2();

    int getSyntax();
}
