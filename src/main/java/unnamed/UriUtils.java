/*
 * Classifies and converts media location strings.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public class UriUtils {

    /**
     * Prefixes are compared lower-cased, so HTTP, https and rtmp all count as remote; a null url
     * throws.
     */
    public static boolean isRemoteUrl(String url) {
        return (url.toLowerCase().startsWith("http://")) || (url.toLowerCase().startsWith("https://")) ||
                ((url.toLowerCase().startsWith("rtmp://")) && !(url.toLowerCase().startsWith("file:///")));
    }

    public static Uri toUri(String dataUrl) {
        Uri newUri = null;
        try {
            final File file = new File(dataUrl);
            if (file.exists()) {
                newUri = Uri.fromFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dataUrl.startsWith("file:///") && dataUrl.contains("android_asset/")) {
            newUri = Uri.parse(dataUrl);
        }
        return newUri;
    }
}
