package com.lanviza.session;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.lanviza.AudioSample;
import com.lanviza.DistributionStatusListener;
import com.lanviza.FeedbackOptions;
import com.lanviza.FeedbackVerifier;
import com.lanviza.LogEventFilter;
import com.lanviza.LogTags;
import com.lanviza.SessionApi;
import com.lanviza.SessionStateListener;
import com.lanviza.UserConfig;
import com.lanviza.UserInteractionKind;
import com.lanviza.events.AppUpdatedEvent;
import com.lanviza.events.DeviceStateEvent;
import com.lanviza.events.EncryptedLogEvent;
import com.lanviza.events.LogEvent;
import com.lanviza.events.SimpleEvent;
import com.lanviza.events.UpdateFailedEvent;
import com.lanviza.events.UserInteractionEvent;
import com.lanviza.library.http.HttpParams;
import com.lanviza.library.http.NamedCallback;
import com.lanviza.library.http.ResponseCallback;
import com.lanviza.lifecycle.LifecycleListener;
import com.lanviza.lifecycle.LifecycleModule;
import com.lanviza.core.SessionInfo;
import com.lanviza.modules.activity.ActivityModule;
import com.lanviza.modules.audio.AudioSink;
import com.lanviza.modules.core.CoreModule;
import com.lanviza.modules.crash.CrashHandler;
import com.lanviza.modules.crash.CrashListener;
import com.lanviza.modules.crash.CrashModule;
import com.lanviza.modules.crash.CrashReporter;
import com.lanviza.modules.crash.PowerMonitor;
import com.lanviza.distribution.HttpDistributionChecker;
import com.lanviza.feedback.FeedbackSender;
import com.lanviza.modules.hierarchy.ViewHierarchyModule;
import com.lanviza.logcat.BaseLogReader;
import com.lanviza.logcat.LogFileReader;
import com.lanviza.logcat.LogLineFilter;
import com.lanviza.logcat.LogPair;
import com.lanviza.logcat.LogSink;
import com.lanviza.logcat.LogcatReader;
import com.lanviza.screenshot.HiddenViews;
import com.lanviza.screenshot.ScreenshotCallback;
import com.lanviza.modules.screenshot.ScreenshotTask;
import com.lanviza.system.ManifestChecker;
import com.lanviza.system.SdkDetector;
import com.lanviza.system.BatteryMonitor;
import com.lanviza.system.TickScheduler;
import com.lanviza.modules.system.samplers.ActivitySampler;
import com.lanviza.modules.system.samplers.BandwidthSampler;
import com.lanviza.modules.system.samplers.ConnectivitySampler;
import com.lanviza.modules.system.samplers.CpuSampler;
import com.lanviza.modules.system.samplers.DiskSampler;
import com.lanviza.modules.system.samplers.LocationTracker;
import com.lanviza.modules.system.samplers.MemorySampler;
import com.lanviza.modules.system.samplers.PhoneSignalSampler;
import com.lanviza.modules.system.samplers.WifiSampler;
import com.lanviza.options.SessionOptions;
import com.lanviza.options.SessionOptionsParser;
import com.lanviza.platform.http.HttpClient;
import com.lanviza.platform.http.HttpClientFactory;
import com.lanviza.platform.http.NetworkState;
import com.lanviza.platform.ui.Overlays;
import com.lanviza.queue.EventQueue;
import com.lanviza.session.feedback.FeedbackForm;
import com.lanviza.session.update.AutoUpdateListener;
import com.lanviza.session.update.AutoUpdateManager;
import com.lanviza.session.update.AutoUpdater;
import com.lanviza.session.update.DisabledAutoUpdater;
import com.lanviza.utils.android.ActivityUtils;
import com.lanviza.utils.android.AppInfo;
import com.lanviza.utils.android.DeviceData;
import com.lanviza.utils.process.ProcessUtils;
import com.lanviza.utils.common.Clock;
import com.lanviza.utils.common.RandomBytes;
import com.lanviza.utils.common.StoragePaths;
import com.lanviza.utils.common.VersionUtils;
import com.lanviza.utils.crypto.AesEncryption;
import com.lanviza.utils.crypto.Encryption;
import com.lanviza.utils.crypto.NoEncryption;
import com.lanviza.utils.crypto.RsaKeyWrapper;
import com.lanviza.utils.errors.StackTraceUtils;
import com.lanviza.util.views.ScreenshotResult;
import com.lanviza.utils.json.ResponseKeys;

import java.io.File;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the SDK's API surface and as the crash listener. The instance owns all session-wide
 * state, and its fields are read from Timer tasks, network callbacks and API calls alike.
 */
