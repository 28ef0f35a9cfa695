/*
 * Walks a ReadOnlyList in both directions with one cursor that sits between previousIndex and
 * nextIndex. next reads at the cursor and then advances it, while previous steps back first and
 * then reads, so the two calls alternate over the same element.
 */
package app.data;

import java.util.NoSuchElementException;

/**
 * Read-only list iterator over a {@link ReadOnlyList}, starting at a given position.
 */
public final class ImmutableListIterator<E> extends ListIteratorBase<E> {

    public final int size;
    public final ReadOnlyList<E> list;

    public int cursor;

    public ImmutableListIterator(ReadOnlyList<E> list, int index) {
        // size is captured once, so later changes to the list's size are not seen by hasNext. A
        // start index equal to size is allowed and places the cursor after the last element.
        size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexChecks.positionIndexMessage(index, size, "index"));
        }
        this.cursor = index;
        this.list = list;
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: with cursor 2, this returns the element at index 2 and leaves cursor at
        // 3.
        return list.get(cursor++);
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--cursor);
    }

    @Override
    public boolean hasNext() {
        return cursor < size;
    }

    @Override
    public boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public int nextIndex() {
        return cursor;
    }

    @Override
    public int previousIndex() {
        return cursor - 1;
    }
}
