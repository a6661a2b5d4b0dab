// Stand-in for the AdColony SDK's interstitial: a show marks it shown.
package c.a.a;

public class l {
    /** j: expired; k: already shown. */
    public boolean j, k;

    public void b() {
        k = true;
    }
}
