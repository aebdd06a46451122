/*
 * Posted by AdsLoadTask to the UI thread when the ad response JSON fails to parse.
 */
package fenrodex.four;

final class JsonErrorRunnable implements Runnable {
    final AdsLoadTask task;
    JsonErrorRunnable(AdsLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {

    }
}
