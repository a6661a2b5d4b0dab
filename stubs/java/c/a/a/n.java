// Stand-in for the AdColony SDK's zone: its id.
package c.a.a;

public class n {
    private final String zoneId;

    n(String zoneId) {
        this.zoneId = zoneId;
    }

    public String c() {
        return zoneId;
    }
}
