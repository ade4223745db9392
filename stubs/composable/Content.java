package composable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stands in for a composable content lambda ({@code @Composable () -> Unit}) under a renamed name. */
public interface Content extends Function2<Composer, Integer, kotlin.Unit> {
}
