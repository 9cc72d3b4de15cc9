package app.flow;

import remote.ApiService;
import repository.BundlesRepository;

/**
 * Stores the service as given, with no null check on it.
 */
public final class ApiHolder implements BundlesRepository {
    public final ApiService api;

    public ApiHolder(ApiService api) {
        this.api = api;
    }
}
