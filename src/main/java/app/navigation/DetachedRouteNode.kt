/*
 * Holds route request, trip state and layout settings for a node. r() creates a new s_2 from all
 * of them, and s() pushes new values into an existing s_2 through one v1 call. equals and hashCode
 * cover every field; onChange is compared by identity, so a freshly created lambda counts as a
 * difference even if its behavior is the same.
 */
package app.navigation

import H0.Q_2
import M.s_2
import R0.b_2
import R0.d0_2
import R0.g0_2
import o0.E_2

class DetachedRouteNode(
    val request: b_2,
    val tripState: g0_2,
    val stateProvider: U0.d_2.a_2,
    val onChange: ((d0_2) -> Unit)?,
    val zoom: Int,
    val animated: Boolean,
    val padding: Int,
    val margin: Int,
    val shape: E_2?
): Q_2<s_2>() {
    override fun r() = s_2(
        request, tripState, stateProvider,
        onChange, zoom, animated,
        padding, margin, null, shape
    )

    override fun s(node: s_2) {
        // A changed shape alone counts as a style change.
        val shapeChanged = shape != node.V
        node.V = shape

        var styleChanged = shapeChanged

        if (!shapeChanged) {
            val previous = node.N
            // With the same shape, the style counts as changed only when the trip state is a
            // different instance and tripState.a.b(previous.a) returns false; the same instance
            // skips that call.
            styleChanged = tripState !== previous && !tripState.a.b(previous.a)
        }

        // Kotlin evaluates these arguments left to right before v1 runs, so z1, y1 and x1 are
        // called in that order on every update; x1 receives null where the snapshot would go.
        node.v1(
            styleChanged,
            node.z1(request),
            node.y1(
                tripState, margin, padding, animated,
                stateProvider, zoom
            ),
            node.x1(onChange, null)
        )
    }

    override fun equals(other: Any?) = this === other ||
            other is DetachedRouteNode && shape == other.shape && request == other.request &&
            tripState == other.tripState && stateProvider == other.stateProvider &&
            onChange === other.onChange && zoom == other.zoom &&
            animated == other.animated && padding == other.padding &&
            margin == other.margin

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null onChange or null shape gives 0, so nullable fields still
        // hash without throwing.
        var result = request.hashCode()
        result = result * 31 + tripState.hashCode()
        result = result * 31 + stateProvider.hashCode()
        result = result * 31 + onChange.hashCode()
        result = result * 31 + zoom
        result = result * 31 + animated.hashCode()
        result = result * 31 + padding
        result = result * 31 + margin
        result = result * 923521 + shape.hashCode()
        return result * 31
    }
}
