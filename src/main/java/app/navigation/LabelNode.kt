/*
 * Holds what a labelled node shows. r() builds a fresh y_2 by assigning every field, and s()
 * copies new values onto an existing y_2 while recording what changed. Any difference in label,
 * trip state, count, sort order, highlight, state provider or color index triggers a single
 * refresh of v1()'s fields. Only when the node's L flag is set do the change flags decide which
 * follow-up calls on H0.k.f(node) and H0.s_2.a run.
 */
package app.navigation

import H0.Q_2
import M.y_2
import R0.g0_2
import o0.E_2

class LabelNode(
    val label: String,
    val tripState: g0_2,
    val stateProvider: U0.d_2.a_2,
    val colorIndex: Int,
    val highlighted: Boolean,
    val sortOrder: Int,
    val count: Int,
    val shape: E_2?
): Q_2<y_2>() {
    override fun r(): y_2 {
        val task = y_2()

        task.M = label
        task.N = tripState
        task.O = stateProvider
        task.P = colorIndex
        task.Q = highlighted
        task.R = sortOrder
        task.S = count
        task.T = shape

        return task
    }

    override fun s(node: y_2) {
        // A changed shape counts as changed by itself; otherwise the state counts as changed only
        // for a different trip-state instance whose tripState.a.b(previous.a) returns false.
        val shapeChanged = shape != node.T
        node.T = shape

        var changed = shapeChanged

        if (!shapeChanged) {
            val previous = node.N
            changed = tripState !== previous && !tripState.a.b(previous.a)
        }

        // The && short-circuit runs the assignment block only when the label differs, so
        // labelChanged is true exactly when the label was replaced and X was cleared.
        val labelChanged = run {
            val previous = node.M
            previous != label
                    && run { node.M = label; node.X = null; true }
        }

        // Reads node.N before the next line overwrites it; swapping the two lines would compare
        // the new trip state with itself.
        var calibrationChanged = !node.N.c(tripState)
        node.N = tripState

        // Each remaining field is copied only when it differs, and any difference sets
        // calibrationChanged; for example, count going from 3 to 4 alone triggers the refresh
        // below.
        if (node.S != count) {
            node.S = count
            calibrationChanged = true
        }

        if (node.R != sortOrder) {
            node.R = sortOrder
            calibrationChanged = true
        }

        if (node.Q != highlighted) {
            node.Q = highlighted
            calibrationChanged = true
        }

        if (node.O != stateProvider) {
            node.O = stateProvider
            calibrationChanged = true
        }

        if (node.P != colorIndex) {
            node.P = colorIndex
            calibrationChanged = true
        }

        if (labelChanged || calibrationChanged) {
            node.v1().run {
                a = node.M
                b = node.N
                c = node.O
                d = node.P
                e = node.Q
                f = node.R
                g = node.S
                // Shifts q left two bits, then sets bit 1; for example, q = 1 becomes 6 (binary
                // 110).
                q = q shl 2 or 2L
                b()
            }
        }

        // When L is false, only the stored values change and none of the calls below run.
        if (node.L) {
            // && binds tighter than ||, so P() runs on a label change, or on a shape or trip-state
            // change when W is non-null.
            if (labelChanged || changed && node.W != null) {
                H0.k.f(node).P()
            }

            if (labelChanged || calibrationChanged) {
                H0.k.f(node).O()
                H0.s_2.a(node)
            }

            // This can follow the block above in the same update, so H0.s_2.a(node) may run twice.
            if (changed) {
                H0.s_2.a(node)
            }
        }
    }

    override fun equals(other: Any?) = this === other ||
            other is LabelNode && shape == other.shape && label == other.label &&
            tripState == other.tripState && stateProvider == other.stateProvider &&
            colorIndex == other.colorIndex && highlighted == other.highlighted &&
            sortOrder == other.sortOrder && count == other.count

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = result * 31 + tripState.hashCode()
        result = result * 31 + stateProvider.hashCode()
        result = result * 31 + colorIndex
        result = result * 31 + highlighted.hashCode()
        result = result * 31 + sortOrder
        result = result * 31 + count
        // A null shape contributes 0, because Kotlin's hashCode on null returns 0.
        result = result * 31 + shape.hashCode()
        return result
    }
}
