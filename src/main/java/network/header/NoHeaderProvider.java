package network.header;

import java.util.HashMap;
import java.util.Map;

/**
 * Returns a new empty map for every URL, adding no headers.
 */
public class NoHeaderProvider implements HeaderProvider {

    @Override
    public Map<String, String> addHeaders(String videoUrl) {
        return new HashMap<>();
    }
}
