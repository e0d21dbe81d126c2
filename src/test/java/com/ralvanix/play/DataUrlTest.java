/*
 * Checks that ApiResponseHandler.decodeImageDataUrl turns a base64 PNG data URL into a stream
 * holding exactly the eight PNG signature bytes. It must throw IllegalArgumentException for three
 * other inputs: a media type that is not an image, a URL without the base64 marker, and a payload
 * of a single character.
 */
package com.ralvanix.play;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.response.ApiResponseHandler;

@RunWith(RobolectricTestRunner.class)
public class DataUrlTest {
    @Test
    public void aPngDataUrlDecodesAndOthersAreRefused() throws Exception {
        byte[] png = ApiResponseHandler.decodeImageDataUrl("data:image/png;base64,iVBORw0KGgo=").readAllBytes();
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, png);
        assertThrows(IllegalArgumentException.class, () -> ApiResponseHandler.decodeImageDataUrl("data:text/plain;base64,aGk="));
        assertThrows(IllegalArgumentException.class, () -> ApiResponseHandler.decodeImageDataUrl("data:image/png,plain"));
        assertThrows(IllegalArgumentException.class, () -> ApiResponseHandler.decodeImageDataUrl("data:image/png;base64,a"));
    }
}
