/*
 * Inflates bottom_sheet_skeleton without a parent and pairs its RelativeLayout root with the
 * required card child. The labeled block lets a failed lookup break out to one shared throw, which
 * names the id that was tried last.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.miveza.esimcarrierapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetSkeletonBinding implements ViewBinding {
  public final RelativeLayout root;

  public final MaterialCardView card;

  public BottomSheetSkeletonBinding(RelativeLayout root, MaterialCardView card) {
    this.root = root;
    this.card = card;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static BottomSheetSkeletonBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the layout's own root, which
    // is then cast to RelativeLayout.
    View rootView = inflater.inflate(R.layout.bottom_sheet_skeleton, null, false);
    int id;
    missingId: {
      // id is assigned inside the call so that, if the lookup fails, the message below names this
      // id.
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id = R.id.card);
      if (card == null) {
        break missingId;
      }

      return new BottomSheetSkeletonBinding((RelativeLayout) rootView, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
