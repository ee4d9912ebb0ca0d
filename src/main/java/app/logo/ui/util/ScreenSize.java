/*
 * Two static ints, 0 until written, shared across the app.
 */
package app.logo.ui.util;

/**
 * Screen size in pixels, written by CreateLogo when it opens and read by the logo stickers.
 */
public class ScreenSize {
    public static int width;
    public static int height;
}
