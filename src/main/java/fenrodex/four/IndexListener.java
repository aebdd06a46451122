/*
 * Callback that passes a selected integer index to its implementer.
 */
package fenrodex.four;

public interface IndexListener {

    void onIndexSelected(int index);
}
