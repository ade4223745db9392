package Z4;

import V4.O_2;

/**
 * Stands in for Play Asset Delivery's AssetPackStateUpdateListener under its R8 name: a is
 * onStateUpdate, called on the main thread with each state change of a pack.
 */
public interface a_2 {
    void a(O_2 state);
}
