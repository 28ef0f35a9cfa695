/*
 * A fixed-size, read-only list view over the first length slots of an array that the constructor
 * stores without copying. Reads check the index against length, not the array's capacity, and the
 * array, a zero offset and length are all exposed to callers.
 */
package app.data;

public final class ArrayBackedList<E> extends ReadOnlyList<E> {

    public static final ArrayBackedList EMPTY = new ArrayBackedList<>(new Object[0], 0);

    public final transient Object[] array;
    public final transient int length;

    public ArrayBackedList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final E get(int index) {
        IndexChecks.checkElementIndex(index, length);
        return (E) array[index];
    }

    @Override
    public final Object[] internalArray() {
        return array;
    }

    @Override
    public final int internalArrayOffset() {
        return 0;
    }

    @Override
    public final int internalLength() {
        return length;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // dst must have room for length elements, or System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(array, 0, dst, 0, length);
        return length;
    }
}
