/*
 * Posted by AdsLoadTask to the UI thread when the ad request returns no response.
 */
package fenrodex.four;

final class ServerErrorRunnable implements Runnable {
    final AdsLoadTask task;
    ServerErrorRunnable(AdsLoadTask task) {
        this.task = task;
    }
    @Override
    public final void run() {

    }
}
