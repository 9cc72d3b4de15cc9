/*
 * Binds the contact form layout. inflate builds the view tree, looks up by id the four views the
 * form needs, and hands them with the root to the constructor, whose final fields give callers
 * typed access. A missing view ends in a NullPointerException that names it, instead of a
 * half-built binding.
 */
package com.miveza.esimcarrierapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.miveza.esimcarrierapp.R;

/**
 * View binding of activity_contact_us.xml, written in the pattern of the generated bindings beside it.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivBack;

  public final TextInputEditText etEmail;

  public final TextInputEditText etMessage;

  public final Button btnSubmit;

  public ActivityContactUsBinding(LinearLayout root, ImageView ivBack, TextInputEditText etEmail,
      TextInputEditText etMessage, Button btnSubmit) {
    this.root = root;
    this.ivBack = ivBack;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.btnSubmit = btnSubmit;
  }

  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  public static ActivityContactUsBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied; the
    // container that later receives the root sets them.
    View rootView = inflater.inflate(R.layout.activity_contact_us, null, false);
    int id;
    // Each lookup assigns id before its null check, so a break leaves id holding the missing
    // view's id, e.g. R.id.et_email when only the email field is absent.
    missingId: {
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id = R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id = R.id.et_email);
      if (etEmail == null) {
        break missingId;
      }
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id = R.id.et_message);
      if (etMessage == null) {
        break missingId;
      }
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id = R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityContactUsBinding((LinearLayout) rootView, ivBack, etEmail, etMessage, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
