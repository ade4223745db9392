package unit;

/** Stands in for Compose's Density under the name app.map.ui.DelegatingIntrinsics uses; a real Density. */
public interface DensityScope extends androidx.compose.ui.unit.Density {
}
