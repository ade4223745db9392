/*
 * For kind 0, rebuilds a chip group from a list of tag strings, with one checkable chip per tag,
 * pre-checked when the fragment's selectedTags already holds that tag. Any other kind passes group
 * and fragment on to R8.s_2.c instead.
 */
package app.guides.ui

import android.content.res.ColorStateList
import android.util.TypedValue
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import prisavel.net.mapsv3_java.R
import prisavel.net.mapsv3_java.ui.guides.ArticlesFragment
import java.util.Locale

class ChipBuilder(
    val kind: Int,
    val group: Any,
    val fragment: Any
): (Any?) -> Any {
    override operator fun invoke(p: Any?): Any = when (kind) {
        0 -> (group as ChipGroup).run {
            // Clearing first keeps repeated calls from stacking duplicate chips; a null list
            // leaves the group empty.
            removeAllViews()

            (p as List<String>?)?.forEach { tag ->
                val displayed = fragment as ArticlesFragment
                addView(Chip(displayed.requireContext()).apply {
                    // Only the first character is uppercased for display, so "museum" shows as
                    // "Museum"; the raw tag is still what is matched and handed to the listener.
                    text = tag.replaceFirstChar { it.uppercase(Locale.ROOT) }
                    isCheckable = true
                    // The checked state is set before the listener is attached below, so building
                    // the chip does not fire the listener.
                    isChecked = tag in displayed.selectedTags
                    chipBackgroundColor = ColorStateList.valueOf(context.getColor(R.color.chip_selectable_color))
                    // Converts a half-dp stroke width to pixels for the current screen density.
                    chipStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, .5f, resources.displayMetrics)
                    chipStrokeColor = ColorStateList.valueOf(context.getColor(R.color.chip_stroke))
                    val builder = shapeAppearanceModel.toBuilder()
                    builder.setAllCornerSizes(resources.getDimension(R.dimen.chipsCornerRadius))
                    shapeAppearanceModel = builder.build()

                    setOnCheckedChangeListener(
                        ArticleFilterListener(displayed, tag)
                    )
                })
            }

            Unit
        }

        else -> R8.s_2.c(
            group as O8.n_2,
            fragment as R8.s_2
        )
    }
}
