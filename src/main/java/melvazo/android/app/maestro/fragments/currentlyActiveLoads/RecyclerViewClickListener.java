package melvazo.android.app.maestro.fragments.currentlyActiveLoads;

/**
 * Called by ListAdapter with the tapped row's position in the full (unfiltered) list.
 */
public interface RecyclerViewClickListener {
    void recyclerViewListClicked(int position);
}
