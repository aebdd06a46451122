/*
 * Callback receiving the adapter position of a tapped row.
 */
package fenrodex.four;

public interface ItemClickListener {
    void onItemClick(int position);

}
