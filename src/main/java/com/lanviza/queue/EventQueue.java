package com.lanviza.queue;

import android.util.Log;

import com.lanviza.LogTags;
import com.lanviza.dispatch.EventDispatcher;
import com.lanviza.events.DeviceStateEvent;
import com.lanviza.events.Event;
import com.lanviza.events.SimpleEvent;
import com.lanviza.library.http.HttpParams;
import com.lanviza.library.http.ResponseCallback;
import com.lanviza.options.SessionOptions;
import com.lanviza.platform.http.HttpClient;
import com.lanviza.session.Session;
import com.lanviza.util.JsonUtils;
import com.lanviza.util.io.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds the session's events until a session exists, then sends them in batches through the
 * session's client. Offline, it keeps them in its storage directory, and a later start sends them;
 * a batch that fails is kept there too and goes with the next flush.
 */
public class EventQueue implements EventDispatcher {
    private static final String STORE_FILE = "lanviza-events.json";
    private static final long FLUSH_NOW_TIMEOUT_MS = 5000;

    /**
     * Events not yet turned into JSON. moveToStored drains them into stored in order.
     */
    private final List<Event> pending = new ArrayList<>();
    /**
     * JSON events waiting to be sent: read back from disk, moved from pending, or put back by a
     * failed batch.
     */
    private JSONArray stored = new JSONArray();
    private Session session;
    private String storageDirectory;
    /**
     * While true, every add rewrites the store file and send does nothing.
     */
    private boolean offline;

    /** The queue sends whatever it is given; what is recorded is decided where events are made. */
    public void setOptions(SessionOptions options) {
    }

    public synchronized void setSession(Session session) {
        this.session = session;
    }

    public synchronized void setStorageDirectory(String directory) {
        storageDirectory = directory;
    }

    /**
     * Back online: the events kept on disk go with the next batch.
     */
    public synchronized void start() {
        offline = false;
        File file = storeFile();
        // While offline the file matches stored, so replacing stored with the file loses nothing.
        // The file is deleted even when it can't be parsed, so a bad file is dropped once.
        if (file != null && file.exists()) {
            try {
                stored = new JSONArray(FileUtils.readString(file));
            } catch (JSONException e) {
                Log.e(LogTags.TAG, "Dropping unreadable stored events", e);
            }
            file.delete();
        }
    }

    @Override
    public void dispatch(Event event) {
        add(event);
    }

    public synchronized void add(Event event) {
        pending.add(event);
        // Offline, each add rewrites the whole held list, so the file never lags behind the queue.
        if (offline) {
            persist();
        }
    }

    public void addEvent(int type) {
        add(new SimpleEvent(type));
    }

    public void addEvent(int type, String key, String value) {
        add(new DeviceStateEvent(type, Collections.singletonMap(key, value)));
    }

    /**
     * Keeps what is held, and all that comes, on disk until start().
     */
    public synchronized void goOffline() {
        offline = true;
        persist();
    }

    public void flush() {
        send(new ResponseCallback());
    }

    /**
     * Sends and waits (a few seconds at most) for the answer, for a crash that ends the process.
     */
    public void flushNow() {
        // Waits only if a batch went out; otherwise nothing would count the latch down.
        final CountDownLatch done = new CountDownLatch(1);
        if (send(new ResponseCallback() {
            @Override
            public void onComplete() {
                done.countDown();
            }
        })) {
            try {
                // A timeout returns the same way as an answer does.
                done.await(FLUSH_NOW_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller after giving up the wait.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** True when a batch went out. */
    private boolean send(final ResponseCallback done) {
        final JSONArray events;
        HttpClient client;
        String token;
        // The batch is taken under the lock, but the request is made outside it, so add and
        // goOffline don't wait on the network.
        synchronized (this) {
            if (offline || session == null || !session.isActive() || (pending.isEmpty() && stored.length() == 0)) {
                return false;
            }
            client = session.getHttpClient();
            token = session.getSessionToken();
            moveToStored();
            // The array is handed off whole and replaced. Events added during the request go into
            // the new one, and a failure appends the batch after them.
            events = stored;
            stored = new JSONArray();
            File file = storeFile();
            // Its events are now in flight; a failure writes them back.
            if (file != null) {
                file.delete();
            }
        }
        HttpParams params = new HttpParams();
        params.put("sessionToken", token);
        params.put("events", events.toString());
        client.addEvents(params, new ResponseCallback() {
            @Override
            public void onFailure(Throwable t, String response) {
                Log.e(LogTags.TAG, "Could not send " + events.length() + " events", t);
                synchronized (EventQueue.this) {
                    for (int i = 0; i < events.length(); i++) {
                        stored.put(events.opt(i));
                    }
                    // Also moves pending events into stored and writes the file, so the failed
                    // batch survives the process ending.
                    persist();
                }
            }

            @Override
            public void onComplete() {
                done.onComplete();
            }
        });
        return true;
    }

    private File storeFile() {
        // Null without a storage directory, so events are then kept only in memory.
        return storageDirectory == null ? null : new File(storageDirectory, STORE_FILE);
    }

    /**
     * Callers hold the queue's lock.
     */
    private void moveToStored() {
        JSONArray held = JsonUtils.toJsonArrayOfModels(pending);
        for (int i = 0; i < held.length(); i++) {
            stored.put(held.opt(i));
        }
        pending.clear();
    }

    /** Writes all that is held; while offline the file and the held events are the same. */
    private void persist() {
        // Pending events are converted first so the file holds everything that is held, in order.
        moveToStored();
        File file = storeFile();
        if (file != null) {
            FileUtils.writeBytes(file, stored.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
