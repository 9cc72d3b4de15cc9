/*
 * Fragment factory that lets BottomSheetFragment be built with constructor arguments. When the
 * fragment manager asks for that class, it returns a new instance carrying the stored content
 * function and the controller's dismiss listener. Every other class goes to the default factory.
 */
package app.ui.sheet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import com.miveza.esimcarrierapp.ui.core.dialogs.BottomSheetFragment;

public final class SheetFragmentFactory extends FragmentFactory {
    public final FragmentSheetController controller;
    public final Function1 contentFactory;

    public SheetFragmentFactory(FragmentSheetController fragmentSheetController, Function1 contentFactory) {
        this.controller = fragmentSheetController;
        this.contentFactory = contentFactory;
    }

    @Override // androidx.fragment.app.FragmentFactory
    public final Fragment instantiate(ClassLoader classLoader, String className) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        Intrinsics.checkNotNullParameter(className, "className");
        Class<?> fragmentClass = FragmentFactory.loadFragmentClass(classLoader, className);
        // The match is on the exact class, so a subclass of BottomSheetFragment falls through to
        // the default factory, which needs a no-argument constructor.
        if (Intrinsics.areEqual(fragmentClass, BottomSheetFragment.class)) {
            return new BottomSheetFragment(this.contentFactory, this.controller.dismissListener);
        }
        Fragment fragment = super.instantiate(classLoader, className);
        Intrinsics.checkNotNullExpressionValue(fragment, "super.instantiate(classLoader, className)");
        return fragment;
    }
}
