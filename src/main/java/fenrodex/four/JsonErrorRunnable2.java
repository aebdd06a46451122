package fenrodex.four;

/**
 * Posted to the UI thread when the ads response cannot be parsed.
 */
final class JsonErrorRunnable2 implements Runnable {
    final AdsLoadTask2 task;

    JsonErrorRunnable2(AdsLoadTask2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
    }
}
