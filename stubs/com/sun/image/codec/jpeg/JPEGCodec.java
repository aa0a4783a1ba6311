/*
 * Stand-in for Sun's old com.sun.image.codec.jpeg API, which no registry
 * serves: the encoder hands the work on to javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

    public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
        return new JPEGImageEncoder(out);
    }
}
