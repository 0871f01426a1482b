/*
 * Remembers the most recent push indices in a bounded first-in-first-out queue, ten by default, so
 * callers can ask whether an index was already seen.
 */
package com.alnevio.fund.data.model;

import java.io.Serializable;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class RpPayPushStatusInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private int DEFAULT_SIZE = 10;
    private Queue<Long> queue;

    public RpPayPushStatusInfo() {
        queue = new LinkedBlockingQueue<Long>(DEFAULT_SIZE);
    }

    public RpPayPushStatusInfo(int size) {
        queue = new LinkedBlockingQueue<Long>(size);
    }

    public void add(long index) {
        synchronized (queue) {
            // When the queue is full, drops the oldest entry so the new one fits; the lock keeps
            // concurrent add calls from interleaving.
            if (!queue.offer(index)) {
                queue.poll();
                queue.offer(index);
            }
        }
    }

    public boolean contain(long index) {
        return queue.contains(index);
    }

    @Override
    public String toString() {
        return queue.toString();
    }

}
