package listeners;

/**
 * Told when a native ad's custom click handling takes a click, with the clicked asset's name.
 */
public interface CustomClickListener {
    void onCustomClick(String assetName);
}
