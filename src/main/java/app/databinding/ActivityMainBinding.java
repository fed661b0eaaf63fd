/*
 * Binds the main screen's drawer layout, which has no variables to bind. The public constructor
 * maps the root's views into a five-slot array. The private constructor hands the drawer,
 * navigation view and included toolbar to the base class, clears the binding tags and marks
 * everything dirty. executeBindings only clears the dirty flags, so the flags serve only to report
 * pending work.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.settings.ui.ToolbarBinding;
import cz.melterel.etd.evmerio.R;

public final class ActivityMainBinding extends NavigationDrawerBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1, with every bit set, so hasPendingBindings is true from construction;
    * invalidateAll then replaces it with 1.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.appBar, 2);
      sViewsWithIds.put(R.id.nav_view, 4);
   }

   public ActivityMainBinding(View root) {
      // sViewsWithIds places appBar at slot 2 and nav_view at slot 4; the private constructor
      // casts slots 0, 1 and 3 as the root RelativeLayout, the drawer and the frame.
      this(root, mapBindings(null, root, 5, null, sViewsWithIds));
   }

   private ActivityMainBinding(View root, Object[] views) {
      // The toolbar binding is created only when the appBar slot is filled; otherwise the base
      // receives null for it.
      super(null, root, views[2] != null ? ToolbarBinding.bind((View) views[2]) : null, null, (DrawerLayout) views[1], (NavigationView) views[4]);
      this.mDrawer.setTag(null);
      ((RelativeLayout) views[0]).setTag(null);
      Object frame = views[3];
      if (frame != null) {
         FrameLayout frameLayout = (FrameLayout) (View) frame;
      }
      this.setRootTag(root);
      this.invalidateAll();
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
}
