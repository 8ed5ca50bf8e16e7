package unnamed;

/**
 * Told when the curve view's scan line has reached its end.
 */
public interface ScanAnimListener {
    void onScanFinished();
}
