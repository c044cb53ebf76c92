// Stand-in for the bitmap filter library: a(bitmap, style) returns a new bitmap, each style
// computed from the source's pixels by its own formula. The source is left alone.
package e.a.a;

import android.graphics.Bitmap;
import android.graphics.Color;

public class f_2 {

    public enum a_2 { HDR, OLD, SHARPEN, INVERT, TV, AVERAGE_BLUR, SOFT_GLOW, PIXELATE }

    public static Bitmap a(Bitmap source, a_2 style) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        switch (style) {
            case SHARPEN:
                out = convolve(in, w, h, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0});
                break;
            case AVERAGE_BLUR:
                out = blur(in, w, h);
                break;
            case SOFT_GLOW: {
                // Screen blend of the picture with its blur.
                int[] blurred = blur(in, w, h);
                for (int p = 0; p < in.length; p++) {
                    int[] c = channels(in[p]);
                    int[] b = channels(blurred[p]);
                    for (int k = 0; k < 3; k++) {
                        c[k] = 255 - (255 - c[k]) * (255 - b[k]) / 255;
                    }
                    out[p] = argb(Color.alpha(in[p]), c);
                }
                break;
            }
            case PIXELATE: {
                int block = Math.max(2, Math.min(w, h) / 24);
                for (int y = 0; y < h; y += block) {
                    for (int x = 0; x < w; x += block) {
                        int[] sum = new int[4];
                        int n = 0;
                        for (int yy = y; yy < Math.min(h, y + block); yy++) {
                            for (int xx = x; xx < Math.min(w, x + block); xx++, n++) {
                                int[] c = channels(in[yy * w + xx]);
                                for (int k = 0; k < 3; k++) sum[k] += c[k];
                                sum[3] += Color.alpha(in[yy * w + xx]);
                            }
                        }
                        int color = argb(sum[3] / n, new int[]{sum[0] / n, sum[1] / n, sum[2] / n});
                        for (int yy = y; yy < Math.min(h, y + block); yy++) {
                            for (int xx = x; xx < Math.min(w, x + block); xx++) {
                                out[yy * w + xx] = color;
                            }
                        }
                    }
                }
                break;
            }
            default:
                for (int p = 0; p < in.length; p++) {
                    out[p] = pixel(in[p], style, (p / w) % 2 == 1);
                }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    /** The styles that need only the pixel itself; oddRow gives TV its scan lines. */
    private static int pixel(int color, a_2 style, boolean oddRow) {
        int[] c = channels(color);
        int r = c[0], g = c[1], b = c[2];
        switch (style) {
            case HDR:
                // An S-curve that deepens shadows and lifts highlights.
                for (int k = 0; k < 3; k++) {
                    double v = c[k] / 255.0;
                    c[k] = (int) (255 * (v < 0.5 ? 2 * v * v : 1 - 2 * (1 - v) * (1 - v)));
                }
                break;
            case OLD:
                c = new int[]{(int) (0.393 * r + 0.769 * g + 0.189 * b),
                        (int) (0.349 * r + 0.686 * g + 0.168 * b),
                        (int) (0.272 * r + 0.534 * g + 0.131 * b)};
                break;
            case INVERT:
                c = new int[]{255 - r, 255 - g, 255 - b};
                break;
            case TV: {
                int grey = (r * 30 + g * 59 + b * 11) / 100;
                int line = oddRow ? grey / 2 : grey;
                c = new int[]{line, line, line};
                break;
            }
            default:
                break;
        }
        return argb(Color.alpha(color), c);
    }

    private static int[] blur(int[] in, int w, int h) {
        float ninth = 1f / 9;
        return convolve(in, w, h, new float[]{ninth, ninth, ninth, ninth, ninth, ninth, ninth, ninth, ninth});
    }

    /** A 3x3 kernel; edge pixels reuse their nearest neighbour. */
    private static int[] convolve(int[] in, int w, int h, float[] kernel) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float[] sum = new float[3];
                for (int k = 0; k < 9; k++) {
                    int xx = Math.min(w - 1, Math.max(0, x + k % 3 - 1));
                    int yy = Math.min(h - 1, Math.max(0, y + k / 3 - 1));
                    int[] c = channels(in[yy * w + xx]);
                    for (int ch = 0; ch < 3; ch++) sum[ch] += c[ch] * kernel[k];
                }
                out[y * w + x] = argb(Color.alpha(in[y * w + x]),
                        new int[]{Math.round(sum[0]), Math.round(sum[1]), Math.round(sum[2])});
            }
        }
        return out;
    }

    private static int[] channels(int color) {
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }

    private static int argb(int alpha, int[] c) {
        return Color.argb(alpha, clamp(c[0]), clamp(c[1]), clamp(c[2]));
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
