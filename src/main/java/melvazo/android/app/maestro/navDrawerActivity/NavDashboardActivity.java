/*
 * Hosts the screens shown after login inside flContent. onCreate sets up the drawer toggle and
 * copies the login model from the launching Intent into a Bundle. It hides the inventory entries
 * when no user model came, then places AddNewDeviceFragment if a qrcode extra is present, or
 * DashboardContentFragment otherwise. Each drawer pick later replaces flContent with the chosen
 * screen, gives that screen its own copy of the Bundle and adds it to the back stack.
 */
package melvazo.android.app.maestro.navDrawerActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.fragments.LoadManagmentFragments.ViewAllLoadFragment;
import melvazo.android.app.maestro.fragments.LoadManagmentFragments.ViewLoadDetailsFragment;
import melvazo.android.app.maestro.fragments.LoadManagmentFragments.addNewLoad.AddNewLoadFragment;
import melvazo.android.app.maestro.fragments.currentlyActiveLoads.CurrentlyActiveLoadFragment;
import melvazo.android.app.maestro.fragments.dashboardfragment.DashboardContentFragment;
import melvazo.android.app.maestro.fragments.deviceManagmentFragment.AddNewDeviceFragment;
import melvazo.android.app.maestro.fragments.deviceManagmentFragment.ViewAllDevicesFragment;
import melvazo.android.app.maestro.fragments.inventoryManagmentFragments.AddNewInventory;
import melvazo.android.app.maestro.fragments.inventoryManagmentFragments.ViewInventoryFragment;
import melvazo.android.app.maestro.fragments.settings.UpdateUserNameFragment;
import melvazo.android.app.maestro.models.responseModels.CompanyLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;

/**
 * Hosts every screen after login in flContent, with a navigation drawer. Started with "UserModel"
 * or "CompanyModel"; QRScannerActivity starts it with "qrcode" to go back to Add New Device.
 */
public class NavDashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Every fragment writes its title here in onCreate, so it is assigned before any fragment is
     * added.
     */
    public static TextView dashboard_Textview;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Holds whichever of UserModel and CompanyModel the Intent carried, and is the source of every
     * screen's arguments.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_dashboard);
        dashboard_Textview = findViewById(R.id.dashboard_textview);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The two string resources are the drawer's open and close accessibility descriptions that
        // the toggle announces.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.nav_dashboard_drawer_open, R.string.nav_dashboard_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Requires the theme to supply an action bar, because getSupportActionBar() is null
        // without one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Sets the toggle's indicator to match the drawer's current open or closed state, once the
        // listener is attached.
        drawerToggle.syncState();

        // Either extra may be absent, and a missing one casts to null, which the checks below rely
        // on.
        UserLoginResponseModel userLoginResponseModel = (UserLoginResponseModel) getIntent().getSerializableExtra("UserModel");
        CompanyLoginResponseModel companyLoginResponseModel = (CompanyLoginResponseModel) getIntent().getSerializableExtra("CompanyModel");
        bundle = new Bundle();
        // If both extras are present, both keys go into the bundle.
        if (userLoginResponseModel != null) {
            bundle.putSerializable("UserModel", userLoginResponseModel);
        }
        if (companyLoginResponseModel != null) {
            bundle.putSerializable("CompanyModel", companyLoginResponseModel);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Inventory screens read the user model alone.
        if (userLoginResponseModel == null) {
            navigationView.getMenu().findItem(R.id.nav_inventory).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_add_inventory_device).setVisible(false);
        }

        String qrcode = getIntent().getStringExtra("qrcode");
        Fragment fragment;
        // A copy, so the qrcode key reaches only this first screen and never enters the shared
        // bundle that later drawer picks copy.
        Bundle arguments = new Bundle(bundle);
        if (qrcode != null) {
            arguments.putString("qrcode", qrcode);
            fragment = new AddNewDeviceFragment();
        } else {
            fragment = new DashboardContentFragment();
        }
        fragment.setArguments(arguments);
        // Not added to the back stack: this first screen is the base, so Back from it leaves the
        // activity instead of showing an empty flContent.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button and opens or closes the drawer; any other item falls
        // through to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when the drawer is shut does it pop the back
        // stack or finish the activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each entry opens its screen in flContent with a copy of the login bundle, on the back stack
     * as the dashboard buttons do.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.nav_load_management) {
            fragment = new ViewAllLoadFragment();
        } else if (id == R.id.nav_add_new_load) {
            fragment = new AddNewLoadFragment();
        } else if (id == R.id.nav_load_map) {
            fragment = new ViewLoadDetailsFragment();
        } else if (id == R.id.nav_currently_active_loads) {
            fragment = new CurrentlyActiveLoadFragment();
        } else if (id == R.id.nav_device_management) {
            fragment = new ViewAllDevicesFragment();
        } else if (id == R.id.nav_add_new_device) {
            fragment = new AddNewDeviceFragment();
        } else if (id == R.id.nav_inventory) {
            fragment = new ViewInventoryFragment();
        } else if (id == R.id.nav_add_inventory_device) {
            fragment = new AddNewInventory();
        } else if (id == R.id.nav_settings) {
            fragment = new UpdateUserNameFragment();
        } else {
            // Any id not listed above, such as the dashboard entry, lands on
            // DashboardContentFragment.
            fragment = new DashboardContentFragment();
        }
        // Screens that set no title of their own show the entry's name.
        dashboard_Textview.setText(item.getTitle());
        // A fresh copy for each screen, so anything one screen puts into its arguments never
        // reaches the next.
        fragment.setArguments(new Bundle(bundle));
        getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .replace(R.id.flContent, fragment).commit();
        // Returning true marks the item handled, so NavigationView shows it as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
