/*
 * Like a route node, but it also carries an optional snapshot. r() builds an i_2 from every field.
 * s() sends the change flag, request, layout settings and callback to the node's P object through
 * v1. It then stores the snapshot on the node and calls O() on H0.k.f(node).
 */
package app.navigation

import H0.Q_2
import M.i_2
import M.k
import R0.b_2
import R0.d0_2
import R0.g0_2
import o0.E_2

class RouteNode(
    val request: b_2,
    val tripState: g0_2,
    val stateProvider: U0.d_2.a_2,
    val onChange: ((d0_2) -> Unit)?,
    val zoom: Int,
    val animated: Boolean,
    val padding: Int,
    val margin: Int,
    val snapshot: k?,
    val shape: E_2?
): Q_2<i_2>() {
    override fun r() = i_2(
        request, tripState, stateProvider, onChange,
        zoom, animated, padding, margin, snapshot, shape
    )

    override fun s(node: i_2) {
        // current is node.P, read once; every change check and update below goes through that
        // object.
        val current = node.P
        val shapeChanged = shape != current.V
        current.V = shape

        var clipChanged = shapeChanged

        if (!shapeChanged) {
            val previous = current.N
            // Without a shape change, clipping counts as changed only for a different trip-state
            // instance whose tripState.a.b(previous.a) returns false.
            clipChanged = tripState !== previous && !tripState.a.b(previous.a)
        }

        // Arguments are evaluated left to right, so z1, y1 and x1 run before v1; x1 receives the
        // snapshot together with onChange.
        node.P.v1(
            clipChanged,
            current.z1(request),
            node.P.y1(
                tripState, margin, padding, animated,
                stateProvider, zoom
            ),
            current.x1(onChange, snapshot)
        )

        // The snapshot is stored and O() is called on every update, whether or not anything
        // changed.
        node.O = snapshot
        H0.k.f(node).O()
    }

    /**
     * snapshot is compared with ==, while onChange is compared by identity.
     */
    override fun equals(other: Any?) = this === other ||
            other is RouteNode && shape == other.shape && request == other.request &&
            tripState == other.tripState && stateProvider == other.stateProvider &&
            onChange === other.onChange && zoom == other.zoom &&
            animated == other.animated && padding == other.padding &&
            margin == other.margin && snapshot == other.snapshot

    override fun hashCode(): Int {
        var result = request.hashCode()
        result = result * 31 + tripState.hashCode()
        result = result * 31 + stateProvider.hashCode()
        result = result * 31 + onChange.hashCode()
        result = result * 31 + zoom
        result = result * 31 + animated.hashCode()
        result = result * 31 + padding
        result = result * 31 + margin
        // A null snapshot or null shape contributes 0 to the hash.
        result = result * 29791 + snapshot.hashCode()
        result = result * 961 + shape.hashCode()
        return result
    }
}
