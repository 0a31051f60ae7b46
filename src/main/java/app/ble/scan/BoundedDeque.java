/*
 * Keeps at most capacity elements by evicting one element before an insert when full. Tail inserts
 * (add, addLast, offer, offerLast) drop the head, and head inserts (addFirst, offerFirst, push)
 * drop the tail. BleScanner uses it as a sliding record of its latest start times.
 */
package app.ble.scan;

import java.util.ArrayDeque;

/**
 * 双队列.
 * @param <E> 泛型
 */
public class BoundedDeque<E> extends ArrayDeque<E> {

  public int capacity;

  public BoundedDeque(int capacity) {
    super(capacity);
    this.capacity = capacity;
  }

  @Override
  public boolean add(E e) {
    // Example with capacity 5 holding t1..t5: add(t6) removes t1, leaving t2..t6.
    if (size() >= capacity) super.removeFirst();
    return super.add(e);
  }

  @Override
  public void addFirst(E e) {
    if (size() >= capacity) super.removeLast();
    super.addFirst(e);
  }

  @Override
  public void addLast(E e) {
    if (size() >= capacity) super.removeFirst();
    super.addLast(e);
  }

  @Override
  public boolean offer(E e) {
    if (size() >= capacity) super.removeFirst();
    return super.offer(e);
  }

  @Override
  public boolean offerFirst(E e) {
    if (size() >= capacity) super.removeLast();
    return super.offerFirst(e);
  }

  @Override
  public boolean offerLast(E e) {
    if (size() >= capacity) super.removeFirst();
    return super.offerLast(e);
  }

  @Override
  public void push(E e) {
    if (size() >= capacity) super.removeLast();
    super.push(e);
  }

}
