// Stand-in for the JPush SDK's stream helpers (cn.jiguang.util.StreamUtils).
package cn.jiguang.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Stream helpers of the SDK.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /** Reads every line of the stream (UTF-8) and closes it. */
    public static ArrayList<String> readLines(InputStream in) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }
}
