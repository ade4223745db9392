package T;

/**
 * Compose's State under its R8 name (getValue kept), as the offset lambda merged into
 * prisavel.net.mapsv3_java.poidatabase.ModeDispatchFunction (kind 1) reads it.
 */
public interface w0_2<T> extends androidx.compose.runtime.State<T> {
}
