package com.brasadex.took.ads;

/**
 * A message type of an AdSlotRequest field, with no fields of its own.
 */
public final class RequestInfo extends ExtendableMessage<RequestInfo> {
}
