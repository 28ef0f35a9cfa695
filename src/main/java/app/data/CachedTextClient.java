/*
 * Keeps one text client per app name and logs a creation event whenever a new client is built.
 * getInstance looks up the shared map under the class lock and constructs and stores a client only
 * when none is cached, so the constructor's log call runs once per key.
 */
package app.data;

import app.base.Preconditions;
import app.text.Client;

import java.util.HashMap;

public final class CachedTextClient extends ClientBase<Client> {

    /**
     * Cache of clients keyed by app name, written by getInstance.
     */
    public static final HashMap instances = new HashMap<>();

    public CachedTextClient(ServiceHolder holder) {
        super(holder, new ClientCreator(holder));

        StatsLogger logger = StatsLogger.getInstance(holder);

        TextEvent.Builder event = TextEvent.newBuilder();
        TextSettings settings = TextSettings.getDefaultInstance();
        // A builder that has already produced a message copies its instance before changing it.
        if (event.isBuilt) {
            event.copyOnWrite();
            event.isBuilt = false;
        }
        TextEvent.setSettings((TextEvent) event.instance, settings);
        logger.log(event, EventType.ON_DEVICE_TEXT_CREATE);
    }

    public static synchronized CachedTextClient getInstance(ServiceHolder holder) {
        // The app name is the cache key, so it is checked before any lookup or insert.
        Preconditions.checkNotNull(holder.getAppName(), "Persistence key must not be null");

        CachedTextClient client = (CachedTextClient) instances.get(holder.getAppName());
        if (client == null) {
            client = new CachedTextClient(holder);
            instances.put(holder.getAppName(), client);
        }

        return client;
    }
}
