package app.flow;

import checks.ArgChecks;
import remote.ApiService;
import repository.ProfileRepository;

public final class ApiRepository implements ProfileRepository {
    public final ApiService api;

    public ApiRepository(ApiService api) {
        // A null service fails here, at construction, rather than at first use.
        ArgChecks.checkNotNullParameter(api, "api");
        this.api = api;
    }
}