public class SessionController implements SessionApi, CrashListener {
    /**
     * A log line with this tag is not recorded as a log event: its value is parsed as a view id
     * and added to the hidden views used for screenshots (see LogEventHandler.log).
     */
    private static final String VIEW_ID_KEY = "lanviza-secure-viewid";
    /**
     * Initial endpoint. validateAndBegin re-resolves it on each begin, and setServerUrl normalises
     * any value passed in.
     */
    private static final String DEFAULT_SERVER_URL = "https://api.lanviza.com/services/";
    /**
     * Upper bound of 102400 for captured headers and bodies in addNetworkEvent. The test is
     * strict, so a body of exactly 102400 bytes is dropped. Headers are measured in chars, bodies
     * in bytes.
     */
    private static final int MAX_BODY_SIZE = 100 * 1024;
    /**
     * Current log source, chosen in installHooks and swapped by onReadFailed. It is registered
     * with the session as stoppable and pausable, so session pause and close reach it.
     */
    private BaseLogReader logReader;
    private AudioSink audioSink;
    private CrashReporter crashReporter;
    private DeviceServices deviceServices;
    private BandwidthSampler bandwidthSampler;
    private LocationTracker locationTracker;
    /**
     * Created anew by beginSessionInternal and filled with samplers by installHooks. installHooks
     * therefore depends on a beginSessionInternal call earlier in the same start.
     */
    private TickScheduler samplerTask;
    /**
     * Present only when the options set a length limit. stopPendingTasks cancels it but keeps the
     * reference, so checkSessionTimeout can reschedule it.
     */
    private SessionTimeoutTask sessionTimeoutTask;
    /**
     * Task armed when the app goes to background. onAppForeground cancels it, and
     * checkSessionTimeout runs it at once when the app returned too late.
     */
    private BackgroundTimerTask backgroundTask;
    FeedbackForm feedbackForm;
    Overlays.Indicator overlayIndicator;
    ScreenshotTask screenshotTask;
    /**
     * Kept so that a screenshot task created later in installHooks receives a callback that was
     * set before the session started. viewRectsSupplier below works the same way.
     */
    private Runnable screenshotCallback;
    private Context appContext;
    String appToken;
    private FeedbackVerifier feedbackVerifier;
    private FeedbackOptions feedbackOptions;
    LifecycleModule lifecycleCallbacks;
    /**
     * Built lazily by buildRequestParams or rebuilt on each start by beginSessionInternal.
     * restartSession reads it directly, so it relies on an earlier start having set it.
     */
    private SessionParameters requestParams;
    /**
     * Holds the session URL saved by endSession. checkSessionTimeout passes it as
     * previousSessionUrl when it starts a replacement session.
     */
    private String lastSessionToken;
    private SessionStore sessionStore;
    private SessionOptions sessionOptions;
    private String serverUrl = DEFAULT_SERVER_URL;
    private List<SessionStateListener> sessionStateListeners = new ArrayList<>();
    /**
     * Optional extra filter set by the app. LogEventHandler applies it after the built-in line
     * filter.
     */
    private LogEventFilter logFilter = null;
    private final DeviceData deviceDataCollector = new DeviceData();
    final ModuleDispatcher moduleDispatcher = new ModuleDispatcher();
    final EventQueue eventQueue = new EventQueue();
    private final UserConfig userConfig = new UserConfig();
    private final SessionRecorder sessionRecorder = new SessionRecorder();
    private final LogSink logEventListener = new LogEventHandler();
    /**
     * endSession replaces this with a new Session built from the old one. Read the field each time
     * instead of keeping a reference.
     */
    Session session = new Session();
    private String userIdentifier = null;
    /**
     * True while the app is in background. Together with stopped it makes checkSessionTimeout
     * return early.
     */
    private boolean paused = false;
    /**
     * Set by pause and cleared by resume, independent of app visibility.
     */
    private boolean stopped = false;
    /**
     * False while a start request is in flight. beginSessionInternal and restartSession refuse to
     * send another while it is false.
     */
    private boolean canStart = true;
    private HttpClientFactory httpClientFactory;
    /**
     * Both stores the factory and builds a client for the default URL. Field initializers run in
     * textual order, so the factory field must stay declared above this line.
     */
    private HttpClient httpClient = (httpClientFactory = new HttpClientFactory()).create(serverUrl);
    /**
     * Null until setPublicKey runs. It then holds AesEncryption, or NoEncryption after a key
     * failure. While it is null, LogEventHandler does not encrypt and setEncryptionPolicy refuses.
     */
    private Encryption encryptor = null;
    /**
     * Queues the wrapped AES key. It runs again at each start and restart so every new session
     * carries the key.
     */
    private Runnable encryptionInitializer = null;
    private Consumer<Consumer<Rect[]>> viewRectsSupplier = null;
    /**
     * The constructor replaces this placeholder with an AutoUpdateManager through
     * initUpdateManager.
     */
    AutoUpdater updateManager = new DisabledAutoUpdater();
    private LifecycleListener lifecycleListener = new ActivityLifecycleHandler(this);
    /**
     * Receives the outcome of an auto-update. Listeners are notified according to the reason, and
     * then a start request is sent again through restartSession, which also records the reason as
     * an UpdateFailedEvent.
     */
    private AutoUpdateListener updateListener = new AutoUpdateListener() {
        @Override
        public void onUpdateFinished(int reason) {
            // 2 and 3 mean the update was dismissed, 0, 1, 5 and 7 that its download failed
            if (reason == 2 || reason == 3) {
                for (SessionStateListener l : sessionStateListeners) {
                    l.onAutoUpdateDismissed();
                }
                restartSession(reason);
                return;
            }

            // Any other reason notifies no listener, but the session is still restarted below.
            if (reason == 0 || reason == 1 || reason == 5 || reason == 7) {
                for (SessionStateListener l : sessionStateListeners) {
                    l.onAutoUpdateDownloadFailed();
                }
            }

            restartSession(reason);
        }

        @Override
        public void onDownloadStarted() {
            for (SessionStateListener l : sessionStateListeners) {
                l.onAutoUpdateDownloadStarted();
            }
        }
    };
    /**
     * Adapter handed to every module. Each getter reads the controller's current field when
     * called, so modules see replaced sessions, options and clients without being rebuilt.
     */
    final SessionInfo sessionContext = new SessionInfo() {
        @Override
        public long getSessionStartTime() {
            return getSession().getStartTime();
        }

        @Override
        public SessionOptions getSessionOptions() {
            return sessionOptions;
        }

        @Override
        public String getUserId() {
            return customEventRecorder.getUserId();
        }

        @Override
        public Session getSession() {
            return session;
        }

        @Override
        public String getAppVersionCode() {
            return String.valueOf(AppInfo.getVersionCode(appContext));
        }

        @Override
        public String getSessionUrl() {
            return getSession().getSessionUrl();
        }

        @Override
        public HiddenViews getHiddenViews() {
            return hiddenViews;
        }

        @Override
        public HttpClientFactory getHttpClientFactory() {
            return httpClientFactory;
        }

        @Override
        public String getAppName() {
            // Throws if deviceServices is still null, because it is dereferenced directly.
            String packageName = AppInfo.getPackageName(appContext);
            // deviceServices must already exist; it is created by the entry points that receive a
            // Context.
            return AppInfo.getAppName(deviceServices.packageManager, packageName);
        }

        @Override
        public String getFilesDirectory() {
            File filesDir = appContext.getFilesDir();
            // getFilesDir may return null. Callers that build paths from this value then receive
            // null.
            return filesDir == null ? null : filesDir.getAbsolutePath();
        }

        @Override
        public String getUserIdentifier() {
            return userIdentifier;
        }

        @Override
        public String getAppToken() {
            return appToken;
        }

        @Override
        public String getPackageName() {
            return AppInfo.getPackageName(appContext);
        }

        @Override
        public boolean isSessionActive() {
            return getSession().isActive();
        }

        @Override
        public String getServerUrl() {
            return serverUrl;
        }

        @Override
        public SessionStore getSessionStore() {
            return sessionStore;
        }

        @Override
        public JSONObject getSessionAttributes() {
            return customEventRecorder.getAttributes();
        }

        @Override
        public boolean isCrashHandlerInstalled() {
            return CrashHandler.isInstalled();
        }

        @Override
        public JSONObject getDeviceData() {
            return deviceDataCollector.collect(appContext);
        }

        @Override
        public String getLatestVersion() {
            // Zero or negative versions become null, so callers treat an unknown latest version as
            // absent.
            int version = SessionController.this.getLatestVersion(appContext);
            return version > 0 ? String.valueOf(version) : null;
        }

        @Override
        public EventQueue getEventQueue() {
            return eventQueue;
        }

        @Override
        public String getAppVersionName() {
            return AppInfo.getVersionName(appContext);
        }

        @Override
        public Encryption getEncryption() {
            return encryptor;
        }

        @Override
        public HttpClient getHttpClient() {
            return httpClient;
        }

        @Override
        public String getRevision() {
            return "0";
        }

        @Override
        public String getDeviceId() {
            // Per-device Android identifier read from secure settings through the app context.
            return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        @Override
        public String getDeviceModel() {
            return Build.MODEL;
        }

        @Override
        public String getOsVersion() {
            return Build.VERSION.RELEASE;
        }
    };
    private final String sdkVersion;
    private final SdkDetector sdkDetector;
    private final ManifestChecker manifestChecker;
    private HiddenViews hiddenViews;
    private ActivityModule activityModule;
    /**
     * Records user id, attributes and custom events. It is also registered as a module, so it
     * takes part in dispatcher callbacks.
     */
    private final CustomEventRecorder customEventRecorder;
    private final PowerMonitor powerMonitor;

    /**
     * Registers the built-in modules in this order: activity, custom events, power, view
     * hierarchy, crash, battery, core. It then installs the real update manager. Modules get
     * sessionContext, whose getters read fields only when called, so the fields set later in this
     * constructor are in place before any use.
     */
    public SessionController() {
        sdkVersion = "20200910-f6ffbb3-1.11.16";
        sdkDetector = new SdkDetector();
        manifestChecker = new ManifestChecker();
        hiddenViews = new HiddenViews();
        activityModule = new ActivityModule(sessionContext);
        moduleDispatcher.register(activityModule);
        customEventRecorder = new CustomEventRecorder(sessionContext);
        powerMonitor = new PowerMonitor();
        moduleDispatcher.register(customEventRecorder);
        moduleDispatcher.register(powerMonitor);
        moduleDispatcher.register(new ViewHierarchyModule(sessionContext));
        moduleDispatcher.register(new CrashModule(sessionContext));
        moduleDispatcher.register(new BatteryMonitor(sessionContext));
        moduleDispatcher.register(new CoreModule(sessionContext));
        initUpdateManager();
    }

    /**
     * Sink for every log line from the log readers and from log(). Each line becomes either a
     * hidden view id or a queued event timed relative to session start.
     */
    class LogEventHandler implements LogSink {
        Clock clock = new Clock();
        LogLineFilter logLineFilter = new LogLineFilter();

        /**
         * Steps run in order: hidden-view marker, built-in line filter, optional app filter,
         * dropping of lines older than an active session, then timing and queueing. Every
         * Throwable is swallowed, so a bad line, such as a non-numeric view id, is silently lost.
         */
        @Override
        public void log(long time, String level, String tag, String text) {
            try {
                final LogPair p = new LogPair(tag, text);

                // Integer.valueOf throws on non-numeric text, and the catch at the end absorbs
                // that.
                if (VIEW_ID_KEY.equals(p.name)) {
                    Integer viewId = Integer.valueOf(p.value);
                    hiddenViews.addHiddenId(viewId);
                    return;
                }

                if (!logLineFilter.accept(level, p.name, p.value)) {
                    return;
                }

                // Copied to a local so the null check and the call see the same filter even if
                // setLogEventFilter runs meanwhile.
                LogEventFilter filter = logFilter;
                if (filter != null && !filter.accept(level, p.name, p.value)) {
                    return;
                }

                // During an active session, lines stamped before its start are skipped. Without an
                // active session this check never drops a line.
                if (time < sessionContext.getSessionStartTime() && sessionContext.isSessionActive()) {
                    return;
                }

                // Without an active session the time passed to Clock.secondsSince is forced to 0
                // instead of the line's own time.
                if (!sessionContext.isSessionActive()) {
                    time = 0;
                }

                double relTime = clock.secondsSince(time, sessionContext.getSessionStartTime());

                // Only the value is encrypted, as UTF-8 bytes; the level and name stay readable.
                if (encryptor != null && encryptor.getPolicy().shouldEncryptLogs()) {
                    eventQueue.add(new EncryptedLogEvent(relTime, level, p.name, encryptor.encrypt(p.value.getBytes("UTF-8"))));
                } else {
                    eventQueue.add(new LogEvent(relTime, level, p.name, p.value));
                }

            } catch (Throwable e) {
            }
        }

        /**
         * Called when a reader fails. A failed file reader is replaced by a logcat reader on the
         * same session. A failure in any other reader only queues an event code and flushes the
         * queue.
         */
        @Override
        public void onReadFailed() {
            synchronized (session) {
                if (logReader instanceof LogFileReader) {
                    if (session == null) {
                        logDebug("Don't start LogcatReader, there is no session!");
                        return;
                    }

                    logDebug("LogFileReader fail, start LogcatReader");
                    // The old reader is terminated and unregistered before the new one is
                    // registered, so session pause and stop reach only the live reader.
                    logReader.terminate();
                    session.removeStoppable(logReader);
                    session.removePausable(logReader);
                    // Passes this handler as the sink, so the new reader feeds the same filter
                    // path. It reuses the logcat filter from the current options.
                    logReader = new LogcatReader(this, sessionOptions.getLogcatFilter());
                    logReader.start();
                    session.addStoppable(logReader);
                    session.addPausable(logReader);
                    logDebug("Started a new log reader " + logReader);

                } else {
                    eventQueue.addEvent(3);
                    eventQueue.flush();
                }
            }
        }
    }

    @Override
    public void setUserId(String name) {
        customEventRecorder.setUserId(name);
    }

    /**
     * Shared check for entry points that take a context and token. Both must be non-null. Once a
     * token is stored, a different one throws InvalidParameterException; the same token may be
     * passed again.
     */
    private void validateArguments(Context context, String token) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }

