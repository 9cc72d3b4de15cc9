// Stand-in for the Expandable view (package com.dalbera.views.expandable), which Maven Central does
// not serve: a vertical container whose first child is the header and whose second child is the
// content; a click on the header shows or hides the content, which starts collapsed.
package com.dalbera.views.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class Expandable extends LinearLayout {

    public Expandable(Context context) {
        this(context, null);
    }

    public Expandable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() < 2) {
            return;
        }
        final View content = getChildAt(1);
        content.setVisibility(GONE);
        getChildAt(0).setOnClickListener(v -> content.setVisibility(content.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }
}
