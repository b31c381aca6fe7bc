/*
 * Callback that receives a minutes value passed as a String.
 */
package melvazo.android.app.maestro.fragments.LoadManagmentFragments.addNewLoad;

public interface OnTimeCalculatedListener {
    public void onMinutesReceived(String minutes);
}
