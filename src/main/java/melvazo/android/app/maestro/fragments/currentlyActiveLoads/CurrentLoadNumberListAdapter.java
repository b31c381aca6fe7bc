/*
 * RecyclerView adapter that shows each CurrentLoadNumberDetail's load number on a button in its
 * own row. The list is the caller's own object, held by reference. onBindViewHolder reads it by
 * position, and updateData empties it in place before telling the view to redraw with no rows.
 * onCreateViewHolder also takes the fragment manager from the activity passed in and builds a
 * progress dialog. getMinLoad turns a device load record id into a JSON request string.
 */
package melvazo.android.app.maestro.fragments.currentlyActiveLoads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.apiCaller.NIOClient;
import melvazo.android.app.maestro.models.requestModels.GetMinLoadRequestModel;
import melvazo.android.app.maestro.models.responseModels.CurrentLoadNumberDetail;

import com.google.gson.Gson;

import java.util.List;

public class CurrentLoadNumberListAdapter  extends RecyclerView.Adapter<CurrentLoadNumberListAdapter.ListViewHolder> {
    private List<CurrentLoadNumberDetail> currentLoadNumberDetailList;
    private Context context;
    private FragmentManager fragmentManager;
    private Fragment fragment;
    public static int clickedPosition;
    private NIOClient nioClient;
    private FragmentActivity myContext;
    private SweetAlertDialog sweetAlertDialogProgressBar;
    private Activity activity;

    /**
     * The list is stored without copying, so changes made by the caller or by updateData affect
     * both sides. The activity must be a FragmentActivity for the cast in onCreateViewHolder.
     */
    public CurrentLoadNumberListAdapter(Context ctx, List<CurrentLoadNumberDetail> viewModellist, Activity activity, NIOClient nioClient) {
        this.context = ctx;
        this.currentLoadNumberDetailList = viewModellist;
        this.activity = activity;
        this.nioClient = nioClient;
    }
    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.company_current_load_number_listlayout, null);
        this.activity = activity;
        myContext = (FragmentActivity) activity;
        fragmentManager = myContext.getSupportFragmentManager();
        sweetAlertDialogProgressBar = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgressBar.getProgressHelper().setBarColor(Color.parseColor("#9ccc65"));
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int i) {
        // Row i shows the load number of list item i.
        holder.loadNumber.setText(currentLoadNumberDetailList.get(i).getLoadNumber());

    }

    @Override
    public int getItemCount() {
        return currentLoadNumberDetailList.size();
    }

    class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Button loadNumber;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            loadNumber = itemView.findViewById(R.id.current_load_number);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            getAdapterPosition();
        }
    }

    public void updateData(){
        // Clearing before notifyDataSetChanged makes getItemCount return 0, so every row is
        // removed, and the caller's list is emptied as well.
        currentLoadNumberDetailList.clear();
        this.notifyDataSetChanged();
    }

    private String getMinLoad(String idDeviceLoadRecord){
        Gson gson = new Gson();
        GetMinLoadRequestModel getMinLoadRequestModel = new GetMinLoadRequestModel();
        getMinLoadRequestModel.setIdDeviceLoadRecord(idDeviceLoadRecord);
        // The request carries the record id and the fixed message type "get_min_load_info", and
        // Gson serializes it to a JSON string.
        getMinLoadRequestModel.setMessageType("get_min_load_info");
        return gson.toJson(getMinLoadRequestModel, GetMinLoadRequestModel.class);
    }
}
