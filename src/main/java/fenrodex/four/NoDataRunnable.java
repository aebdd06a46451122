/*
 * Runnable holding a StartAdsLoadTask; running it has no effect.
 */
package fenrodex.four;

final class NoDataRunnable implements Runnable {
    final StartAdsLoadTask task;

    NoDataRunnable(StartAdsLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
    }
}
