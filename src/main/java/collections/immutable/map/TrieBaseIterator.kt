package collections.immutable.map

internal abstract class TrieBaseIterator<K, V>(
    rootNode: TrieNode<K, V>,
    protected val path: Array<TrieNodeCursor<K, V>>
) : Iterator<Any?> {

    // Iteration can be broken down into two alternating phases:
    //
    //   1) depth-first traversal of a parent node in search for the next leaf value
    //   2) backtracking to the parent of the exhausted node in search for another sub-node
    protected var index = 0

    private var hasMore = true

    init {
        // The root cursor spans only the inline entries: two slots (key, value) per bitmap bit.
        // Sub-node references sit after them in the buffer.
        path[index].reset(rootNode.buffer, rootNode.bitmap.countOneBits() * 2, 0)
        index = 0
        advance()
    }

    /**
     * Advances internal cursor to a next leaf-node value,
     * or marks the iteration as finished if there is none.
     */
    private fun advance() {
        val index = index
        val cursor = path[index]

        // positioned at a value
        if (cursor.index < cursor.size) return

        // current cursor has no more values; search deeper levels, then the parents
        var leaf = index
        while (leaf > -1) {
            var next = seekLeafFrom(leaf)
            // No leaf is found from this slot, so step past it and try the next sub-node of the
            // same node.
            if (next == -1 && path[leaf].let { it.index < it.buffer.size }) {
                path[leaf].index++
                next = seekLeafFrom(leaf)
            }

            if (next != -1) {
                this.index = next
                return
            }

            // The child is exhausted, so move the parent cursor past it before backtracking.
            if (leaf > 0) path[leaf - 1].index++

            path[leaf].reset(TrieNode.EMPTY.buffer, 0, 0)
            leaf--
        }

        hasMore = false
    }

    /**
     * Returns the depth of the first cursor that sits on a value, descending into sub-nodes from
     * this level, or -1 if none remain below.
     */
    private fun seekLeafFrom(index: Int): Int {
        val cursor = path[index]
        if (cursor.index < cursor.size) return index
        val buffer = cursor.buffer
        if (cursor.index < buffer.size) {
            @Suppress("UNCHECKED_CAST")
            val node = buffer[cursor.index] as TrieNode<K, V>
            if (index == 6) {
                // at the deepest level the whole buffer of the node holds entries
                path[index + 1].reset(node.buffer, node.buffer.size, 0)
            } else {
                path[index + 1].reset(node.buffer, node.bitmap.countOneBits() * 2, 0)
            }
            return seekLeafFrom(index + 1)
        }
        return -1
    }

    final override fun hasNext(): Boolean = hasMore

    override fun next(): Any? {
        if (!hasMore) throw NoSuchElementException()
        // The value is taken before advance moves the cursors on.
        return path[index].next().also { advance() }
    }
}
