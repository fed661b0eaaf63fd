/*
 * Writes fixed values into a document card's labels whenever the card is invalidated. It has no
 * variables, so every binding pass writes the same values. The constructor receives its views
 * ready-made instead of reading them from a bindings array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cz.melterel.etd.evmerio.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DocumentCardBinding extends CardBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the card's remaining id'd views to binding slots 7 to 21.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 7);
    sViewsWithIds.put(R.id.divider49, 8);
    sViewsWithIds.put(R.id.textView21, 9);
    sViewsWithIds.put(R.id.textView24, 10);
    sViewsWithIds.put(R.id.textView16, 11);
    sViewsWithIds.put(R.id.textView18, 12);
    sViewsWithIds.put(R.id.textView20, 13);
    sViewsWithIds.put(R.id.divider, 14);
    sViewsWithIds.put(R.id.divider2, 15);
    sViewsWithIds.put(R.id.divider3, 16);
    sViewsWithIds.put(R.id.divider5, 17);
    sViewsWithIds.put(R.id.divider6, 18);
    sViewsWithIds.put(R.id.fbOpenPdf, 19);
    sViewsWithIds.put(R.id.fbOpenXml, 20);
    sViewsWithIds.put(R.id.barrier, 21);
  }

  /**
   * Starts at 0, and the constructor does not invalidate, so nothing is pending until
   * invalidateAll sets 0x2.
   */
  public long mDirtyFlags;

  public DocumentCardBinding(Object bindingComponent, View root, CardView imageFirst, TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth, TextView labelFifth, TextView imageSecond) {
    super(bindingComponent, root, imageFirst, labelFirst, labelSecond, labelThird, labelFourth, labelFifth, imageSecond);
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bits 0x1 and 0x2 are read. After invalidateAll's 0x2, changed is 2, so the first label
    // shows the literal text "null - null" and the other five labels are cleared.
    long changed = dirtyFlags & 0x3L;
    String rangeText = changed != 0 ? "null - null" : null;
    if (changed != 0) {
      TextViewBindingAdapter.setText(this.labelFirst, rangeText);
      TextViewBindingAdapter.setText(this.labelSecond, null);
      TextViewBindingAdapter.setText(this.labelThird, null);
      TextViewBindingAdapter.setText(this.labelFourth, null);
      TextViewBindingAdapter.setText(this.labelFifth, null);
      // The cast holds in this class, whose constructor accepts imageSecond only as a TextView.
      TextViewBindingAdapter.setText((TextView) this.imageSecond, null);
    }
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
