/*
 * A doubly linked chain of INotification handlers. Build it by calling addNext on each returned
 * node and rewind it with getFirst; getNode then finds the first handler that accepts a value.
 */
package com.evbelor.im.business.notify;

public class NotificationNode<R, T> {

    public INotification<R, T> current;

    public NotificationNode<R, T> next;
    public NotificationNode<R, T> prev;

    public NotificationNode(){}

    public NotificationNode(INotification<R, T> notification) {
        this.current = notification;
    }

    /**
     * Overwrites next without unlinking the old successor, whose prev link still points to this
     * node.
     */
    public NotificationNode<R, T> addNext(INotification<R, T> notification) {
        NotificationNode<R, T> notificationNode = new NotificationNode<R, T>(notification);
        this.next = notificationNode;
        notificationNode.prev = this;
        return notificationNode;
    }

    public NotificationNode<R,T> getFirst() {
        if (prev == null) {
            return this;
        }
        return prev.getFirst();
    }

    /**
     * Walks forward recursively from this node and returns null if no handler accepts the value.
     * Every node visited must have a non-null current.
     */
    public INotification<R, T> getNode(T value) {
        if (current.handle(value)) {
            return current;
        }
        if (next != null) {
            return next.getNode(value);
        }
        return null;
    }
}
