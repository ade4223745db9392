package app.reflect;

import kotlin.reflect.KClass;

/** Stands in for kotlin-stdlib's KClass under a renamed name; it is the real interface. */
public interface ClassRef<T> extends KClass<T> {
}
