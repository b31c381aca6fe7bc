/*
 * Shows inventory device records as a filterable RecyclerView list and lets the user pick several
 * devices for assignment. Rows are bound from filteredList, which the filter swaps for the
 * serial-number matches, while selection state lives in the shared fields selectionMode, counter
 * and selectedDeviceSerialNumbers. A long press enters selection mode, shows the external assign
 * button and records that row's serial, and checkbox clicks add or remove serials afterwards.
 * Pressing the assign button opens AssingSelectedDevicesFragment with the user model and the
 * collected serials in its arguments.
 */
package melvazo.android.app.maestro.fragments.inventoryManagmentFragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.ViewAllInventoryDevicesDetails;
import melvazo.android.app.maestro.utils.FontManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViewInventoryListAdapter extends RecyclerView.Adapter<ViewInventoryListAdapter.ListViewHolder> implements Filterable  {
    private List<ViewAllInventoryDevicesDetails> list;
    private Context context;
    private Button assignButton;
    private UserLoginResponseModel userLoginResponseModel;
    private Activity activity;
    /**
     * When true, every bound row shows its checkbox; a long press turns it on and counter reaching
     * 0 turns it off.
     */
    private boolean selectionMode;
    private FragmentManager fragmentManager ;
    private Fragment fragment ;
    private int counter =1;
    /**
     * Serial numbers of the checked rows, in click order; this same ArrayList is what the assign
     * button puts into the fragment arguments.
     */
    private List<String> selectedDeviceSerialNumbers;
    private FragmentActivity myContext;
    /**
     * Rows currently shown; getItemCount and every bind read this field, never list.
     */
    private List<ViewAllInventoryDevicesDetails> filteredList;


    public ViewInventoryListAdapter(Context context, List<ViewAllInventoryDevicesDetails> list, Button assignButton, UserLoginResponseModel userLoginResponseModel, Activity activity, boolean selectionMode)
    {
        this.context = context;
        this.list = list;
        this.assignButton = assignButton;
        this.userLoginResponseModel = userLoginResponseModel;
        this.activity = activity;
        this.selectionMode = selectionMode;
        // Shares the list reference, so until a filter runs the adapter shows every item passed
        // in.
        this.filteredList= list;
        selectedDeviceSerialNumbers = new ArrayList<String>();

    }

    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the card root's layout_* attributes are not resolved
        // against the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.view_all_inventory_listlayout_cardview,null);
        this.activity = activity;
        // The host Activity must be a FragmentActivity, since the assign navigation needs its
        // support FragmentManager; the cast throws otherwise.
        myContext = (FragmentActivity) activity;
        fragmentManager = myContext.getSupportFragmentManager();

        return new ListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ListViewHolder holder, final int position) {


        Typeface iconFont = FontManager.getTypeface(context, "fonts/fontawesomewebfonts.ttf");
        // Hidden first because holders are reused, then shown only while in selection mode.
        holder.isSelected.setVisibility(View.INVISIBLE);

        if(selectionMode == true) {
            holder.isSelected.setVisibility(View.VISIBLE);
        }

        holder.deviceSerialNumber.setText(filteredList.get(position).getSerialNumber());
        holder.deviceType.setText(filteredList.get(position).getDeviceType());
        // Checked state is rebuilt from selectedDeviceSerialNumbers on every bind so a recycled
        // holder does not keep another row's tick.
        holder.isSelected.setChecked(selectedDeviceSerialNumbers.contains(filteredList.get(position).getSerialNumber()));
        FontManager.markAsIconContainer(holder.deviceIcon,iconFont);

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectionMode = true;
                // Rebinds every row so all checkboxes become visible, not just this one.
                notifyDataSetChanged();
                assignButton.setVisibility(View.VISIBLE);
                holder.isSelected.setChecked(true);
                // A second long press on the same row adds its serial again; the uncheck branch
                // removes one occurrence per click.
                selectedDeviceSerialNumbers.add(filteredList.get(position).getSerialNumber());
                // Returns false, so the long click is reported as not consumed.
                return false;
            }

        });

        holder.isSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // gives the new state.
                if(holder.isSelected.isChecked()){
                    counter++;
                    holder.isSelected.setChecked(true);
                    selectedDeviceSerialNumbers.add(filteredList.get(position).getSerialNumber());
                    Log.d("Response", "Count Value" + counter);

                }
                else{
                    // Example: long-press row A (counter stays 1), check row B (2), uncheck B (1),
                    // uncheck A (0); the block below then hides the button.
                    counter = counter - 1;
                    holder.isSelected.setChecked(false);
                    selectedDeviceSerialNumbers.remove( filteredList.get(position).getSerialNumber());
                    Log.d("Response", "Count Value" + counter);
                }

                // Leave selection mode once every item is unchecked
                if(counter == 0)
                {
                    assignButton.setVisibility(View.INVISIBLE);
                    selectionMode = false;
                    notifyDataSetChanged();
                    // Restores the starting value so the next selection session counts from 1
                    // again.
                    counter=1;

                }

            }
        });

        // Set again on every bind, but each listener reads only shared fields, so it makes no
        // difference which row bound last.
        assignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Bundle bundle = new Bundle();
                // With a null user model the bundle stays empty, so the serial numbers are not
                // passed either.
                if (userLoginResponseModel != null) {
                    bundle.putSerializable("UserModel", userLoginResponseModel);
                    // The cast holds because selectedDeviceSerialNumbers is the ArrayList created
                    // in the constructor.
                    bundle.putSerializable("serialNumbers", (Serializable) selectedDeviceSerialNumbers);
                }

                fragment = new AssingSelectedDevicesFragment();
                fragment.setArguments(bundle);
                // Added to the back stack so Back returns to this list.
                fragmentManager.beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.flContent, fragment)
                        .commit();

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
                // Filter calls performFiltering on a worker thread and publishResults afterwards
                // on the UI thread.
                String charString = charSequence.toString();
                List<ViewAllInventoryDevicesDetails> results;
                // An empty query gives back the full list.
                if (charString.isEmpty()) {

                    results = list;
                } else {
                    List<ViewAllInventoryDevicesDetails> filtered = new ArrayList<>();

                    for (ViewAllInventoryDevicesDetails device : list) {
                        // Case-sensitive substring match on the serial: "AB" matches "XAB12" but
                        // not "xab12".
                        if (device.getSerialNumber().contains(charString)) {
                            filtered.add(device);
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
                // Swaps in the result that getItemCount and binding read, then redraws every row.
                filteredList = (ArrayList<ViewAllInventoryDevicesDetails>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the row's three text views and checkbox so binding does not search the layout each
     * time.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {

        private TextView deviceType, deviceSerialNumber, deviceIcon;
        private CheckBox isSelected;

        public ListViewHolder(View itemView) {
            super(itemView);
            deviceType = itemView.findViewById(R.id.view_inventory_deviceType_textview);
            deviceSerialNumber = itemView.findViewById(R.id.view_inventory_serialNumber_textview);
            deviceIcon = itemView.findViewById(R.id.view_inventory_image_textview);
            isSelected = itemView.findViewById(R.id.view_inventory_checkbox);


        }


    }
}
