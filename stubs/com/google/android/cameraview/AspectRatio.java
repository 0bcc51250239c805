// Stand-in for com.google.android.cameraview.AspectRatio (google/cameraview sample library, never published).
package com.google.android.cameraview;

public class AspectRatio implements Comparable<AspectRatio> {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** The ratio x:y in lowest terms, so 1920x1080 and 1280x720 give the same 16:9. */
    public static AspectRatio of(int x, int y) {
        int g = gcd(x, y);
        // A 0:0 ratio is kept unreduced here. The library divides by the zero gcd and throws.
        return g == 0 ? new AspectRatio(x, y) : new AspectRatio(x / g, y / g);
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    public boolean matches(Size size) {
        int g = gcd(size.getWidth(), size.getHeight());
        // A 0x0 size gives false here. The library divides by the zero gcd instead.
        return g != 0 && x == size.getWidth() / g && y == size.getHeight() / g;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).x == x && ((AspectRatio) o).y == y;
    }

    @Override
    public int hashCode() {
        return y ^ ((x << (Integer.SIZE / 2)) | (x >>> (Integer.SIZE / 2)));
    }

    @Override
    public int compareTo(AspectRatio another) {
        return Float.compare((float) x / y, (float) another.x / another.y);
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
