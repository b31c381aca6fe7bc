/*
 * Binds device rows to card views, each showing the type, the serial number and the active state,
 * and filters the rows by serial number. The adapter keeps the full list alongside filteredList.
 * Binding and item counts read filteredList, while each filter pass scans the full list. So every
 * new query starts from all devices rather than from the previous result.
 */
package melvazo.android.app.maestro.fragments.deviceManagmentFragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.models.responseModels.ViewAllDevicesUserDetail;

import java.util.ArrayList;
import java.util.List;

public class ViewAllDevicesListAdapter extends RecyclerView.Adapter<ViewAllDevicesListAdapter.ListViewHolder> implements Filterable {


    private Context context;
    /**
     * list always refers to the list passed to the constructor; filteredList starts as that same
     * reference and is replaced in publishResults.
     */
    private List<ViewAllDevicesUserDetail> list ,filteredList  ;

    public ViewAllDevicesListAdapter(Context context , List<ViewAllDevicesUserDetail> list)
    {
        this.context = context;
        this.list = list;
        this.filteredList = list;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (context).inflate(R.layout.view_all_devices_listlayout_cardview, null);

        return new ListViewHolder (view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        holder.deviceType.setText (filteredList.get(position).getDeviceType());
        holder.deviceSerialNumber.setText (filteredList.get(position).getSerialNumber());
        // Inactive rows get the cross icon and an unchecked switch, and active rows get the tick
        // and a checked switch. Both branches set both views because holders are recycled and
        // would otherwise keep an earlier row's state.
        if (!filteredList.get(position).getActive())//if device is not in active state
        {    holder.isActiveImageView.setImageDrawable (context.getResources().getDrawable(R.drawable.cross_icon));
        holder.aSwitch.setChecked (false);

        }
        else {
            holder.aSwitch.setChecked (true);

            holder.isActiveImageView.setImageDrawable (context.getResources().getDrawable(R.drawable.tick));

        }
    }

    @Override
    public int getItemCount() {
        // The count follows filteredList, so the RecyclerView shows only the rows that match the
        // current query.
        return filteredList.size ();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; Android's Filter runs performFiltering on a worker
        // thread and publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<ViewAllDevicesUserDetail> results;
                // An empty query returns the full list, which restores every row.
                if (charString.isEmpty()) {
                    results = list;
                } else {
                    List<ViewAllDevicesUserDetail> filtered = new ArrayList<>();
                    for (ViewAllDevicesUserDetail row : list) {
                        // The match is a case-sensitive substring test on the serial number; for
                        // example, "AB" matches "XAB12" but not "xab12".
                        if (row.getSerialNumber().contains(charString)) {
                            filtered.add(row);
                        }
                    }
                    results = filtered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredList = (ArrayList<ViewAllDevicesUserDetail>) results.values;
                // notifyDataSetChanged rebinds every visible row against the new filteredList.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the row's views so onBindViewHolder does not look them up again; the switch is only
     * set from the active flag here.
     */
    class ListViewHolder extends RecyclerView.ViewHolder{
        private TextView deviceType , deviceSerialNumber;
        private ImageView isActiveImageView;
        private Switch aSwitch;


        public ListViewHolder(View itemView) {
            super (itemView);
            deviceType = itemView.findViewById(R.id.view_all_device_type_textview);
            deviceSerialNumber = itemView.findViewById (R.id.view_all_device_serial_number_textview);
            isActiveImageView = itemView.findViewById (R.id.view_all_device_active_textview);
        aSwitch = itemView.findViewById (R.id.view_all_devices_switch);
        }
    }

}
