/*
 * Adapter that shows current loads as buttons labelled with their load numbers and narrows them by
 * a substring search. It holds the full list it was given and a filteredList that binding and
 * getItemCount read; the Filter swaps filteredList and notifies the view. Each click is translated
 * back to a full-list index before it reaches the RecyclerViewClickListener.
 */
package melvazo.android.app.maestro.fragments.currentlyActiveLoads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.models.responseModels.CurrentLoadNumberDetail;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder>
        implements Filterable {

    private Context context;

    private List<CurrentLoadNumberDetail> currentLoadNumberDetailList;

    /**
     * Starts as the same object as the full list; a filter run replaces it with either that list
     * or a new one, and updateData clears whichever it currently is.
     */
    private List<CurrentLoadNumberDetail> filteredList;

    private RecyclerViewClickListener recyclerViewClickListener;

    public ListAdapter(Context context, List<CurrentLoadNumberDetail> currentLoadNumberDetailList,
                       RecyclerViewClickListener recyclerViewClickListener) {
        this.context = context;
        this.currentLoadNumberDetailList = currentLoadNumberDetailList;
        this.recyclerViewClickListener = recyclerViewClickListener;
        this.filteredList = currentLoadNumberDetailList;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(context).inflate(R.layout.company_current_load_number_listlayout, null);

        return new ListViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, final int position) {

        holder.loadNumber.setText(filteredList.get(position).getLoadNumber());

        // Example: full list [A, B, C] filtered to [C]; tapping row 0 reports index 2.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener indexes the full list, so map the filtered position back to it
                recyclerViewClickListener.recyclerViewListClicked(
                        currentLoadNumberDetailList.indexOf(filteredList.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    class ListViewHolder extends RecyclerView.ViewHolder {

        private Button loadNumber;

        public ListViewHolder(View itemView) {
            super(itemView);

            loadNumber = itemView.findViewById(R.id.current_load_number);
        }
    }

    /**
     * Before any filter has run, or after an empty query, filteredList is the full list itself, so
     * clearing it also empties the list the fragment holds as currentLoadNumberDetailList.
     */
    public void updateData(){

        filteredList.clear();

        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty query restores the full list; otherwise the match is a case-sensitive
                // substring test on the load number, so query 10 over L100, L200 and X10 keeps
                // L100 and X10.
                String charString = constraint.toString();
                List<CurrentLoadNumberDetail> results;

                if (charString.isEmpty()) {

                    results = currentLoadNumberDetailList;
                } else {
                    List<CurrentLoadNumberDetail> filtered = new ArrayList<>();

                    for (CurrentLoadNumberDetail currentLoadNumberDetail : currentLoadNumberDetailList) {

                        // keep loads whose number contains the query
                        if (currentLoadNumberDetail.getLoadNumber().contains(charString)) {
                            filtered.add(currentLoadNumberDetail);
                        }
                    }
                    results = filtered;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast expects an ArrayList; the full list passed in by the fragment is one,
                // and so is the new filtered list.
                filteredList = (ArrayList<CurrentLoadNumberDetail>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }
}
