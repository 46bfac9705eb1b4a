package collect.entries

/**
 * Set of map entries whose lookup and removal are delegated to the abstract
 * [containsEntryImpl] and [removeEntry].
 */
 abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> :AbstractMutableSet<E>() {

    /**
     * contains and remove are final, so subclasses change behaviour only through containsEntryImpl
     * and removeEntry.
     */
    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        return  removeEntry(element)
    }

     abstract fun containsEntryImpl(entry: Map.Entry<K, V>): Boolean

     abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean

     fun containsEntry( element: E): Boolean {
        return containsEntryImpl(element)
    }
}
