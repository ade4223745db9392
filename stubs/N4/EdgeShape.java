package N4;

import com.google.android.material.shape.EdgeTreatment;

/** Stands in for Material's EdgeTreatment (material 1.12.0) under its R8 name; it is the real class. */
public class EdgeShape extends EdgeTreatment {
}
