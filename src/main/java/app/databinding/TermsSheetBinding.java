/*
 * Inflates the terms bottom sheet and binds its agree button, close image, intro text, terms text
 * and title under a ConstraintLayout root. The five children are looked up in a fixed order inside
 * a labeled block. The first one absent ends the search, and a NullPointerException names its id.
 * A successful inflate records variant 1, and getRoot returns the root whatever the variant.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miveza.esimcarrierapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TermsSheetBinding implements ViewBinding {
  /**
   * Set from the constructor argument; getRoot's switch has only a default branch, so the value
   * has no effect there.
   */
  public final int variant;

  public final ConstraintLayout root;

  public final Button agreeButton;

  public final ImageView closeButton;

  public final TextView introText;

  public final TextView termsText;

  /**
   * Typed as View although the constructor takes a TextView, so text calls on it need a cast.
   */
  public final View termsTitle;

  public TermsSheetBinding(ConstraintLayout root, Button agreeButton,
      ImageView closeButton, TextView introText, TextView termsText,
      TextView termsTitle, int variant) {
    this.variant = variant;
    this.root = root;
    this.agreeButton = agreeButton;
    this.closeButton = closeButton;
    this.introText = introText;
    this.termsText = termsText;
    this.termsTitle = termsTitle;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      default:
        return root;
    }
  }

  public static TermsSheetBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottom_sheet_terms_and_conditions, null, false);
    // Reassigned before each lookup, so at the throw it holds the id whose lookup returned null.
    int id;
    missingId: {
      // Lookups run btn_agree, iv_close, the intro text, the terms text, then the title; for
      // example, if both iv_close and tv_terms_title are missing, only iv_close is reported.
      Button agreeButton = (Button) ViewBindings.findChildViewById(rootView, id = R.id.btn_agree);
      if (agreeButton == null) {
        break missingId;
      }

      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.iv_close);
      if (closeButton == null) {
        break missingId;
      }

      TextView introText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_terms_page_intro_text);
      if (introText == null) {
        break missingId;
      }

      TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_terms_text);
      if (termsText == null) {
        break missingId;
      }

      TextView termsTitle = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_terms_title);
      if (termsTitle == null) {
        break missingId;
      }

      return new TermsSheetBinding((ConstraintLayout) rootView, agreeButton, closeButton, introText,
          termsText, termsTitle, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
