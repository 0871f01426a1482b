/*
 * A one-slot, thread-safe handoff of camera frames between a producer and a consumer: offerFrame
 * never blocks and drops the frame when the slot is taken, pollFrame waits a bounded time for the
 * next frame, and clearFrames empties the slot, all on the same deque.
 */
package com.cytalin.face.livenessdetectorsdk.detector.model;

import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 主要目的: 线程同步化的FrameData容器
 */
public final class FrameBuffer {
    private long startTimeMs;

    /**
     * Counts every call to offerFrame, dropped frames included, and drives the modulo tests that
     * thin out frames.
     */
    private Long frameCounter;

    private LinkedBlockingDeque<FrameData> frameQueue;

    private int bufferCapacity;

    private Object lock;


    public FrameBuffer() {
        this.startTimeMs = System.currentTimeMillis();
        this.frameCounter = 0L;
        this.lock = new Object();
        this.frameQueue = new LinkedBlockingDeque<>(1);
        this.bufferCapacity = 1;
    }

    public final boolean offerFrame(FrameData data) {
        boolean res = false;
        if (frameQueue != null) {
            try {
                ++frameCounter;
                long counter = frameCounter;

                // With a capacity of one this ratio is only 0 or 1. Example: an empty queue gives
                // 0/1 = 0 and the frame is offered; a full queue gives 1/1 = 1.0, so only every
                // third call tries, and offer on the full deque returns false at once.
                float queueUsageRatio = (float) frameQueue.size() / (float) bufferCapacity;
                boolean shouldOffer = false;

                // 队列越满, 丢弃的帧越多
                if (queueUsageRatio < 0.5) {
                    shouldOffer = true;
                } else if (queueUsageRatio >= 0.5 && queueUsageRatio < 0.8) {
                    shouldOffer = (counter % 2 == 0);
                } else if (queueUsageRatio >= 0.8) {
                    shouldOffer = (counter % 3 == 0);
                } else if (queueUsageRatio >= 0.9) {
                    shouldOffer = (counter % 4 == 0);
                } else {
                    shouldOffer = (counter % 100000 == 0);
                }

                // Compares with the construction time, so the offer is skipped only if the clock
                // reads earlier than when this buffer was built.
                boolean isTimerOk = (System.currentTimeMillis() >= this.startTimeMs);

                if (shouldOffer && isTimerOk) {
                    res = frameQueue.offer(data);
                }
            } catch (NullPointerException e) {

                Logger.exception("FrameBuffer", "buffer put:", e);
            }
        }
        return res;
    }


    public final FrameData pollFrame()throws InterruptedException {
        FrameData res = null;
        if (frameQueue != null) {
            try {
                // Returns null when no frame arrives within 200 ms, so callers must treat null as
                // a timeout rather than an error.
                res = frameQueue.poll(200, TimeUnit.MILLISECONDS);
            } catch (NullPointerException e) {

                Logger.exception("FrameBuffer", "buffer take: ", e);
            }
        }
        return res;
    }


    public final void clearFrames() {
        if (frameQueue != null) {
            synchronized (lock) {
                try {
                    frameQueue.clear();

                } catch (NullPointerException e) {

                }
            }
        }
    }

}
