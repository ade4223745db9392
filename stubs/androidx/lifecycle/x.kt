// Stands in for androidx.lifecycle.LiveData under its R8 name (Kotlin callers only): the same type.
package androidx.lifecycle

typealias x<T> = LiveData<T>
