/*
 * compress and decompress are inverse gzip steps over byte arrays, with no state kept between
 * calls.
 */
package com.briderel.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** gzip of the answers (inside the encryption). Plain JVM code, shared with the server replacement. */
public class CompressUtil {

    /**
     * The stream reads lazily. Its constructor reads the gzip header and throws IOException when
     * the data is not gzip, and the caller must close it.
     */
    public static InputStream decompress(byte[] data) throws IOException {
        return new GZIPInputStream(new ByteArrayInputStream(data));
    }

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        // close finishes the deflater and writes the gzip trailer; reading out before this would
        // give truncated output.
        gzip.close();
        return out.toByteArray();
    }
}
