/*
 * Logs statistics events for one numeric type, using identity values from a CoreApp's options and
 * the app's package info. Instances come from StatsLoggerFactory, whose create turns its key into
 * the type; getInstance fetches that factory from a ServiceHolder and asks for key 1. The
 * constructor queues startup work on TaskRunner, isLoggingEnabled reads per-type flags from
 * LoggingPrefs under its lock, and dispatch hands events to StatsExecutor. COMPONENT declares the
 * factory's four inputs.
 */
package app.data;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.constraint.Factories;
import appcore.CoreApp;
import components.ServiceComponent;
import components.ServiceDependency;
import deps.DependencyHelper;
import logging.TagLogger;
import shared.DispatchRunnable;
import shared.KeyedFactory;
import tasks.PendingTask;
import work.PrefsAction;

public final class StatsLogger {
    public static final TagLogger LOGGER = new TagLogger("MlStatsLogger");

    /**
     * Selects what isLoggingEnabled returns: 1 and 2 read a preference, 3 to 5 always log, and any
     * other value never does.
     */
    public final int type;
    public final String apiKey;
    public final String projectId;
    public final String storageBucket;
    public final String packageName;
    public final String versionName;
    public final LoggingPrefs prefs;
    public final StatsListener listener;
    public final PendingTask executor;
    public final HashMap cache = new HashMap<>();

    public static ArrayList instances;

    public StatsLogger(ServiceHolder holder, Context context, LoggingPrefs prefs, StatsListener listener, int type) {
        new HashMap<>();
        this.type = type;
        CoreApp app = holder.app;
        String apiKey;
        // Each options value falls back to an empty string when the app or the value is null, so
        // apiKey, projectId and storageBucket are never null. ensureAlive runs before every read
        // of app.options.
        if (app != null) {
            app.ensureAlive();
            apiKey = app.options.apiKey;
            if (apiKey == null) {
                apiKey = "";
            }
        } else {
            apiKey = "";
        }
        this.apiKey = apiKey;
        String projectId;
        if (app != null) {
            app.ensureAlive();
            projectId = app.options.projectId;
            if (projectId == null) {
                projectId = "";
            }
        } else {
            projectId = "";
        }
        this.projectId = projectId;
        String storageBucket;
        if (app != null) {
            app.ensureAlive();
            storageBucket = app.options.storageBucket;
            if (storageBucket == null) {
                storageBucket = "";
            }
        } else {
            storageBucket = "";
        }
        this.storageBucket = storageBucket;
        this.packageName = context.getPackageName();
        TagLogger commonLogger = CommonUtils.LOGGER;
        String version = "";
        // Stores versionCode as its decimal string, so a versionCode of 42 becomes "42". If the
        // package lookup fails, the error is logged and versionName stays empty.
        try {
            version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            CommonUtils.LOGGER.log("CommonUtils", "Exception thrown when trying to get app version " + e);
        }
        this.versionName = version;
        this.prefs = prefs;
        this.listener = listener;
        // The result of submit is cast to PendingTask, so any other return type for
        // StartupJobs.INIT throws ClassCastException here.
        this.executor = (PendingTask) TaskRunner.getInstance().submit(StartupJobs.INIT);

        TaskRunner.getInstance().submit(new PrefsAction(prefs, 1));
    }

    public static StatsLogger getInstance(ServiceHolder holder) {
        // A null holder fails here with the message "null reference" instead of inside getService.
        Objects.requireNonNull(holder, "null reference");
        StatsLoggerFactory factory = holder.getService(StatsLoggerFactory.class);
        // Requests key 1 from the factory; when the factory builds the logger through create, its
        // type is 1 and the vision flag governs logging.
        return (StatsLogger) factory.get(1);
    }

    public final boolean isLoggingEnabled() {
        switch (type) {
            case 1:
                // Keys follow logging_<area>_<appKey>, so area vision with appKey abc reads
                // logging_vision_abc. A missing key counts as enabled, and the prefs lock is held
                // for the whole read.
                synchronized (prefs) {
                    return prefs.getPrefs().getBoolean(String.format("logging_%s_%s", "vision", prefs.appKey), true);
                }
            case 2:
                synchronized (prefs) {
                    return prefs.getPrefs().getBoolean(String.format("logging_%s_%s", "model", prefs.appKey), true);
                }
            case 3:
            case 4:
            case 5:
                return true;
            default:
                return false;
        }
    }

    public final void dispatch(StatsEvent.Builder stats, StatsTask task) {
        Object lock = TaskRunner.LOCK;
        // Returns at once; the logger, builder and task travel on a DispatchRunnable with the
        // argument 2 and run on StatsExecutor.INSTANCE.
        StatsExecutor.INSTANCE.execute(new DispatchRunnable(this, stats, task, 2));
    }

    public static final ServiceComponent<?> COMPONENT;

    static {
        // Declares ServiceHolder, Context and LoggingPrefs directly and StatsListener through
        // DependencyHelper, matching the four constructor arguments of StatsLoggerFactory, which
        // Factories.STATS_LOGGER supplies.
        ServiceComponent.Builder builder = ServiceComponent.builder(StatsLoggerFactory.class);
        builder.add(new ServiceDependency(ServiceHolder.class, 1, 0));
        builder.add(new ServiceDependency(Context.class, 1, 0));
        builder.add(new ServiceDependency(LoggingPrefs.class, 1, 0));
        DependencyHelper.add(StatsListener.class, 1, 0, builder);
        builder.factory = Factories.STATS_LOGGER;
        COMPONENT = builder.build();
    }

    public static final class StatsLoggerFactory extends KeyedFactory {
        public final ServiceHolder holder;
        public final LoggingPrefs prefs;
        public final StatsListener listener;
        public final Context context;

        public StatsLoggerFactory(ServiceHolder holder, Context context, LoggingPrefs prefs, StatsListener listener) {
            this.holder = holder;
            this.context = context;
            this.prefs = prefs;
            this.listener = listener;
        }

        @Override
        public final Object create(Object o) {
            // The key must be an Integer: any other type throws ClassCastException, and null
            // throws NullPointerException when it is unboxed.
            int i = (int) o;
            return new StatsLogger(holder, context, prefs, listener, i);
        }
    }

    public interface StatsListener {
        void onLog(StatsEvent stats);
    }
}
