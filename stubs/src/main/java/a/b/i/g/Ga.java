// Stand-in for a support-library class of which DebugStrings only asks i(), its text.
package a.b.i.g;

public class Ga {
    private final CharSequence text;

    public Ga(CharSequence text) {
        this.text = text;
    }

    public String i() {
        return String.valueOf(text);
    }
}
