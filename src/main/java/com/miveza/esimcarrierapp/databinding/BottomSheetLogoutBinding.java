/*
 * Binds the logout sheet. inflate builds the layout with no parent, finds the close image and the
 * logout and cancel buttons by id, and passes them with the root to the constructor. The first
 * view not found stops the lookups and raises a NullPointerException with its resource name.
 */
package com.miveza.esimcarrierapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of bottom_sheet_logout.xml, written in the pattern of the generated bindings beside it.
 */
public final class BottomSheetLogoutBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView ivClose;

  public final Button btnLogout;

  public final Button btnCancel;

  public BottomSheetLogoutBinding(ConstraintLayout root, ImageView ivClose, Button btnLogout, Button btnCancel) {
    this.root = root;
    this.ivClose = ivClose;
    this.btnLogout = btnLogout;
    this.btnCancel = btnCancel;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return root;
  }

  public static BottomSheetLogoutBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottom_sheet_logout, null, false);
    int id;
    missingId: {
      // id is set inside each call, so after a break it names the view that was missing, e.g.
      // R.id.btn_logout.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }
      Button btnLogout = ViewBindings.findChildViewById(rootView, id = R.id.btn_logout);
      if (btnLogout == null) {
        break missingId;
      }
      Button btnCancel = ViewBindings.findChildViewById(rootView, id = R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }
      return new BottomSheetLogoutBinding((ConstraintLayout) rootView, ivClose, btnLogout, btnCancel);
    }
    // getResourceName gives the full form package:type/entry, e.g.
    // com.miveza.esimcarrierapp:id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
