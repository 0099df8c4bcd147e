// Stand-in for the Unity Ads SDK, which reaches only its maker's servers: only what this project calls.
package com.unity3d.services;

public final class UnityServices {
    public enum UnityServicesError { INVALID_ARGUMENT }

    private UnityServices() {
    }
}
