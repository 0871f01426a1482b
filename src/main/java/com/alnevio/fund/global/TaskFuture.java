/*
 * Wraps a task's callable and turns its outcome into a message for AsyncTask's shared handler:
 * code 3 when cancelled, code 1 with the result otherwise. Exceptions from doInBackground are
 * rethrown on the worker thread.
 */
package com.alnevio.fund.global;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

@SuppressWarnings({
        "rawtypes", "unchecked"
})
final class TaskFuture extends FutureTask {
    
	final AsyncTask task;
    
    TaskFuture(AsyncTask task, Callable callable) {
        super(callable);
        this.task = task;
    }
    
    @Override
    protected final void done() {
        Object result = null;
        
        try {
            // done() runs only after the task completes, so get() here returns or throws at once.
            result = get();
        } catch (CancellationException e) {
            AsyncTask.handler.obtainMessage(3, new AsyncTask.TaskResult(task, null))
                    .sendToTarget();
            return;
        } catch (InterruptedException e) {
            // ignore
        } catch (ExecutionException e) {
        	throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
        } catch (Throwable t) {
        	throw new RuntimeException("An error occured while executing doInBackground()", t);
        }
        
        // Reached on success or after an interrupted get, in which case result is still null.
        AsyncTask.handler.obtainMessage(1, new AsyncTask.TaskResult(task, result))
                .sendToTarget();
    }
}
