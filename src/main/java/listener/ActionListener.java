package listener;

/**
 * Implemented by a binding whose views carry BindingClickListener callbacks; sourceId tells the views apart.
 */
public interface ActionListener {
    void onItemClick(int sourceId);
}
