package com.google.android.play.core.assetpacks;

import java.util.Map;

/**
 * Stands in for Play Asset Delivery's AssetPackStates: b() is packStates(), the state of each
 * asked-for pack by name.
 */
public class AssetPackStates {
    private final Map<String, AssetPackState> packStates;

    public AssetPackStates(Map<String, AssetPackState> packStates) {
        this.packStates = packStates;
    }

    public Map<String, AssetPackState> b() {
        return packStates;
    }
}
