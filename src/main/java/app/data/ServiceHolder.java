/*
 * Wraps a CoreApp for the component system. STUB registers CoreApp with its builder through
 * DependencyHelper and uses CoreFactories.SERVICE_HOLDER to build instances, and each instance
 * forwards service lookups and the app name to the wrapped app.
 */
package app.data;

import appcore.CoreApp;
import appcore.CoreFactories;
import components.ServiceComponent;
import deps.DependencyHelper;

public final class ServiceHolder {
    public final CoreApp app;
    public static final ServiceComponent<ServiceHolder> STUB;

    static {
        ServiceComponent.Builder builder = ServiceComponent.builder(ServiceHolder.class);
        DependencyHelper.add(CoreApp.class, 1, 0, builder);
        builder.factory = CoreFactories.SERVICE_HOLDER;
        STUB = builder.build();
    }

    public ServiceHolder(CoreApp app) {
        this.app = app;
    }

    public final <T> T getService(Class<T> cls) {
        return app.get(cls);
    }

    public final String getAppName() {
        return app.getName();
    }
}
