package com.alnevio.fund.global;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 简化版的AsyncTask，
 * 与原生的AsyncTask存在不同之处：
 * 1、可通过ThreadPoolExecutor或其他Executor自定义新线程,
 *     ({@link #execute(Object...)} does not offer this flexibility)
 * 
 * For General Async Task.
 */
public abstract class AsyncTask<Params, Progress, Result> {

    /**
     * One pool shared by every task that calls execute(); its work queue is unbounded, so the pool
     * never grows past its 5 core threads and extra tasks wait in line.
     */
    private static final ThreadFactory threadFactory = new NamedThreadFactory();
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    private static final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 10, 4, TimeUnit.SECONDS, workQueue, threadFactory);
    /**
     * Exposed so that callers can pass it to executeOnExecutor; this class never submits to it.
     */
    public static final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(5);

    public enum Status {
        /**
         * 程序<strong>默认</strong>的状态，
         * 表明此<strong>{@link AsyncTask}</strong>对象已创建但尚未执行。
         */
        PENDING,

        /**
         * 开始执行后，
         * 程序就处于 RUNNING 状态，直到 {@link AsyncTask#onPostExecute(Object)} 被调用后才置为 FINISHED。
         */
        RUNNING,

        /**
         * {@link AsyncTask#onPostExecute(Object)}
         * 执行后，程序即处于 FINISHED 。
         */
        FINISHED,
    }

    /**
     * Volatile because execute() writes it on the caller thread and doPostExecute writes it on the
     * handler's thread, while getStatus() may read it from any thread.
     */
    private volatile Status status = Status.PENDING;

    /**
     * 此方法可获取当前{@link #AsyncTask()}对象所处的状态。
     * 
     * @return 返回一个状态对象。
     */
    public final Status getStatus() {
        return status;
    }

    /**
     * Runs on the calling thread before {@link #doInBackground}.
     * 
     * @see #onPostExecute
     * @see #doInBackground
     */
    protected void onPreExecute() {
    }

    /**
     * <p>
     * Runs after {@link #doInBackground(Object[])}. The specified result is the value
     * returned by {@link #doInBackground(Object[])}.
     * </p>
     * 
     * <p>
     * This method won't be invoked if the task was cancelled.
     * </p>
     * 
     * @param result The result of the operation computed by {@link #doInBackground(Object[])}.
     * 
     * @see #onPreExecute
     * @see #doInBackground
     * @see #onCancelled()
     */

    protected void onPostExecute(Result result) {
    }

    /**
     * 处理进度消息时调用，默认不做任何处理。
     */
    protected static void notifyProgress() {
    }

    /**
     * <p>
     * Runs after the task has been cancelled via {@link #cancel()}.
     * </p>
     * 
     * @see #cancel()
     * @see #isCancelled()
     */
    protected void onCancelled() {
    }

    /**
     * Returns <tt>true</tt> if this task was cancelled before it completed normally.
     * 
     * @return <tt>true</tt> if task was cancelled before it completed
     * 
     * @see #cancel()
     */
    public final boolean isCancelled() {
        // Reflects the FutureTask alone; status stays RUNNING after a cancel, because only the
        // result message moves it to FINISHED.
        return future.isCancelled();
    }

    /**
     * <p>
     * Attempts to cancel execution of this task, interrupting the executing thread if the task has
     * already started. This attempt will fail if the task has already completed, already been cancelled,
     * or could not be cancelled for some other reason.
     * </p>
     * 
     * @return <tt>false</tt> if the task could not be cancelled, typically because it has already
     *         completed normally; <tt>true</tt> otherwise.
     * 
     * @see #isCancelled()
     */
    public final boolean cancel() {
        // Passing true interrupts the worker thread if doInBackground has started; TaskFuture.done
        // then posts message 3, so onCancelled runs and onPostExecute does not.
        return future.cancel(true);
    }

    public final AsyncTask<Params, Progress, Result> execute(Params... params) {
        // A task runs at most once: RUNNING and FINISHED both throw, and only a fresh PENDING task
        // gets past this check.
        if (status != Status.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:" + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        status = Status.RUNNING;

        // onPreExecute runs on the calling thread before submission, so it always finishes before
        // doInBackground starts.
        onPreExecute();

        // params must be stored before the future is submitted, or the worker could read a null
        // array.
        worker.params = params;
        threadPoolExecutor.execute(future);

        return this;
    }
    
    /**
     * 自定义Executor
     */
    public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
        // Same once-only rule as execute(); only the executor differs.
        if (status != Status.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:" + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        status = Status.RUNNING;

        onPreExecute();

        worker.params = params;
        executor.execute(future);

        return this;
    }

    protected abstract Result doInBackground(Params... params);

    static abstract class WorkerCallable<Params, Result> implements Callable<Result> {
        Params[] params;
    }

    private final WorkerCallable<Params, Result> worker;
    private final FutureTask<Result> future;

    /**
     * Created during class initialisation with no Looper argument, so it binds to the Looper of
     * whichever thread first loads AsyncTask; callbacks arrive only if that thread has a Looper.
     */
    static final InternalHandler handler = new InternalHandler();

    public AsyncTask() {
        worker = new DoInBackgroundCallable(this);
        future = new TaskFuture(this, worker);
    }

    /**
     * The message codes come from TaskFuture.done: 1 carries a result, 3 reports a cancel; code 2
     * only calls the static notifyProgress hook.
     */
    static final class InternalHandler extends Handler {
        @Override
        @SuppressWarnings({
                "unchecked", "rawtypes"
        })
        public final void handleMessage(Message msg) {

            TaskResult result = (TaskResult) msg.obj;

            switch (msg.what) {
                case 1:
                    // A cancel that races with completion still passes null rather than a stale
                    // value.
                    result.task.doPostExecute(result.task.future.isCancelled() ? null : result.values[0]);
                    break;
                case 2:
                    AsyncTask.notifyProgress();
                    break;
                case 3:
                    result.task.onCancelled();
                    break;
            }
        }
    }

    @SuppressWarnings("rawtypes")
    static final class TaskResult<Data> {
        final AsyncTask task;
        final Data[] values;

        TaskResult(AsyncTask task, Data... data) {
            super();
            this.task = task;
            values = data;
        }
    }

    /**
     * 结束后处理相应信息
     * 
     * @param result 任务结果
     */
    private void doPostExecute(Result result) {
        onPostExecute(result);
        // Set after onPostExecute returns, so getStatus() reads RUNNING for the whole callback.
        status = Status.FINISHED;
    }
}
