package net.jalvovia;

import java.io.IOException;

/**
 * A connection to a URL resource: its response code, its headers, and closing its stream.
 */
public interface NetConnection {
    void closeStream();

    int getResponseCode2() throws IOException;

    String getHeader(String headerName);
}
