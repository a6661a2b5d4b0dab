// Stand-in for the AdColony SDK's ad options (none are set here).
package c.a.a;

public class d_2 {}
