/*
 * Lists where an image came from, memory, disk or network, each with a fixed indicatorColor int.
 */
package unnamed;

public enum ImageSource {
    MEMORY(-16711936),
    DISK(-16776961),
    NETWORK(-65536);

    final int indicatorColor;

    ImageSource(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }
}
