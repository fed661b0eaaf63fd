/*
 * Iterates a persistent map's trie and lets the caller remove the element just returned. Removing
 * it deletes that key from the owner and then rebuilds the cursor path from the owner's new root,
 * because the removal can reshape the trie under the iterator. Each next compares expectedModCount
 * with the owner's modCount, and each remove resyncs the two. As a result, any change made outside
 * this iterator makes the next call throw.
 */
package collections.immutable.map

import persistent.PersistentMap
import util.segment
import java.util.ConcurrentModificationException

internal open class MutableTrieIterator<K, V>(
    private val owner: PersistentMap<K, V>,
    path:Array<TrieNodeCursor<K, V>>
) : TrieBaseIterator<K, V>(owner.node, path), MutableIterator<Any?> {

    private var expectedModCount = owner.modCount
    private var lastKey: K? = null
    private var canRemove = false

    /**
     * Rebuilds path[0..position] down to key, one cursor per level, from the level's buffer.
     */
    private fun seekKey(hash: Int, trieNode: TrieNode<K, V>, key: K, position: Int) {
        val shift = position * 5

        // From position 7 onward (shift 35), the key is found by scanning key/value pairs two
        // slots at a time; the loop assumes the key is present.
        if (shift > 30) {
            // cursor for last-level collision node
            path[position].reset(trieNode.buffer, trieNode.buffer.size, 0)
            while (path[position].buffer[path[position].index] != key) {
                path[position].index += 2
            }
            index = position
            return
        }

        val indexMask = 1 shl segment(hash, shift)

        if (trieNode.hasEntryAt(indexMask)) {
            val index = trieNode.entryIndex(indexMask)
            // The size of twice the bitmap's one-bits marks the entry region, the same bound
            // TrieBaseIterator uses.
            path[position].reset(trieNode.buffer, trieNode.bitmap.countOneBits() * 2, index)
            this.index = position
            return
        }

        val index = trieNode.nodeIndex(indexMask)
        val node = trieNode.nodeAt(index)

        path[position].reset(trieNode.buffer, trieNode.bitmap.countOneBits() * 2, index)

        seekKey(hash, node, key, position + 1)
    }

    override fun next(): Any? {
        if (owner.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!hasNext()) throw NoSuchElementException()

        // The key is read before super.next, because advance can move index to another cursor.
        path[index].let { lastKey = it.buffer[it.index] as K }

        canRemove = true

        return super.next()
    }

    override fun remove() {
        if (!canRemove) throw IllegalStateException()
        // When elements remain, the upcoming slot's key is saved so the path can be re-sought
        // after the removal changes owner.node.
        if (hasNext()) {
            if (!hasNext()) throw NoSuchElementException()
            val currentElement = path[index].let { it.buffer[it.index] }
            owner.remove(lastKey as K)
            seekKey(currentElement.hashCode(), owner.node, currentElement as K, 0)
        } else {
            owner.remove(lastKey as K)
        }

        lastKey = null
        canRemove = false
        // The iterator's own removal changed modCount, so resyncing it keeps the next call from
        // throwing.
        expectedModCount = owner.modCount
    }
}
