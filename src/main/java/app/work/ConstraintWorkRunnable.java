/*
 * Runnable holding a worker and a ResultFuture that, when run, picks one of two calls on the
 * worker based on its w flag.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import concurrent.ResultFuture;

public final class ConstraintWorkRunnable implements Runnable {
    public final ResultFuture completer;
    public final ConstraintTrackingWorker worker;

    public ConstraintWorkRunnable(ConstraintTrackingWorker worker, ResultFuture future) {
        this.worker = worker;
        this.completer = future;
    }

    @Override
    public final void run() {
        // The flag check and the chosen call run under one lock on the worker's v.
        synchronized (this.worker.v) {
            if (this.worker.w) {
                this.worker.b();
            } else {
                this.worker.x.l(this.completer);
            }
        }
    }
}
