package com.google.android.gms.internal.ads;

import android.content.Intent;

import androidx.navigation.NavDeepLinkRequest;

/**
 * Stands in for androidx.navigation.NavDeepLinkRequest(Intent), which the decompiler labelled with
 * this unrelated name in MainActivity's inlined navigateUp.
 */
public class Nr extends NavDeepLinkRequest {

    public Nr(Intent intent) {
        super(intent);
    }
}
