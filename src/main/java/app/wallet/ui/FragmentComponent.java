package app.wallet.ui;

/**
 * Declares no members; UserGuideSelectionHiltBase casts its generated component to this type.
 */
public interface FragmentComponent {}
