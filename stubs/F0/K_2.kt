// Stands in for Compose UI's MeasurePolicy (ui 1.10.5) under its R8 name: Java can't spell the real
// measure (its Constraints parameter is a value class), so {@code e} is measure with the
// constraints as their packed long.
package F0

interface K_2 {
    fun e(scope: N_2, list: List<J_2>, constraints: Long): L_2
}
