package app.data;

import java.util.Map;

/**
 * Map entry with a mutable value, ordered by its key. Changing the value first checks that the
 * owning map may be modified.
 */
public final class MapEntry implements Comparable<MapEntry>, Map.Entry<Comparable, Object> {
  public final Comparable key;
  public Object value;
  public final SmallSortedMap owner;

  public MapEntry(SmallSortedMap owner, Map.Entry copy) {
    this(owner, (Comparable) copy.getKey(), copy.getValue());
  }

  public MapEntry(SmallSortedMap owner, Comparable key, Object value) {
    this.owner = owner;
    this.key = key;
    this.value = value;
  }

  @Override
  public Comparable getKey() {
    return key;
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public int compareTo(MapEntry other) {
    return getKey().compareTo(other.getKey());
  }

  @Override
  public Object setValue(Object newValue) {
    owner.checkMutable();

    Object oldValue = value;
    value = newValue;
    return oldValue;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof Map.Entry)) {
      return false;
    }

    Map.Entry<?, ?> other = (Map.Entry<?, ?>) object;
    return equals(key, other.getKey()) && equals(value, other.getValue());
  }

  @Override
  public int hashCode() {
    return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
  }

  @Override
  public String toString() {
    return key + "=" + value;
  }

  /** Compares two objects for equality, treating two nulls as equal. */
  private static boolean equals(Object left, Object right) {
    return left == null ? right == null : left.equals(right);
  }
}
