/*
 * Wraps a URLConnection opened from a URL string and, through NetConnection, offers closing its
 * input stream, reading the HTTP status code and reading a response header. All three methods act
 * on the one connection created in the constructor.
 */
package net.jalvovia;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class HttpConnection implements NetConnection {

    public final URLConnection connection;

    public static final class Constants {
    }

    /**
     * Creates the connection object for the given URL.
     * @param url URL address of resource to connect to
     * @throws IOException on error
     */
    public HttpConnection(final String url) throws IOException {
        // openConnection only creates the connection object; a malformed URL string throws
        // MalformedURLException, a subclass of IOException.
        this.connection = new URL(url).openConnection();
    }

    @Override
    public final void closeStream() {
        try {
            connection.getInputStream().close();
        }
        catch (final IOException e) {
        }
    }

    @Override
    public final int getResponseCode2 () throws IOException {
        int result = 0;
        // A connection that is not HTTP has no status code, so 0 is returned for it.
        if (connection instanceof HttpURLConnection) {
            result = ((HttpURLConnection)connection).getResponseCode();
        }

        return result;
    }

    @Override
    public final String getHeader(final String headerName) {
        return connection.getHeaderField(headerName);
    }
}
