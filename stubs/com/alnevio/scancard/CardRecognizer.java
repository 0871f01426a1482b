/*
 * Stand-in for the bank-card recognition engine (OCR on the camera's preview frames), which can't
 * be had. It finds no card in a frame, unless a test hands it one with handCard(number): the next
 * whole frame then reads as that card, once.
 */
package com.alnevio.scancard;

public final class CardRecognizer {
    private static String handedNumber;

    /** For tests: the card that the next whole frame shows. */
    public static synchronized void handCard(String number) {
        handedNumber = number;
    }

    /**
     * @return the card number read from the NV21 frame, or null when it shows no card
     */
    public static synchronized String recognize(byte[] nv21, int width, int height) {
        if (nv21 == null || nv21.length < width * height * 3 / 2) {
            return null;
        }
        String number = handedNumber;
        handedNumber = null;
        return number;
    }
}
