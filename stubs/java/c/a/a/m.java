// Stand-in for the AdColony SDK's interstitial listener: c filled, b not filled, a expiring.
package c.a.a;

public abstract class m {
    public void c(l ad) {}

    public abstract void a(l ad);

    public abstract void b(n zone);
}
