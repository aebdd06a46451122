/*
 * Holds the StartAdsLoadTask that posted it; run executes on the UI thread through runOnUiThread.
 */
package fenrodex.four;

/**
 * Posted to the UI thread when the ads response cannot be parsed.
 */
final class StartJsonErrorRunnable implements Runnable {
    final StartAdsLoadTask task;

    StartJsonErrorRunnable(StartAdsLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
    }
}
