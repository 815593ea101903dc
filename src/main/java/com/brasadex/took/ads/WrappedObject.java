package com.brasadex.took.ads;

/** The name AdOverlay.onAttach and IAdFactory use for a RemoteObject. */
public interface WrappedObject extends RemoteObject {
}
