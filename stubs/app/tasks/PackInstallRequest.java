// Stand-in for Play Core's asset-pack manager (Play Core / asset-delivery is not served): what the
// pack sync (DispatchTask 1) works with: the installed packs, the provider of the pack service and
// the provider of the executor that listeners run on.
package app.tasks;

import app.inject.Provider;

public final class PackInstallRequest {
    public final PackStore packStore;
    public final Provider resultProvider;
    public final Provider executorProvider;

    public PackInstallRequest(PackStore packStore, Provider resultProvider, Provider executorProvider) {
        this.packStore = packStore;
        this.resultProvider = resultProvider;
        this.executorProvider = executorProvider;
    }
}
