package admobinit;

import java.util.Map;

/**
 * Stand-in for AdMob's initialisation status: the state of each adapter by name.
 */
public final class InitStatus {
    private final Map<String, AdapterState> adapters;

    public InitStatus(Map<String, AdapterState> adapters) {
        this.adapters = adapters;
    }

    public Map<String, AdapterState> getAdapterMap() {
        return adapters;
    }
}
