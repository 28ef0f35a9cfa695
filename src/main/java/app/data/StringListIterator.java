/*
 * Walks the items of a backing list as strings, forwarding all movement and index queries to a
 * list iterator over that list's items and rejecting remove, set and add. The two constructors
 * differ only in the backing list type and the kind value they record.
 */
package app.data;

import app.common.ListWrapper;

import java.util.AbstractList;
import java.util.ListIterator;

/** Read-only list iterator over the strings of a backing list. */
public final class StringListIterator implements ListIterator<String> {

  // Which of the two constructors created this iterator.
  public final int kind;
  public final AbstractList list;
  public ListIterator delegateIterator;

  public StringListIterator(StringList list, int index) {
    kind = 0;
    this.list = list;
    // Starts before position index, so the first next() returns the element at index.
    delegateIterator = list.items.listIterator(index);
  }

  @Override
  public boolean hasNext() {
    return delegateIterator.hasNext();
  }

  @Override
  public String next() {
    // Each element must be a String, otherwise the cast throws ClassCastException.
    return (String) delegateIterator.next();
  }

  @Override
  public boolean hasPrevious() {
    return delegateIterator.hasPrevious();
  }

  @Override
  public String previous() {
    return (String) delegateIterator.previous();
  }

  @Override
  public int nextIndex() {
    return delegateIterator.nextIndex();
  }

  @Override
  public int previousIndex() {
    return delegateIterator.previousIndex();
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void set(String s) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void add(String s) {
    throw new UnsupportedOperationException();
  }

  public StringListIterator(ListWrapper list, int index) {
    kind = 1;
    this.list = list;
    delegateIterator = list.items.listIterator(index);
  }
}
