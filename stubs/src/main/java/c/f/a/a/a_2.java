// Stand-in for the permissions library's handler: a() runs once every permission is granted.
package c.f.a.a;

public abstract class a_2 {
    public abstract void a();
}
