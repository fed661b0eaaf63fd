package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mapcontrols.MapControlsBinding;
import com.google.android.gms.maps.MapView;

/**
 * Holds the map screen's views: the map buttons, the map and the list of trains near the own train.
 * All three are final and set once, with 0 passed to the base.
 */
public abstract class MapFragmentBaseBinding extends ViewDataBindingBase {
   public final MapControlsBinding mapControls;
   public final MapView mapView;
   public final RecyclerView rvOngoingTrains;

   public MapFragmentBaseBinding(Object _bindingComponent, View _root, MapControlsBinding mapControls, MapView mapView, RecyclerView rvOngoingTrains) {
      super(0, _root, _bindingComponent);
      this.mapControls = mapControls;
      this.mapView = mapView;
      this.rvOngoingTrains = rvOngoingTrains;
   }
}
