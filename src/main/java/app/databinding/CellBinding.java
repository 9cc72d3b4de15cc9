/*
 * Base for bindings that expose no views or variables, such as the notification shimmer cell.
 */
package app.databinding;

import android.view.View;

public abstract class CellBinding extends androidx.databinding.ViewDataBinding {
    public CellBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
