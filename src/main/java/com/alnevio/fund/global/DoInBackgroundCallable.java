/*
 * Connects an AsyncTask to its executor: on a pool thread it sets that thread's priority, then
 * runs doInBackground with the params that execute stored.
 */
package com.alnevio.fund.global;

@SuppressWarnings("rawtypes")
final class DoInBackgroundCallable extends AsyncTask.WorkerCallable {
    
	final AsyncTask task;
	
    DoInBackgroundCallable(AsyncTask task) {
        super();
        this.task = task;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public final Object call() throws Exception {
        android.os.Process.setThreadPriority(10);
        return task.doInBackground(params);
    }
}
