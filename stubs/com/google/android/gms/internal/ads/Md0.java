package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the Mobile Ads SDK's report message under its R8 name (the SDK is not served): {@code O} adds an image. */
public final class Md0 {
    public final List<Bd0> images = new ArrayList<>();

    public void O(Bd0 image) {
        images.add(image);
    }
}
