/*
 * Read-only view over a range of another ReadOnlyList. It keeps the source, a start offset and a
 * size, and every read goes through to the source without copying.
 */
package readonly;

import app.ui.common.ComposeHelpers2;

import Ja.AbstractReadOnlyList;

import java.util.List;

public final class ReadOnlySubList extends AbstractReadOnlyList implements ReadOnlyList {
    public final int size;
    public final ReadOnlyList source;
    public final int offset;

    public ReadOnlySubList(ReadOnlyList source, int offset, int end) {
        this.source = source;
        this.offset = offset;
        ComposeHelpers2.checkRange(offset, end, source.size());
        // The size is fixed here, so later changes to the source's size are not reflected in this
        // view.
        this.size = end - offset;
    }

    @Override
    public final int c() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        ComposeHelpers2.checkElementIndex(index, this.size);
        // The index is checked against this view's size, then shifted by the offset into the
        // source.
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ComposeHelpers2.checkRange(fromIndex, toIndex, this.size);
        ReadOnlyList originalList = this.source;
        int i = this.offset;
        // A nested view points at the original source with the offsets added, so views do not
        // stack. For example, offset 3 with range 2..5 becomes source range 5..8.
        return new ReadOnlySubList(originalList, fromIndex + i, toIndex + i);
    }
}
