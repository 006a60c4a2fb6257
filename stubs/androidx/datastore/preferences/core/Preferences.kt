package androidx.datastore.preferences.core

/** Stands in for DataStore's Preferences (Google Maven only): a_2 is its key, named by its name. */
abstract class Preferences {
    class a_2<T>(val name: String) {
        override fun equals(other: Any?) = other is a_2<*> && other.name == name
        override fun hashCode() = name.hashCode()
        override fun toString() = name
    }
}
