package app.ui.injection;

/**
 * Injector for UserGuidePagerItem, implemented by the fragment component (SingletonComponentWrapper);
 * HiltPagerItemFragment casts its component to it.
 */
public interface PagerItemComponent {
}
