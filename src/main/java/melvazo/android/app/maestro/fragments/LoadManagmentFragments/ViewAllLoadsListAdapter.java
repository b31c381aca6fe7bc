/*
 * Shows load records as cards in a RecyclerView and narrows them with a search on load number. Two
 * lists are kept: list is the full set that is searched, and filteredList is what counting and
 * binding read. The filter swaps filteredList and redraws the rows. Tapping a card opens
 * LoadDetailsFragment for that record. The click handler depends on onAttachedToRecyclerView
 * having already stored the activity as a FragmentActivity.
 */
package melvazo.android.app.maestro.fragments.LoadManagmentFragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.fragments.currentlyActiveLoads.LoadDetailsFragment;
import melvazo.android.app.maestro.models.responseModels.ViewUserLoadDetails;

import java.util.ArrayList;
import java.util.List;

public class ViewAllLoadsListAdapter extends
        RecyclerView.Adapter<ViewAllLoadsListAdapter.ListViewHolder> implements Filterable {
    private Context context;
    /**
     * Full, unfiltered records; performFiltering always searches this list, never filteredList, so
     * a query can widen the results as well as narrow them.
     */
    private List<ViewUserLoadDetails> list;
    private Activity activity;
    private FragmentActivity myContext;
    /**
     * Rows currently shown; getItemCount and onBindViewHolder read only this list.
     */
    private List<ViewUserLoadDetails> filteredList;


    public ViewAllLoadsListAdapter(Context context, List<ViewUserLoadDetails> list, Activity activity) {
        this.context = context;
        this.list = list;
        this.activity = activity;
        // Both fields start as the same list object, so every record is shown until a filter
        // publishes a different list.
        filteredList = list;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_all_load_listlayout_cardview, null);
        return new ListViewHolder(view);
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        myContext= (FragmentActivity) activity;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewAllLoadsListAdapter.ListViewHolder holder, final int position) {

        holder.load_number_textview.setText(filteredList.get(position).getLoadNumber());
        holder.delivery_time_textview.setText(filteredList.get(position).getDeliveryTime());
        holder.trucking_company_name_textview.setText(filteredList.get(position).getTruckingCompanyName());
        holder.company_name_textview.setText(filteredList.get(position).getCompanyName());
        holder.user_name_textview.setText(filteredList.get(position).getUserName());
        holder.pickup_location_textview.setText(filteredList.get(position).getPickupLocation());
        holder.dropoff_location_textview.setText(filteredList.get(position).getDropoffLocation());
        // A delivered record gets the tick drawable and any other record gets the cross, so a
        // recycled card always has its icon replaced.
        if (filteredList.get(position).getDelivered()){
            holder.deleiverd_imageview.setImageDrawable(context.getResources().getDrawable(R.drawable.tick));
        }else if(!filteredList.get(position).getDelivered()){
            holder.deleiverd_imageview.setImageDrawable(context.getResources().getDrawable(R.drawable.cross_icon));

        }
        holder.estimated_deleivery_time_textview.setText(filteredList.get(position).getEstimatedDropoffTime());

        // The listener reads filteredList at the bound position only when clicked. If a filter has
        // replaced the list since the card was bound, that position is looked up in the new list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = myContext.getSupportFragmentManager();
                Bundle arguments = new Bundle();
                // The record's device load id goes to the new fragment under the key "DeviceId".
                arguments.putString("DeviceId", filteredList.get(position).getIdDeviceLoadRecord());
                Fragment fragmentview = new LoadDetailsFragment();
                fragmentview.setArguments(arguments);
                // Replaces whatever is in flContent and adds the change to the back stack, so Back
                // returns to this list.
                fm.beginTransaction().addToBackStack(null).replace(R.id.flContent, fragmentview).commit();

            }
        });



    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ViewUserLoadDetails> results;
                if (charString.isEmpty()) {
                    results = list;
                }
                else
                {
                    ArrayList<ViewUserLoadDetails> filteredLists = new ArrayList<>();

                    for (ViewUserLoadDetails loadDetails : list) {

                        if ((loadDetails.getLoadNumber()).contains(charString))
                        {

                            filteredLists.add(loadDetails);
                        }

                    }
                    results = filteredLists;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; it swaps the shown list and redraws every row, because
                // the old positions no longer line up.
                filteredList = (ArrayList<ViewUserLoadDetails>) results.values;
                notifyDataSetChanged();
            }
        };
    }



    /******************** ViewHolder Class ****************************/
    class ListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each card's views are looked up once, when the holder is created, and are then reused on
         * every bind of a recycled card.
         */
        private TextView load_number_textview, delivery_time_textview, trucking_company_name_textview, company_name_textview,
                user_name_textview, pickup_location_textview, dropoff_location_textview, estimated_deleivery_time_textview;

        private ImageView deleiverd_imageview;


        public ListViewHolder(View view) {
            super(view);

            load_number_textview = view.findViewById(R.id.view_all_load_load_number_textview);
            delivery_time_textview = view.findViewById(R.id.view_all_load_deleivery_time_textview);
            trucking_company_name_textview = view.findViewById(R.id.view_all_load_trucking_company_name_textview);
            company_name_textview = view.findViewById(R.id.view_all_load_company_name_textview);
            user_name_textview = view.findViewById(R.id.view_all_load_user_name_textview);
            pickup_location_textview = view.findViewById(R.id.view_all_load_pickup_location_textview);
            dropoff_location_textview = view.findViewById(R.id.view_all_load_dropoff_location_textview);
            deleiverd_imageview = view.findViewById(R.id.view_all_load_delivered_textview);
            estimated_deleivery_time_textview = view.findViewById(R.id.view_all_load_estimated_deleivery_time_textview);

        }
    }
}
