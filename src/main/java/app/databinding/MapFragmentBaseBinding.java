package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks2.TrainDetailHolder;
import com.google.android.gms.maps.MapView;

/**
 * Holds the map screen's views. All three are final and set once, with 0 passed to the base.
 */
public abstract class MapFragmentBaseBinding extends ViewDataBindingBase {
   public final TrainDetailHolder viewModel;
   public final MapView mapView;
   public final RecyclerView recyclerView;

   public MapFragmentBaseBinding(Object _bindingComponent, View _root, TrainDetailHolder viewModel, MapView mapView, RecyclerView recyclerView) {
      super(0, _root, _bindingComponent);
      this.viewModel = viewModel;
      this.mapView = mapView;
      this.recyclerView = recyclerView;
   }
}
