/*
 * A RecyclerView adapter that shows each string of the given serial-number list as one row in the
 * assign popup. It keeps the caller's list object rather than a copy, so rows show that list's
 * contents at bind time.
 */
package melvazo.android.app.maestro.fragments.inventoryManagmentFragments;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import melvazo.android.app.maestro.R;

import java.util.List;

public class CustomPopupListAdapter extends RecyclerView.Adapter<CustomPopupListAdapter.ListViewHolder>{

    private Context context;
    private List<String> serialNumbersList;
    public CustomPopupListAdapter(Context context,List<String> serialNumbersList) {
        this.context = context;
        this.serialNumbersList=serialNumbersList;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's XML layout parameters are not resolved
        // against the RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.custom_popup_recyclerview_listlayout,null);
       return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ListViewHolder holder, final int position) {
        // The position indexes straight into the list; there is one row per element, as
        // getItemCount reports.
        holder.deviceSerialNumber.setText(serialNumbersList.get(position));
    }

    @Override
    public int getItemCount() {
        return serialNumbersList.size();
    }

    class ListViewHolder extends RecyclerView.ViewHolder {


        private TextView deviceSerialNumber;
        public ListViewHolder(View view) {
            super(view);
            deviceSerialNumber= view.findViewById(R.id.popup_textview);
        }
    }
}
