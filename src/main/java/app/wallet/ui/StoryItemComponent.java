package app.wallet.ui;

/**
 * Injector for StoryItemFragment, implemented by the fragment component
 * (SingletonComponentWrapper); StoryItemHiltBase casts its component to it.
 */
public interface StoryItemComponent {
}
