/*
 * Returns a name-to-value header map for a given video URL.
 */
package network.header;

import java.util.Map;

public interface HeaderProvider {

    Map<String,String> addHeaders(String videoUrl);

}