        if (token == null) {
            throw new NullPointerException("App token cannot be null.");
        }

        if (appToken != null && !token.equals(appToken)) {
            throw new InvalidParameterException("Given app token conflicts with previously provided one.");
        }
    }

    private void pauseScreenshotTask() {
        if (screenshotTask != null) {
            screenshotTask.pause();
        }
    }

    private void stopSessionTasks() {
        session.pauseTasks();
    }

    /**
     * Edge-triggered: the state event is queued only when the session was marked unavailable, so
     * repeated successful screenshots add nothing. It flushes afterwards so queued events are sent
     * now that the network works.
     */
    private void onDataNetworkAvailable() {
        if (sessionContext.isSessionActive() && !session.isDataNetworkAvailable()) {
            session.setDataNetworkAvailable(true);

            Map pm = new HashMap(2);
            pm.put("data", "true");
            eventQueue.add(new DeviceStateEvent(15, pm));

            Log.d(LogTags.TAG, "Data network is available again");
            eventQueue.flush();
        }
    }

    /**
     * Counterpart of onDataNetworkAvailable. It queues the state change once per transition and
     * does not flush.
     */
    private void onDataNetworkUnavailable() {
        if (sessionContext.isSessionActive() && session.isDataNetworkAvailable()) {
            session.setDataNetworkAvailable(false);

            Map pm = new HashMap(2);
            pm.put("data", "false");
            eventQueue.add(new DeviceStateEvent(15, pm));

            Log.d(LogTags.TAG, "Data network is unavailable");
        }
    }

    /**
     * Marks the app paused and arms the background timer for an active session. Session tasks stop
     * only when background recording is off. Screenshots, shake detection and the timeout task are
     * always paused.
     */
    final void onAppBackground() {
        paused = true;

        if (sessionContext.isSessionActive()) {
            startBackgroundTimer();
        }

        SessionOptions options = sessionOptions;
        if (options != null && !options.isBackgroundRecordingEnabled()) {
            stopSessionTasks();
        }

        stopPendingTasks();
    }

    /**
     * A user-config value, when present, overrides the session option. It is trimmed, split on
     * '|', and shake detection starts only if one token equals "shake". Example: "shake|button"
     * starts it; "shake | button" gives "shake " and does not.
     */
    private void showFeedbackFormIfEnabled() {
        if (feedbackForm == null || sessionOptions == null) {
            return;
        }

        String enableFeedbackForm = userConfig.getString("enableFeedbackForm", null);

        if (enableFeedbackForm == null) {
            if (sessionOptions.isShakeFeedbackEnabled()) {
                feedbackForm.startShakeDetection();
            }

            return;
        }

        String[] s = enableFeedbackForm.trim().split("\\|");

        if (Arrays.asList(s).contains("shake")) {
            feedbackForm.startShakeDetection();
        }
    }

    /**
     * Clears paused first, because checkSessionTimeout returns early while paused is true.
     */
    final void onAppForeground() {
        paused = false;
        cancelBackgroundTimer();
        checkSessionTimeout();
    }

    /**
     * Uses a new Timer thread for each backgrounding. The task runs after getBackgroundTimeout ms;
     * a timeout of zero or less runs it at once on the calling thread. The task is stored so that
     * foregrounding can cancel or run it.
     */
    private void startBackgroundTimer() {
        long delay = session.getBackgroundTimeout();
        logDebug("backgroundTimer started " + delay + " (ms)");
        Timer timer = new Timer("lanviza-background-timer");
        BackgroundTimerTask task = new BackgroundTimerTask(session, timer, eventQueue, sessionTimeoutTask);
        backgroundTask = task;

        if (delay > 0) {
            timer.schedule(task, delay);
        } else {
            task.run();
        }
    }

    /**
     * Requires options with recording on, an active session, and a form that is neither visible
     * nor pending. feedbackForm must be non-null, which reinitFeedbackForm ensures during a start.
     */
    final boolean isFeedbackAvailable() {
        SessionOptions options = sessionOptions;
        return options != null
                && options.isRecordingEnabled()
                && session.isActive()
                && !feedbackForm.isVisible()
                && !feedbackForm.isPending();
    }

    final boolean isSessionRecording() {
        SessionOptions options = sessionOptions;
        return options != null &&
                options.isRecordingEnabled() &&
                session.isActive();
    }

    final boolean isFeedbackFormVisible() {
        return feedbackForm.isVisible();
    }

    /**
     * Pending feedback counts here only while a session is active.
     * isFeedbackAvailableWithoutSession covers the opposite case.
     */
    final boolean isFeedbackAvailableInSession() {
        return session.isActive() && feedbackForm.isPending();
    }

    final boolean isFeedbackAvailableWithoutSession() {
        return !session.isActive() && feedbackForm.isPending();
    }

    /**
     * Runs under the session's lock. It removes overlays, informs modules, remembers the URL for
     * the next start, closes the session and installs a successor, drops per-session tasks,
     * cancels timers, resets manifest checks, and finally notifies listeners while the lock is
     * still held.
     */
    private void endSession() {
        synchronized (session) {
            Overlays.removeAll();
            moduleDispatcher.onSessionStopped();
            // Read before close, so the URL of the session that is ending is kept.
            lastSessionToken = getSessionUrl();
            logDebug("Stop session: " + lastSessionToken);

            session.close();
            // The successor is built from the closed session. Later code reaches it through the
            // field, not through the object locked above.
            session = new Session(session);

            // Only references are dropped here. samplerTask, locationTracker and logReader were
            // registered as stoppables, so close reaches them. The screenshot task was registered
            // only as pausable.
            if (samplerTask != null) {
                samplerTask = null;
            }

            if (locationTracker != null) {
                locationTracker = null;
            }
            if (screenshotTask != null) {
                screenshotTask = null;
            }
            if (logReader != null) {
                logReader = null;
            }

            if (sessionTimeoutTask != null) {
                sessionTimeoutTask.cancel();
                sessionTimeoutTask = null;
            }

            cancelBackgroundTimer();
            backgroundTask = null;

            // Resets the manifest checks so installHooks can run them again in the next session.
            manifestChecker.resetChecks();

            for (SessionStateListener l : sessionStateListeners) {
                l.onSessionStopped();
            }
        }
    }

    private void resumeScreenshotCapture() {
        if (screenshotTask != null) {
            screenshotTask.unpause();
        }
    }

    private void startSessionTimers() {
        session.resumeTasks();
    }

    private void hideFeedbackForm() {
        if (feedbackForm != null) {
            feedbackForm.stopShakeDetection();
        }
    }

    /**
     * Builds crash parameters from the common request map plus device data, user id, attributes,
     * time in seconds, message and stack, and hands them to the crash reporter. With an active
     * session it then flushes events at once and, when screenshots are on, captures one for the
     * modules. Otherwise the modules receive a null screenshot immediately.
     */
    @Override
    public void didCrash(String msg, String stackTrace) {
        String deviceData = sessionContext.getDeviceData().toString();
        String userId = sessionContext.getUserId();
        String sessionAttributes = sessionContext.getSessionAttributes().toString();
        Map<String, String> params = buildRequestParams();

        params.put("deviceData", deviceData);
        params.put("userId", userId);
        params.put("sessionAttributes", sessionAttributes);
        // Whole seconds by integer division, e.g. 3500 ms becomes 3.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("message", msg);
        params.put("stackTrace", stackTrace);

        crashReporter.report(session.getSessionToken(), params);

        ScreenshotCallback c = new ScreenshotCallback() {
            @Override
            public void onScreenshotCompleted(ScreenshotResult photo) {
                moduleDispatcher.onCrashScreenshot(appContext, photo);
            }
        };

        if (sessionContext.isSessionActive()) {
            eventQueue.flushNow();

            SessionOptions options = sessionOptions;
            if (options != null && options.isScreenshotsEnabled()) {
                ScreenshotTask.capture(sessionContext, lifecycleCallbacks, c);
            }
        } else {
            c.onScreenshotCompleted(null);
        }
    }

    /**
     * Creates a fresh callback for each start request. onComplete re-opens canStart, onSuccess
     * parses the body, and onFailure queues an offline marker, switches the queue offline and
     * informs the modules.
     */
    private ResponseCallback createNetworkCallback() {
        return new ResponseCallback() {

            @Override
            public void onComplete() {
                canStart = true;
            }

            @Override
            public void onSuccess(String response) {
                handleServerResponse(response);
            }

            @Override
            public void onFailure(Throwable t, String msg) {
                logDebug("Could not connect to server endpoint " + serverUrl
                        + ", setting event queue to offline mode with reason: " + t.getMessage());

                eventQueue.addEvent(1);
                eventQueue.goOffline();

                moduleDispatcher.onOffline();
            }
        };
    }

    /**
     * Creates the parameter set once and reuses it until beginSessionInternal rebuilds it.
     * deviceServices may still be null here, and a null package manager is then passed. Callers
     * add their own keys to the returned map.
     */
    private Map<String, String> buildRequestParams() {
        if (requestParams == null) {
            PackageManager manager = (deviceServices != null) ? deviceServices.packageManager : null;
            requestParams = SessionParameters.create(appContext, appToken, sessionContext, manager,
                    (sdkDetector != null) ? sdkDetector.getDetectedSdks() : null, sdkVersion);
        }

        return requestParams.toMap();
    }

    /**
     * Cancels the timeout task but keeps the reference, so checkSessionTimeout can reschedule it
     * on return.
     */
    private void stopPendingTasks() {
        hideFeedbackForm();
        pauseScreenshotTask();

        if (sessionTimeoutTask != null) {
            sessionTimeoutTask.cancel();
        }
    }

    private void logInvalidTokenError() {
        Log.e(LogTags.TAG, "Failed to initialize LanviZa, this is probably the wrong SDK App Token. Please use the token from https://app.lanviza.com/settings/#app-token and referer to the documentation for more information");
    }

    /**
     * Runs on foreground and resume, and does nothing while paused or stopped. An active session
     * back within its background timeout has its timeout rescheduled; otherwise a pending
     * background task runs now. If no session is then active but one had started, a replacement is
     * started, and its own hooks resume timers.
     */
    private void checkSessionTimeout() {
        if (stopped || paused) {
            return;
        }

        boolean resumeTimers;

        // Example: with a background timeout of 30000 ms, 20000 ms away keeps the session, while
        // 45000 ms away takes the next branch.
        if (sessionContext.isSessionActive() && session.getTimeInBackground() <= session.getBackgroundTimeout()) {
            if (sessionTimeoutTask != null) {
                sessionTimeoutTask = sessionTimeoutTask.reschedule();
            }

            resumeTimers = true;
        } else if (backgroundTask != null) {
            Log.i(LogTags.TAG, "Stopping new session due to long inactivity");
            backgroundTask.run();
            backgroundTask = null;
            resumeTimers = false;
        } else {
            resumeTimers = true;
        }

        // A non-zero start time on the current session object means a session had begun before. No
        // restart happens during an auto-update or before a token and context exist.
        if (!sessionContext.isSessionActive() &&
                appToken != null &&
                appContext != null &&
                !updateManager.isUpdating() &&
                session.getStartTime() != 0) {

            Log.i(LogTags.TAG, "Starting new session due to long inactivity");
            // The URL saved by endSession is passed as the previous session, so the new session is
            // linked to the old one.
            beginSessionInternal(appContext, lastSessionToken, false);
            // The new session's timers start in installHooks after the server answers, so they are
            // not resumed here.
            resumeTimers = false;
        }

        showFeedbackFormIfEnabled();

        if (resumeTimers) {
            startSessionTimers();
        }

        resumeScreenshotCapture();
        eventQueue.addEvent(5);
    }

    private void initUpdateManager() {
        updateManager = new AutoUpdateManager(updateListener);
    }

    /**
     * Replaces the form with one bound to the current context and services. State is copied from
     * the old form; copyStateFrom receives null on the first call. Shake detection is then
     * reapplied. deviceServices must already be set.
     */
    private void reinitFeedbackForm() {
        FeedbackForm old = feedbackForm;
        if (old != null) {
            hideFeedbackForm();
            feedbackForm = null;
        }
        feedbackForm = createFeedbackForm(appContext);
        feedbackForm.copyStateFrom(old);
        showFeedbackFormIfEnabled();
    }

    /**
     * Runs once per successful start, after the server's options are applied. It puts every
     * per-session collector on the session's Timer: log reader, samplers, metrics, traffic, app
     * info, app refresh, delayed crash upload and screenshots. It then runs manifest checks, shows
     * the overlay and arms the timeout.
     */
    private void installHooks() {
        logDebug("Installing hooks");
        Timer timer = session.getTimer();
        // A session without a Timer has not started, so nothing is installed.
        if (timer == null) {
            logDebug("Can't install hooks, there is no valid session");
            return;
        }

        // Points crash output at a path for this session token. beginSessionInternal had installed
        // the handler with a token-less path.
        CrashHandler.setCrashFile(StoragePaths.get(sessionContext.getFilesDirectory(), session.getSessionToken()), session.getSessionToken());

        // A readable /dev/log/main selects the file reader. Otherwise logcat is used with the
        // filter from the options. If the file reader later fails, onReadFailed switches to
        // logcat.
        if (sessionOptions.isLogcatEnabled()) {
            if (isLogcatAvailable()) {
                logReader = new LogFileReader(logEventListener);
            } else {
                logReader = new LogcatReader(logEventListener, sessionOptions.getLogcatFilter());
            }

            logReader.start();
            session.addStoppable(logReader);
            session.addPausable(logReader);
        }

        if (sessionOptions.isCpuMonitoringEnabled()) {
            // samplerTask was created by beginSessionInternal during this same start.
            samplerTask.add(new CpuSampler(eventQueue));
        }

        if (sessionOptions.isBandwidthMonitoringEnabled()) {
            bandwidthSampler = new BandwidthSampler(eventQueue);
            samplerTask.add(bandwidthSampler);
        }

        if (sessionOptions.isMemoryMonitoringEnabled()) {
            samplerTask.add(new MemorySampler(eventQueue, deviceServices.activityService));
        }

        if (sessionOptions.isPhoneSignalMonitoringEnabled()) {
            // Without the permission, an event code is queued in place of the sampler, so the
            // recording shows why the data is missing.
            if (hasPermission(appContext, "android.permission.READ_PHONE_STATE")) {
                samplerTask.add(new PhoneSignalSampler(eventQueue, deviceServices.telephonyService));
            } else {
                eventQueue.addEvent(10);
            }
        }

        // Rebuilt here because the options from the server may differ from the cached ones used
        // when the form was first built.
        reinitFeedbackForm();

        if (sessionOptions.isWifiMonitoringEnabled()) {
            if (hasPermission(appContext, "android.permission.ACCESS_WIFI_STATE")) {
                samplerTask.add(new WifiSampler(eventQueue, NetworkState.getInstance()));
            } else {
                eventQueue.addEvent(9);
            }
        }

        if (sessionOptions.isActivityMonitoringEnabled()) {
            samplerTask.add(new ActivitySampler(eventQueue, sessionContext));
        }

        // Disk and connectivity are sampled in every session, whatever the options say.
        samplerTask.add(new DiskSampler(eventQueue));
        samplerTask.add(new ConnectivitySampler(eventQueue, deviceServices.connectivityService));
        // One timer task drives all samplers: the first tick runs at once, then one runs every
        // 1000 ms.
        timer.schedule(samplerTask, 0, 1000);

        if (sessionOptions.isMetricsEnabled()) {
            MetricsTask metrics = new MetricsTask(session, eventQueue, sessionOptions, hiddenViews);
            session.addPausable(metrics);
            session.addStoppable(metrics);
            timer.schedule(metrics, 0, 1000);
        }

        if (sessionOptions.isNetworkTrafficEnabled()) {
            NetworkTrafficTask network = new NetworkTrafficTask(eventQueue);
            session.addPausable(network);
            session.addStoppable(network);
            timer.schedule(network, 0, 1000);
        }

        ApplicationInfoTask applicationInfo = new ApplicationInfoTask(eventQueue);
        session.addPausable(applicationInfo);
        session.addStoppable(applicationInfo);
        timer.schedule(applicationInfo, 0, 1000);

        AppRefreshTask appRefresh = new AppRefreshTask(eventQueue);
        // Refreshes every 60000 ms, starting at once.
        timer.schedule(appRefresh, 0, 60 * 1000);
        session.addStoppable(appRefresh);
        session.addPausable(appRefresh);

        if (userConfig.getBoolean("enableCrashReporter", true)) {
            // One-shot task 5000 ms after install, skipped when the user config disables the crash
            // reporter.
            timer.schedule(new CrashReportTask(this, sessionContext), 5 * 1000);
        }

        if (sessionOptions.isScreenshotsEnabled()) {
            // Locked on the session so any previous task is cancelled before its replacement is
            // stored and scheduled.
            synchronized (session) {
                if (screenshotTask != null) {
                    screenshotTask.cancel();
                }

                screenshotTask = new ScreenshotTask(eventQueue, sessionOptions, sessionContext, lifecycleCallbacks, new ScreenshotTask.Listener() {
                    @Override
                    public void onNetworkUnavailable() {
                        onDataNetworkUnavailable();
                    }

                    @Override
                    public void onSlowScreenshot(long time) {
                        Log.d(LogTags.TAG, "Screenshot took " + time + " Millis, ScreenshotTask is aborted!");
                        screenshotTask.cancel();

                        eventQueue.addEvent(11);
                    }

                    @Override
                    public void onScreenshotTaken(int imageBytes) {
                        // Adds the image size to the bandwidth sampler when one exists, then
                        // reports the network as available again.
                        if (bandwidthSampler != null) {
                            bandwidthSampler.addTraffic(0, imageBytes);
                        }
                        onDataNetworkAvailable();
                    }
                });

                session.addPausable(screenshotTask);
                // The encryptor is read once here, so a key set later reaches only screenshot
                // tasks created after it.
                screenshotTask.setEncryption(encryptor);
                Runnable callback = screenshotCallback;
                if (callback != null) {
                    screenshotTask.setCallback(callback);
                }
                Consumer<Consumer<Rect[]>> supplier = viewRectsSupplier;
                if (supplier != null) {
                    screenshotTask.setRectsProvider(supplier);
                }
                // Screenshots are attempted every 250 ms, starting at once.
                timer.schedule(screenshotTask, 0, 250);
            }
        }

        manifestChecker.checkFeedbackActivity(appContext, eventQueue);
        manifestChecker.checkNetworkPermission(appContext, eventQueue);

        // An indicator set on the field wins. Otherwise the blinking dot appears only when
        // feedback is available.
        Overlays.Indicator indicator = overlayIndicator;
        if (indicator != null) {
            indicator.show();

        } else if (isFeedbackAvailable()) {
            Overlays.show(ActivityUtils.getCurrentActivity(), Overlays.Style.BLINKING_DOT, null);
        }

        // The timeout is armed before the timers resume, so the length limit starts counting at
        // install.
        startSessionTimeout(timer);
        startSessionTimers();
    }

    /**
     * True when the device log file exists; installHooks then uses the file reader.
     */
    private static boolean isLogcatAvailable() {
        return new File("/dev/log/main").exists();
    }

    private String normalizeServerUrl(String url) {
        if (url.contains("http://")) {
            url = url.replace("http", "https");
        } else if (!url.contains("https")) {
            url = "https://" + url;
        }

        if (!url.endsWith("/")) {
            url += "/";
        }

        if (!url.contains("services")) {
            url += "services/";
        }

        return url;
    }

    static void logDebug(String message) {
        Log.v(LogTags.TAG, message);
    }

    /**
     * A status of ok starts the session, fail runs failure handling, and anything else is logged.
     * Exceptions, such as a missing key reported by getString, are logged and swallowed; canStart
     * is then restored by the callback's onComplete.
     */
    private void handleServerResponse(String response) {
        // The response carries tester credentials, so its body is not logged
        logDebug("Received session start response");

        try {
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");

            if (status == null) {
                Log.e(LogTags.TAG, "Couldn't parse status from response");
                return;
            }

            if (status.equals("ok")) {
                handleSessionStart(json);
            } else if (status.equals("fail")) {
                handleSessionFailure(json);
            } else {
                logDebug("Failed to start session with json response " + response);
            }
        } catch (Throwable t) {
            logError("Exception during session start", t);
        }
    }

    /**
     * Reports the end of a session from an earlier run, using the current time in ms. It builds
     * its own client for serverUrl rather than using the factory's client, and does nothing with
     * the response.
     */
    private void sendSessionEnd(String sessionToken) {
        HttpParams p = new HttpParams();
        p.put("sessionToken", sessionToken);
        p.put("endTime", String.valueOf(System.currentTimeMillis()));

        new HttpClient(serverUrl).endSession(p, new ResponseCallback());
    }

    private void cancelBackgroundTimer() {
        if (backgroundTask != null) {
            backgroundTask.cancel();
        }
    }

    /**
     * Sends an app message through the same pipeline as device logs, at level V with the current
     * time, so the same filters and encryption apply.
     */
    @Override
    public void log(String tag, String text) {
        try {
            logEventListener.log(System.currentTimeMillis(), "V", tag, text);
        } catch (Throwable t) {
        }
    }

    /**
     * Minimal setup for feedback without a session: token, lifecycle callbacks, app context,
     * services, and default options when none exist. Stored feedback is uploaded at the end.
     */
    @Override
    public void prepareFeedback(Context context, String appToken) {
        validateArguments(context, appToken);

        this.appToken = appToken;
        initLifecycleCallbacks(context);

        appContext = context.getApplicationContext();
        if (deviceServices == null) {
            deviceServices = new DeviceServices(appContext);
        }

        if (sessionOptions == null) {
            // An empty string splits into one empty option name, and the parser then builds
            // options from the user config.
            setSessionOptions("");
        }

        FeedbackSender.sendFeedback(sessionContext.getFilesDirectory(), httpClient);
    }

    /**
     * Stops the LanviZa session.
     */
    @Override
    public void stop() {
        // The stop event is queued only for an active session. endSession runs in either case.
        if (sessionContext.isSessionActive()) {
            eventQueue.addEvent(19);
        }

        endSession();
    }

    /**
     * One-shot. It generates a 32-byte AES key and a 16-byte IV, wraps both with the RSA public
     * key, installs AES encryption and queues the wrapped secrets. A key that fails at
     * construction or at first wrap falls back to NoEncryption. Any later call is refused, even
     * after a fallback.
     */
    @Override
    public void setPublicKey(String publicKey) {
        if (this.encryptor != null) {
            log(LogTags.TAG, "Cannot call setPublicKey() twice. Request ignored.");
            Log.e(LogTags.TAG, "Cannot call setPublicKey() twice. Request ignored.");
            return;
        }

        final RandomBytes prng = new RandomBytes();
        final byte[] aesKey = prng.next(256 / 8);
        final byte[] aesIv = prng.next(128 / 8);

        try {
            final RsaKeyWrapper keyWrapper = new RsaKeyWrapper(publicKey);

            this.encryptionInitializer = new Runnable() {

                // hashCode of the session object the key was last sent for.
                private int lastHash = 0;

                @Override
                public void run() {
                    try {
                        // Send the wrapped key once per session
                        if (session.getStartTime() != 0 &&
                                lastHash == session.hashCode()) {
                            return;
                        }

                        lastHash = session.hashCode();

                        Map data = new HashMap(4);
                        data.put("type", 28);
                        data.put("version", 1);
                        // Each secret is turned into Base64 text, encoded as UTF-8 bytes and then
                        // wrapped with RSA.
                        data.put("aesKey", keyWrapper.encrypt(Base64.encodeToString(aesKey, Base64.NO_WRAP).getBytes("UTF-8")));
                        data.put("aesIv", keyWrapper.encrypt(Base64.encodeToString(aesIv, Base64.NO_WRAP).getBytes("UTF-8")));
                        eventQueue.add(new DeviceStateEvent(16, data));
                    } catch (Exception ex) {
                        log(LogTags.TAG, "Could not initialize encryption. Public key is invalid. Please refer to documentation.");
                        Log.e(LogTags.TAG, "Could not initialize encryption. Public key is invalid. Please refer to documentation.");
                        eventQueue.add(new SimpleEvent(29));
                        encryptor = new NoEncryption();
                    }

                }
            };
            // Set before the first run, so a key that cannot wrap falls back to no encryption.
            this.encryptor = new AesEncryption(aesKey, aesIv, false);

            // The first run happens now. beginSessionInternal and restartSession run it again for
            // each new session.
            this.encryptionInitializer.run();

        } catch (Exception e) {
            log(LogTags.TAG, "Could not initialize encryption. Public key is invalid. Please refer to documentation.");
            Log.e(LogTags.TAG, "Could not initialize encryption. Public key is invalid. Please refer to documentation.");
            eventQueue.add(new SimpleEvent(29));
            this.encryptor = new NoEncryption();
        }
    }

    @Override
    public String getSessionUrl() {
        return sessionContext.getSessionUrl();
    }

    /**
     * Clears stopped before checkSessionTimeout, which returns early while it is set.
     */
    @Override
    public void resume() {
        stopped = false;
        checkSessionTimeout();

        if (sessionContext.isSessionActive()) {
            eventQueue.addEvent(35);
        }
    }

    @Override
    public void enableReporting() {
        userConfig.enableReporting();
    }

    @Override
    public void enableFeature(String featureString) {
        moduleDispatcher.enableFeature(featureString);
    }

    @Override
    public void setRecorderMode(String mode) {
        sessionRecorder.setMode(mode);
    }

    @Override
    public void setServerUrl(String serverUrl) {
        // Normalises the URL and rebuilds the client. A later begin re-resolves the URL through
        // resolveServerUrl, using this value as its base.
        this.serverUrl = normalizeServerUrl(serverUrl);
        this.httpClient = this.httpClientFactory.create(this.serverUrl);
    }

    @Override
    public void addNamedEvent(String customEventName) {
        Map pm = new HashMap(1);
        pm.put("name", customEventName);
        eventQueue.add(new DeviceStateEvent(25, pm));
    }

    Session getSession() {
        return session;
    }

    SessionStore getSessionStore() {
        return sessionStore;
    }

    CustomEventRecorder getCustomEventRecorder() {
        return customEventRecorder;
    }

    boolean canStartSession() {
        return canStart;
    }

    boolean isBackgrounded() {
        return session.isBackgrounded();
    }

    public void resumeFeedbackForm() {
        FeedbackSender.sendFeedback(sessionContext.getFilesDirectory(), httpClient);

        if (feedbackForm != null) {
            feedbackForm.show(true);
        }
    }

    /**
     * Counterpart of initLifecycleCallbacks. lifecycleCallbacks stays set, so
     * initLifecycleCallbacks will not register the callbacks again.
     */
    void unregisterLifecycleCallbacks() {
        if (appContext != null) {
            Application app = (Application) appContext.getApplicationContext();
            app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    @Override
    public void setOptionMode(String mode) {
        userConfig.setOptionMode(mode);
    }

    @Override
    public void disableOption(String key) {
        userConfig.disableOption(key);
    }

    @Override
    public void setUserIdentifier(String id) {
        // Queues an identifier event only on change. A null id replaces an existing value and is
        // queued, while null over null does nothing.
        if (userIdentifier == null || !userIdentifier.equals(id)) {
            userIdentifier = id;
            Map pm = new HashMap(2);
            pm.put("name", id);
            eventQueue.add(new DeviceStateEvent(18, pm));
        }
    }

    @Override
    public void openFeedbackForm() {
        FeedbackSender.sendFeedback(sessionContext.getFilesDirectory(), httpClient);

        if (feedbackForm != null) {
            feedbackForm.show(false);
        }
    }

    @Override
    public void disableUpdates() {
        userConfig.disableUpdates();
    }

    HttpClient getHttpClient() {
        return httpClient;
    }

    FeedbackForm getFeedbackForm() {
        return feedbackForm;
    }

    /**
     * Refuses while a session is active and no start is pending. While a start is in flight it
     * passes, and beginSessionInternal then rejects the call.
     */
    private boolean validateAndBegin(Context context, String appToken, Map<String, String> options) {
        if (sessionContext.isSessionActive() && canStart) {
            logDebug("Can't call begin, try calling LanviZa.stop() before");
            return false;
        }

        // Checked against the given context before any state is changed, so a refusal leaves the
        // controller untouched.
        if (context.checkCallingOrSelfPermission("android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED) {
            Log.e(LogTags.TAG, "INTERNET permission is not granted, cannot use SDK");
            return false;
        }

        userConfig.setOptions(options);

        // The URL is resolved from SessionStore on every begin, with the current URL passed as the
        // base, and a new client is built for it.
        serverUrl = resolveServerUrl(context, serverUrl);
        httpClient = httpClientFactory.create(serverUrl);

        this.appToken = appToken;
        initLifecycleCallbacks(context);

        return true;
    }

    /**
     * Created only once. Registration needs API 14; below that the module exists but is never
     * registered.
     */
    private void initLifecycleCallbacks(Context context) {
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new LifecycleModule(context, lifecycleListener);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Application app = (Application) context.getApplicationContext();
                app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    }

    /**
     * Comma-separated option names are parsed together with the user config and pushed to the
     * queue and the session. Null gives an empty array, while "" gives one empty name.
     */
    private void setSessionOptions(String sessionOptionsString) {
        String[] enumStrings = new String[0];

        if (sessionOptionsString != null) {
            enumStrings = sessionOptionsString.split(",");
        }

        sessionOptions = new SessionOptionsParser(userConfig).parse(enumStrings);

        eventQueue.setOptions(sessionOptions);
        session.setOptions(sessionOptions);
    }

    /**
     * Unlike backgrounding, this stops session tasks whatever the background-recording option
     * says, and checkSessionTimeout does nothing until resume clears stopped.
     */
    @Override
    public void pause() {
        if (sessionContext.isSessionActive()) {
            eventQueue.addEvent(34);
        }

        stopped = true;
        stopSessionTasks();
        stopPendingTasks();
    }

    void hideFeedbackOverlay() {
        if (feedbackForm != null) {
            feedbackForm.dismiss();
        }
    }

    @Override
    public void addHiddenWebSelector(String query) {
        hiddenViews.addWebSelector(query);
    }

    /**
     * A null context counts as not granted.
     */
    private boolean hasPermission(Context context, String permission) {
        if (context == null) {
            logDebug("Can't check if " + permission + " exist, context is null");
            return false;
        }

        int result = context.checkCallingOrSelfPermission(permission);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    /**
     * Unlike showFeedbackFormIfEnabled, this starts shake detection regardless of options or user
     * config.
     */
    @Override
    public void installFeedbackHandler(Context context, String appToken) {
        prepareFeedback(context, appToken);

        reinitFeedbackForm();

        if (!feedbackForm.isShakeDetectionRunning()) {
            feedbackForm.startShakeDetection();
        }
    }

    LogSink getLogEventListener() {
        return logEventListener;
    }

    @Override
    public void begin(Context context, String appToken) {
        begin(context, appToken, null);
    }

    @Override
    public void begin(Context context, String appToken, Map<String, String> options) {
        if (validateAndBegin(context, appToken, options)) {
            beginSessionInternal(context, null, false);
        }
    }

    TickScheduler getSamplerTask() {
        return samplerTask;
    }

    /**
     * Prefers the live store and otherwise reads the cached options straight from storage. The
     * result may be null, which setSessionOptions turns into an empty option list.
     */
    private String getCachedOptions(Context context) {
        String cachedSessionOptions = null;

        if (sessionStore != null) {
            cachedSessionOptions = sessionStore.getOptions();
        } else {
            cachedSessionOptions = SessionStore.getCachedOptions(context);
        }

        return cachedSessionOptions;
    }

    @Override
    public boolean setAttribute(String key, String value) {
        return customEventRecorder.setAttribute(key, value);
    }

    @Override
    public void addEvent(String eventName, Map<String, Object> attributes) {
        customEventRecorder.addEvent(eventName, attributes);
    }

    @Override
    public void logThrowable(Throwable error) {
        moduleDispatcher.logThrowable(error);
    }

    ModuleDispatcher getModuleDispatcher() {
        return moduleDispatcher;
    }

    @Override
    public void hideView(View view) {
        if (screenshotTask != null) {
            screenshotTask.onHiddenViewsChanged();
        }
        hiddenViews.hide(view);
    }

    /**
     * The order matters. Store and session start first, server options replace the cached ones,
     * and then the queue is bound, started and flushed before events are added. Modules and hooks
     * follow, and listeners come last.
     */
    private void handleSessionStart(JSONObject json) throws JSONException {
        final String sessionToken = json.getString("sessionToken");
        final String endpointAddress = json.getString("endpointAddress");

        sessionStore = new SessionStore(appContext, json, serverUrl);
        session.start(sessionToken, httpClientFactory, endpointAddress);

        // Server options replace the cached ones applied in beginSessionInternal, before
        // installHooks reads them.
        setSessionOptions(sessionStore.getOptions());

        if (json.has("credentials")) {
            JSONObject credentials = json.getJSONObject("credentials");
            int testerId = credentials.getInt("testerId");
            String credential = credentials.getString("secret");
            sessionStore.setCredentials(testerId, credential);
        }

        eventQueue.setSession(session);

        eventQueue.start();

        session.setEventQueue(eventQueue);

        eventQueue.flush();

        // Compares the current version code with the one saved at the last start. AppUpdatedEvent
        // is queued only when the current one is newer; a first run with nothing saved adds
        // nothing.
        Long lastUpdated = SessionStore.getLastVersionCode(appContext);
        if (lastUpdated != null && VersionUtils.isNewer(Long.valueOf(AppInfo.getVersionCode(appContext)), lastUpdated)) {
            eventQueue.add(new AppUpdatedEvent());
        }

        SessionStore.updateLastVersionCode(appContext);

        // Tokens are stored per process name, so each process ends only its own earlier session
        // before saving the new token.
        String processName = ProcessUtils.getProcessName(appContext);
        String pastSessionToken = sessionStore.getPreviousSessionToken(processName);
        if (pastSessionToken != null) {
            sendSessionEnd(pastSessionToken);
        }

        sessionStore.saveSessionToken(session.getSessionToken(), processName);

        if (json.has("sessionUrl")) {
            session.setSessionUrl(json.getString("sessionUrl"));
        }

        // Sets the background timeout that startBackgroundTimer and checkSessionTimeout later
        // read.
        if (json.has("backgroundTimeUntilStopSession")) {
            session.setBackgroundTimeout(json.getInt("backgroundTimeUntilStopSession"));
        }

        moduleDispatcher.onSessionStarted(appContext, json);
        installHooks();

        for (SessionStateListener l : sessionStateListeners) {
            l.onSessionStarted(getSessionUrl());
            // A successful start also tells each listener that no update is pending.
            l.onNoAutoUpdateAvailable();
        }
    }

    @Override
    public void disableFeedback() {
        userConfig.disableFeedback();
    }

    final void startSessionWithOptions(Context context, String appToken, boolean forceSessionStart) {
        if (validateAndBegin(context, appToken, null)) {
            beginSessionInternal(context, null, forceSessionStart);
        }
    }

    void beginSessionDefault(Context context) {
        beginSessionInternal(context, null, false);
    }

    @Override
    public void hideView(Integer viewId) {
        if (screenshotTask != null) {
            screenshotTask.onHiddenViewsChanged();
        }
        hiddenViews.addHiddenId(viewId);
    }

    /**
     * Sends the start request and prepares everything a session needs before the server answers.
     * canStart is cleared here and stays false until the response callback completes, so a second
     * call meanwhile only logs and returns.
     */
    void beginSessionInternal(Context newContext, String previousSessionUrl, boolean forceSessionStart) {
        if (!canStart) {
            logDebug("Can't call more than 1 startSession in parallel");
            return;
        }

        logDebug("Using LanviZa server endpoint: " + serverUrl);
        canStart = false;

        logDebug("Starting new session, " + this + ", previous session url = " + previousSessionUrl + ". 1.11.16");

        // Resets the current session object before new per-session tasks are registered on it.
        session.reset();
        sessionRecorder.setEventQueue(eventQueue);

        appContext = newContext.getApplicationContext();
        moduleDispatcher.onSessionStarting(appContext);

        if (previousSessionUrl != null) {
            eventQueue.addEvent(18, "previousSessionUrl", previousSessionUrl);
        }

        // The identifier is the class name of the context passed in, e.g. an Activity subclass.
        setUserIdentifier(newContext.getClass().getName());

        boolean enableCrashReporter = userConfig.getBoolean("enableCrashReporter", true);
        if (enableCrashReporter) {
            // Installed with a token-less path; installHooks repoints it once a session token
            // exists.
            CrashHandler.install(this, StoragePaths.get(sessionContext.getFilesDirectory(), null));
        } else {
            CrashHandler.uninstall();
        }

        crashReporter = new CrashReporter(httpClient, sessionContext.getFilesDirectory());
        crashReporter.uploadPending();
        FeedbackSender.sendFeedback(sessionContext.getFilesDirectory(), httpClient);
        audioSink = new AudioSink(sessionContext);

        // Services are rebuilt for each start from the new app context, and the network state is
        // initialised from them.
        deviceServices = new DeviceServices(appContext);
        NetworkState.init(deviceServices.connectivityService, deviceServices.wifiService);

        samplerTask = new TickScheduler();

        session.addStoppable(samplerTask);
        session.addPausable(samplerTask);

        locationTracker = new LocationTracker(eventQueue);

        session.addStoppable(locationTracker);
        session.addPausable(locationTracker);

        eventQueue.setStorageDirectory(sessionContext.getFilesDirectory());

        // Options cached from an earlier start apply until the server's options arrive in
        // handleSessionStart.
        String cachedSessionOptions = getCachedOptions(appContext);

        if (cachedSessionOptions != null) {
            Log.d(LogTags.TAG, "Cached options was found '" + cachedSessionOptions + "'");
        }

        setSessionOptions(cachedSessionOptions);
        reinitFeedbackForm();

        PackageManager manager = (deviceServices != null) ? deviceServices.packageManager : null;
        // Rebuilt on every start, so the parameters follow the current context, token and detected
        // SDKs.
        requestParams = SessionParameters.create(appContext, appToken, sessionContext, manager,
                (sdkDetector != null) ? sdkDetector.getDetectedSdks() : null, sdkVersion);

        // Queues the wrapped key for this session before the start request is sent.
        if (encryptionInitializer != null) {
            encryptionInitializer.run();
        }

        boolean isPowered = powerMonitor.isPowered(appContext);
        long freeDiskSpace = powerMonitor.getFreeDiskSpace(appContext);

        httpClient.startSession(requestParams.toStartRequest(userConfig, session, customEventRecorder, isPowered, freeDiskSpace, encryptor, false, forceSessionStart), createNetworkCallback());
    }

    @Override
    public void sendUserFeedback(String text) {
        // Seconds since session start, e.g. 12500 ms gives 12.5, or 0 without an active session.
        float tsSinceSessionStart = sessionContext.isSessionActive() ? (System.currentTimeMillis() - sessionContext.getSession().getStartTime()) / 1000.0f : 0.0f;

        HttpParams params = new HttpParams(buildRequestParams());
        params.put("text", text);
        params.put("timestamp", String.valueOf(tsSinceSessionStart));
        params.put("sessionAttributes", customEventRecorder.getAttributes().toString());

        // With an active session and token the feedback is tied to that session; otherwise it is
        // sent anonymously with the app token.
        boolean validSession = sessionContext.isSessionActive() && sessionContext.getSession().getSessionToken() != null;

        if (validSession) {
            params.put("sessionToken", sessionContext.getSession().getSessionToken());
            httpClient.addUserFeedback(params, new NamedCallback("addUserFeedback"));
        } else {
            params.put("token", appToken);
            httpClient.addAnonymousUserFeedback(params, new NamedCallback("addAnonymousUserFeedback"));
        }

        FeedbackSender.sendFeedback(sessionContext.getFilesDirectory(), httpClient);
    }

    LifecycleListener getActivityLifecycleListener() {
        return lifecycleListener;
    }

    @Override
    public void addScreenshot(Bitmap bitmap) {
        if (screenshotTask != null) {
            screenshotTask.addBitmap(bitmap);
        }
    }

    @Override
    public void setScreenshotCallback(Runnable callback) {
        this.screenshotCallback = callback;
        if (screenshotTask != null) {
            screenshotTask.setCallback(callback);
        }
    }

    @Override
    public void didCrash(Thread thread, Throwable e) {
        didCrash(e.getMessage(), StackTraceUtils.getStackTrace(e));
    }

    @Override
    public void setHiddenRectsProvider(Consumer<Consumer<Rect[]>> supplier) {
        this.viewRectsSupplier = supplier;
        if (screenshotTask != null) {
            screenshotTask.setRectsProvider(supplier);
        }
    }

    @Override
    public void addAudioSample(AudioSample audioSample) {
        if (audioSink != null) {
            audioSink.add(audioSample);
        }
    }

    @Override
    public void addNetworkEvent(URI uri, String httpMethod, int statusCode, long requestTimestamp, long responseTimestamp, long requestSentBytes, long requestReceivedBytes, String source) {
        addNetworkEvent(uri, httpMethod, statusCode, requestTimestamp, responseTimestamp, requestSentBytes, requestReceivedBytes, source, null, null, null, null);
    }

    /**
     * Works only during an active session. Request data always goes into the event; headers and
     * bodies are added only when content capture is enabled and each is under MAX_BODY_SIZE, with
     * bodies Base64-encoded.
     */
    @Override
    public void addNetworkEvent(URI uri, String httpMethod, int statusCode, long requestTimestamp, long responseTimestamp, long requestSentBytes, long requestReceivedBytes, String source,
                  String requestHeader, byte[] requestBody, String responseHeader, byte[] responseBody) {
        if (!sessionContext.isSessionActive()) {
            Log.d(LogTags.TAG, "networkEvent can't be added, try to call LanviZa.begin() before");
            return;
        }

        Map pm = new HashMap(16);

        pm.put("errorCode", "-1");
        pm.put("errorMessage", source);
        pm.put("host", uri.getHost());
        pm.put("method", httpMethod);
        pm.put("received", String.valueOf(requestReceivedBytes));
        pm.put("responseCode", String.valueOf(statusCode));
        // Difference of the two timestamps, e.g. 1200 and 1450 give 250.
        pm.put("responseTime", String.valueOf(responseTimestamp - requestTimestamp));
        pm.put("sent", String.valueOf(requestSentBytes));
        pm.put("url", uri.toString());

        if (sessionContext.getSessionOptions().isNetworkContentCaptureEnabled()) {
            if (requestHeader != null && requestHeader.length() < MAX_BODY_SIZE) {
                pm.put("requestHeaders", requestHeader);
            }

            if (requestBody != null && requestBody.length < MAX_BODY_SIZE) {
                final String base64Body = Base64.encodeToString(requestBody, Base64.NO_WRAP);
                pm.put("requestBody", base64Body);
            }

            if (responseHeader != null && responseHeader.length() < MAX_BODY_SIZE) {
                pm.put("responseHeaders", responseHeader);
            }

            if (responseBody != null && responseBody.length < MAX_BODY_SIZE) {
                final String base64Body = Base64.encodeToString(responseBody, Base64.NO_WRAP);
                pm.put("responseBody", base64Body);
            }
        }

        DeviceStateEvent e = new DeviceStateEvent(24, pm);
        // Seconds from session start by integer division, e.g. start 1000 and request 6500 give 5.
        e.setTimestamp((requestTimestamp - session.getStartTime()) / 1000);

        eventQueue.add(e);
    }

    /**
     * Default feedback options are built once and kept for later forms. The form needs deviceServices
     * for its sensor service.
     */
    private FeedbackForm createFeedbackForm(Context c) {
        FeedbackForm form = new FeedbackForm(lifecycleCallbacks, sessionContext, c, deviceServices.sensorService);
        if (feedbackOptions == null) {
            feedbackOptions = new FeedbackOptions.Builder().build();
        }
        form.setOptions(feedbackOptions);
        form.setVerifier(feedbackVerifier);
        return form;
    }

    /**
     * Code 107 only logs and returns, leaving canStart to the callback's onComplete. Other codes
     * re-open starting and notify listeners. 101 goes to the auto-update, 122 saves a redirect and
     * starts again, and any other code still applies the options from the response.
     */
    private void handleSessionFailure(JSONObject json) throws JSONException {
        int failReason = json.getInt("code");

        if (failReason == 107) {
            logInvalidTokenError();
            return;
        }

        canStart = true;
        for (SessionStateListener l : sessionStateListeners) {
            l.onSessionFailed();
        }

        if (failReason != 101) {
            for (SessionStateListener l : sessionStateListeners) {
                l.onNoAutoUpdateAvailable();
            }
        }

        if (failReason == 101) {
            Log.d(LogTags.TAG, "Build expired and this is non-production sdk");
            handleAutoUpdate(json);

        } else if (failReason == 122) {
            // canStart was set above, so the immediate new start in handleUpgradeRequired is not
            // refused.
            handleUpgradeRequired(json);

        } else {
            sessionStore = new SessionStore(appContext, json, serverUrl);
            setSessionOptions(sessionStore.getOptions());
            reinitFeedbackForm();
            logDebug("Start session fail (code: " + failReason + ")");
        }
    }

    @Override
    public void disableReporting() {
        userConfig.disableReporting();
    }

    /**
     * Prefers the live store and otherwise reads the value saved in storage.
     */
    private int getLatestVersion(Context context) {
        if (sessionStore != null) {
            return sessionStore.getLatestVersion();
        } else {
            return SessionStore.getLatestVersion(context);
        }
    }

    String resolveServerUrl(Context context, String previousUrl) {
        return SessionStore.getServerUrl(context, previousUrl);
    }

    /**
     * Sets up what a standalone form needs and builds the form only if none exists. Default
     * options are applied when none are set, and the form is then shown.
     */
    @Override
    public void showFeedbackForm(Context context, String appToken, boolean forceSessionStart) {
        validateArguments(context, appToken);

        this.appToken = appToken;
        initLifecycleCallbacks(context);

        appContext = context.getApplicationContext();
        if (deviceServices == null) {
            deviceServices = new DeviceServices(appContext);
        }

        if (feedbackForm == null) {
            feedbackForm = createFeedbackForm(appContext);
        }

        FeedbackSender.sendFeedback(sessionContext.getFilesDirectory(), httpClient);

        if (sessionOptions == null) {
            setSessionOptions("");
        }

        feedbackForm.show(forceSessionStart);
    }

    @Override
    public void setFeedbackOptions(FeedbackOptions feedbackOptions) {
        this.feedbackOptions = feedbackOptions;
        if (feedbackForm != null) {
            feedbackForm.setOptions(feedbackOptions);
        }
    }

    @Override
    public void setFeedbackVerifier(FeedbackVerifier feedbackVerifier) {
        this.feedbackVerifier = feedbackVerifier;
        if (feedbackForm != null) {
            feedbackForm.setVerifier(feedbackVerifier);
        }
    }

    @Override
    public void attachFile(final File file) {
        moduleDispatcher.attachFile(file);
    }

    @Override
    public void addSessionStateListener(SessionStateListener listener) {
        if (!sessionStateListeners.contains(listener)) {
            sessionStateListeners.add(listener);
        }
    }

    /**
     * Changes the policy of the current encryptor in place and is ignored before setPublicKey.
     * When getPolicy returns null nothing changes; a GeneralSecurityException is logged and the
     * request dropped.
     */
    @Override
    public void setEncryptionPolicy(final boolean encryptLogs, final boolean encryptScreenshots) {
        Encryption current = this.encryptor;
        if (current == null) {
            log(LogTags.TAG, "Cannot call setEncryptionPolicy() before setting a public key. Request ignored.");
            Log.e(LogTags.TAG, "Cannot call setEncryptionPolicy() before setting a public key. Request ignored.");
            return;
        }

        try {
            if (current.getPolicy() != null) {
                this.encryptor.getPolicy().setEncryptLogs(encryptLogs);
                this.encryptor.getPolicy().setEncryptScreenshots(encryptScreenshots);
            }

        } catch (GeneralSecurityException ex) {
            log(LogTags.TAG, "Cannot call setEncryptionPolicy() before setting a valid public key. Request ignored.");
            Log.e(LogTags.TAG, "Cannot call setEncryptionPolicy() before setting a valid public key. Request ignored.");
        }
    }

    @Override
    public void takeScreenshot() {
        // Does nothing without an active session.
        if (sessionContext.isSessionActive()) {
            ScreenshotTask.capture(sessionContext, lifecycleCallbacks);
        }
    }

    /**
     * Saves the tester id and optional URL as a redirect, rebuilds the client for the resolved URL
     * and starts a new session at once.
     */
    private void handleUpgradeRequired(JSONObject json) throws JSONException {
        String testerId = json.getString(ResponseKeys.TESTER_ID);
        String testerUrl = json.optString(ResponseKeys.TESTER_URL, null);

        saveSessionIdentity(appContext, testerId, testerUrl);

        setServerUrl(resolveServerUrl(appContext, serverUrl));
        beginSessionDefault(appContext);
    }

    @Override
    public boolean isPowered(Context context) {
        return powerMonitor.isPowered(context);
    }

    @Override
    public void enableOption(String key) {
        userConfig.enableOption(key);
    }

    /**
     * Works without begin. Before any session token exists it prepares services and uploads
     * pending crash reports once. The handler is installed in every case with a token-less path.
     */
    @Override
    public void installCrashHandler(Context context, String appToken) {
        validateArguments(context, appToken);

        appContext = context.getApplicationContext();
        this.appToken = appToken;

        if (session.getSessionToken() == null) {
            if (deviceServices == null) {
                deviceServices = new DeviceServices(appContext);
            }
            if (crashReporter == null) {
                crashReporter = new CrashReporter(httpClient, sessionContext.getFilesDirectory());
                crashReporter.uploadPending();
            }
        }

        CrashHandler.install(this, StoragePaths.get(sessionContext.getFilesDirectory(), null));
    }

    @Override
    public void setRecordingOptions(String quality, String mode, float scale) {
        userConfig.setRecordingOptions(quality, mode, scale);
    }

    @Override
    public void disableRecording() {
        userConfig.disableRecording();
    }

    @Override
    public void setLengthLimit(float value) {
        userConfig.setLengthLimit(value);
    }

    /**
     * Uses a one-off client for the resolved URL, so the stored httpClient and serverUrl stay
     * unchanged. The app token is not validated here.
     */
    @Override
    public void getDistributionStatus(Context context, String appToken, DistributionStatusListener listener) {
        if (context == null) {
            Log.e(LogTags.TAG, "Context cannot be null");
            return;
        }

        appContext = context.getApplicationContext();
        deviceServices = new DeviceServices(appContext);
        String url = resolveServerUrl(context, serverUrl);
        HttpClient client = httpClientFactory.create(url);
        new HttpDistributionChecker(sessionContext, client).fetchStatus(appToken, listener);
    }

    @Override
    public void setLogEventFilter(LogEventFilter filter) {
        this.logFilter = filter;
    }

    @Override
    public void addUserInteraction(UserInteractionKind kind, String name, Map<String, String> args) {
        // Ignored without an active session. Unsupported metadata is logged as a warning instead
        // of being thrown.
        if (session.isActive()) {
            try {
                eventQueue.add(new UserInteractionEvent(kind, name, args));
            } catch (UserInteractionEvent.UnsupportedMetaDataException e) {
                Log.w(
                        LogTags.TAG,
                        e.getMessage() != null ?
                                e.getMessage() :
                                "Cannot add user interaction. Added info contains unsupported meta data.");
            }
        }
    }

    void saveSessionIdentity(Context context, String id, String url) {
        SessionStore.saveRedirect(context, id, url);
    }

    /**
     * Only the factory changes; the current client is kept until the next create call, unlike
     * setHttpClientFactoryAndReload.
     */
    void setHttpClientFactory(HttpClientFactory httpClientFactory) {
        this.httpClientFactory = httpClientFactory;
    }

    /**
     * Sends the start request again after an update finishes, reusing requestParams from the
     * earlier start. The wrapped key is queued after the request is sent, and the update reason is
     * recorded as an event.
     */
    private void restartSession(int updateFailedReason) {
        if (!canStart) {
            logDebug("Can't call more than 1 startSession in parallel");
            return;
        }

        canStart = false;
        logDebug("Restarting Session With No Upgrade");

        boolean isPowered = powerMonitor.isPowered(appContext);
        long freeDiskSpace = powerMonitor.getFreeDiskSpace(appContext);

        httpClient.startSession(requestParams.toStartRequest(userConfig, session, customEventRecorder, isPowered, freeDiskSpace, encryptor, true, false), createNetworkCallback());

        if (encryptionInitializer != null) {
            encryptionInitializer.run();
        }

        eventQueue.add(new UpdateFailedEvent(updateFailedReason));
    }

    @Override
    public void sendUserFeedback(Context context, String appToken, String text) {
        validateArguments(context, appToken);
        this.appToken = appToken;

        appContext = context.getApplicationContext();
        if (deviceServices == null) {
            deviceServices = new DeviceServices(appContext);
        }

        sendUserFeedback(text);
    }

    @Override
    public void updateLocation(Location location) {
        if (locationTracker != null) {
            locationTracker.onLocationChanged(location);
        }
    }

    /**
     * Attaches the update manager to the current activity and records the current version code.
     * Listeners then receive the available update.
     */
    private void handleAutoUpdate(JSONObject json) {
        updateManager.setUpdateInfo(json);
        updateManager.attach(lifecycleCallbacks.getCurrentActivity(), lifecycleCallbacks.getCurrentActivityName());

        SessionStore.setUpdatedVersion(appContext, AppInfo.getVersionCode(appContext));

        for (SessionStateListener l : sessionStateListeners) {
            l.onAutoUpdateAvailable(updateManager.getAvailableUpdate());
        }
    }

    /**
     * A limit of -1 means no limit, so no task is created. Otherwise any earlier task is replaced,
     * and on timeout the session ends through endSession.
     */
    private void startSessionTimeout(Timer timer) {
        // -1 means the session has no length limit
        if (sessionOptions.getMaxSessionLength() != -1L) {
            if (sessionTimeoutTask != null) {
                sessionTimeoutTask.cancel();
            }

            sessionTimeoutTask = new SessionTimeoutTask(eventQueue, sessionOptions, timer, sessionStateListeners, new SessionTimeoutTask.Listener() {
                @Override
                public void onTimeout() {
                    endSession();
                }
            });

            sessionTimeoutTask.start();
        }
    }

    private static void logError(String message, Throwable t) {
        Log.e(LogTags.TAG, message, t);
    }

    void setCanStart(boolean canStart) {
        this.canStart = canStart;
    }

    /**
     * Replaces the factory and rebuilds the client for the current serverUrl at once.
     */
    void setHttpClientFactoryAndReload(HttpClientFactory httpClientFactory) {
        this.httpClientFactory = httpClientFactory;
        this.httpClient = httpClientFactory.create(serverUrl);
    }
}
