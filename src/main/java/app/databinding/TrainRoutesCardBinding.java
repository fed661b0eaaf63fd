/*
 * Binds a card that holds an included header and a RecyclerView, with no variables to push.
 * Construction maps the view tree into four slots and checks that any included header contains its
 * required children. It then hands the root card and the list to the base, clears tags and marks
 * the binding dirty with bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;

public final class TrainRoutesCardBinding extends TrainRoutesCardBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.rv_pa_idents, 3);
  }

  public TrainRoutesCardBinding(View root) {
    // Slot 0 is the root CardView, 1 the inner ConstraintLayout, 2 the header and 3 the
    // RecyclerView. checkHeader runs as an argument before the private constructor, so a broken
    // header fails before any field is set.
    this(null, root, checkHeader(mapBindings(null, root, 4, null, sViewsWithIds)));
  }
  private TrainRoutesCardBinding(Object bindingComponent, View root, Object[] bindings) {
    super(null, root
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.headerCard.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // The included header, when present, must contain its required child views.
  private static Object[] checkHeader(Object[] bindings) {
    Object header = bindings[2];
    if (header != null) {
      View headerView = (View) header;
      // missingId follows the next required child. For example, if divider49 is found and
      // textView15 is absent, it ends as textView15 and the exception names that resource.
      int missingId = R.id.divider49;
      if (androidx.viewbinding.ViewBindings.findChildViewById(headerView, R.id.divider49) != null) {
        missingId = R.id.textView15;
        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(headerView, R.id.textView15) != null) {
          return bindings;
        }
      }
      String resourceName = headerView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // A null slot 2 means no header view was found, and such bindings pass unchecked.
    return bindings;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
