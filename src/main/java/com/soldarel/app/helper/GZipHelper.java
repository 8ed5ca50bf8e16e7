package com.soldarel.app.helper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

@SuppressWarnings("unused")
public class GZipHelper {

    /**
     * Compress input string data
     *
     * @param data String data
     * @return Compressed byte array
     */
    public static byte[] compress(String data) {
        // Empty strings are rejected as well as null, both with NullPointerException.
        if (data == null || data.length() <= 0)
            throw new NullPointerException("Input data is invalid");

        // Encodes with the platform default charset; decompressToString decodes with the same
        // default.
        return compress(data.getBytes());
    }


    /**
     * Compress input byte array
     *
     * @param data Byte array data
     * @return Compressed byte array, null if the GZIP stream could not be created
     */
    public static byte[] compress(byte[] data) {


        if (data == null || data.length <= 0)
            throw new NullPointerException("Input data is invalid");


        try {// Init ByteArrarOutputStream
            // Initial capacity is the input size; the buffer grows if the gzip output is larger.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);

            try {
                // Init GZIPOutputStream
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);

                // A write failure is only logged; the stream is still closed and whatever was
                // written is returned.
                try {
                    // Write data to gzipOutputStream
                    gzipOutputStream.write(data);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing finishes the gzip stream and writes its trailer; toByteArray must
                    // come after this or the output is incomplete.
                    gzipOutputStream.close();
                }

                return outputStream.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                // IOException from creating or closing the gzip stream returns null; any other
                // exception falls through to an empty array.
                return null;
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }


    /**
     * Decompress input compressed data
     *
     * @param compressedData GZIP compressed input data
     * @return Decompressed byte array
     */
    public static byte[] decompress(byte[] compressedData) {
        // Null or empty input throws, but malformed gzip data does not: a bad header or a failed
        // read yields an empty array.
        if (compressedData == null || compressedData.length <= 0)
            throw new NullPointerException("Input data is invalid");
        try {
            // Init input stream
            ByteArrayInputStream inputStream = new ByteArrayInputStream(compressedData);
            // Init GZIPInputStream
            GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);

            // Stays empty if reading fails part way, so a partial result is never returned.
            byte[] bufferOut = new byte[0];

            try {
                // Init byte array output stream
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Reads in 1 KB chunks until read returns -1 at the end of the stream.
                byte[] byteBuffer = new byte[1024];
                int byteCount;

                // Read data from gzipInputStream to byteBuffer
                while ((byteCount = gzipInputStream.read(byteBuffer, 0, byteBuffer.length)) > 0) {
                    // Write data to byteArrayOutputStream
                    byteArrayOutputStream.write(byteBuffer, 0, byteCount);
                }

                bufferOut = byteArrayOutputStream.toByteArray();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                inputStream.close();
                gzipInputStream.close();
            }

            return bufferOut;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new byte[0];
    }


    /**
     * Decompress input bytes and return a String
     *
     * @param compressedData GZIP compressed input data
     * @return Uncompressed string data
     */
    public static String decompressToString(byte[] compressedData) {
        byte[] data = decompress(compressedData);
        // Decoded with the platform default charset, matching compress(String).
        return new String(data);
    }

}
