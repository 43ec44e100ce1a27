package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * Stand-in for AdMob's initialisation status: the state of each adapter by name.
 */
public final class InitializationStatus {
    private final Map<String, AdapterStatus> adapters;

    public InitializationStatus(Map<String, AdapterStatus> adapters) {
        this.adapters = adapters;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapters;
    }
}
