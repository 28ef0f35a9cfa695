package app.data;

import java.util.List;
import java.util.RandomAccess;

/**
 * Random-access {@link List} used by the generated messages.
 */
public interface ProtoList<E> extends List<E>, RandomAccess {
    boolean isMutable();

    void makeImmutable();

    ProtoList<E> mutableCopyWithCapacity(int newSize);
}
