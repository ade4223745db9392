package navsupport

/**
 * The instruction banner's stop control: its label and its spoken description.
 */
data class StopButtonLabels(val label: String, val description: String)
