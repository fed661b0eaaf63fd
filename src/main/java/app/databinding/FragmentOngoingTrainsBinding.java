/*
 * Binds the map screen of ongoing trains. The one-argument constructor maps a four-slot array and
 * builds the map button holder from three floating action buttons found by id. It passes that
 * holder, the map view (slot 2) and the train list (slot 3) to the base. There are no variables,
 * so executeBindings only clears the dirty flags, and the flags just report pending work.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mapcontrols.MapControlsBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.maps.MapView;

import cz.melterel.etd.evmerio.R;

public final class FragmentOngoingTrainsBinding extends MapFragmentBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at 0. hasPendingBindings() stays false until Z() sets bit 0x1.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.map_buttons, 1);
      sViewsWithIds.put(R.id.mapView, 2);
      sViewsWithIds.put(R.id.rv_ongoing_trains, 3);
   }

   /**
    * The map buttons' holder is stored in the base class's mapControls field.
    */
   public FragmentOngoingTrainsBinding(Object bindingComponent, View root, MapControlsBinding mapButtons, MapView mapView, RecyclerView recyclerView) {
      // Calling this constructor directly skips setRootTag and invalidateAll and leaves the flags
      // at 0.
      super(bindingComponent, root, mapButtons, mapView, recyclerView);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentOngoingTrainsBinding(View view) {
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private FragmentOngoingTrainsBinding(View view, Object[] bindings) {
        // The three buttons are looked up by id on the root view rather than taken from the mapped
        // array.
        this(null, view, new MapControlsBinding((FloatingActionButton) view.findViewById(R.id.fabLockMap), (FloatingActionButton) view.findViewById(R.id.fabMapToggle), (FloatingActionButton) view.findViewById(R.id.fabSoundStop)), ((MapView) bindings[2]), ((RecyclerView) bindings[3]));
        // Set after the chained constructor, so hasPendingBindings is true until invalidateAll
        // replaces the value with 1 and executeBindings clears it.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
