// Stand-in for the IronSource SDK's placement (of a rewarded video).
package c.h.d.a2;

public class l {}
