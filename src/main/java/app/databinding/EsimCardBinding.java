/*
 * Data binding for a card cell whose root is a ShimmerFrameLayout with thirteen mapped children.
 * The constructor fills a fourteen-slot array and casts each slot to its view type, but it keeps
 * none of these references. With no variables, the dirty flag only records whether a first binding
 * pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miveza.esimcarrierapp.R;

public final class EsimCardBinding extends CellShimmerBinding {
  /**
   * Slots 1 to 13 are the child ids; slot 0 is the root ShimmerFrameLayout, which matches the
   * count of 14 passed to mapBindings.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 1 before any pass
   * runs.
   */
  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.tv_active, 1);
    VIEW_IDS.put(R.id.cv_flag, 2);
    VIEW_IDS.put(R.id.tv_bundle_name, 3);
    VIEW_IDS.put(R.id.tv_bundle_location, 4);
    VIEW_IDS.put(R.id.view, 5);
    VIEW_IDS.put(R.id.iv_arrow, 6);
    VIEW_IDS.put(R.id.tv_bundle_capacity, 7);
    VIEW_IDS.put(R.id.tv_validity, 8);
    VIEW_IDS.put(R.id.tv_purchased, 9);
    VIEW_IDS.put(R.id.ll_supported_countries, 10);
    VIEW_IDS.put(R.id.tv_qr_code, 11);
    VIEW_IDS.put(R.id.tv_consumption, 12);
    VIEW_IDS.put(R.id.tv_top_up, 13);
  }

  public EsimCardBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 14, null, VIEW_IDS));
  }

  private EsimCardBinding(View root, Object[] bindings) {
    super(null, root);
    // Type checks of the mapped views; the base binding keeps no reference to them.
    CardView flagCard = (CardView) bindings[2];
    ImageView arrowImage = (ImageView) bindings[6];
    ConstraintLayout supportedCountriesLayout = (ConstraintLayout) bindings[10];
    TextView activeText = (TextView) bindings[1];
    TextView capacityText = (TextView) bindings[7];
    TextView locationText = (TextView) bindings[4];
    TextView nameText = (TextView) bindings[3];
    TextView consumptionText = (TextView) bindings[12];
    TextView purchasedText = (TextView) bindings[9];
    TextView qrCodeText = (TextView) bindings[11];
    TextView topUpText = (TextView) bindings[13];
    TextView validityText = (TextView) bindings[8];
    View dividerView = (View) bindings[5];
    ((ShimmerFrameLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding under R.id.dataBinding lets the data binding library find
    // the binding from the view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings clears the flag; this class has no
      // child bindings to consult.
      if (dirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }
}
