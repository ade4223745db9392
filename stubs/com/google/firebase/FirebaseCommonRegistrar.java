package com.google.firebase;

/**
 * Stands in for firebase-common's FirebaseCommonRegistrar (not served): only its private safeValue
 * under the R8 name a, which makes a value safe for a version header (spaces and slashes to '_').
 */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
