/*
 * Inflates one group row, a question text with an expand icon, optionally adds it to the given
 * parent, and checks that both children exist before building the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of group_item_view.xml, written in the pattern of the generated bindings beside it.
 */
public final class GroupItemViewBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView tvQuestion;

  public final ImageView ivExpand;

  public GroupItemViewBinding(ConstraintLayout root, TextView tvQuestion, ImageView ivExpand) {
    this.root = root;
    this.tvQuestion = tvQuestion;
    this.ivExpand = ivExpand;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return root;
  }

  public static GroupItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's LayoutParams to the root while
    // leaving the add to the next step.
    View rootView = inflater.inflate(R.layout.group_item_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // A missing tv_question or iv_expand breaks out of this labeled block with id set to that
    // view, which ends in the exception below. By then the row may already be attached to parent.
    missingId: {
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id = R.id.tv_question);
      if (tvQuestion == null) {
        break missingId;
      }
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id = R.id.iv_expand);
      if (ivExpand == null) {
        break missingId;
      }
      return new GroupItemViewBinding((ConstraintLayout) rootView, tvQuestion, ivExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
