// Stand-in for the colour picker library's listener: told each colour that a touch selects.
package c.d.a;

public interface g_2 {
    void a(int color);
}
