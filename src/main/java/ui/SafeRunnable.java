/*
 * Runs a wrapped task and prints, rather than propagates, any Throwable it throws. A run that
 * completes clears the task so later calls do nothing; a failing run leaves it set.
 */
package ui;

public final class SafeRunnable implements Runnable {
    public Runnable task;
    public long delayMillis;

    public SafeRunnable(final Runnable task) {
        this.task = task;
    }

    public SafeRunnable(final Runnable task, final long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        try {
            if (task != null) {
                task.run();
                // Cleared only after a normal return, so a task that threw can run again on the
                // next call.
                task = null;
            }
        } catch (final Throwable th) {
            th.printStackTrace();
        }
    }
}
