/*
 * Flow collector that writes each emitted PageResponse into views of ProfilePagesActivity. emit
 * casts the value and hands it to renderPage, and the variant fixed at construction picks which
 * views are filled. Title text is set as is, even when null. Content and intro pass through
 * Html.fromHtml with flags 0, and null text is replaced by an empty string first.
 */
package app.ui.injection;

import android.text.Html;
import android.widget.TextView;

import com.miveza.esimcarrierapp.data.remote.model.responses.PageResponse;
import com.miveza.esimcarrierapp.ui.pages.main.profile.ProfilePagesActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class PageCollector implements FlowCollector {
        public final int variant;
        public final ProfilePagesActivity activity;

        public PageCollector(ProfilePagesActivity activity, int variant) {
            this.variant = variant;
            this.activity = activity;
        }

        /**
         * Returns Unit to match a Kotlin Unit-returning call. A null pageResponse clears the title
         * and leaves content, and intro for variant 0, empty.
         */
        public final Unit renderPage(PageResponse pageResponse) {
            Unit voidResult = Unit.INSTANCE;
            ProfilePagesActivity profilePagesActivity = this.activity;
            // Variant 0 also fills introView; variant 1 and any other value fill only title and
            // content, and they do it the same way.
            switch (this.variant) {
                case 0:
                    profilePagesActivity.getBinding().titleView.setText(pageResponse != null ? pageResponse.getPageTitle() : null);
                    TextView textView = profilePagesActivity.getBinding().contentView;
                    String pageContent = pageResponse != null ? pageResponse.getPageContent() : null;
                    // Example: a null pageContent becomes "", Html.fromHtml("", 0) gives an empty
                    // Spanned, and the view is cleared rather than left showing earlier text.
                    if (pageContent == null) {
                        pageContent = "";
                    }
                    textView.setText(Html.fromHtml(pageContent, 0));
                    TextView textView2 = profilePagesActivity.getBinding().introView;
                    String pageIntro = pageResponse != null ? pageResponse.getPageIntro() : null;
                    textView2.setText(Html.fromHtml(pageIntro != null ? pageIntro : "", 0));
                    return voidResult;
                case 1:
                    profilePagesActivity.getBinding().titleView.setText(pageResponse != null ? pageResponse.getPageTitle() : null);
                    profilePagesActivity.getBinding().contentView.setText(Html.fromHtml(pageResponse != null && pageResponse.getPageContent() != null ? pageResponse.getPageContent() : "", 0));
                    return voidResult;
                default:
                    profilePagesActivity.getBinding().titleView.setText(pageResponse != null ? pageResponse.getPageTitle() : null);
                    profilePagesActivity.getBinding().contentView.setText(Html.fromHtml(pageResponse != null && pageResponse.getPageContent() != null ? pageResponse.getPageContent() : "", 0));
                    return voidResult;
            }
        }

        @Override
        public final Object emit(Object obj, Continuation continuation) {
            // Every branch makes the same call, so the variant only matters inside renderPage.
            int i = this.variant;
            // Returning Unit.INSTANCE tells the calling coroutine that the emission finished
            // without suspending.
            Unit voidResult = Unit.INSTANCE;
            // Any emitted value that is not a PageResponse throws ClassCastException here; null
            // passes through and renderPage handles it.
            PageResponse pageResponse = (PageResponse) obj;
            switch (i) {
                case 0:
                    renderPage(pageResponse);
                    return voidResult;
                case 1:
                    renderPage(pageResponse);
                    return voidResult;
                default:
                    renderPage(pageResponse);
                    return voidResult;
            }
        }
    }
