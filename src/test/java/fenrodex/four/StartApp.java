/*
 * Shared test support plus a runnable demo. AppTest imports finishLoading to settle every screen
 * it starts, and start uses it the same way before printing the grid rows that are laid out.
 */
package fenrodex.four;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import feedserver.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a user does: the launcher activity, Startactivity, under Robolectric, with the
 * feed server's stand-in serving stubs/feed/apps.tsv. Prints what the start screen shows.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Waits for the AsyncTasks started so far, then runs what they posted to the main thread. */
    static void finishLoading() throws Exception {
        // AsyncTask's serial executor runs tasks one at a time in submission order. When this
        // empty task completes, every task queued before it has finished. The 20-second limit
        // turns a hang into a TimeoutException.
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get(20, TimeUnit.SECONDS);
        // Running the main looper until idle executes onPostExecute and the runOnUiThread
        // runnables the tasks posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() throws Exception {
        // Records are served before the activity is built, so the first feed request already gets
        // them.
        FeedServer.start().serve(FeedServer.read(Paths.get("stubs/feed/apps.tsv")));
        Startactivity screen = Robolectric.buildActivity(Startactivity.class).setup().get();
        finishLoading();

        System.out.println("Start screen");
        System.out.println("  button: " + ((Button) screen.findViewById(R.id.start)).getText());
        RecyclerView grid = screen.findViewById(R.id.recyclerviewexit);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  app " + (i + 1) + ": " + ((TextView) grid.getChildAt(i).findViewById(R.id.appname)).getText());
        }
    }
}
