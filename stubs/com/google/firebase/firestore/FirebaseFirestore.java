package com.google.firebase.firestore;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import firestore.mutation.CommitResult;
import firestore.mutation.SetMutation;
import firestore.mutation.WriteCondition;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.DocumentData;
import model.DocumentPath;
import model.DocumentRecord;
import model.Version;

import org.json.JSONException;
import org.json.JSONObject;

import proto.ProtoMap;
import proto.ProtoValue;

import support.TimePoint;

/**
 * Stands in for Cloud Firestore (com.google.firebase:firebase-firestore, not served): a small
 * document store on this machine. Each collection's documents are JSON files under the app's files
 * dir, firestore/COLLECTION/ID.json (fields in Firestore's JSON form of values). A write is applied
 * through the first commit's SetMutation and committed when its file is written. Queries filter by
 * equality, order by a field and limit as Firestore does; a snapshot listener gets its query's
 * documents at once and again whenever a write changes them, on the main thread.
 */
public class FirebaseFirestore {
    private static final String AUTO_ID_CHARACTERS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static FirebaseFirestore instance;

    private final Application application;

    private final File directory;

    private final Map<String, Map<String, DocumentRecord>> collections = new HashMap<>();

    private final List<Registration> registrations = new ArrayList<>();

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private final SecureRandom random = new SecureRandom();

    private FirebaseFirestore(Application application) {
        this.application = application;
        this.directory = new File(application.getFilesDir(), "firestore");
    }

    /** The store of the running app (the real SDK finds the app through FirebaseApp). */
    public static synchronized FirebaseFirestore getInstance() {
        Application application;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
        }
        if (instance == null || instance.application != application) {
            instance = new FirebaseFirestore(application);
        }
        return instance;
    }

    /**
     * collection(path) under its R8 name, with the path folded in: the code does not say which
     * collection this is, so its documents are kept under this accessor's name.
     */
    public CollectionReference a() {
        return new CollectionReference(this, "a");
    }

    /** Adds a document with a new id; the task fails when the document can't be stored. */
    Task<DocumentReference> add(String collection, Map<String, Object> data) {
        DocumentPath key = new DocumentPath(collection, autoId());
        SetMutation write = new SetMutation(key, new DocumentData(ProtoValue.fromObject(data)), WriteCondition.NONE,
                Collections.emptyList());
        DocumentRecord record = new DocumentRecord(key);
        TimePoint now = TimePoint.ofMillis(System.currentTimeMillis());
        write.applyToLocalView(record, null, now);
        try {
            synchronized (this) {
                Map<String, DocumentRecord> documents = documents(collection);
                store(record, now);
                write.applyToRemoteDocument(record, new CommitResult(new Version(now), Collections.emptyList()));
                documents.put(key.id, record);
            }
        } catch (IOException | JSONException e) {
            return Tasks.forException(new FirebaseFirestoreException("Could not store " + key, e));
        }
        synchronized (this) {
            for (Registration registration : registrations) {
                if (registration.query.collection.equals(collection)) {
                    mainThread.post(() -> deliver(registration));
                }
            }
        }
        return Tasks.forResult(new DocumentReference(key));
    }

    ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(query, listener);
        synchronized (this) {
            registrations.add(registration);
        }
        mainThread.post(() -> deliver(registration));
        return () -> {
            synchronized (this) {
                registrations.remove(registration);
            }
        };
    }

    /** Runs the query; tells the listener when its documents differ from those it was last given. */
    private void deliver(Registration registration) {
        List<DocumentRecord> result;
        try {
            synchronized (this) {
                // A removed listener is told nothing more.
                if (!registrations.contains(registration)) {
                    return;
                }
                result = registration.query.run(documents(registration.query.collection).values());
            }
        } catch (IOException | JSONException e) {
            registration.listener.onEvent(null, new FirebaseFirestoreException("Could not read the documents", e));
            return;
        }
        List<Object> seen = new ArrayList<>();
        for (DocumentRecord document : result) {
            seen.add(document.key);
            seen.add(document.version);
        }
        if (seen.equals(registration.lastSeen)) {
            return;
        }
        registration.lastSeen = seen;
        registration.listener.onEvent(new QuerySnapshot(result), null);
    }

    /** The collection's documents, read from its folder on first use. */
    private Map<String, DocumentRecord> documents(String collection) throws IOException, JSONException {
        Map<String, DocumentRecord> documents = collections.get(collection);
        if (documents == null) {
            documents = new HashMap<>();
            File[] files = new File(directory, collection).listFiles();
            for (File file : files == null ? new File[0] : files) {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                DocumentRecord document = new DocumentRecord(new DocumentPath(collection, json.getString("name")));
                document.markFound(new Version(TimePoint.ofMillis(json.getLong("updateTime"))),
                        new DocumentData(ProtoValue.newBuilder().setMap(ProtoMap.fromJson(json.getJSONObject("fields"))).build()));
                documents.put(document.key.id, document);
            }
            collections.put(collection, documents);
        }
        return documents;
    }

    private void store(DocumentRecord document, TimePoint commitTime) throws IOException, JSONException {
        File folder = new File(directory, document.key.collection);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Could not make " + folder);
        }
        JSONObject json = new JSONObject()
                .put("name", document.key.id)
                .put("updateTime", commitTime.toMillis())
                .put("fields", document.data.copyProto().getMap().toJson());
        Files.write(new File(folder, document.key.id + ".json").toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A new document id as Firestore makes them: 20 letters and digits. */
    private String autoId() {
        StringBuilder id = new StringBuilder();
        for (int index = 0; index < 20; index++) {
            id.append(AUTO_ID_CHARACTERS.charAt(random.nextInt(AUTO_ID_CHARACTERS.length())));
        }
        return id.toString();
    }

    private static final class Registration {
        final Query query;

        final EventListener<QuerySnapshot> listener;

        List<Object> lastSeen;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
