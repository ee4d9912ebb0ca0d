/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.d50, the mediation adapter creator
 * (the stand-in has no adapters). */
package c.e.b.a.g.a;

public class d50 {
}
