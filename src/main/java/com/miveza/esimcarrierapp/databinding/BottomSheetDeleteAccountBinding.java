/*
 * Binds the delete-account sheet. inflate creates the layout against the given parent and attaches
 * it if asked, then finds the close image, the email field and the two buttons by id and passes
 * them with the root to the constructor. If any of these views is absent, it throws a
 * NullPointerException carrying that view's resource name.
 */
package com.miveza.esimcarrierapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.miveza.esimcarrierapp.R;

/**
 * View binding of bottom_sheet_delete_account.xml, written in the pattern of the generated bindings beside it.
 */
public final class BottomSheetDeleteAccountBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView ivClose;

  public final TextInputEditText etEmail;

  public final Button btnDelete;

  public final Button btnCancel;

  public BottomSheetDeleteAccountBinding(ConstraintLayout root, ImageView ivClose, TextInputEditText etEmail,
      Button btnDelete, Button btnCancel) {
    this.root = root;
    this.ivClose = ivClose;
    this.etEmail = etEmail;
    this.btnDelete = btnDelete;
    this.btnCancel = btnCancel;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return root;
  }

  public static BottomSheetDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root layout params from
    // that parent without adding it. The add happens just below, and only when asked; with
    // attachToParent true, the parent must be non-null.
    View rootView = inflater.inflate(R.layout.bottom_sheet_delete_account, parent, false);
    if (attachToParent) {
      // This runs before the child lookups, so if one of them fails, the root has already been
      // added to the parent.
      parent.addView(rootView);
    }
    int id;
    missingId: {
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id = R.id.et_email);
      if (etEmail == null) {
        break missingId;
      }
      Button btnDelete = ViewBindings.findChildViewById(rootView, id = R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }
      Button btnCancel = ViewBindings.findChildViewById(rootView, id = R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }
      // The layout's root must be a ConstraintLayout for this cast to hold.
      return new BottomSheetDeleteAccountBinding((ConstraintLayout) rootView, ivClose, etEmail, btnDelete, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
