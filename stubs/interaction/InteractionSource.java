package interaction;

/** Stands in for Compose foundation's MutableInteractionSource under a renamed name. */
public interface InteractionSource extends androidx.compose.foundation.interaction.MutableInteractionSource {
}
